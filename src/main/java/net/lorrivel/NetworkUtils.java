/*
 * Reports whether an active network exists and is connected, asking through the application
 * context.
 */
package net.lorrivel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.flash.vpn.MyApp;

public class NetworkUtils {
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // The active network info is null when the device has no default network.
        return network != null && network.isConnected();
    }
}
