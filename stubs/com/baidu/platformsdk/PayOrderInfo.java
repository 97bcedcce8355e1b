/*
 * Stand-in for the Baidu platform SDK's order (a billing service that can't be had): it keeps
 * what it is given.
 */
package com.baidu.platformsdk;

public class PayOrderInfo {

	private String mCooperatorOrderSerial;
	private String mProductName;
	private long mTotalPriceCent;
	private int mRatio;
	private String mExtInfo;

	public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
		mCooperatorOrderSerial = cooperatorOrderSerial;
	}

	public void setProductName(String productName) {
		mProductName = productName;
	}

	public void setTotalPriceCent(long totalPriceCent) {
		mTotalPriceCent = totalPriceCent;
	}

	public void setRatio(int ratio) {
		mRatio = ratio;
	}

	public void setExtInfo(String extInfo) {
		mExtInfo = extInfo;
	}

	@Override
	public String toString() {
		return "order=" + mCooperatorOrderSerial + " product=" + mProductName + " cents=" + mTotalPriceCent
				+ " ratio=" + mRatio + " ext=" + mExtInfo;
	}
}
