/*
 * Stand-in for the Umeng game analytics and online-parameter service, which no
 * served package provides. getConfigParams answers the online parameter kept on
 * this device in the SharedPreferences file "umeng_online_config"; the other
 * members only log that they were called.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void init(Context context) {
		Log.d(TAG, "init");
	}

	/**
	 * Here it only logs, while Umeng's real call fetches online parameters from its servers.
	 */
	public static void updateOnlineConfig(Context context) {
		Log.d(TAG, "updateOnlineConfig");
	}

	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause");
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume");
	}
}
