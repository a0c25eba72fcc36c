package net.lorrivel;

import android.content.Context;

import com.flash.vpn.MyApp;

import java.util.Map;

/** Reports app milestones. The reporting service is not part of the app: reports go to the analytics log. */
public class RemoteReporter {
    public static void send(Context context, String key, String appId, Map<String, String> extras) {
        MyApp.logEventValue(key, extras == null ? appId : appId + " " + extras);
    }
}
