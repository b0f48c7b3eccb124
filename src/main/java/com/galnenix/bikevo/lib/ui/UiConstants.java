/*
 * Holds shared constants: view-type ids for app menu rows, string keys for arguments, and integer
 * request and result codes; the private constructor blocks instances.
 */
package com.galnenix.bikevo.lib.ui;

public class UiConstants {

	public static final int     VIEW_TYPE_APP_MENU_ACCOUNT   = 0;
	public static final int     VIEW_TYPE_APP_MENU_ITEM      = 1;
	public static final int     VIEW_TYPE_APP_MENU_SUBITEM   = 2;

	public static final String  ARGS_SESSION_DATA            = "com.galnenix.bikevo.lib.ui.ARGS.SESSION_DATA";
	public static final String  ARGS_WEB_PAGE_SHOW_LOGIN     = "com.galnenix.bikevo.lib.ui.ARGS.ARGS_WEB_PAGE_SHOW_LOGIN";
	public static final String  ARGS_WEB_PAGE_SHOW_CLOSE     = "com.galnenix.bikevo.lib.ui.ARGS.ARGS_WEB_PAGE_SHOW_CLOSE";
	public static final String  ARGS_WEB_PAGE_START          = "com.galnenix.bikevo.lib.ui.ARGS.WEB_PAGE_START";

	/**
	 * Each request code has a matching success code one higher, so 201 pairs with 202 and 301
	 * pairs with 302.
	 */
	public static final int     ARGS_WEB_PAGE_REQUEST_LOGIN              = 201;
	public static final int     ARGS_WEB_PAGE_REQUEST_LOGIN_OK           = 202;

	public static final int     ARGS_WEB_PAGE_REQUEST_RELOAD_USER_DATA    = 301;
	public static final int     ARGS_WEB_PAGE_REQUEST_RELOAD_USER_DATA_OK = 302;

	private UiConstants() { }
}
