/*
 * Stores the push access id and key through XGPush, then delegates to the inherited initXG.
 */
package com.tencent.west.sougou;

import com.tencent.west.GameActivity;
import com.tencent.west.xg.XGPush;

public class MainActivity extends GameActivity {
    @Override
    protected void initXG() {
    	XGPush.setXGIDandKey(this, 0L, "YOUR_XG_ACCESS_KEY");
    	super.initXG();
    }
}
