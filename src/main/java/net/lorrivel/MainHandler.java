/*
 * Updates the main activity's views from messages, and ignores any other code.
 */
package net.lorrivel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vpn.unblock.free.vpnmaster.R;

import java.util.Date;

import app.vpn.main.VpnMainActivity;

/**
 * The main screen's messages: 10087 shows the connection as made, 10086 ticks the elapsed time
 * once a second.
 */
public class MainHandler extends Handler {
    final VpnMainActivity activity;

    public MainHandler(VpnMainActivity activity) {
        // Bound to the main looper, so messages sent from any thread run on the UI thread, where
        // views can be changed.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10087) {
            VpnMainActivity.getVpnController(activity).getConnectButton().setStatus(2);
        } else if (msg.what == 10086) {
            // The connect time is stored as a millisecond string, so "now" is made into one too,
            // letting formatElapsed parse both.
            VpnMainActivity.getTimeText(activity).setText(activity.getResources().getString(R.string.bm) + "\n"
                    + AppUtils.formatElapsed(VpnPreferences.getInstance().getConnectTime(), "" + new Date().getTime()));
            // Reposts itself, so the clock keeps ticking until pending 10086 messages are removed.
            sendEmptyMessageDelayed(10086, 1000L);
        }
    }
}
