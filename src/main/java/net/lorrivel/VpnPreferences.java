/*
 * A singleton over the default shared preferences. Each getter reads one key with a fixed default,
 * and each setter writes one key through apply, so later reads see the new value at once while the
 * disk write happens in the background. Times are kept as strings of milliseconds and default to
 * "0". The preferences are looked up from MyApp's context on every call, so this class caches
 * nothing.
 */
package net.lorrivel;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.flash.vpn.MyApp;

/**
 * The main screen's settings and connection record, kept in the app's shared preferences.
 */
public class VpnPreferences {
    private static final String CONNECT_TIME = "connect_time";
    private static final String LAST_PROMPT_TIME = "last_prompt_time";
    private static final String LAST_FLAG_URL = "last_flag_url";
    private static final String LAST_SERVER_TEXT = "last_server_text";
    private static final String LAST_SERVER_CONFIG = "last_server_config";
    private static final String PURCHASE_CONFIG = "purchase_config";
    private static final String VIP_STATUS = "vip_status";
    private static final String RATED = "rated";
    private static final String ANALYTICS_ENABLED = "analytics_enabled";
    private static final String EXITED_WHILE_CONNECTED = "exited_while_connected";
    private static final String LAUNCHED = "launched";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String PRO_BADGE_VISIBLE = "pro_badge_visible";

    private static VpnPreferences instance;

    /**
     * Created lazily under the class lock; it holds no state apart from the instance.
     */
    public static synchronized VpnPreferences getInstance() {
        if (instance == null) {
            instance = new VpnPreferences();
        }
        return instance;
    }

    /**
     * Looked up on every call rather than stored, so each call needs MyApp.getContext() to be
     * available at that moment.
     */
    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyApp.getContext());
    }

    private String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    private void putString(String key, String value) {
        // apply() writes to disk in the background and reports no failure; the in-memory value
        // changes right away.
        preferences().edit().putString(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    private void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Returns "0" when nothing has been stored.
     */
    public String getConnectTime() {
        return getString(CONNECT_TIME, "0");
    }

    public void setConnectTime(String millis) {
        putString(CONNECT_TIME, millis);
    }

    // With no connect time stored there is no connection to go back to.
    public boolean isConnectionExpired() {
        String time = getConnectTime();
        // Either an empty string or the default "0" counts as expired; any other value, even one
        // that isn't a number, counts as a live connection.
        return TextUtils.isEmpty(time) || "0".equals(time);
    }

    public String getLastPromptTime() {
        return getString(LAST_PROMPT_TIME, "0");
    }

    public void setLastPromptTime(String millis) {
        putString(LAST_PROMPT_TIME, millis);
    }

    public String getLastFlagUrl() {
        return getString(LAST_FLAG_URL, "");
    }

    public void setLastFlagUrl(String url) {
        putString(LAST_FLAG_URL, url);
    }

    public String getLastServerText() {
        return getString(LAST_SERVER_TEXT, "");
    }

    public void setLastServerText(String text) {
        putString(LAST_SERVER_TEXT, text);
    }

    public void setLastServerConfig(String config) {
        putString(LAST_SERVER_CONFIG, config);
    }

    public String getPurchaseConfig() {
        return getString(PURCHASE_CONFIG, "");
    }

    /**
     * UserManager.isVip treats any nonzero value as VIP; this class has no setter for the key.
     */
    public int getVipStatus() {
        return preferences().getInt(VIP_STATUS, 0);
    }

    public boolean hasRated() {
        return getBoolean(RATED, false);
    }

    public void setRated(boolean rated) {
        putBoolean(RATED, rated);
    }

    public boolean isAnalyticsEnabled() {
        // Defaults to false, and this class offers no setter for it.
        return getBoolean(ANALYTICS_ENABLED, false);
    }

    public boolean isExitedWhileConnected() {
        return getBoolean(EXITED_WHILE_CONNECTED, false);
    }

    public void setExitedWhileConnected(boolean exited) {
        putBoolean(EXITED_WHILE_CONNECTED, exited);
    }

    public boolean isLaunched() {
        return getBoolean(LAUNCHED, false);
    }

    public void setLaunched(boolean launched) {
        putBoolean(LAUNCHED, launched);
    }

    // Counts the launches after the first one.
    public void recordLaunch() {
        // Example: with no stored count the read gives 0 and 1 is written; the next call reads 1
        // and writes 2.
        preferences().edit().putInt(LAUNCH_COUNT, preferences().getInt(LAUNCH_COUNT, 0) + 1).apply();
    }

    public boolean isProBadgeVisible() {
        // Unlike the other flags this one defaults to true, so the badge shows until false is
        // stored.
        return getBoolean(PRO_BADGE_VISIBLE, true);
    }

    public void setProBadgeVisible(boolean visible) {
        putBoolean(PRO_BADGE_VISIBLE, visible);
    }
}
