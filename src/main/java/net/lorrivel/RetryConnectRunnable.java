package net.lorrivel;

import app.vpn.main.VpnMainActivity;

/** One retry of the connect, skipped once the main screen is paused. */
public class RetryConnectRunnable implements Runnable {
    final VpnMainActivity activity;

    public RetryConnectRunnable(VpnMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!VpnMainActivity.isPaused(activity)) {
            VpnMainActivity.tryConnectFrom(activity);
        }
    }
}
