/*
 * Splash screen that, once the SDK reports completion, starts this package's MainActivity and
 * finishes itself so it leaves the back stack.
 */
package com.tencent.west.baidu;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.cosdk.api.COSDKActivity;

public class SplashActivity extends COSDKActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onComplete() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

}
