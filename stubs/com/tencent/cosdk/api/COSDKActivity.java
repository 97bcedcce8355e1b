/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): the splash screen. It
 * runs the channel's splash plugin; the subclass's onComplete() opens the game.
 */
package com.tencent.cosdk.api;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.cosdk.module.splash.SplashInterface;

public abstract class COSDKActivity extends Activity implements SplashInterface.OnSplashCallBack {

	/** Each channel's plugin set brings its own class of this name. */
	private static final String SPLASH_PLUGIN = "com.tencent.cosdk.plugin.Splash";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((SplashInterface) COSDKApi.createPlugin(SPLASH_PLUGIN)).splash(this, this);
	}
}
