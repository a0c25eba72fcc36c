/*
 * Click handler that closes the subscribe screen by calling finish on the SubscribeActivity it was
 * built with.
 */
package net.lorrivel;

import android.view.View;

import premium.ui.SubscribeActivity;

public class CloseClickListener implements View.OnClickListener {
    final SubscribeActivity activity;

    public CloseClickListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
