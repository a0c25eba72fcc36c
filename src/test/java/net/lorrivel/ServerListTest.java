/*
 * Drives ServerListActivity under Robolectric to check the list's layout, its ping display, and
 * what tapping a free or VIP row does for users with and without VIP status or a sign-in. Settings
 * go into the default shared preferences before the activity opens, because the screen reads them
 * from there. openList waits for pings to appear, and tapRow clicks a row's inner view and then
 * lets the main looper run for half a second. The last test queries ServerManager directly,
 * looking servers up by shown name and by id.
 */
package net.lorrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.ui.servers.ServerListActivity;

import com.vpn.unblock.free.vpnmaster.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import premium.ui.SubscribeActivity;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {

    /**
     * Integers are stored with putInt and anything else is cast to String, so only those two types
     * can be stored. commit writes synchronously, so the value is in place before the activity
     * reads it.
     */
    private static void store(String key, Object value) {
        android.content.SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.commit();
    }

    private static ServerListActivity openList() throws InterruptedException {
        ServerListActivity activity = Robolectric.buildActivity(ServerListActivity.class).setup().get();
        // Polls up to 100 times at 50 ms each, about five seconds at most, idling the main looper
        // every round so posted ping results get applied. If pings stay hidden, the loop simply
        // ends and the activity is returned as it is.
        for (int i = 0; i < 100 && ServerListActivity.isPingHidden(activity); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static RecyclerView list(ServerListActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.server_list);
    }

    private static void tapRow(ServerListActivity activity, int position) {
        // The click goes to the view with id hh inside the row. Idling the main looper for 500 ms
        // lets delayed work from the click run before the assertions.
        list(activity).getChildAt(position).findViewById(R.id.hh).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void showsAHeaderARowPerServerAndAFooter() throws Exception {
        RecyclerView list = list(openList());
        // There are five children: the header at 0, the three server rows at 1 to 3, and the
        // footer at 4, which the adapter reports as view type 2.
        assertEquals(5, list.getChildCount());
        assertNotNull(list.getChildAt(0).findViewById(R.id.hf));
        assertEquals("Free Server 1", ((TextView) list.getChildAt(1).findViewById(R.id.hj)).getText().toString());
        assertEquals("VIP Server 1", ((TextView) list.getChildAt(3).findViewById(R.id.hj)).getText().toString());
        assertEquals(2, list.getAdapter().getItemViewType(4));
    }

    @Test
    public void thePingBandsSetIconAndColour() throws Exception {
        // With VIP status 1 stored, the test then binds its own fresh view holder for row 1
        // instead of reading a row on screen.
        store("vip_status", 1);
        ServerListActivity activity = openList();
        ServerAdapter adapter = (ServerAdapter) list(activity).getAdapter();
        ServerViewHolder holder = (ServerViewHolder) adapter.createViewHolder(list(activity), 1);
        // Row 1 shows the first server from ServerManager, so setting that object's pages value
        // and rebinding is how each ping value is fed in.
        PageItem server = ServerManager.getInstance().getServers().get(0);
        // The values sit on each side of the band edges. 118 gets the first icon and colour, 119
        // and 358 get the second, and 359 gets the third. A ping of 0 hides the ping layout, so
        // the 0 entries in the icon and colour tables are never checked.
        int[] pings = {0, 118, 119, 358, 359};
        int[] icons = {0, R.drawable.f5, R.drawable.f6, R.drawable.f6, R.drawable.f7};
        int[] colours = {0, R.color.j3, R.color.j4, R.color.j4, R.color.j5};
        for (int i = 0; i < pings.length; i++) {
            server.setPages(pings[i]);
            adapter.bindViewHolder(holder, 1);
            if (pings[i] == 0) {
                assertEquals(View.GONE, holder.pingLayout.getVisibility());
                continue;
            }
            assertEquals(View.VISIBLE, holder.pingLayout.getVisibility());
            assertEquals(pings[i] + "ms", holder.pingText.getText().toString());
            assertEquals(icons[i], shadowOf(holder.signalIcon.getDrawable()).getCreatedFromResId());
            assertEquals(activity.getColor(colours[i]), holder.pingText.getCurrentTextColor());
        }
    }

    @Test
    public void aFreeServerIsReturnedToTheCaller() throws Exception {
        ServerListActivity activity = openList();
        // Row 2 is Free Server 2. Choosing it finishes the list with result code 2345 and the
        // server's name in the result intent, and leaves ServerListCache.cached null.
        tapRow(activity, 2);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(2345, shadow.getResultCode());
        assertEquals("Free Server 2", shadow.getResultIntent().getStringExtra(Constants.EXTRA_SERVER_NAME));
        assertNull(ServerListCache.cached);
    }

    @Test
    public void aVipServerAsksAUserWhoIsNotVipToSignInOrSubscribe() throws Exception {
        ServerListActivity activity = openList();
        // Row 3 is VIP Server 1. Without VIP status or a stored user id, the tap shows the login
        // dialog and starts no activity.
        tapRow(activity, 3);
        assertNotNull(activity.getFragmentManager().findFragmentByTag(Constants.TAG_LOGIN_DIALOG));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once a user id is stored, the same tap opens SubscribeActivity and leaves the list open,
        // so a signed-in user without VIP status is sent to subscribe.
        store("user_id", "user-7");
        tapRow(activity, 3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aVipUserGetsTheVipServer() throws Exception {
        store("vip_status", 1);
        ServerListActivity activity = openList();
        tapRow(activity, 3);
        assertEquals(2345, shadowOf(activity).getResultCode());
        assertEquals("VIP Server 1", shadowOf(activity).getResultIntent().getStringExtra(Constants.EXTRA_SERVER_NAME));
    }

    @Test
    public void serverManagerLooksUpByShownNameAndGivesTheDefaultTheFirstFreeServer() {
        ServerManager servers = ServerManager.getInstance();
        // The string d9 is the shown name of the default entry. findServer finds no server for it,
        // yet its id resolves to free-1 and its location is This machine.
        String fastest = RuntimeEnvironment.getApplication().getString(R.string.d9);
        assertNull(servers.findServer(fastest));
        assertEquals("free-1", servers.findServerId(fastest));
        assertEquals("This machine", servers.getLocation(fastest));
        assertEquals("vip-1", servers.findServerId("VIP Server 1"));
        assertNull(servers.findServer("Nowhere"));
        assertNull(servers.findServerId("Nowhere"));
        // getDetails takes a server id, not a shown name.
        ServerDetails details = servers.getDetails("free-2");
        assertEquals("localhost", details.getHost());
        assertEquals(18389, details.getPort());
    }
}
