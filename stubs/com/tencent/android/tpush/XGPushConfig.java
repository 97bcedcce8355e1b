/*
 * Stand-in for the XG push service (which can't be had here): the app's push settings and the
 * device token that registration gives.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushConfig {

	private static long sAccessId;
	private static String sAccessKey;
	private static boolean sDebug;
	private static String sToken;

	public static void setAccessId(Context context, long accessId) {
		sAccessId = accessId;
	}

	public static void setAccessKey(Context context, String accessKey) {
		sAccessKey = accessKey;
	}

	public static void enableDebug(Context context, boolean debug) {
		sDebug = debug;
		Log.i("XGPush", "debug " + debug);
	}

	/**
	 * Null until registration.
	 */
	public static String getToken(Context context) {
		return sToken;
	}

	static void setToken(String token) {
		sToken = token;
	}
}
