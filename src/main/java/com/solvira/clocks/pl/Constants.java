package com.solvira.clocks.pl;

public class Constants {
	public final static String MENU_ID = "menu_id";
	public final static String MENU_PARENT_ID = "menu_parent_id";
	public final static String MENU_ACTIVITY_TYPE = "menu_activity_type";
}
