/*
 * Static helpers that read platform resources through the application context or start activities
 * from the activity they are given.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.flash.vpn.MyApp;
import com.vpn.unblock.free.vpnmaster.R;

import java.util.Locale;

public class AppUtils {

    /** The platform's status bar height in pixels, or 0 where it has none. */
    public static int getStatusBarHeight() {
        Resources resources = MyApp.getContext().getResources();
        // getIdentifier returns 0 when no such resource exists, and the next line turns that into
        // a height of 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The time from startMillis to nowMillis as "HH:MM:SS". */
    public static String formatElapsed(String startMillis, String nowMillis) {
        // Both arguments are decimal millisecond strings. Start "1000" and now "3723000" give 3722
        // s, shown as 01:02:02, and the hours keep counting past 24.
        long seconds = (Long.parseLong(nowMillis) - Long.parseLong(startMillis)) / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static void shareText(Activity activity, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser asks the user to pick a target app each time, with the share title as its
        // heading.
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_title)));
    }

    /** Opens this app's page in the store. */
    public static void openMarket(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
