package com.solvira.clocks.pl;

public class MenuElementData {
	public enum EnumMenuStatus {
		NONE, UNTOUCHED, LOCKED, UNCOMPLED, COMPLETED;

		/**
		 * Reads back what toString wrote; any other string gives NONE, which load never applies.
		 */
		public static EnumMenuStatus toEnumValue(String strStatus) {
			for (EnumMenuStatus status : values()) {
				if (status.toString().equals(strStatus)) return status;
			}
			return NONE;
		}
	}

	private int nLevelId;
	private int nLevelParentId;
	private int nResourceImage;
	private int nResourceString;
	private EnumMenuStatus mMenuStatus;

	public MenuElementData(int nLevelId, int nLevelParentId, int nResourceImage, int nResourceString, EnumMenuStatus mMenuStatus) {
		this.nLevelId = nLevelId;
		this.nLevelParentId = nLevelParentId;
		this.nResourceImage = nResourceImage;
		this.nResourceString = nResourceString;
		this.mMenuStatus = mMenuStatus;
	}

	public int getLevelId() {
		return nLevelId;
	}

	public int getLevelParentId() {
		return nLevelParentId;
	}

	public int getResourceImage() {
		return nResourceImage;
	}

	public int getResourceString() {
		return nResourceString;
	}

	public EnumMenuStatus getMenuStatus() {
		return mMenuStatus;
	}

	public void setMenuStatus(EnumMenuStatus mMenuStatus) {
		this.mMenuStatus = mMenuStatus;
	}
}
