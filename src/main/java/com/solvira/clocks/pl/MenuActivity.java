package com.solvira.clocks.pl;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import appstore.AppStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the main menu (lesson 0) or, with the MENU_ID extra, one lesson's chapters.
 */
public class MenuActivity extends ListActivity {
	private int nLesson;
	private List<MenuElementData> arrElements;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ApplicationFlowData.getInstance().loadApplicationFlowPreferences(this);
		nLesson = getIntent().getIntExtra(Constants.MENU_ID, 0);
		if (nLesson != 0) setTitle(ApplicationFlowData.getInstance().getLessonTitle(nLesson));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// rebuilt each time, so a chapter finished meanwhile shows its new status
		arrElements = new ArrayList<MenuElementData>();
		for (MenuElementData element : ApplicationFlowData.getInstance().getArrMenu()) {
			if (element.getLevelParentId() == nLesson) arrElements.add(element);
		}
		setListAdapter(new ArrayAdapter<MenuElementData>(this, android.R.layout.simple_list_item_2, android.R.id.text1, arrElements) {
			@Override
			public View getView(int nPosition, View convertView, ViewGroup parent) {
				View view = super.getView(nPosition, convertView, parent);
				MenuElementData element = getItem(nPosition);
				TextView textTitle = view.findViewById(android.R.id.text1);
				textTitle.setText(element.getResourceString());
				textTitle.setCompoundDrawablesWithIntrinsicBounds(element.getResourceImage(), 0, 0, 0);
				String strStatus = element.getMenuStatus() == MenuElementData.EnumMenuStatus.NONE ? "" : element.getMenuStatus().toString();
				((TextView) view.findViewById(android.R.id.text2)).setText(strStatus);
				return view;
			}
		});
	}

	@Override
	protected void onListItemClick(ListView listView, View view, int nPosition, long nId) {
		MenuElementData element = arrElements.get(nPosition);
		if (element.getResourceString() == R.string.menu_buy) {
			if (!ApplicationFlowData.getInstance().isUnlocked() && AppStore.isPaid())
				ApplicationFlowData.getInstance().unlockLevels(this);
		} else if (nLesson == 0 && element.getMenuStatus() != MenuElementData.EnumMenuStatus.NONE) {
			// a lesson header; settings, buy and info are the NONE entries
			if (element.getMenuStatus() != MenuElementData.EnumMenuStatus.LOCKED)
				ApplicationFlowData.getInstance().startLessonMenuActivity(this, element.getLevelId());
		} else {
			ApplicationFlowData.getInstance().startApplicationActivity(this, element.getLevelParentId(), element.getLevelId(), element.getResourceString());
		}
	}
}
