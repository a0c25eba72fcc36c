package com.flash.vpn;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * The application: it keeps its context for the helpers that take none, records the app's
 * analytics events (the analytics service is not part of the app: they go to the log) and saves
 * small values in the app's shared preferences.
 */
public class MyApp extends Application {
	private static final String EVENT_TAG = "Analytics";

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}

	public static void logEvent(String name) {
		Log.i(EVENT_TAG, name);
	}

	public static void logEventValue(String name, String value) {
		Log.i(EVENT_TAG, name + "=" + value);
	}

	public static void saveString(String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
	}
}
