/*
 * Every member is a compile-time String constant, so any class using one copies the value in when
 * it compiles, and a change needs those classes rebuilt.
 */
package net.lorrivel;

/** The names the app shares: analytics events, plan SKUs, dialog tags, extras and keys. */
public class Constants {
    /**
     * Event names. The digit at the end is the plan length in months, matching the SKUs below.
     */
    public static final String EVENT_CLICK_PLAN_1 = "click_plan_1";
    public static final String EVENT_CLICK_PLAN_3 = "click_plan_3";
    public static final String EVENT_CLICK_PLAN_12 = "click_plan_12";
    public static final String EVENT_PURCHASE_SUCCESS_1 = "purchase_success_1";
    public static final String EVENT_PURCHASE_SUCCESS_3 = "purchase_success_3";
    public static final String EVENT_PURCHASE_SUCCESS_12 = "purchase_success_12";
    public static final String EVENT_PURCHASE_FAILED_1 = "purchase_failed_1";
    public static final String EVENT_PURCHASE_FAILED_3 = "purchase_failed_3";
    public static final String EVENT_PURCHASE_FAILED_12 = "purchase_failed_12";
    public static final String EVENT_CONNECT_RESULT = "connect_result";
    public static final String EVENT_CONNECT_FAILURE = "connect_failure";
    public static final String EVENT_CONNECT_TIME = "connect_time";
    public static final String EVENT_MAIN_SHOW = "main_show";
    public static final String EVENT_MENU_CLICK = "menu_click";
    public static final String EVENT_SERVER_ROW_CLICK = "server_row_click";
    public static final String EVENT_SHARE_CLICK = "share_click";
    public static final String EVENT_HELP_CLICK = "help_click";
    public static final String EVENT_FEEDBACK_CLICK = "feedback_click";
    public static final String EVENT_LOG_CLICK = "log_click";
    public static final String EVENT_RATE_POPUP_CLICK = "rate_popup_click";
    public static final String EVENT_UPGRADE_CLICK = "upgrade_click";

    /**
     * Product ids for the 1, 3 and 12 month plans, paired with the plan event names above by that
     * number.
     */
    public static final String SKU_PLAN_1 = "vip_plan_1_month";
    public static final String SKU_PLAN_3 = "vip_plan_3_months";
    public static final String SKU_PLAN_12 = "vip_plan_12_months";

    /**
     * Dialog tags, each with a different value, so every dialog can be looked up on its own.
     */
    public static final String TAG_DISCONNECT_DIALOG = "disconnect_dialog";
    public static final String TAG_LOGIN_DIALOG = "login_dialog";
    public static final String TAG_NO_NETWORK_DIALOG = "no_network_dialog";
    public static final String TAG_UPGRADE_UNAVAILABLE_DIALOG = "upgrade_unavailable_dialog";

    public static final String EXTRA_SERVER_NAME = "server_name";

    /**
     * Keys for saved values. Renaming one leaves any value already stored under the old text
     * behind.
     */
    public static final String KEY_CONNECTED_REPORT = "connected_report";
    public static final String KEY_LAUNCH_REPORT = "launch_report";
    public static final String KEY_SELECTED_SERVER = "selected_server";
    public static final String KEY_SERVER_STATE = "server_state";

    public static final String SERVER_TYPE_VIP = "vip";
    /**
     * Unit text for ping times, which ServerListActivity measures in milliseconds.
     */
    public static final String PING_UNIT = "ms";
    public static final String MSG_NO_NETWORK = "no_network";
    public static final String MSG_CONNECTED = "connected";
    public static final String MSG_CONNECT_FAILED = "connect_failed";
}
