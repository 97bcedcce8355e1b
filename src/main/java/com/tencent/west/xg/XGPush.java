/*
 * Static wrapper around the push SDK. setXGIDandKey stores the access id and key, and the
 * MainActivity subclasses call it before the inherited initXG. init optionally enables debug and
 * registers the device, and countStart and countStop report activity start and stop. The two
 * local-notification methods do nothing unless GameActivity.mXGIsInited is true.
 */
package com.tencent.west.xg;

import android.util.Log;

import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.west.GameActivity;

public class XGPush {
	/**
	 * Both values are stored on the application context.
	 */
	public static void setXGIDandKey(GameActivity mainActivity, long accessId, String accessKey) {
        XGPushConfig.setAccessId(mainActivity.getApplicationContext(), accessId);
        XGPushConfig.setAccessKey(mainActivity.getApplicationContext(), accessKey);
	}

	/**
	 * When true, init turns on SDK debug mode before registering.
	 */
	public static boolean isDebug = false;
	public static void init(GameActivity mainActivity) {
		if(isDebug) {
        	XGPushConfig.enableDebug(mainActivity, true);
        }
        XGPushManager.registerPush(mainActivity.getApplicationContext());
	}

	/**
	 * Logs the current device token, then reports the activity start to the SDK.
	 */
	public static void countStart(GameActivity mainActivity) {
		Log.e("TPush", "XGPush.countStart()");
    	Log.e("TPush", "XGPushConfig.getToken()");
    	String deviceToken = XGPushConfig.getToken(mainActivity);
    	Log.e("TPush", "DeviceToken:" + deviceToken);
    	XGPushManager.onActivityStarted(mainActivity);
    	Log.e("TPush", "XGPushManager.onActivityStarted");
	}

	public static void countStop(GameActivity mainActivity) {
		Log.e("TPush", "XGPush.countStop");
		XGPushManager.onActivityStoped(mainActivity);
		Log.e("TPush", "XGPushManager.onActivityStoped");
	}

	public static void ClearPush_Android()
	{
		Log.v("debug","本地消息清除");
		if(GameActivity.mXGIsInited)
		{
			XGPushManager.clearLocalNotifications(GameActivity.msActivity);
		}
	}

	public static void PushLocal_Android(String stime,String alertbody,int plusnumber,String alertaction, String pushreason)
	{
		if(GameActivity.mXGIsInited)
		{
			// stime needs at least 12 characters: a 12-character value splits into chars 0–7 for
			// the date, 8–9 for the hour and 10–11 for the minute. Anything shorter throws
			// StringIndexOutOfBoundsException.
			String strDate = stime.substring(0, 8);
			String strHour = stime.substring(8, 10);
			String strMin = stime.substring(10, 12);
			Log.v("debug","设置推送" + "stime" + stime + "---=--"  + strDate + " " + strHour + " " + strMin);
			XGLocalMessage msg = new XGLocalMessage();
			msg.setType(1);
			msg.setTitle("欢乐西游");
			msg.setContent(alertbody);
			msg.setDate(strDate);
			msg.setHour(strHour);
			msg.setMin(strMin);

			// The notification is scheduled against the shared GameActivity.msActivity, not a
			// passed-in context.
			XGPushManager.addLocalNotification(GameActivity.msActivity, msg);
		}
	}
}
