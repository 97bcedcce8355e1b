/*
 * Stand-in for the XG push service (which can't be had here): registration gives a device token
 * and tells the app's receiver through a broadcast; local notifications are kept until cleared.
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class XGPushManager {

	private static final String TAG = "XGPush";
	private static final List<XGLocalMessage> sLocalMessages = new ArrayList<XGLocalMessage>();

	public static void registerPush(Context context) {
		if (XGPushConfig.getToken(context) == null) {
			// The token is made on the device from a random UUID and kept only in memory for this
			// process, unlike the real service, whose token comes from its push server.
			XGPushConfig.setToken(UUID.randomUUID().toString().replace("-", ""));
		}
		Log.i(TAG, "registerPush");
		Intent intent = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName());
		intent.putExtra(XGPushBaseReceiver.TYPE, XGPushBaseReceiver.TYPE_REGISTER);
		intent.putExtra(XGPushBaseReceiver.DEVICE_ID, XGPushConfig.getToken(context));
		context.sendBroadcast(intent);
	}

	public static void onActivityStarted(Activity activity) {
		Log.i(TAG, "onActivityStarted " + activity.getLocalClassName());
	}

	public static void onActivityStoped(Activity activity) {
		Log.i(TAG, "onActivityStoped " + activity.getLocalClassName());
	}

	public static synchronized void addLocalNotification(Context context, XGLocalMessage msg) {
		Log.i(TAG, "addLocalNotification " + msg);
		sLocalMessages.add(msg);
	}

	public static synchronized void clearLocalNotifications(Context context) {
		sLocalMessages.clear();
	}

	public static synchronized List<XGLocalMessage> getLocalNotifications() {
		return new ArrayList<XGLocalMessage>(sLocalMessages);
	}
}
