/*
 * Drives VpnMainActivity under Robolectric, where delayed work on the main looper runs only when
 * idle advances its clock. Helpers open the screen, answer the server list's result, and hand the
 * VPN service each start the screen requests. A single service controller is kept, so later starts
 * reuse it with a rising start id. The tests read the connect button's status as 1 disconnected, 3
 * connecting and 2 connected. Static state shared with the app is reset before each test.
 */
package app.vpn.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import about.AboutActivity;

import app.ui.servers.ServerListActivity;

import com.vpn.unblock.free.vpnmaster.R;

import far.log.LogActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import net.lorrivel.AppUtils;
import net.lorrivel.ConnectButton;
import net.lorrivel.ConnectionState;
import net.lorrivel.ConnectionTracker;
import net.lorrivel.Constants;
import net.lorrivel.NoNetworkDialog;
import net.lorrivel.PopupDialog;
import net.lorrivel.VpnPreferences;

import notify.NotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import service.ProxyVpnService;
import ui.feedback.page.FeedbackActivity;

@RunWith(RobolectricTestRunner.class)
public class VpnMainActivityTest {
    private Application app;
    /** The VPN service as Android runs it: one instance, a new start id for each start. */
    private ServiceController<ProxyVpnService> vpn;
    /**
     * Incremented before each start, so the first start id handed over is 1.
     */
    private int startId;

    @Before
    public void setUp() {
        // Static fields outlive a single test, so each one the screen reads is reset here. A null
        // prepare result means VPN consent counts as already given.
        app = RuntimeEnvironment.getApplication();
        ShadowVpnService.setPrepareResult(null);
        ConnectionState.server = null;
        ConnectionState.profile = null;
        ProxyVpnService.running = false;
        NoNetworkDialog.showing = false;
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private static VpnMainActivity open() {
        // setup() takes the screen through create, start and resume, so its views are laid out and
        // showing.
        return Robolectric.buildActivity(VpnMainActivity.class).setup().get();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs every message due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ConnectButton button(VpnMainActivity main) {
        return VpnMainActivity.getVpnController(main).getConnectButton();
    }

    private Intent nextStarted(VpnMainActivity main) {
        // Removes the next started activity intent from the queue, or returns null if there is
        // none.
        return shadowOf(main).getNextStartedActivity();
    }

    private static ServerSocket listen(int port) throws Exception {
        // Binds a localhost listener with a backlog of 50 on a port named in an expected proxy
        // URL. The callers close it with try-with-resources.
        return new ServerSocket(port, 50, InetAddress.getByName("localhost"));
    }

    /** The next service the app asked to start of that class; those before it are passed over. */
    private Intent nextService(Class<?> type) {
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !type.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    /** Hands the VPN service the start that the screen asked for, and waits for Connected. */
    private ProxyVpnService startVpn(VpnMainActivity main) throws InterruptedException {
        Intent started = nextService(ProxyVpnService.class);
        assertNotNull(started);
        // The service is created only once. Later starts go to the same instance, as Android does
        // with a service that is still running.
        if (vpn == null) {
            vpn = Robolectric.buildService(ProxyVpnService.class, started).create();
        }
        vpn.withIntent(started).startCommand(0, ++startId);
        // The service sets running off the test thread, so this polls up to 200 × 20 ms = 4 s
        // before the looper is idled.
        for (int i = 0; i < 200 && !ProxyVpnService.running; i++) {
            Thread.sleep(20);
        }
        idle(3000);
        assertEquals(2, button(main).getStatus());
        return vpn.get();
    }

    /** Taps the server row and answers the list screen with that server name. */
    private static void pickServer(VpnMainActivity main, String name) {
        // The server row opens the list screen for a result. That result is answered here directly
        // with code 2345 and the chosen name.
        main.findViewById(R.id.e0).performClick();
        ShadowActivity.IntentForResult list = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ServerListActivity.class.getName(), list.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(list.intent, 2345, new Intent().putExtra(Constants.EXTRA_SERVER_NAME, name));
    }

    @Test
    public void startsWithTheDefaultServerDisconnected() {
        VpnMainActivity main = open();
        // With nothing picked, the server text is the d9 string, the location reads This machine
        // and the status text is c6.
        assertEquals(main.getString(R.string.d9), text(main, R.id.e2));
        assertEquals("This machine", text(main, R.id.e9));
        assertEquals(main.getString(R.string.c6), text(main, R.id.e8));
        assertEquals(1, button(main).getStatus());
    }

    @Test
    public void aConnectThroughTheConsentReachesConnected() throws Exception {
        // A non-null prepare result makes the screen launch the consent intent, and the loop
        // passes over other results until request code 1985.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        VpnMainActivity main = open();
        try (ServerSocket server = listen(18388)) {
            // The click moves the button to connecting before consent is given.
            button(main).performClick();
            assertEquals(3, button(main).getStatus());
            ShadowActivity.IntentForResult consent;
            do {
                consent = shadowOf(main).getNextStartedActivityForResult();
            } while (consent.requestCode != 1985);
            shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null);
            idle(1000);

            startVpn(main);
            // The first server maps to the free-1 key on port 18388, which is why the test listens
            // there.
            assertEquals("ss://aes-256-gcm:free-1@localhost:18388", ProxyVpnService.proxyUrl);
            assertEquals(main.getString(R.string.bc), text(main, R.id.e8));
            assertEquals(View.VISIBLE, main.findViewById(R.id.ht).getVisibility());
            // Shortly after connecting the timer reads under ten seconds, so only the prefix up to
            // the tens digit is fixed.
            assertTrue(text(main, R.id.ht).startsWith(main.getString(R.string.bm) + "\n00:00:0"));
            assertEquals("free-1", nextService(NotificationService.class).getStringExtra("title"));
        }
    }

    /** The main screen's own clock is the test's here, so that its 30 s pass at once. */
    @Test
    @Config(instrumentedPackages = "app.vpn.main")
    public void aNameWithNoServerRetriesEachSecondThenFails() {
        VpnMainActivity main = open();
        // Atlantis is not in the server list, and no listener is open.
        pickServer(main, "Atlantis");
        assertEquals("Atlantis", text(main, R.id.e2));
        int attempts = ConnectionTracker.getInstance().getLog().size();
        idle(3000);
        // Three seconds of clock add three log entries, one attempt per second, while the status
        // stays connecting.
        assertEquals(attempts + 3, ConnectionTracker.getInstance().getLog().size());
        assertEquals(3, button(main).getStatus());
        // The further 28 s take the total past 30 s. Then the screen gives up with the cm toast,
        // returns to disconnected and has started no service.
        idle(28000);
        assertEquals(main.getString(R.string.cm), ShadowToast.getTextOfLatestToast());
        assertEquals(1, button(main).getStatus());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withNoNetworkTheDialogShowsOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        VpnMainActivity main = open();
        button(main).performClick();
        idle(100);
        // Counting fragments by tag checks that the no-network dialog was added only once.
        long dialogs = main.getFragmentManager().getFragments().stream()
                .filter(f -> Constants.TAG_NO_NETWORK_DIALOG.equals(f.getTag())).count();
        assertEquals(1, dialogs);
        assertTrue(NoNetworkDialog.showing);
    }

    @Test
    public void disconnectDialogsYesDisconnectsAndStopsTheService() throws Exception {
        VpnMainActivity main = open();
        try (ServerSocket server = listen(18388)) {
            button(main).performClick();
            idle(1000);
            ProxyVpnService service = startVpn(main);
            // A click while connected opens the disconnect dialog instead of connecting again.
            button(main).performClick();
            idle(100);
            Dialog dialog = ((android.app.DialogFragment) main.getFragmentManager()
                    .findFragmentByTag(Constants.TAG_DISCONNECT_DIALOG)).getDialog();
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(100);
            assertEquals(1, button(main).getStatus());
            // The newest log entry sits at index 0.
            assertTrue(ConnectionTracker.getInstance().getLog().get(0).endsWith("Disconnected"));
            assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
            // The stored connect time is reset to 0 on disconnect.
            assertEquals("0", VpnPreferences.getInstance().getConnectTime());
            // stopSelf may happen off the main thread, so this polls up to 100 × 20 ms = 2 s.
            for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
                Thread.sleep(20);
            }
            assertTrue(shadowOf(service).isStoppedBySelf());
        }
    }

    @Test
    public void aServerPickedInTheListIsConnected() {
        VpnMainActivity main = open();
        // No listener is open here, yet the pick still starts connecting.
        pickServer(main, "Free Server 2");
        assertEquals("Free Server 2", text(main, R.id.e2));
        assertEquals(3, button(main).getStatus());
        idle(1000);
        // The second server maps to the free-2 key on port 18389.
        assertEquals("ss://aes-256-gcm:free-2@localhost:18389", ProxyVpnService.proxyUrl);
        assertEquals(ProxyVpnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** The pick is made on the list screen, while the main screen is paused behind it. */
    @Test
    public void anotherServerPickedWhileConnectedIsTheOneConnected() throws Exception {
        // The controller is kept so the screen can be paused while the list screen is in front,
        // then resumed.
        ActivityController<VpnMainActivity> screen = Robolectric.buildActivity(VpnMainActivity.class).setup();
        VpnMainActivity main = screen.get();
        try (ServerSocket free1 = listen(18388); ServerSocket free2 = listen(18389)) {
            button(main).performClick();
            idle(1000);
            startVpn(main);
            assertEquals("ss://aes-256-gcm:free-1@localhost:18388", ProxyVpnService.proxyUrl);

            main.findViewById(R.id.e0).performClick();
            ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
            screen.pause();
            ServerListActivity list = Robolectric.buildActivity(ServerListActivity.class, request.intent).setup().get();
            ((RecyclerView) list.findViewById(R.id.server_list)).getChildAt(2).findViewById(R.id.hh).performClick();
            idle(500);
            // The list screen's own result code and intent are passed back, not values made up by
            // the test.
            shadowOf(main).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
            screen.resume();
            idle(1000);

            // This second start reuses the running service instance with start id 2.
            startVpn(main);
            assertEquals("Free Server 2", text(main, R.id.e2));
            assertEquals("ss://aes-256-gcm:free-2@localhost:18389", ProxyVpnService.proxyUrl);
            assertEquals("free-2", nextService(NotificationService.class).getStringExtra("title"));
        }
    }

    /** A server text saved with no location, and a name that is not in the list. */
    @Test
    public void aScreenMadeAgainWhileTheServiceRunsShowsAndSavesItsServer() {
        // Marks the service as already running before the screen is built, so it restores its
        // server from preferences.
        ProxyVpnService.running = true;
        VpnPreferences.getInstance().setLastServerText("Old server&");
        VpnPreferences.getInstance().setConnectTime("" + System.currentTimeMillis());
        ActivityController<VpnMainActivity> screen = Robolectric.buildActivity(VpnMainActivity.class).setup();
        // The saved text is shown only up to the '&', and the location stays empty.
        assertEquals("Old server", text(screen.get(), R.id.e2));
        assertEquals("", text(screen.get(), R.id.e9));
        // Destroying the screen saves the server text unchanged and an empty flag URL.
        screen.destroy();
        assertEquals("Old server&", VpnPreferences.getInstance().getLastServerText());
        assertEquals("", VpnPreferences.getInstance().getLastFlagUrl());
    }

    @Test
    public void theMenuRowsOpenTheirScreens() {
        VpnMainActivity main = open();
        // The hr view opens the drawer, and eg, ef, ei, ej and eh are its rows.
        main.findViewById(R.id.hr).performClick();
        // The drawer slides in as frames are drawn.
        for (int frame = 0; frame < 10; frame++) {
            idle(100);
            main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
        }
        assertTrue(((DrawerLayout) main.findViewById(R.id.dz)).isDrawerOpen(Gravity.LEFT));

        main.findViewById(R.id.eg).performClick();
        Intent help = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(main.getString(R.string.dk), help.getDataString());

        main.findViewById(R.id.ef).performClick();
        Intent share = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the d5 string followed by the package name.
        assertEquals(main.getString(R.string.d5) + main.getPackageName(), shared.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.ei).performClick();
        Intent log = nextStarted(main);
        assertEquals(LogActivity.class.getName(), log.getComponent().getClassName());
        // The log screen is told which screen opened it.
        assertEquals("VpnMainActivity", log.getStringExtra("sender"));

        main.findViewById(R.id.ej).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        main.findViewById(R.id.eh).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof PopupDialog);
        assertTrue(popup.isShowing());
        // g6 closes the popup, opens the store page for this package and records that the user
        // rated.
        popup.findViewById(R.id.g6).performClick();
        assertFalse(popup.isShowing());
        assertEquals("market://details?id=" + main.getPackageName(), nextStarted(main).getDataString());
        assertTrue(VpnPreferences.getInstance().hasRated());

        main.findViewById(R.id.eh).performClick();
        // The same popup reference is used again, and its g5 button opens the feedback screen.
        popup.findViewById(R.id.g5).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void upgradeWithNoPurchaseConfigSaysItIsUnavailable() {
        VpnMainActivity main = open();
        main.findViewById(R.id.hu).performClick();
        idle(100);
        // With no purchase config, the upgrade button adds the unavailable dialog and starts no
        // activity.
        assertNotNull(main.getFragmentManager().findFragmentByTag(Constants.TAG_UPGRADE_UNAVAILABLE_DIALOG));
        assertNull(nextStarted(main));
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        VpnMainActivity main = open();
        main.onBackPressed();
        // The first back press only shows the cr toast. A second press one second later finishes
        // the screen.
        assertEquals(main.getString(R.string.cr), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        idle(1000);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theRatePopupShowsAfterAConnectMoreThanADaySinceTheLastPrompt() {
        VpnMainActivity main = open();
        // Twenty-three hours since the last prompt is too soon, so message 10087 shows no dialog.
        VpnPreferences.getInstance().setLastPromptTime("" + (System.currentTimeMillis() - 23 * 3600000L));
        main.handler.sendEmptyMessage(10087);
        idle(100);
        assertNull(ShadowDialog.getLatestDialog());

        // Twenty-six hours is past a day, so the same message shows the rate popup.
        VpnPreferences.getInstance().setLastPromptTime("" + (System.currentTimeMillis() - 26 * 3600000L));
        main.handler.sendEmptyMessage(10087);
        idle(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PopupDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theTimerTicksEachSecondFromTheStoredConnectTime() {
        VpnMainActivity main = open();
        VpnPreferences.getInstance().setConnectTime("" + (System.currentTimeMillis() - 5000L));
        // idle(0) runs message 10086 at once, and 5000 ms ago shows as 00:00:05.
        main.handler.sendEmptyMessage(10086);
        idle(0);
        assertEquals(main.getString(R.string.bm) + "\n00:00:05", text(main, R.id.ht));
        // Moving the stored time back shows that each tick reads the stored value again. After 1 s
        // the text reads 00:01:05 and the tick is queued again.
        VpnPreferences.getInstance().setConnectTime("" + (System.currentTimeMillis() - 65000L));
        idle(1000);
        assertEquals(main.getString(R.string.bm) + "\n00:01:05", text(main, R.id.ht));
        assertTrue(main.handler.hasMessages(10086));
    }

    @Test
    public void formatElapsedGivesHoursMinutesAndSeconds() {
        // 999 ms is rounded down to 00:00:00. 3,725,000 ms is 3600 + 120 + 5 s, giving 01:02:05.
        // Hours do not wrap at 24, so 26 h prints as 26:00:00.
        assertEquals("00:00:00", AppUtils.formatElapsed("1000", "1999"));
        assertEquals("01:02:05", AppUtils.formatElapsed("0", "3725000"));
        assertEquals("26:00:00", AppUtils.formatElapsed("0", "" + 26 * 3600000L));
    }
}
