package net.lorrivel;

/** Hears the VPN service: Constants.MSG_NO_NETWORK, or the result of a connect. */
public interface OnConnectResultListener {
    void onConnectResult(String message, Boolean success);
}
