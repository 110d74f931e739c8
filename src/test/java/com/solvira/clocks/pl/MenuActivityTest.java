package com.solvira.clocks.pl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appstore.AppStore;

import com.solvira.clocks.pl.MenuElementData.EnumMenuStatus;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	private Application mContext = RuntimeEnvironment.getApplication();

	@After
	public void resetStatuses() {
		AppStore.setPaid(false);
		List<MenuElementData> arrDefault = new ApplicationFlowData().getArrMenu();
		for (int i = 0; i < arrDefault.size(); i++)
			ApplicationFlowData.getInstance().getArrMenu().get(i).setMenuStatus(arrDefault.get(i).getMenuStatus());
	}

	/** Resolves the intent as Android would, checks the activity it reaches and starts that. */
	private <T extends Activity> ActivityController<T> open(Intent intent, Class<T> classExpected) {
		assertEquals(classExpected.getName(), mContext.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return Robolectric.buildActivity(classExpected, intent).setup();
	}

	private MenuActivity start() {
		return open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(mContext.getPackageName()), MenuActivity.class).get();
	}

	private String row(MenuActivity activity, int nPosition) {
		View view = activity.getListAdapter().getView(nPosition, null, activity.getListView());
		return ((TextView) view.findViewById(android.R.id.text1)).getText() + "|" + ((TextView) view.findViewById(android.R.id.text2)).getText();
	}

	@Test
	public void startListsMainMenu() {
		MenuActivity activity = start();
		assertEquals(9, activity.getListAdapter().getCount());
		assertEquals("Clocks", activity.getTitle().toString());
		assertEquals("Lesson 1|UNTOUCHED", row(activity, 0));
		assertEquals("Lesson 4|LOCKED", row(activity, 3));
		assertEquals("Lesson 5|LOCKED", row(activity, 4));
		assertEquals("Lesson 6|LOCKED", row(activity, 5));
		assertEquals("Settings|", row(activity, 6));
	}

	@Test
	public void lessonOpensItsMenuUnlessLocked() {
		MenuActivity activity = start();
		activity.getListView().performItemClick(null, 3, 3);
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.getListView().performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.solvira.clocks.pl.lessonmenu", intent.getAction());
		assertEquals(2, intent.getIntExtra(Constants.MENU_ID, 0));
		MenuActivity lessonMenu = open(intent, MenuActivity.class).get();
		assertEquals("Lesson 2", lessonMenu.getTitle().toString());
		assertEquals(7, lessonMenu.getListAdapter().getCount());
		assertEquals("24 hours|UNTOUCHED", row(lessonMenu, 0));
		assertEquals("Count|UNTOUCHED", row(lessonMenu, 6));
	}

	@Test
	public void chapterButtonCompletesAndGoesOn() {
		MenuActivity mainMenu = start();
		mainMenu.getListView().performItemClick(null, 0, 0);
		ActivityController<MenuActivity> lessonMenu = open(shadowOf(mainMenu).getNextStartedActivity(), MenuActivity.class);
		lessonMenu.get().getListView().performItemClick(null, 0, 0);
		Intent intent = shadowOf(lessonMenu.get()).getNextStartedActivity();
		assertEquals("com.solvira.clocks.pl.theory1a", intent.getAction());

		ChapterActivity chapter = open(intent, ChapterActivity.class).get();
		assertEquals("Theory 1", chapter.getTitle().toString());
		tapDone(chapter);
		assertEquals(EnumMenuStatus.COMPLETED, ApplicationFlowDataTest.status(ApplicationFlowData.getInstance(), 1, 1));
		assertEquals("Theory 2", open(shadowOf(chapter).getNextStartedActivity(), ChapterActivity.class).get().getTitle().toString());
		assertTrue(chapter.isFinishing());
		ApplicationFlowData loaded = new ApplicationFlowData();
		loaded.loadApplicationFlowPreferences(mContext);
		assertEquals(EnumMenuStatus.COMPLETED, ApplicationFlowDataTest.status(loaded, 1, 1));
		lessonMenu.pause().resume();
		assertEquals("Theory 1|COMPLETED", row(lessonMenu.get(), 0));

		lessonMenu.get().getListView().performItemClick(null, 7, 7);
		ChapterActivity lastChapter = open(shadowOf(lessonMenu.get()).getNextStartedActivity(), ChapterActivity.class).get();
		tapDone(lastChapter);
		assertNull(shadowOf(lastChapter).getNextStartedActivity());
		assertTrue(lastChapter.isFinishing());
	}

	private void tapDone(ChapterActivity chapter) {
		((ViewGroup) chapter.findViewById(android.R.id.content)).getChildAt(0).performClick();
	}

	@Test
	public void startMainMenuActivityOpensMainMenu() {
		MenuActivity activity = start();
		ApplicationFlowData.getInstance().startMainMenuActivity(activity);
		assertEquals(9, open(shadowOf(activity).getNextStartedActivity(), MenuActivity.class).get().getListAdapter().getCount());
	}

	@Test
	public void buyUnlocksOnlyWhenPaid() {
		MenuActivity activity = start();
		activity.getListView().performItemClick(null, 7, 7);
		assertEquals("Lesson 4|LOCKED", row(activity, 3));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0, ShadowToast.shownToastCount());

		AppStore.setPaid(true);
		activity.getListView().performItemClick(null, 7, 7);
		MenuActivity mainMenu = open(shadowOf(activity).getNextStartedActivity(), MenuActivity.class).get();
		assertEquals("Lesson 4|UNTOUCHED", row(mainMenu, 3));
		assertEquals("Lesson 6|UNTOUCHED", row(mainMenu, 5));
		assertEquals(mContext.getString(R.string.buy_thanks), ShadowToast.getTextOfLatestToast());
		ApplicationFlowData loaded = new ApplicationFlowData();
		loaded.loadApplicationFlowPreferences(mContext);
		assertTrue(loaded.isUnlocked());

		mainMenu.getListView().performItemClick(null, 7, 7);
		assertNull(shadowOf(mainMenu).getNextStartedActivity());
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
