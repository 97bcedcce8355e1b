/*
 * Stand-in for the Baidu game SDK (a sign-in, billing and ad service that can't be had): what the
 * game hands it at init.
 */
package com.baidu.gamesdk;

public class BDGameSDKSetting {

	public enum Domain {
		DEBUG,
		RELEASE
	}

	public enum Orientation {
		LANDSCAPE,
		PORTRAIT
	}

	private int mAppID;
	private String mAppKey;
	private Domain mDomain;
	private Orientation mOrientation;

	public void setAppID(int appID) {
		mAppID = appID;
	}

	public int getAppID() {
		return mAppID;
	}

	public void setAppKey(String appKey) {
		mAppKey = appKey;
	}

	public String getAppKey() {
		return mAppKey;
	}

	public void setDomain(Domain domain) {
		mDomain = domain;
	}

	public void setOrientation(Orientation orientation) {
		mOrientation = orientation;
	}

	public Orientation getOrientation() {
		return mOrientation;
	}

	@Override
	public String toString() {
		return "appID=" + mAppID + " appKey=" + mAppKey + " domain=" + mDomain + " orientation=" + mOrientation;
	}
}
