/*
 * Checks that ToolbarActivity changes nothing in a host's title bar until attachHost is called,
 * and fills in the title, action icon and action text afterwards. The host is a plain activity
 * showing the title_bar layout, so the views are looked up on the host, not on the toolbar
 * activity.
 */
package net.lorrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vpn.unblock.free.vpnmaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolbarActivityTest {

    @Test
    public void setsTheTitleBarOfItsHostOnlyOnceAttached() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(R.layout.title_bar);
        ToolbarActivity toolbar = Robolectric.buildActivity(ToolbarActivity.class).setup().get();
        TextView title = host.findViewById(R.id.hs);
        ImageView icon = host.findViewById(R.id.hr);
        TextView action = host.findViewById(R.id.hv);
        View.OnClickListener listener = v -> { };

        // Calls made before attaching leave the title and action views hidden, so a caller must
        // attach first and set values afterwards.
        toolbar.setTitle("before");
        toolbar.setActionText("before", listener);
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, action.getVisibility());

        toolbar.attachHost(host);
        toolbar.setTitle("Servers");
        // Setting an action icon makes it visible and installs the click listener. The listener is
        // empty because only its presence is checked.
        toolbar.setActionIcon(android.R.drawable.ic_menu_close_clear_cancel, listener);
        toolbar.setActionText("Done", listener);
        assertEquals("Servers", title.getText().toString());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertTrue(icon.hasOnClickListeners());
        assertEquals("Done", action.getText().toString());
        assertEquals(View.VISIBLE, action.getVisibility());
    }
}
