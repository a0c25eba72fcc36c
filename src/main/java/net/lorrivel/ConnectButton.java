/*
 * A Button that stores an int status and redraws its text and background colour from it, reporting
 * each set to one listener. The helper methods only call setStatus; the failure helper also sends
 * the listener a notice text.
 */
package net.lorrivel;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Button;

import com.vpn.unblock.free.vpnmaster.R;

/**
 * The connect button. Its status is 1 (disconnected), 3 (connecting) or 2 (connected), each shown
 * as a word and a colour; every change of status goes to its listener.
 */
public class ConnectButton extends Button {
    private int status = 1;
    private OnStatusChangedListener listener;

    public ConnectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Draws the initial disconnected look as soon as the view is inflated.
        show();
    }

    public void setStatusChangeListener(OnStatusChangedListener listener) {
        this.listener = listener;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // Stores the status before notifying, so a listener that calls getStatus sees the new
        // value. An unchanged status is still redrawn and reported.
        this.status = status;
        show();
        if (listener != null) {
            listener.onStatusChanged(status);
        }
    }

    public void startConnecting() {
        setStatus(3);
    }

    public void showConnectFailed() {
        setStatus(1);
        if (listener != null) {
            listener.onNotice(getContext().getString(R.string.connect_failed));
        }
    }

    public void stopConnection() {
        setStatus(1);
    }

    private void show() {
        // Any status other than 2 or 3 looks disconnected.
        if (status == 2) {
            setText(R.string.status_connected);
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.status_connected));
        } else if (status == 3) {
            setText(R.string.status_connecting);
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.status_connecting));
        } else {
            setText(R.string.status_disconnected);
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.status_disconnected));
        }
    }
}
