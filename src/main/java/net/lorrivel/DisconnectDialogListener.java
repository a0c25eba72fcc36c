/*
 * Ignores the dialog and the button pressed, and calls VpnMainActivity.disconnectFrom for the
 * activity it was built with.
 */
package net.lorrivel;

import android.content.DialogInterface;

import app.vpn.main.VpnMainActivity;

/** The yes of DisconnectDialog: disconnects the main screen. */
public class DisconnectDialogListener implements DialogInterface.OnClickListener {
    final VpnMainActivity activity;

    public DisconnectDialogListener(VpnMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VpnMainActivity.disconnectFrom(activity);
    }
}
