/*
 * A yes-or-no dialog that gives the yes button to the listener set beforehand; no only closes it.
 */
package net.lorrivel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.vpn.unblock.free.vpnmaster.R;

/** Asks whether to disconnect. */
public class DisconnectDialog extends DialogFragment {
    private DisconnectDialogListener listener;

    public void setListener(DisconnectDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The listener lives only in a field, so it must be set before the dialog is built. If it
        // is null, yes just closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.disconnect_question)
                .setPositiveButton(R.string.yes, listener)
                .setNegativeButton(R.string.no, null)
                .create();
    }
}
