/*
 * Sets the terms layout and its title, and does nothing else: it reads no extras and keeps no
 * state.
 */
package far.pages;

import android.os.Bundle;

import com.vpn.unblock.free.vpnmaster.R;

import net.lorrivel.ToolbarActivity;

/**
 * Shows the subscription terms.
 */
public class InfoActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        attachHost(this);
        setTitle(getString(R.string.terms_title));
    }
}
