package net.lorrivel;

import java.util.ArrayList;

/** The list the server list screen shows, kept while the screen is open. */
public class ServerListCache {
    public static ArrayList<PageItem> cached;
}
