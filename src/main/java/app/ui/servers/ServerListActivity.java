/*
 * Lists the servers from ServerManager and also stores that list in ServerListCache.cached. One
 * background thread then times a TCP connect to each server's host and port, and stores each
 * result on its item through setPages. When every server has been tried, it clears pingHidden and
 * refreshes the adapter on the UI thread.
 */
package app.ui.servers;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.vpn.unblock.free.vpnmaster.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import net.lorrivel.PageItem;
import net.lorrivel.ServerAdapter;
import net.lorrivel.ServerDetails;
import net.lorrivel.ServerListCache;
import net.lorrivel.ServerManager;
import net.lorrivel.ToolbarActivity;

/**
 * Lists the servers. Their pings are measured off the main thread, and hidden until that is done.
 */
public class ServerListActivity extends ToolbarActivity {
    /**
     * This is the connect timeout per server. Servers are tried one after another, so each one
     * that never answers adds up to 2 s before any ping shows.
     */
    private static final int PING_TIMEOUT_MILLIS = 2000;

    private ServerAdapter adapter;
    /**
     * Volatile, so a read made off the UI thread sees the write made inside runOnUiThread.
     */
    private volatile boolean pingHidden = true;

    public static boolean isPingHidden(ServerListActivity activity) {
        return activity.pingHidden;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_list);
        attachHost(this);
        setTitle(getString(R.string.servers_title));
        RecyclerView list = findViewById(R.id.server_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServerAdapter(this);
        list.setAdapter(adapter);
        ServerListCache.cached = ServerManager.getInstance().getServers();
        adapter.setItems(ServerListCache.cached);
        measurePings(ServerListCache.cached);
    }

    private void measurePings(final ArrayList<PageItem> servers) {
        new Thread(() -> {
            for (PageItem server : servers) {
                ServerDetails details = ServerManager.getInstance().getDetails(server.getTitle());
                if (details != null) {
                    server.setPages(ping(details.getHost(), details.getPort()));
                }
            }
            runOnUiThread(() -> {
                pingHidden = false;
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    /** The time to open a TCP connection in ms, at least 1; 0 when the server doesn't answer. */
    private static int ping(String host, int port) {
        // The clock starts before the address is built, so a host-name lookup counts toward the
        // time.
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), PING_TIMEOUT_MILLIS);
            // Converts nanoseconds to milliseconds. A 0.4 ms connect divides down to 0 and is
            // raised to 1, so it is not read as no answer.
            return (int) Math.max(1, (System.nanoTime() - start) / 1000000L);
        } catch (IOException e) {
            return 0;
        }
    }
}
