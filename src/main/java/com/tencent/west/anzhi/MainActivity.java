/*
 * Game activity that sets the push service ID and key before the inherited push setup runs.
 */
package com.tencent.west.anzhi;

import com.tencent.west.GameActivity;
import com.tencent.west.xg.XGPush;

public class MainActivity extends GameActivity
{
	@Override
	protected void initXG() {
		XGPush.setXGIDandKey(this, 0L, "YOUR_XG_ACCESS_KEY");
		super.initXG();
	}
}
