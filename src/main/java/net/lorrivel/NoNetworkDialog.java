/*
 * Shows a no-network alert whose only button, OK, just dismisses it; dismissing it by any route
 * clears the static showing flag.
 */
package net.lorrivel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.vpn.unblock.free.vpnmaster.R;

/** Says that there is no network. showing is true while it is up. */
public class NoNetworkDialog extends DialogFragment {
    public static boolean showing;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.no_network)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, whether by OK, back or a touch outside, so the flag
        // follows the dialog going away.
        showing = false;
    }
}
