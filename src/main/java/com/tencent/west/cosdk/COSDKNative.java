/*
 * Native methods through which login, logout and payment results reach native game code as strings
 * and ints. The listeners call them on the GL thread.
 */
package com.tencent.west.cosdk;

public class COSDKNative {
	public static native void OnLoginNotify(String ret, int error_code, String msg, String requestTag, String openid, String accesstoken, String nickname,
			String avatarURL, String cid, String p_device_info);

	public static native void OnLogoutNotify(String ret, int error_code, String msg, String requestTag);

	public static native void OnPayNotify(String ret, int error_code, String msg, String requestTag, String pay_order);
}
