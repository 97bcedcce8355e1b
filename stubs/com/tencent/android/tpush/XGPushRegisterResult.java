/*
 * Stand-in for the XG push service (which can't be had here): a registration's result.
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {

	private final String mDeviceId;

	XGPushRegisterResult(String deviceId) {
		mDeviceId = deviceId;
	}

	public String getDeviceId() {
		return mDeviceId;
	}
}
