/*
 * An immutable holder for one server's serverId, host, port, method and password. The constructor
 * sets all five and checks none of them for null or range.
 */
package net.lorrivel;

/** What it takes to connect to one server. */
public class ServerDetails {
    private final String serverId;
    private final String host;
    private final int port;
    private final String method;
    private final String password;

    /**
     * ServerManager builds one of these for each server entry and keys it by serverId.
     */
    public ServerDetails(String serverId, String host, int port, String method, String password) {
        this.serverId = serverId;
        this.host = host;
        this.port = port;
        this.method = method;
        this.password = password;
    }

    public String getServerId() {
        return serverId;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getMethod() {
        return method;
    }

    public String getPassword() {
        return password;
    }
}
