/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): what a splash plugin
 * implements.
 */
package com.tencent.cosdk.module.splash;

import android.app.Activity;

public interface SplashInterface {

	interface OnSplashCallBack {
		void onComplete();
	}

	void splash(Activity activity, OnSplashCallBack callback);
}
