/*
 * Stand-in for the crash-report service: it only logs what it is given.
 */
package com.tencent.feedback.eup;

import android.content.Context;
import android.util.Log;

public class CrashReport {

	private static final String TAG = "CrashReport";

	public static void setLogAble(boolean catchAnrTrace, boolean recordFinishActivity) {
		Log.i(TAG, "setLogAble " + catchAnrTrace + " " + recordFinishActivity);
	}

	public static void initCrashReport(Context context) {
		Log.i(TAG, "initCrashReport " + context.getPackageName());
	}

	public static void initNativeCrashReport(Context context, String tombPath, boolean enable) {
		Log.i(TAG, "initNativeCrashReport " + tombPath + " " + enable);
	}
}
