package com.solvira.clocks.pl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.solvira.clocks.pl.MenuElementData.EnumMenuStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationFlowDataTest {
	private Application mContext = RuntimeEnvironment.getApplication();

	static EnumMenuStatus status(ApplicationFlowData data, int nParent, int nId) {
		for (MenuElementData element : data.getArrMenu()) {
			if (element.getLevelParentId() == nParent && element.getLevelId() == nId) return element.getMenuStatus();
		}
		return null;
	}

	@Test
	public void progressPersists() {
		ApplicationFlowData data = new ApplicationFlowData();
		data.saveLastActivityStatus(mContext, 1, 2, EnumMenuStatus.COMPLETED);
		mContext.getSharedPreferences("appdata", Context.MODE_PRIVATE).edit().putString("appFlow_0_5", "BOGUS").commit();

		ApplicationFlowData loaded = new ApplicationFlowData();
		loaded.loadApplicationFlowPreferences(mContext);
		assertEquals(EnumMenuStatus.COMPLETED, status(loaded, 1, 2));
		assertEquals(EnumMenuStatus.UNCOMPLED, status(loaded, 0, 1));
		assertEquals(EnumMenuStatus.LOCKED, status(loaded, 0, 4));
		assertEquals(EnumMenuStatus.LOCKED, status(loaded, 0, 5));

		loaded.getArrMenu().get(1).setMenuStatus(EnumMenuStatus.UNTOUCHED);
		loaded.saveApplicationFlowPreferences(mContext);
		ApplicationFlowData reloaded = new ApplicationFlowData();
		reloaded.loadApplicationFlowPreferences(mContext);
		assertEquals(EnumMenuStatus.UNTOUCHED, status(reloaded, 1, 1));
		assertEquals(EnumMenuStatus.COMPLETED, status(reloaded, 1, 2));
	}

	@Test
	public void lessonCompletesOnlyWhenAllChaptersDo() {
		ApplicationFlowData data = new ApplicationFlowData();
		data.saveLastActivityStatus(mContext, 2, 1, EnumMenuStatus.COMPLETED);
		data.saveLastActivityStatus(mContext, 2, 1, EnumMenuStatus.UNCOMPLED);
		assertEquals(EnumMenuStatus.COMPLETED, status(data, 2, 1));
		assertEquals(EnumMenuStatus.UNCOMPLED, status(data, 0, 2));

		for (int nChapter = 2; nChapter <= 7; nChapter++) data.saveLastActivityStatus(mContext, 2, nChapter, EnumMenuStatus.COMPLETED);
		assertEquals(EnumMenuStatus.COMPLETED, status(data, 0, 2));
		assertEquals(EnumMenuStatus.UNTOUCHED, status(data, 0, 3));
	}

	@Test
	public void titlesFallBackToEmptyString() {
		ApplicationFlowData data = new ApplicationFlowData();
		assertEquals(R.string.menu_lesson6, data.getLessonTitle(5));
		assertEquals(R.string.menu_game_count, data.getLessonChapterTitle(2, 7));
		assertEquals(R.string.empty_string, data.getLessonTitle(10));
		assertEquals(R.string.empty_string, data.getLessonChapterTitle(2, 8));
	}

	@Test
	public void dispatchByChapterString() {
		ApplicationFlowData data = new ApplicationFlowData();
		data.startApplicationActivity(mContext, 2, 1, R.string.menu_lesson2_theory1);
		Intent intent = shadowOf(mContext).getNextStartedActivity();
		assertEquals("com.solvira.clocks.pl.24hours", intent.getAction());
		assertEquals(1, intent.getIntExtra(Constants.MENU_ID, -1));
		assertEquals(2, intent.getIntExtra(Constants.MENU_PARENT_ID, -1));
		assertEquals(R.string.menu_lesson2_theory1, intent.getIntExtra(Constants.MENU_ACTIVITY_TYPE, -1));

		data.startApplicationActivity(mContext, 5, 9, R.string.menu_game_count);
		assertEquals("com.solvira.clocks.pl.gamecount", shadowOf(mContext).getNextStartedActivity().getAction());

		data.startApplicationActivity(mContext, 0, 1, R.string.menu_lesson1);
		assertNull(shadowOf(mContext).getNextStartedActivity());
	}
}
