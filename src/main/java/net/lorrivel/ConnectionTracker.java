/*
 * One shared instance does all the work. start looks up a server's details and list item by id,
 * puts them in ConnectionState and logs the attempt. stop logs a disconnect, and getLog returns a
 * reversed copy of the log.
 */
package net.lorrivel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Makes a server the one being connected and keeps the connection log.
 */
public class ConnectionTracker {
    private static ConnectionTracker instance;

    private final List<String> log = new ArrayList<String>();

    public static synchronized ConnectionTracker getInstance() {
        if (instance == null) {
            instance = new ConnectionTracker();
        }
        return instance;
    }

    public synchronized void start(String serverId) {
        ConnectionState.server = ServerManager.getInstance().getDetails(serverId);
        ConnectionState.profile = null;
        // The loop has no break, so if two items share the title, the last one becomes the
        // profile.
        for (PageItem server : ServerManager.getInstance().getServers()) {
            if (server.getTitle().equals(serverId)) {
                ConnectionState.profile = server;
            }
        }
        // Logs the raw id when no list item matches.
        add("Connecting to " + (ConnectionState.profile == null ? serverId : ConnectionState.profile.getAuthor()));
    }

    public synchronized void stop() {
        add("Disconnected");
    }

    private void add(String line) {
        // Each line is stamped with the local time of day only, so lines from different days
        // cannot be told apart.
        log.add(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()) + "  " + line);
    }

    /** The log, newest line first. */
    public synchronized List<String> getLog() {
        // Copies the log before reversing it, so callers never reorder or change the stored lines.
        List<String> lines = new ArrayList<String>(log);
        Collections.reverse(lines);
        return lines;
    }
}
