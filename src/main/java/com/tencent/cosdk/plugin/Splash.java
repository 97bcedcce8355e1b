package com.tencent.cosdk.plugin;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.tencent.cosdk.framework.config.ConfigManager;
import com.tencent.cosdk.module.splash.SplashInterface;

/**
 * Splash step backed by the Baidu game SDK. Completion is reported only after BDGameSDK.init
 * answers with result code 0; any other code closes the splash.
 */
public class Splash implements SplashInterface {

    private SplashInterface.OnSplashCallBack mCallback;
    private Activity mActivity;

    private IResponse<Void> mIResponse = new IResponse<Void>(){
        @Override
        public void onResponse(int resultCode, String resultDesc,
                               Void verificationToken) {
            // Only code 0 calls onComplete. Any other code finishes the splash activity, so a failed
            // init does not leave the splash waiting.
            switch (resultCode) {
                case 0:
                    // 初始化成功
                    mCallback.onComplete();
                    break;
                default:
                    mActivity.finish();
                    break;
            }
        }

    };

    @Override
    public void splash(Activity activity, SplashInterface.OnSplashCallBack callback) {
        // Stored before init so the response listener can reach them; a later splash call
        // replaces them.
        mCallback = callback;
        mActivity = activity;

        String appid = ConfigManager.readValueByKey(activity, "ACCOUNT_APP_ID");
        String appkey = ConfigManager.readValueByKey(activity, "ACCOUNT_APP_KEY");
        String screenDirString = ConfigManager.readValueByKey(activity, "GLOBAL_SCREENDIR");

        BDGameSDKSetting setting = new BDGameSDKSetting();
        // Integer.valueOf throws NumberFormatException if ACCOUNT_APP_ID is not a decimal integer;
        // unlike the screen direction, this is not caught.
        setting.setAppID(Integer.valueOf(appid));
        setting.setAppKey(appkey);

        setting.setDomain(BDGameSDKSetting.Domain.RELEASE);
        setting.setOrientation(getOrientation(screenDirString));
        BDGameSDK.init(activity, setting, mIResponse);
    }

    /**
     * Maps GLOBAL_SCREENDIR to an SDK orientation. Only "1" gives PORTRAIT; "0", "2", any other
     * number and unparsable text all give LANDSCAPE.
     */
    private BDGameSDKSetting.Orientation getOrientation(String screenDirString) {
        BDGameSDKSetting.Orientation orientation;
        int screenDir = 0;
        try {
            // If parsing fails, screenDir stays 0, which selects landscape.
            screenDir = Integer.valueOf(screenDirString);
        } catch(NumberFormatException e) {
            e.printStackTrace();
        }

        switch (screenDir) {
            case 0:
                orientation = BDGameSDKSetting.Orientation.LANDSCAPE;
                break;
            case 1:
                orientation = BDGameSDKSetting.Orientation.PORTRAIT;
                break;
            case 2:
                orientation = BDGameSDKSetting.Orientation.LANDSCAPE;
                break;
            default:
                orientation = BDGameSDKSetting.Orientation.LANDSCAPE;
        }
        return orientation;
    }


}
