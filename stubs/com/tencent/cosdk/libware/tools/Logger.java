/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): its log.
 */
package com.tencent.cosdk.libware.tools;

import android.util.Log;

public class Logger {
	public static void e(String msg) {
		Log.e("COSDK", msg);
	}
}
