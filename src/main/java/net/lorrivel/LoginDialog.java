/*
 * An alert with a sign-in message and an OK button whose null listener only dismisses it; it keeps
 * no state.
 */
package net.lorrivel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.vpn.unblock.free.vpnmaster.R;

/** Tells the user that the VIP servers need signing in. */
public class LoginDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.login_needed)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
