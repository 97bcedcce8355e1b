/*
 * Handles push SDK callbacks. Every callback except onTextMessage only logs its result under the
 * "TPush" tag. onTextMessage logs a pass-through message, reads the "key" field from its custom
 * JSON content when present, and shows the message text as a short toast.
 */
package com.tencent.west.xg;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承XGPushBaseReceiver的子类MessageReceiver, 复写相应的函数处理信息
 */
public class MessageReceiver extends XGPushBaseReceiver {
    /**
     * Short toast on the given context; only onTextMessage uses it.
     */
    private void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    // 通知展示
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        Log.e("TPush", "onNotifactionShowedResult: " + notifiShowedRlt);
    }

    // 反注册结果
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        Log.e("TPush", "onUnregisterResult: " + errorCode);
    }

    // 设置标签结果
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        Log.e("TPush", "onSetTagResult: " + errorCode + " " + tagName);
    }

    // 删除标签结果
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        Log.e("TPush", "onDeleteTagResult: " + errorCode + " " + tagName);
    }

    // 通知点击回调
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        Log.e("TPush", "onNotifactionClickedResult: " + message);
    }

    // 注册结果
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        // The device id logged here comes from the registration result object.
        Log.e("TPush", "onRegisterResult: " + errorCode + " " + message.getDeviceId());
    }

    // 消息透传
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        Log.e("TPush", "MessageReceiver.onTextMessage");
        // The same text is both logged and shown in the toast at the end.
        String text = "收到消息:" + message.toString();
        Log.e("TPush", text);
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Null or empty custom content skips parsing. Malformed JSON is caught and printed, and
        // the toast still shows.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.e("TPush", "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The toast shows the whole message.toString(), not the custom value.
        show(context, text);
    }
}
