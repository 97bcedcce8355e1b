/*
 * Stand-in for the Baidu game SDK's ad page (an ad service that can't be had): coming back after a
 * stop shows the ad page, which is closed at once.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAdPage {

	public interface Listener {
		void onClose();
	}

	private final Listener mListener;
	private boolean mStopped = false;

	public ActivityAdPage(Activity activity, Listener listener) {
		mListener = listener;
	}

	public void onResume() {
		if (mStopped) {
			mStopped = false;
			Log.i("BDGameSDK", "ad page shown and closed");
			mListener.onClose();
		}
	}

	public void onStop() {
		mStopped = true;
	}
}
