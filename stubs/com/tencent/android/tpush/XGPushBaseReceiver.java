/*
 * Stand-in for the XG push service (which can't be had here): hands what the service delivers by
 * broadcast to the app receiver's callbacks. A push server is played by sending that broadcast.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

	/** A text message: extras TITLE, CONTENT, CUSTOM_CONTENT. */
	public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
	/** A result: extras TYPE, ERROR_CODE and the type's own. */
	public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

	public static final String TITLE = "title";
	public static final String CONTENT = "content";
	public static final String CUSTOM_CONTENT = "custom_content";
	public static final String TYPE = "type";
	public static final String ERROR_CODE = "errorCode";
	public static final String DEVICE_ID = "deviceId";
	public static final String TAG_NAME = "tagName";

	public static final String TYPE_REGISTER = "register";
	public static final String TYPE_UNREGISTER = "unregister";
	public static final String TYPE_SET_TAG = "setTag";
	public static final String TYPE_DELETE_TAG = "deleteTag";
	public static final String TYPE_CLICKED = "clicked";
	public static final String TYPE_SHOWED = "showed";

	@Override
	public void onReceive(Context context, Intent intent) {
		String title = intent.getStringExtra(TITLE);
		String content = intent.getStringExtra(CONTENT);
		if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
			onTextMessage(context, new XGPushTextMessage(title, content, intent.getStringExtra(CUSTOM_CONTENT)));
			return;
		}
		String type = intent.getStringExtra(TYPE);
		int errorCode = intent.getIntExtra(ERROR_CODE, 0);
		if (TYPE_REGISTER.equals(type)) {
			onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra(DEVICE_ID)));
		} else if (TYPE_UNREGISTER.equals(type)) {
			onUnregisterResult(context, errorCode);
		} else if (TYPE_SET_TAG.equals(type)) {
			onSetTagResult(context, errorCode, intent.getStringExtra(TAG_NAME));
		} else if (TYPE_DELETE_TAG.equals(type)) {
			onDeleteTagResult(context, errorCode, intent.getStringExtra(TAG_NAME));
		} else if (TYPE_CLICKED.equals(type)) {
			onNotifactionClickedResult(context, new XGPushClickedResult(title, content));
		} else if (TYPE_SHOWED.equals(type)) {
			onNotifactionShowedResult(context, new XGPushShowedResult(title, content));
		}
	}

	public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

	public abstract void onUnregisterResult(Context context, int errorCode);

	public abstract void onSetTagResult(Context context, int errorCode, String tagName);

	public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

	public abstract void onTextMessage(Context context, XGPushTextMessage message);

	public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

	public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
