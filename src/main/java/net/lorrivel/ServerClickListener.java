/*
 * Handles a finished ripple on a server row by sending the user to login or subscription, or by
 * returning the chosen server to ServerListActivity.
 */
package net.lorrivel;

import android.content.Intent;
import android.text.TextUtils;

import com.flash.vpn.MyApp;

import premium.ui.SubscribeActivity;
import ui.RippleButton;

class ServerClickListener implements RippleCompleteListener {
    final ServerAdapter adapter;
    final PageItem item;

    ServerClickListener(ServerAdapter adapter, PageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onComplete(RippleButton rippleView) {
        // Both values are saved before the VIP check, so they are stored even when the user is
        // redirected.
        MyApp.saveString(Constants.KEY_SELECTED_SERVER,item.getTitle());
        MyApp.saveString(Constants.KEY_SERVER_STATE,"0");
        // For a VIP-type server and a non-VIP user, a missing user id opens the login dialog;
        // otherwise the subscribe screen opens.
        if (!UserManager.getInstance().isVip() && item.getContent().equals(Constants.SERVER_TYPE_VIP)) {

            if (TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
                new LoginDialog().show(adapter.context.getFragmentManager(), Constants.TAG_LOGIN_DIALOG);
            } else {
                Intent intent = new Intent(adapter.context, SubscribeActivity.class);
                adapter.context.startActivity(intent);
            }
        } else {
            // Flags the change, returns the server's name with result code 2345, clears
            // ServerListCache.cached and closes the list.
            ConnectionState.serverChanged = true;
            Intent intent = new Intent();
            intent.putExtra(Constants.EXTRA_SERVER_NAME, item.getAuthor());
            adapter.context.setResult(2345, intent);
            ServerListCache.cached = null;
            adapter.context.finish();
        }
    }
}
