/*
 * Base SDK listener that turns each SDK result object into plain values and hands them to
 * COSDKNative on the GL thread. Each notify callback copies the result's fields into final locals
 * and logs the whole result. When the static debug flag is set, it also shows the result in a
 * dialog on the UI thread, then posts the native call through runOnGLThread. OnPageClosed instead
 * acts on the page result code, either finishing the activity or exiting the game. Subclasses such
 * as the Baidu listener override single callbacks.
 */
package com.tencent.west.cosdk;

import android.app.AlertDialog;
import android.util.Log;

import com.tencent.cosdk.api.COSDKListener;
import com.tencent.cosdk.api.LoginRet;
import com.tencent.cosdk.api.PageRet;
import com.tencent.cosdk.api.PayRet;
import com.tencent.west.GameActivity;

public class WestCOSDKListener implements COSDKListener {
	/**
	 * Static, so one flag covers every listener instance. It is changed through isDebug(boolean).
	 */
	protected static boolean _isDebug = false;

	/**
	 * Does nothing when msActivity is null. The dialog uses msActivity as its context and is built
	 * on the UI thread, so callers on any thread can use it.
	 */
	protected void displayInfoDialog(final String title, final String info) {
		if (GameActivity.msActivity != null) {
			GameActivity.msActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder alert = new AlertDialog.Builder(GameActivity.msActivity);
					alert.setTitle(title);
					alert.setMessage(info);
					alert.show();
				}
			});
		}
	}

	@Override
	public void OnPageClosed(PageRet ret) {
		Log.e(GameActivity.S_LOGTAG, "COSDKApi OnPageClosed()");
		String debugMsg = ret.toString();
		if (isDebug()) {
			displayInfoDialog("OnPageClosed", debugMsg);
		}
		// Codes other than 2, 3 and 4 produce only the log lines, and 2 also needs no action.
		Log.e(GameActivity.S_LOGTAG,"COSDKApi OnPageClosed:"+debugMsg);

		// page_ret: 2 = continue, 3 = finish, 4 = exit
		if (ret.page_ret == 2){
			Log.e(GameActivity.S_LOGTAG, "OnPageClosed continue");
		}else if (ret.page_ret == 3){
			Log.e(GameActivity.S_LOGTAG, "OnPageClosed finish");
			// Code 3 finishes only the game activity, while code 4 goes through
			// GameActivity.exit().
			GameActivity.msActivity.finish();
		}else if (ret.page_ret == 4){
			Log.e(GameActivity.S_LOGTAG, "OnPageClosed exit");
			GameActivity.exit();
		}

	}

	@Override
	public void OnLoginNotify(LoginRet loginRet) {
		String debugMsg = loginRet.toString();
		final String ret = loginRet.ret.toString();
		final int error_code = loginRet.error_code;
		final String msg = loginRet.msg;
		// A null requestTag becomes an empty string before it reaches native code. The other
		// fields are passed on unchanged.
		final String requestTag = null != loginRet.requestTag ? loginRet.requestTag.toString() : "";
		final String openid = loginRet.p_openid;
		final String accesstoken  = loginRet.p_accesstoken;
		final String nickname  = loginRet.p_nickname;
		final String avatarURL = loginRet.p_avatar;
		final String g_cid = loginRet.g_cid;
		final String device_info = loginRet.p_device_info;

		Log.e(GameActivity.S_LOGTAG, "p_device_info:"+device_info);
		Log.e(GameActivity.S_LOGTAG, "COSDKApi OnLoginNotify:" + debugMsg);
		if (isDebug()) {
			displayInfoDialog("OnLoginNotify", debugMsg);
		}

		// The runnable captures only the final locals, not the LoginRet, so native code receives
		// values read at callback time.
		GameActivity.msActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.e(GameActivity.S_LOGTAG, "COSDKApi OnLoginNotify()");
				COSDKNative.OnLoginNotify(ret, error_code, msg, requestTag, openid, accesstoken, nickname, avatarURL, g_cid, device_info);
			}
		});

	}

	@Override
	public void OnLogoutNotify(LoginRet logoutRet) {
		String debugMsg = logoutRet.toString();
		final String ret = logoutRet.ret.toString();
		final int error_code = logoutRet.error_code;
		final String msg = logoutRet.msg;
		final String requestTag = null != logoutRet.requestTag ? logoutRet.requestTag.toString() : "";
		Log.e(GameActivity.S_LOGTAG, "COSDKApi OnLogoutNotify() " + debugMsg);
		if (isDebug()) {
			displayInfoDialog("OnLogoutNotify", debugMsg);
		}

		// Same copy-then-post pattern as login, with only the four status values.
		GameActivity.msActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.e(GameActivity.S_LOGTAG, "COSDKApi OnLogoutNotify()");
				COSDKNative.OnLogoutNotify(ret, error_code, msg, requestTag);
			}
		});

	}

	@Override
	public void OnPayNotify(PayRet payRet) {
		String debugMsg = payRet.toString();
		final String ret = payRet.ret.toString();
		final int error_code = payRet.error_code;
		final String msg = payRet.msg;
		final String requestTag = null != payRet.requestTag ? payRet.requestTag.toString() : "";
		final String pay_order = payRet.pay_order;
		Log.e(GameActivity.S_LOGTAG, "COSDKApi OnPayNotify() " + debugMsg);
		if (isDebug()) {
			displayInfoDialog("OnPayNotify", debugMsg);
		}

		// Besides the status values, pay_order is sent back to native code with the payment
		// result.
		GameActivity.msActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.e(GameActivity.S_LOGTAG, "COSDKApi OnPayNotify()");
				COSDKNative.OnPayNotify(ret, error_code, msg, requestTag, pay_order);
			}
		});
	}
	
	/**
	 * Getter and setter share the name isDebug and differ only in their parameter lists.
	 */
	public static boolean isDebug() {
		return _isDebug;
	}

	public static void isDebug(boolean isDebug) {
		_isDebug = isDebug;
	}

}
