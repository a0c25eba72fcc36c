package net.lorrivel;

/** The connection being made or held, shared by the screens and the services. */
public class ConnectionState {
    public static ServerDetails server;
    public static PageItem profile;
    public static String config;
    public static Session session;
    public static boolean serverChanged;
}
