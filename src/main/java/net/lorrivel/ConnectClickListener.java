package net.lorrivel;

import android.view.View;

import app.vpn.main.VpnMainActivity;

/** A tap on the connect button: connects when disconnected, otherwise asks to disconnect. */
public class ConnectClickListener implements View.OnClickListener {
    final VpnMainActivity activity;

    public ConnectClickListener(VpnMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (VpnMainActivity.getVpnController(activity).getConnectButton().getStatus() == 1) {
            VpnMainActivity.connectFrom(activity);
        } else {
            VpnMainActivity.onConnectClickFrom(activity);
        }
    }
}
