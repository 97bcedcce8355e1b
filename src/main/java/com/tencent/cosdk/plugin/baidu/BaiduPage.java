/*
 * Wraps the Baidu ActivityAdPage so the page module learns when the ad page closes. init builds
 * the page with the close listener, onResume and onStop are forwarded to it, and each close is
 * sent to the stored ChannelPageListener as a successful PageRet.
 */
package com.tencent.cosdk.plugin.baidu;

import android.app.Activity;
import android.content.Intent;

import com.baidu.gamesdk.ActivityAdPage;
import com.tencent.cosdk.api.PageRet;
import com.tencent.cosdk.framework.consts.eFlag;
import com.tencent.cosdk.module.page.PageInterface;

public class BaiduPage implements PageInterface {

    private ActivityAdPage mActivityAdPage;

    private ChannelPageListener mChannelPageListener;

    private ActivityAdPage.Listener mAdListener = new ActivityAdPage.Listener() {

        @Override
        public void onClose() {
            // A close that arrives while no listener is set is dropped silently.
            if(mChannelPageListener != null){
                PageRet ret = new PageRet();
                ret.ret = eFlag.SUCC;
                ret.msg = "";
                // page_ret 2 and page_type 0 are the same for every close.
                ret.page_ret = 2;
                ret.page_type = 0;
                mChannelPageListener.OnPageClosed(ret);
            }

        }
    };

    @Override
    public void init(Activity activity) {
        mActivityAdPage = new ActivityAdPage(activity, mAdListener);
    }

    @Override
    public void onCreate(final Activity activity) {
    }

    @Override
    public void onResume(final Activity activity) {
        // Needs init to have run first, since init creates mActivityAdPage.
        mActivityAdPage.onResume();
    }

    @Override
    public void onPause(final Activity activity) {
    }

    @Override
    public void onStop(final Activity activity) {
        mActivityAdPage.onStop();
    }

    @Override
    public void onDestroy(final Activity activity) {
    }

    @Override
    public void onRestart(final Activity activity) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public int showPuasePage() {
        // Returns 1 at once and shows no page; showExitPage does the same.
        return 1;
    }

    @Override
    public int showExitPage() {
        return 1;
    }

    @Override
    public void setChannelPageListener(ChannelPageListener channelPageListener) {
        mChannelPageListener = channelPageListener;
    }

}
