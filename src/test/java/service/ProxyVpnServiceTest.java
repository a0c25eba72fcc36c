/*
 * Checks ProxyVpnService's connect outcomes, the ongoing notification from NotificationService,
 * and ConnectionTracker's choice of server and its log. Results arrive through a static listener
 * that appends message:success to heard. The listener is added before each test and removed after
 * it, and running is reset first because it is a static flag shared across tests. start sets the
 * static proxy URL, creates and starts the service, then waits for the first result. Outcomes are
 * tested against a local socket that accepts connections, a port that was just closed, a malformed
 * URL, and no active network.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.vpn.unblock.free.vpnmaster.R;

import far.log.LogActivity;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import net.lorrivel.ConnectionState;
import net.lorrivel.ConnectionTracker;
import net.lorrivel.Constants;
import net.lorrivel.OnConnectResultListener;

import notify.NotificationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ProxyVpnServiceTest {
    private final List<String> heard = new ArrayList<String>();
    /**
     * Each result is kept as message:success, so a test can compare the whole list of outcomes at
     * once.
     */
    private final OnConnectResultListener listener = (message, success) -> heard.add(message + ":" + success);

    @Before
    public void setUp() {
        // running is static, so a value left over from an earlier test would otherwise carry into
        // this one.
        ProxyVpnService.running = false;
        ProxyVpnService.addListener(listener);
    }

    @After
    public void tearDown() {
        ProxyVpnService.removeListener(listener);
    }

    private ServiceController<ProxyVpnService> start(String url) throws InterruptedException {
        // proxyUrl is static and is set before the service is built and started.
        ProxyVpnService.proxyUrl = url;
        ServiceController<ProxyVpnService> service = Robolectric.buildService(ProxyVpnService.class).create().startCommand(0, 1);
        // Waits up to 200 rounds of 20 ms, about four seconds, until the listener hears something,
        // idling the main looper so results posted there get delivered.
        for (int i = 0; i < 200 && heard.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return service;
    }

    @Test
    public void aServerThatAnswersConnectsAndStoppingClearsRunning() throws Exception {
        // Port 0 lets the system pick a free port. The socket is open for the whole test, and
        // try-with-resources closes it only after the service is destroyed.
        try (ServerSocket server = new ServerSocket(0)) {
            ServiceController<ProxyVpnService> service = start("ss://aes-256-gcm:secret@localhost:" + server.getLocalPort());
            assertEquals(List.of(Constants.MSG_CONNECTED + ":true"), heard);
            assertTrue(ProxyVpnService.running);
            service.destroy();
            assertFalse(ProxyVpnService.running);
        }
    }

    @Test
    public void aServerThatDoesNotAnswerFails() throws Exception {
        int port;
        // The socket is closed right after its port is read, so nothing listens there when the
        // service tries to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        start("ss://aes-256-gcm:secret@localhost:" + port);
        assertEquals(List.of(Constants.MSG_CONNECT_FAILED + ":false"), heard);
        assertFalse(ProxyVpnService.running);
    }

    @Test
    public void aMalformedProxyUrlFails() throws Exception {
        // A URL without a port fails in the same way as an unanswered server: the connect-failed
        // message, with running left false.
        start("ss://no port here");
        assertEquals(List.of(Constants.MSG_CONNECT_FAILED + ":false"), heard);
        assertFalse(ProxyVpnService.running);
    }

    @Test
    public void withNoNetworkItSaysSo() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the service reports the no-network message rather than the
        // connect-failed one.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start("ss://aes-256-gcm:secret@localhost:1");
        assertEquals(List.of(Constants.MSG_NO_NETWORK + ":false"), heard);
    }

    @Test
    public void theNotificationNamesTheServerUntilStopped() {
        // The server name comes in the title extra, and the notification text is Connected to
        // followed by that name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationService.class).putExtra("title", "Free Server 1");
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertTrue((shown.get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Connected to Free Server 1", shadowOf(shown.get(0)).getContentText().toString());
        service.destroy();
        // Destroying the service removes its notification, so none are left.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void theTrackerPicksTheServerAndLogsStartAndStop() {
        // Starting with id free-2 fills ConnectionState's server and profile from that server's
        // details: host localhost, port 18389, and its shown name as the profile's author.
        ConnectionTracker.getInstance().start("free-2");
        assertEquals("localhost", ConnectionState.server.getHost());
        assertEquals(18389, ConnectionState.server.getPort());
        assertEquals("Free Server 2", ConnectionState.profile.getAuthor());
        ConnectionTracker.getInstance().stop();

        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        // The log lists the newest line first, so the Disconnected line from stop comes before the
        // Connecting line from start.
        String[] lines = ((TextView) log.findViewById(R.id.log_text)).getText().toString().split("\n");
        assertTrue(lines[0].endsWith("Disconnected"));
        assertTrue(lines[1].endsWith("Connecting to Free Server 2"));
    }
}
