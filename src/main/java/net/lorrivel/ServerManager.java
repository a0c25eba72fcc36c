package net.lorrivel;

import android.content.Context;

import com.flash.vpn.MyApp;
import com.vpn.unblock.free.vpnmaster.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The servers the app offers, read once from the list that ships with it (res/raw/servers.json).
 * Each server is a PageItem: url the flag image, title the server id, author the name shown,
 * summary the location, pages the ping in ms, content the type.
 */
public class ServerManager {
    private static ServerManager instance;

    private final ArrayList<PageItem> servers = new ArrayList<PageItem>();
    private final HashMap<String, ServerDetails> details = new HashMap<String, ServerDetails>();

    public static synchronized ServerManager getInstance() {
        if (instance == null) {
            instance = new ServerManager();
            instance.load(MyApp.getContext());
        }
        return instance;
    }

    private void load(Context context) {
        try {
            JSONArray list = new JSONArray(readRaw(context, R.raw.servers));
            for (int i = 0; i < list.length(); i++) {
                JSONObject server = list.getJSONObject(i);
                String id = server.getString("id");
                JSONObject item = new JSONObject();
                item.put(PageItem.urlKey.getName(), server.optString("flag"));
                item.put(PageItem.titleKey.getName(), id);
                item.put(PageItem.authorKey.getName(), server.getString("name"));
                item.put(PageItem.summaryKey.getName(), server.getString("location"));
                item.put(PageItem.pagesKey.getName(), 0);
                item.put(PageItem.contentKey.getName(), server.getString("type"));
                servers.add(ObjectCodec.fromJson(item, PageItem.class));
                details.put(id, new ServerDetails(id, server.getString("host"), server.getInt("port"),
                        server.getString("method"), server.getString("password")));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    private static String readRaw(Context context, int resId) throws IOException {
        InputStream input = context.getResources().openRawResource(resId);
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, read);
            }
            return output.toString("UTF-8");
        } finally {
            input.close();
        }
    }

    public ArrayList<PageItem> getServers() {
        return servers;
    }

    /** The entry whose shown name is name, or null. */
    public PageItem findServer(String name) {
        for (PageItem server : servers) {
            if (server.getAuthor().equals(name)) {
                return server;
            }
        }
        return null;
    }

    /** The entry of that name; the default entry (string d9) is the first free server. */
    private PageItem resolve(String name) {
        if (MyApp.getContext().getString(R.string.d9).equals(name)) {
            for (PageItem server : servers) {
                if (!Constants.SERVER_TYPE_VIP.equals(server.getContent())) {
                    return server;
                }
            }
            return null;
        }
        return findServer(name);
    }

    public String findServerId(String name) {
        PageItem server = resolve(name);
        return server == null ? null : server.getTitle();
    }

    public String getLocation(String name) {
        PageItem server = resolve(name);
        return server == null ? null : server.getSummary();
    }

    /** The connection details of the server with that id, or null. */
    public ServerDetails getDetails(String serverId) {
        return details.get(serverId);
    }
}
