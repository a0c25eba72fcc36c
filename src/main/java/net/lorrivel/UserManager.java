package net.lorrivel;

import android.preference.PreferenceManager;

import com.flash.vpn.MyApp;

/**
 * The user's standing: VIP when a plan was bought, and the id of the signed-in user. Sign-in is not
 * part of the app, so nothing stores an id.
 */
public class UserManager {
    private static final String USER_ID = "user_id";

    private static UserManager instance;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public boolean isVip() {
        return VpnPreferences.getInstance().getVipStatus() != 0;
    }

    public String getUserId() {
        return PreferenceManager.getDefaultSharedPreferences(MyApp.getContext()).getString(USER_ID, "");
    }
}
