/*
 * Inflates the panel once from the application context and hands out its root view and connect
 * button. The click listener is set directly on that button.
 */
package net.lorrivel;

import android.view.LayoutInflater;
import android.view.View;

import com.flash.vpn.MyApp;
import com.vpn.unblock.free.vpnmaster.R;

/** The main screen's page with the connect button. */
public class ConnectPanel {
    private final View view;
    private final ConnectButton connectButton;

    public ConnectPanel() {
        // With a null parent, the root's own layout attributes are dropped, so the container that
        // adds it decides its size.
        view = LayoutInflater.from(MyApp.getContext()).inflate(R.layout.connect_panel, null);
        connectButton = view.findViewById(R.id.connect_button);
    }

    public View getView() {
        return view;
    }

    public ConnectButton getConnectButton() {
        return connectButton;
    }

    public void setOnConnectClickListener(View.OnClickListener listener) {
        connectButton.setOnClickListener(listener);
    }
}
