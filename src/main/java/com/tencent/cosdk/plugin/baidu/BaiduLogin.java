/*
 * Bridges the Baidu game SDK account flow to the AuthInterface contract. init must run first: it
 * builds the handler on the looper from getLooper(0), registers the session-invalid and
 * account-switch listeners with BDGameSDK, and creates the analytics object that the resume and
 * pause hooks use. login and logout post their SDK calls through that handler, and each login-type
 * response becomes an InnerLoginRet through the two shared set…InnerLoginRet helpers.
 * Account-switch and invalid-session events go to the listener stored by setChannelAuthListener,
 * which stays null until that call.
 */
package com.tencent.cosdk.plugin.baidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.tencent.cosdk.api.RoleInfo;
import com.tencent.cosdk.framework.COSDKSystem;
import com.tencent.cosdk.framework.consts.eFlag;
import com.tencent.cosdk.libware.tools.Logger;
import com.tencent.cosdk.module.auth.AuthDBModel;
import com.tencent.cosdk.module.auth.AuthInterface;
import com.tencent.cosdk.module.auth.InnerLoginRet;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduLogin implements AuthInterface {

    /**
     * Created in init; login and logout post to it, so it must exist before either is called.
     */
    private Handler mUiHandler;

    /**
     * May stay null; every use checks it first, so events that arrive before
     * setChannelAuthListener are dropped.
     */
    private AuthInterface.ChannelAuthListener mChannelAuthListener;

    private ActivityAnalytics mActivityAnalytics;

    @Override
    public void init(final Activity activity) {
        if(activity == null) {
            Logger.e("activity is null");
        } else {
            Looper mainLooper = COSDKSystem.getInstance().getLooper(0);
            mUiHandler = new Handler(mainLooper);

            //注册账号失效监听器
            BDGameSDK.setSessionInvalidListener(new AccountInvalidResponse());
            // Account switches made from the SDK's floating window arrive here and are reported
            // through OnSwitchUserFinished, not through a login callback.
            BDGameSDK.setSuspendWindowChangeAccountListener(new AccountSwitchResponse());

            mActivityAnalytics = new ActivityAnalytics(activity);
        }
    }

    class AccountSwitchResponse implements IResponse<Void> {

        @Override
        public void onResponse(int resultCode, String resultDesc,
                               Void extraData) {
            InnerLoginRet loginRet = new InnerLoginRet();

            // Only 0 counts as success; -20, -21 and every other code take the same failure path,
            // so the separate cases give the same result.
            switch (resultCode) {
                case 0:
                    // 验证成功

                    setSuccessInnerLoginRet(resultCode, resultDesc, loginRet);

                    break;
                case -21:
                case -20:
                    // 验证失败

                    setFailInnerLoginRet(resultCode, resultDesc, loginRet);

                    break;


                default:
                    // 返回失败

                    setFailInnerLoginRet(resultCode, resultDesc, loginRet);

                    break;
            }

            if(mChannelAuthListener != null) {
                mChannelAuthListener.OnSwitchUserFinished(loginRet);
            }

        }

    }

    /**
     * Holds the callback of one login call, so each login reports to the caller that started it.
     */
    class LoginResponse  implements IResponse<Void> {
        LoginCallback mLoginCallback;

        LoginResponse(LoginCallback cb){
            mLoginCallback = cb;
        }


        @Override
        public void onResponse(int resultCode, String resultDesc,
                               Void extraData) {
            InnerLoginRet loginRet = new InnerLoginRet();

            switch (resultCode) {
                case 0:
                    // 验证成功
                    setSuccessInnerLoginRet(resultCode, resultDesc, loginRet);
                    break;
                case -21:
                case -20:
                    // 验证失败

                    setFailInnerLoginRet(resultCode, resultDesc, loginRet);

                    break;


                default:
                    // 返回失败

                    setFailInnerLoginRet(resultCode, resultDesc, loginRet);

                    break;
            }

            if(mLoginCallback != null) {
                mLoginCallback.onLoginFinished(loginRet);
            }
        }

    }

    class AccountInvalidResponse implements IResponse<Void> {

        @Override
        public void onResponse(int resultCode, String resultDesc,
                               Void extraData) {
            // Only result code 0 is forwarded as OnAccountInvalid; every other code is ignored.
            switch (resultCode) {
                case 0:
                    if(mChannelAuthListener != null) {
                        mChannelAuthListener.OnAccountInvalid();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 设置失败的InnerLoginRet
     *
     * @param resultCode 渠道返回码
     * @param resultDesc 渠道返回描述
     * @param loginRet 帐号信息对象
     */
    private void setFailInnerLoginRet(int resultCode, String resultDesc,
                                      InnerLoginRet loginRet) {

        // Example: code -20 with description "x" gives "Channel:baidu
        // channel_error_code:-20channel_error_msg:x".
        String msg = "Channel:baidu " + "channel_error_code:"
                +resultCode + "channel_error_msg:" + resultDesc;

        loginRet.ret = eFlag.FAIL;
        // The channel's own code survives only inside msg; error_code is -21 for every failure.
        loginRet.error_code = -21;
        loginRet.msg = msg;
    }

    /**
     * 设置验证成功的InnerLoginRet
     *
     * @param resultCode 渠道返回码
     * @param resultDesc 渠道返回描述
     * @param loginRet 帐号信息对象
     */
    private void setSuccessInnerLoginRet(int resultCode, String resultDesc,
                                         InnerLoginRet loginRet) {

        // Token and uid are read from the SDK's current login state at the moment the response
        // arrives.
        String accesstoken = BDGameSDK.getLoginAccessToken();
        String uid = BDGameSDK.getLoginUid();

        loginRet.ret = eFlag.SUCC;

        loginRet.c_openid = uid;
        // NOTE: c_accesstoken填写token
        loginRet.c_accesstoken = accesstoken;
        loginRet.msg = resultDesc;

        JSONObject extinfo = new JSONObject();
        try {
            extinfo.put("user_id", uid);
            extinfo.put("user_name", "");
            extinfo.put("user_sessionid", accesstoken);
            // state_code is always 0 here, because only the code 0 branches call this helper.
            extinfo.put("state_code", resultCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        loginRet.c_extinfo = extinfo.toString();

        // The comparison covers the whole extinfo string, so a stored record for the same uid with
        // a different session token also counts as different and is deleted. A null stored record
        // or a null stored extinfo keeps it.
        InnerLoginRet dbLoginRet = AuthDBModel.getLastInnerLoginRet();

        if(dbLoginRet!= null && dbLoginRet.c_extinfo != null && !dbLoginRet.c_extinfo.equals(loginRet.c_extinfo))
            //账户不同，删除本地的记录
            AuthDBModel.delChannleLoginRet();

    }

    /**
     * Runs on the handler's looper; after logout it also destroys the SDK and always reports
     * success.
     */
    private void logoutSync(LogoutCallback logoutCallback) {
        BDGameSDK.logout();
        BDGameSDK.destroy();

        InnerLoginRet loginRet = new InnerLoginRet();
        loginRet.ret = eFlag.SUCC;

        logoutCallback.onLogoutFinished(loginRet);
    }

    @Override
    public void onCreate(final Activity activity) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onResume(final Activity activity) {
        // Relies on init having received a non-null activity, which is what creates
        // mActivityAnalytics.
        mActivityAnalytics.onResume();
    }

    @Override
    public void onPause(final Activity activity) {
        mActivityAnalytics.onPause();
    }

    @Override
    public void onStop(final Activity activity) {
    }

    @Override
    public void onDestroy(final Activity activity) {
        // Destroys the SDK when the host activity goes away; logoutSync does the same after
        // logging out.
        BDGameSDK.destroy();
    }

    @Override
    public void onRestart(final Activity activity) {
    }

    @Override
    public void login(final LoginCallback callback) {

        // The SDK login call is posted to the getLooper(0) handler instead of running on the
        // caller's thread; the result arrives later through LoginResponse.
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                BDGameSDK.login(new LoginResponse(callback));
            }
        });

    }

    @Override
    public void logout(final LogoutCallback callback) {

        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                logoutSync(callback);
            }
        });
    }

    @Override
    public void setRoleInfo(RoleInfo roleInfo) {
    }

    @Override
    public void setChannelAuthListener(ChannelAuthListener channelAuthListener) {
        // Replaces any earlier listener; passing null turns off switch and invalid-session
        // notices.
        mChannelAuthListener = channelAuthListener;
    }
}
