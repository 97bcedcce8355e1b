/*
 * Baidu-channel game activity that installs the Baidu logout listener before the inherited
 * creation, and sets the push service ID and key before the inherited push setup.
 */
package com.tencent.west.baidu;

import android.os.Bundle;

import com.tencent.cosdk.api.COSDKActivity;
import com.tencent.west.GameActivity;
import com.tencent.west.xg.XGPush;

public class MainActivity extends GameActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate runs, so any use of _listener during the inherited
		// creation already finds the Baidu listener.
		_listener = new BaiduCOSDKListener();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initXG() {
		XGPush.setXGIDandKey(this, 0L, "YOUR_XG_ACCESS_KEY");
		super.initXG();
	}

	class GameCOSDKActivity extends COSDKActivity {
		@Override
		public void onComplete() {
		}
	}
}
