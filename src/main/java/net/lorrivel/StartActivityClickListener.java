/*
 * Click handler on the subscribe screen that opens InfoActivity with a plain intent carrying no
 * extras; the subscribe screen is not finished, so it stays beneath.
 */
package net.lorrivel;

import android.content.Intent;
import android.view.View;

import far.pages.InfoActivity;
import premium.ui.SubscribeActivity;

public class StartActivityClickListener implements View.OnClickListener {
    final SubscribeActivity activity;

    public StartActivityClickListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InfoActivity.class);
        activity.startActivity(intent);
    }
}
