/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): the loopers that the
 * plugins post to.
 */
package com.tencent.cosdk.framework;

import android.os.HandlerThread;
import android.os.Looper;

public class COSDKSystem {

	private static final COSDKSystem sInstance = new COSDKSystem();

	private HandlerThread mBgThread;

	public static COSDKSystem getInstance() {
		return sInstance;
	}

	/**
	 * 0: the main looper; 1: a background thread's.
	 */
	public synchronized Looper getLooper(int which) {
		if (which == 0) {
			return Looper.getMainLooper();
		}
		if (mBgThread == null) {
			mBgThread = new HandlerThread("COSDK");
			mBgThread.start();
		}
		return mBgThread.getLooper();
	}
}
