package net.lorrivel;

/** Hears the connect button: its status (1 disconnected, 3 connecting, 2 connected) and notices. */
public interface OnStatusChangedListener {
    void onStatusChanged(int status);

    void onNotice(String msg);
}
