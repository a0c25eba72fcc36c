/*
 * An alert telling the user that the VIP plans can't be bought; its single OK button has a null
 * listener, so tapping it only dismisses the alert.
 */
package net.lorrivel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.vpn.unblock.free.vpnmaster.R;

/** Says that the VIP plans can't be bought now. */
public class UpgradeUnavailableDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built in onCreateDialog, so the fragment manager can rebuild it with the
        // same message when it recreates the fragment.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.upgrade_unavailable)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
