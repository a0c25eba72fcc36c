package service;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.concurrent.CopyOnWriteArrayList;

import net.lorrivel.Constants;
import net.lorrivel.NetworkUtils;
import net.lorrivel.OnConnectResultListener;

/**
 * The VPN: started, it checks that the server in proxyUrl ("ss://method:password@host:port")
 * answers, then sets up the VPN interface and tells its listeners the result. The interface is
 * held while running stays true; once it is cleared, the service closes it and stops itself. The
 * engine that would carry the packets through the proxy is native and not part of this app.
 */
public class ProxyVpnService extends VpnService {
    private static final int CONNECT_TIMEOUT_MILLIS = 5000;
    private static final long WATCH_MILLIS = 100L;
    private static final byte[] INTERFACE_ADDRESS = {10, 8, 0, 2};

    public static volatile boolean running;
    public static volatile String proxyUrl;

    private static final CopyOnWriteArrayList<OnConnectResultListener> listeners = new CopyOnWriteArrayList<OnConnectResultListener>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ParcelFileDescriptor vpnInterface;
    /** The start whose connection holds the interface. */
    private volatile int connectedStartId;

    public static void addListener(OnConnectResultListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(OnConnectResultListener listener) {
        listeners.remove(listener);
    }

    private static void tell(String message, boolean success) {
        for (OnConnectResultListener listener : listeners) {
            listener.onConnectResult(message, success);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (!NetworkUtils.isNetworkAvailable()) {
            tell(Constants.MSG_NO_NETWORK, false);
            return START_NOT_STICKY;
        }
        final String url = proxyUrl;
        new Thread(() -> {
            final boolean connected = connect(url, startId);
            mainHandler.post(() -> tell(connected ? Constants.MSG_CONNECTED : Constants.MSG_CONNECT_FAILED, connected));
            if (connected) {
                holdWhileRunning(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private boolean connect(String url, int startId) {
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            if (host == null || uri.getPort() < 0) {
                return false;
            }
            try (Socket socket = new Socket()) {
                protect(socket);
                socket.connect(new InetSocketAddress(host, uri.getPort()), CONNECT_TIMEOUT_MILLIS);
            }
            ParcelFileDescriptor established = new Builder()
                    .addAddress(InetAddress.getByAddress(INTERFACE_ADDRESS), 32)
                    .addRoute(InetAddress.getByAddress(new byte[4]), 0)
                    .setSession(host)
                    .establish();
            synchronized (this) {
                closeInterface();
                vpnInterface = established;
                connectedStartId = startId;
            }
            running = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Waits until running is cleared or a newer start's connection has replaced this one; then
     * closes this start's interface and stops with its id, which leaves a newer start going.
     */
    private void holdWhileRunning(int startId) {
        try {
            while (running && connectedStartId == startId) {
                Thread.sleep(WATCH_MILLIS);
            }
        } catch (InterruptedException e) {
            return;
        }
        synchronized (this) {
            if (connectedStartId == startId) {
                closeInterface();
            }
        }
        stopSelf(startId);
    }

    private synchronized void closeInterface() {
        if (vpnInterface != null) {
            try {
                vpnInterface.close();
            } catch (IOException ignored) {
            }
            vpnInterface = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeInterface();
        running = false;
    }
}
