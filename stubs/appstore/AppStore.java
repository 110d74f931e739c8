package appstore;

/**
 * Stand-in for the app store's billing service, which is not had here and is not rebuilt.
 * It answers whether the full version is bought: unpaid, always, unless a test's own call
 * to setPaid says otherwise. No start, setting or date sets it.
 */
public class AppStore {
	private static boolean bPaid = false;

	public static boolean isPaid() {
		return bPaid;
	}

	/** For tests only; the app never calls it. */
	public static void setPaid(boolean bPaidNow) {
		bPaid = bPaidNow;
	}
}
