/*
 * Splash screen: when the COSDKActivity base calls onComplete, it starts this package's own
 * MainActivity and finishes, so Back does not return here.
 */
package com.tencent.west.uc;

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
        Intent splashIntent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(splashIntent);
        finish();
    }

}
