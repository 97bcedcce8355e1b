/*
 * Replaces the shared listener's logout handling for the Baidu channel. A logout whose result is
 * not FAIL and whose error code is -10106 starts a new login through COSDKJniHelper with platform
 * 10001 and is not reported. Every other logout goes to native code on the GL thread, as in
 * WestCOSDKListener.
 */
package com.tencent.west.baidu;

import android.util.Log;

import com.tencent.cosdk.api.LoginRet;
import com.tencent.cosdk.framework.consts.eFlag;
import com.tencent.west.GameActivity;
import com.tencent.west.cosdk.COSDKJniHelper;
import com.tencent.west.cosdk.COSDKNative;
import com.tencent.west.cosdk.WestCOSDKListener;

public class BaiduCOSDKListener extends WestCOSDKListener {
	@Override
	public void OnLogoutNotify(LoginRet logoutRet) {
		String debugMsg = logoutRet.toString();
		final String ret = logoutRet.ret.toString();
		final int error_code = logoutRet.error_code;
		final String msg = logoutRet.msg;
		final String requestTag = null != logoutRet.requestTag ? logoutRet.requestTag.toString() : "";
		Log.e(GameActivity.S_LOGTAG, "COSDKApi OnLogoutNotify() BaiduCOSDKListener " + debugMsg);
		if (isDebug()) {
			displayInfoDialog("OnLogoutNotify", debugMsg);
		}

		// Only results other than FAIL are checked for the account code, so a FAIL carrying -10106
		// still reaches native code.
		if (logoutRet.ret != eFlag.FAIL) {
			switch (logoutRet.error_code) {
			case -10106:
				// invalid platform account: log in again instead of reporting the logout
				Log.e(GameActivity.S_LOGTAG, "COSDKApi OnLogoutNotify() " + "BaiduCOSDKListener " + "ErrorCode.LOGIN_PLATFORM_ACCOUNT_INVALID");
				// The return skips the native logout notification below, so native code sees only
				// the later login result.
				COSDKJniHelper.login(10001);
				return;

			default:
				break;
			}
		}

		// The captured final copies are passed to native code on the GL thread instead of the
		// thread that delivered this callback.
		GameActivity.msActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Log.e(GameActivity.S_LOGTAG, "COSDKApi OnLogoutNotify()");
				COSDKNative.OnLogoutNotify(ret, error_code, msg, requestTag);
			}
		});

	}
}
