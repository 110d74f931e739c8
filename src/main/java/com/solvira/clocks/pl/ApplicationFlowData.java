/*
 * Builds an in-memory menu tree of lessons, their chapters and a few top-level entries, stores
 * each entry's status in the private SharedPreferences file "appdata", and turns menu choices into
 * activity launches. Every entry is keyed by its parent id and its own id; parent 0 marks
 * top-level entries, and the lesson number marks that lesson's chapters. The shared instance
 * starts with built-in default statuses, so loadApplicationFlowPreferences has to run before saved
 * progress shows up. Finishing a chapter goes through saveLastActivityStatus, which also
 * recomputes the lesson's status. startNextActivity relies on list order to pick what comes next,
 * and unlockLevels clears every LOCKED entry at once.
 */
package com.solvira.clocks.pl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ApplicationFlowData {
	/**
	 * The order of this list matters. startNextActivity launches the element that directly follows
	 * the current one, so each lesson header is added first, then its chapters in playing order,
	 * then settings, buy and info at the end.
	 */
	private List<MenuElementData> arrMenu;
	
	/**
	 * Log tag built from the fully qualified class name, used for the load trace and the
	 * lookup-failure errors.
	 */
	private final static String TAG = ApplicationFlowData.class.getName();

	/**
	 * Eager instance created when the class loads. The constructor is public, so any other
	 * instance gets its own separate list, and status changes made there never reach this one.
	 */
	private static ApplicationFlowData mInstance = new ApplicationFlowData(); 
	
	public static ApplicationFlowData getInstance() {
		return mInstance;
	}
	
	/**
	 * Fills the menu with default statuses. The headers of the fourth, fifth and sixth lesson
	 * groups start LOCKED, every chapter starts UNTOUCHED, and settings, buy and info start NONE.
	 * A lesson header is looked up as parent 0 plus the lesson number, and its chapters as that
	 * lesson number plus the chapter number, for example lesson 3 chapter 6 is the
	 * menu_lesson3_theory2 entry.
	 */
	public ApplicationFlowData() {
		arrMenu = new ArrayList<MenuElementData>();
		
		// lekcja 1
		// 0
		arrMenu.add(new MenuElementData(1, 0, R.drawable.ico_lesson1, R.string.menu_lesson1, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 1
		arrMenu.add(new MenuElementData(1, 1, R.drawable.ico_lesson1, R.string.menu_lesson1_theory1, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 2
		arrMenu.add(new MenuElementData(2, 1, R.drawable.ico_lesson1, R.string.menu_lesson1_theory2, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 3
		arrMenu.add(new MenuElementData(3, 1, R.drawable.ico_lesson1, R.string.menu_lesson1_theory3, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 4
		arrMenu.add(new MenuElementData(4, 1, R.drawable.ico_lesson1, R.string.menu_lesson1_theory4, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 5
		arrMenu.add(new MenuElementData(5, 1, R.drawable.ico_2whatthetime, R.string.menu_game_whatsthetime, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 6
		arrMenu.add(new MenuElementData(6, 1, R.drawable.ico_2settime, R.string.menu_game_setthetime, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 7 
		arrMenu.add(new MenuElementData(7, 1, R.drawable.ico_2test, R.string.menu_game_test, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 8
		arrMenu.add(new MenuElementData(8, 1, R.drawable.ico_2connect, R.string.menu_game_connect, MenuElementData.EnumMenuStatus.UNTOUCHED));
		
		// lekcja 2
		// 0
		arrMenu.add(new MenuElementData(2, 0, R.drawable.ico_lesson2, R.string.menu_lesson2, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 1
		arrMenu.add(new MenuElementData(1, 2, R.drawable.ico_lesson2, R.string.menu_lesson2_theory1, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 2
		arrMenu.add(new MenuElementData(2, 2, R.drawable.ico_2try, R.string.menu_game_try, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 3
		arrMenu.add(new MenuElementData(3, 2, R.drawable.ico_2whatthetime, R.string.menu_game_whatsthetime, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 4
		arrMenu.add(new MenuElementData(4, 2, R.drawable.ico_2settime, R.string.menu_game_setthetime, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 5
		arrMenu.add(new MenuElementData(5, 2, R.drawable.ico_2connect, R.string.menu_game_connect, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 6
		arrMenu.add(new MenuElementData(6, 2, R.drawable.ico_2test, R.string.menu_game_test, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 7
		arrMenu.add(new MenuElementData(7, 2, R.drawable.ico_2count, R.string.menu_game_count, MenuElementData.EnumMenuStatus.UNTOUCHED));
		
		// lekcja 3
		// 0
		arrMenu.add(new MenuElementData(3, 0, R.drawable.ico_lesson3, R.string.menu_lesson3, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 1
		arrMenu.add(new MenuElementData(1, 3, R.drawable.ico_lesson3, R.string.menu_lesson3_theory1, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 2
		arrMenu.add(new MenuElementData(2, 3, R.drawable.ico_lesson3, R.string.menu_lesson3_theory1b, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 3
		arrMenu.add(new MenuElementData(3, 3, R.drawable.ico_2try, R.string.menu_game_try, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 4
		arrMenu.add(new MenuElementData(4, 3, R.drawable.ico_2settime, R.string.menu_game_setthetime, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 5
		arrMenu.add(new MenuElementData(5, 3, R.drawable.ico_2test, R.string.menu_game_test, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 6
		arrMenu.add(new MenuElementData(6, 3, R.drawable.ico_lesson3, R.string.menu_lesson3_theory2, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 7
		arrMenu.add(new MenuElementData(7, 3, R.drawable.ico_2whatthetime, R.string.menu_game_whatsthetime, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 8
		arrMenu.add(new MenuElementData(8, 3, R.drawable.ico_2connect, R.string.menu_game_connect, MenuElementData.EnumMenuStatus.UNTOUCHED));
		
		// lekcja 4
		// 0
		arrMenu.add(new MenuElementData(4, 0, R.drawable.ico_lesson4, R.string.menu_lesson4, MenuElementData.EnumMenuStatus.LOCKED));
		// 1
		arrMenu.add(new MenuElementData(1, 4, R.drawable.ico_lesson4, R.string.menu_lesson4_theory1, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 2
		arrMenu.add(new MenuElementData(2, 4, R.drawable.ico_lesson4, R.string.menu_lesson4_theory2, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 3
		arrMenu.add(new MenuElementData(3, 4, R.drawable.ico_2try, R.string.menu_game_try, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 4
		arrMenu.add(new MenuElementData(4, 4, R.drawable.ico_2settime, R.string.menu_game_setthetime, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 5
		arrMenu.add(new MenuElementData(5, 4, R.drawable.ico_2test, R.string.menu_game_test, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 6
		arrMenu.add(new MenuElementData(6, 4, R.drawable.ico_lesson4, R.string.menu_lesson4_theory3, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 7
		arrMenu.add(new MenuElementData(7, 4, R.drawable.ico_2whatthetime, R.string.menu_game_whatsthetime, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 8
		arrMenu.add(new MenuElementData(8, 4, R.drawable.ico_2connect, R.string.menu_game_connect, MenuElementData.EnumMenuStatus.UNTOUCHED));
		
		// lesson 5
		// 0
		arrMenu.add(new MenuElementData(5, 0, R.drawable.ico_lesson6, R.string.menu_lesson6, MenuElementData.EnumMenuStatus.LOCKED));
		// 1
		arrMenu.add(new MenuElementData(1, 5, R.drawable.ico_lesson6, R.string.menu_lesson6_theory1, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 2
		arrMenu.add(new MenuElementData(2, 5, R.drawable.ico_lesson6, R.string.menu_lesson6_theory2, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 3
		arrMenu.add(new MenuElementData(3, 5, R.drawable.ico_lesson6, R.string.menu_lesson6_theory3, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 4
		arrMenu.add(new MenuElementData(4, 5, R.drawable.ico_2try, R.string.menu_game_try, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 5
		arrMenu.add(new MenuElementData(5, 5, R.drawable.ico_2settime, R.string.menu_game_setthetime, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 6
		arrMenu.add(new MenuElementData(6, 5, R.drawable.ico_2test, R.string.menu_game_test, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 7
		arrMenu.add(new MenuElementData(7, 5, R.drawable.ico_2whatthetime, R.string.menu_game_whatsthetime, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 8
		arrMenu.add(new MenuElementData(8, 5, R.drawable.ico_2connect, R.string.menu_game_connect, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 9
		arrMenu.add(new MenuElementData(9, 5, R.drawable.ico_2count, R.string.menu_game_count, MenuElementData.EnumMenuStatus.UNTOUCHED));
		
		// lesson 6
		// 0
		arrMenu.add(new MenuElementData(6, 0, R.drawable.ico_lesson7, R.string.menu_lesson7, MenuElementData.EnumMenuStatus.LOCKED));
		// 1
		arrMenu.add(new MenuElementData(1, 6, R.drawable.ico_lesson7, R.string.menu_lesson7_theory1, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 2
		arrMenu.add(new MenuElementData(2, 6, R.drawable.ico_2try, R.string.menu_game_try, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 3
		arrMenu.add(new MenuElementData(3, 6, R.drawable.ico_2settime, R.string.menu_game_setthetime, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 4
		arrMenu.add(new MenuElementData(4, 6, R.drawable.ico_2test, R.string.menu_game_test, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 5
		arrMenu.add(new MenuElementData(5, 6, R.drawable.ico_2whatthetime, R.string.menu_game_whatsthetime, MenuElementData.EnumMenuStatus.UNTOUCHED));
		// 6
		arrMenu.add(new MenuElementData(6, 6, R.drawable.ico_2connect, R.string.menu_game_connect, MenuElementData.EnumMenuStatus.UNTOUCHED));
		
		// add menu elemnets
		
		// setting
		arrMenu.add(new MenuElementData(7, 0, R.drawable.ico_settings, R.string.menu_settings,MenuElementData.EnumMenuStatus.NONE));
		// buy
		arrMenu.add(new MenuElementData(8, 0, R.drawable.ico_purchase, R.string.menu_buy,MenuElementData.EnumMenuStatus.NONE));
		// info
		arrMenu.add(new MenuElementData(9, 0, R.drawable.ico_logopmq, R.string.menu_info,MenuElementData.EnumMenuStatus.NONE));
	}
	
	/**
	 * Writes the status of every entry, top-level ones included, in a single editor and commits
	 * once. Keys have the form "appFlow_<parent>_<id>", so the lesson 2 header is stored under
	 * "appFlow_0_2". The boolean result of commit is ignored.
	 */
	public void saveApplicationFlowPreferences (Context context) {
		SharedPreferences sp = context.getSharedPreferences("appdata",Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = sp.edit();

		for (MenuElementData element : arrMenu) {
			editor.putString("appFlow_" + element.getLevelParentId() + "_" + element.getLevelId(), element.getMenuStatus().toString());
		}
		editor.commit();
	}

	/**
	 * Persists one entry only. The key must be built the same way as in
	 * saveApplicationFlowPreferences and loadApplicationFlowPreferences, otherwise the value is
	 * written but never read back.
	 */
	public void saveMenuPreference (Context context, int nLessonId, int nLessonChapterId, MenuElementData.EnumMenuStatus menuStatus) {
		SharedPreferences sp = context.getSharedPreferences("appdata",Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = sp.edit();
    	
		String strAppFlow = "appFlow_" + nLessonId + "_" + nLessonChapterId;
		
		editor.putString(strAppFlow, menuStatus.toString());
		editor.commit();
	}

	/**
	 * Overlays saved statuses onto the defaults built by the constructor. A missing key is read as
	 * NONE, and NONE is never applied, so entries that were never saved keep their default. For
	 * example, if "appFlow_0_4" holds UNTOUCHED, the lesson 4 header changes from LOCKED to
	 * UNTOUCHED.
	 */
	public void loadApplicationFlowPreferences (Context context) {
		SharedPreferences sp = context.getSharedPreferences("appdata",Context.MODE_PRIVATE);
		
		for (MenuElementData element : arrMenu) {
			String strAppFlow = "appFlow_" + element.getLevelParentId() + "_" + element.getLevelId();
			MenuElementData.EnumMenuStatus menuStatus = MenuElementData.EnumMenuStatus.toEnumValue(sp.getString(strAppFlow, MenuElementData.EnumMenuStatus.NONE.toString()));
			
			Log.d(TAG, "app flow load: " + strAppFlow + ", " + menuStatus.toString());
			// This guard keeps the constructor's LOCKED and UNTOUCHED defaults when nothing is
			// stored. It also means a stored NONE cannot overwrite a status.
			if (menuStatus != MenuElementData.EnumMenuStatus.NONE) {
				element.setMenuStatus(menuStatus);
			}
		}
	}
	
	/**
	 * Returns the live list held by this instance, not a copy. Any change a caller makes to it
	 * affects every method here and is what the next save writes.
	 */
	public List<MenuElementData> getArrMenu() {
		return arrMenu;
	}
	
	/**
	 * Linear search over the top-level entries (parent 0) that returns the first resource id whose
	 * own id equals nLesson. For example, 3 gives menu_lesson3. An unknown number logs an error
	 * and falls back to R.string.empty_string.
	 */
	public int getLessonTitle(int nLesson) {
		for (MenuElementData element : arrMenu) {
			if (element.getLevelParentId() == 0) {
				if (element.getLevelId() == nLesson) {
					return element.getResourceString();
				}
			}
		}
		
		Log.e(TAG, "unknown lesson id for LessonTitle");
		return R.string.empty_string;
	}

	/**
	 * Same search, keyed on parent and chapter. Passing 0 as nLesson matches top-level entries, so
	 * (0, 7) returns menu_settings. A pair with no match logs an error and returns
	 * R.string.empty_string.
	 */
	public int getLessonChapterTitle(int nLesson, int nChapter) {
		for (MenuElementData element : arrMenu) {
			if (element.getLevelParentId() == nLesson) {
				if (element.getLevelId() == nChapter) {
					return element.getResourceString();
				}
			}
		}
		
		Log.e(TAG, "unknown lesson chapter id for LessonChapterTitle");
		return R.string.empty_string;
	}
	
	/**
	 * Works in two passes over the list. The first pass sets the matching chapter to mNewStatus
	 * and persists it, unless that chapter is already COMPLETED, so a finished chapter never goes
	 * back. In the same pass it checks whether every entry under nLesson is COMPLETED. The second
	 * pass sets the lesson header to COMPLETED or UNCOMPLED and persists it under parent 0.
	 */
	public void saveLastActivityStatus (Context mContext,int nLesson, int nLessonChapterId, MenuElementData.EnumMenuStatus mNewStatus) {
		boolean bLessonCompleted = true;
		for (int i=0;i<arrMenu.size();i++) {
			if (arrMenu.get(i).getLevelId() == nLessonChapterId)
				if (arrMenu.get(i).getLevelParentId() == nLesson) {
					if (arrMenu.get(i).getMenuStatus() != MenuElementData.EnumMenuStatus.COMPLETED) {
						arrMenu.get(i).setMenuStatus(mNewStatus);
						saveMenuPreference(mContext, arrMenu.get(i).getLevelParentId(), arrMenu.get(i).getLevelId(),
						arrMenu.get(i).getMenuStatus());
					}
				}
			
			// This check runs after the update in the same iteration, so a chapter completed by
			// this call already counts. For example, if lesson 2 has six chapters COMPLETED and
			// the seventh is now set to COMPLETED, the flag stays true.
			if (arrMenu.get(i).getLevelParentId() == nLesson)
				if (arrMenu.get(i).getMenuStatus() != MenuElementData.EnumMenuStatus.COMPLETED)
					bLessonCompleted = false;
		}
		
		// The header's status is overwritten whatever it held before. Any mNewStatus other than
		// COMPLETED leaves at least one chapter unfinished, so the header becomes UNCOMPLED.
		for (MenuElementData element : arrMenu) {
			if (element.getLevelParentId() == 0)
				if (element.getLevelId() == nLesson) {
					if (bLessonCompleted) element.setMenuStatus(MenuElementData.EnumMenuStatus.COMPLETED);
					else element.setMenuStatus(MenuElementData.EnumMenuStatus.UNCOMPLED);
					
					saveMenuPreference(mContext, 0, nLesson,
					element.getMenuStatus());
					break;
				}
		}
	}
	
	/**
	 * Finds the entry matching the given lesson and chapter, then launches the element right after
	 * it in list order. If nothing matches, or the match is the last element, nothing starts.
	 */
	public void startNextActivity (Context mContext,int nLesson, int nLessonChapterId) {
		boolean bGetNextValue = false;
		for (int i=0;i<arrMenu.size();i++) {
			// The flag is tested before the match check, so the launch happens on the iteration
			// after the hit. The following element may be a lesson header or settings, for example
			// lesson 1 chapter 8 is followed by the lesson 2 header. Such an element's resource id
			// has no case in startApplicationActivity, so no activity starts.
			if (bGetNextValue) {
				startApplicationActivity(mContext, arrMenu.get(i).getLevelParentId(), arrMenu.get(i).getLevelId(),
						arrMenu.get(i).getResourceString());
				break;
			}
			
			if (arrMenu.get(i).getLevelId() == nLessonChapterId)
				if (arrMenu.get(i).getLevelParentId() == nLesson) {
					bGetNextValue = true;		// if hit then get next element
				}
		}
	}
	
	
	/**
	 * True only if no entry in the list is LOCKED. With the defaults, the three headers created as
	 * LOCKED make this false until they are unlocked or their saved statuses say otherwise.
	 */
	public boolean isUnlocked () {
		Boolean bUnlock = true;
		for (int i=0;i<arrMenu.size();i++) {
			if (arrMenu.get(i).getMenuStatus() == MenuElementData.EnumMenuStatus.LOCKED) bUnlock = false;
		}
		return bUnlock; 
	}
	
	/**
	 * Changes every LOCKED entry to UNTOUCHED and persists each one separately. The main menu
	 * opens and the thank-you toast appears only when at least one entry actually changed, so a
	 * second call does nothing visible.
	 */
	public void unlockLevels (Context mContext) {
		Boolean bUnlocked = false;
		for (int i=0;i<arrMenu.size();i++)  {
			if (arrMenu.get(i).getMenuStatus() == MenuElementData.EnumMenuStatus.LOCKED) {
				arrMenu.get(i).setMenuStatus(MenuElementData.EnumMenuStatus.UNTOUCHED);
				saveMenuPreference(mContext, arrMenu.get(i).getLevelParentId(), arrMenu.get(i).getLevelId(),
					arrMenu.get(i).getMenuStatus());
				bUnlocked = true;
			}
		}
		if (bUnlocked) {
			mContext.startActivity(new Intent("com.solvira.clocks.pl.mainmenu"));
			Toast.makeText(mContext,
					mContext.getString(R.string.buy_thanks), Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Maps a menu entry's string resource id to an intent action. Every launch carries three
	 * extras: the chapter id as MENU_ID, the lesson number as MENU_PARENT_ID and the resource id
	 * itself as MENU_ACTIVITY_TYPE. Ids with no case, such as lesson headers, settings, buy and
	 * info, fall through and start nothing.
	 */
	public void startApplicationActivity (Context context, int nLesson, int nLessonChapterId, int nResourceId) {
		// this is a major application part to go to correct part of application
		switch (nResourceId) {
		case R.string.menu_lesson1_theory1:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory1a")
			.putExtra(Constants.MENU_ID, nLessonChapterId)
			.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
		
		case R.string.menu_lesson1_theory2:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory1b")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
    		.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
    		
		case R.string.menu_lesson1_theory3:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory1c")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_lesson1_theory4:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory1d")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_lesson2_theory1:
			context.startActivity(new Intent("com.solvira.clocks.pl.24hours")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_lesson3_theory1:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory3a")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_lesson3_theory1b:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory3b")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_lesson3_theory2:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory3c")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_lesson4_theory1:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory4a")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_lesson4_theory2:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory4b")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_lesson4_theory3:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory4c")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		// Cases are chosen by resource id, not by lesson number. The fifth lesson group's theory
		// chapters use the menu_lesson6 strings, so they land here, and the sixth group's theory
		// chapter lands on menu_lesson7_theory1.
		case R.string.menu_lesson6_theory1:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory6a")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_lesson6_theory2:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory6b")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_lesson6_theory3:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory6c")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_lesson7_theory1:
			context.startActivity(new Intent("com.solvira.clocks.pl.theory7a")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		// The game screens below are shared by several lessons, for example "what's the time" is
		// chapter 5 of lesson 1 and chapter 3 of lesson 2. The MENU_ID and MENU_PARENT_ID extras
		// are how the launched screen tells which chapter it is serving.
		case R.string.menu_game_whatsthetime:
			context.startActivity(new Intent("com.solvira.clocks.pl.gamewhatsthetime")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_game_setthetime:
			context.startActivity(new Intent("com.solvira.clocks.pl.gamesettime")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_game_test:
			context.startActivity(new Intent("com.solvira.clocks.pl.gametest")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
			
		case R.string.menu_game_connect:
			context.startActivity(new Intent("com.solvira.clocks.pl.gameconnect")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
		case R.string.menu_game_try:
			context.startActivity(new Intent("com.solvira.clocks.pl.gametry")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
		case R.string.menu_game_count:
			context.startActivity(new Intent("com.solvira.clocks.pl.gamecount")
    		.putExtra(Constants.MENU_ID, nLessonChapterId)
    		.putExtra(Constants.MENU_PARENT_ID, nLesson)
			.putExtra(Constants.MENU_ACTIVITY_TYPE, nResourceId));
			break;
		}
	}
	
	/**
	 * Launches the lesson menu only if a top-level header exists for nLesson, so an unknown number
	 * starts nothing. Unlike chapter launches, MENU_ID here holds the lesson number,
	 * MENU_PARENT_ID is fixed at 0 and MENU_ACTIVITY_TYPE is the header's title resource.
	 */
	public void startLessonMenuActivity (Context mContext, int nLesson) {
		for (MenuElementData element : arrMenu) {
			if (element.getLevelParentId() == 0) {
				if (element.getLevelId() == nLesson) {
			    	mContext.startActivity(new Intent("com.solvira.clocks.pl.lessonmenu")
			    	.putExtra(Constants.MENU_ID, nLesson)	// lesson nr
			    	.putExtra(Constants.MENU_PARENT_ID, 0)  // level 0
					.putExtra(Constants.MENU_ACTIVITY_TYPE, element.getResourceString()));
			    	// just for lesson - first parent is 0 level
					break;
				}
			}
		}
	}
	
	/**
	 * Opens the main menu through its action string, the same intent unlockLevels sends after a
	 * successful unlock.
	 */
	public void startMainMenuActivity (Context mContext) {
		mContext.startActivity(new Intent("com.solvira.clocks.pl.mainmenu"));
	}
}
