/*
 * Sends a COSDK payment order to the Baidu game SDK and reports the outcome through the caller's
 * PayCallback. pay wraps the order and callback in a BaiduPayRequest, posts it as a BAIDU_PAY
 * message to the handler on the looper from getLooper(0), and returns 0 at once. HandlerInUI then
 * runs payAsync, which checks login, builds a Baidu order and calls BDGameSDK.pay. The SDK's
 * result code is mapped to an InnerPayRet carrying the COSDK order id. init must run before pay,
 * since it creates the handlers.
 */
package com.tencent.cosdk.plugin.baidu;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.tencent.cosdk.framework.COSDKSystem;
import com.tencent.cosdk.framework.consts.eFlag;
import com.tencent.cosdk.module.pay.InnerPayRet;
import com.tencent.cosdk.module.pay.PayInterface;

public class BaiduPay extends com.tencent.cosdk.module.Module implements
        PayInterface {

    private Activity mActivity = null;
    private Handler mUiHandler;
    private Handler mBgHandler;


    /**
     * Message code that HandlerInUI dispatches to payAsync.
     */
    private final static  int BAIDU_PAY = 0;
    String TAG = "COSDK";

    public BaiduPay() {
        name = "baidu";
    }

    @Override
    public void init(final Activity activity) {

        mActivity = activity;

        Looper mainLooper = COSDKSystem.getInstance().getLooper(0);
        mUiHandler = new HandlerInUI(mainLooper);

        Looper bgLooper = COSDKSystem.getInstance().getLooper(1);
        mBgHandler = new HandlerInBG(bgLooper);

    }

    /**
     * Bundles one order with its callback so both travel together in Message.obj.
     */
    private class BaiduPayRequest {
        PayInterface.PayOrderInfo orderInfo;
        PayInterface.PayCallback callback;
    }

    private class HandlerInUI extends Handler {
        public HandlerInUI(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BAIDU_PAY:
                    // The cast holds because pay, the only sender of BAIDU_PAY messages in this
                    // class, always puts a BaiduPayRequest in obj.
                    BaiduPayRequest request = (BaiduPayRequest) msg.obj;
                    payAsync(request);
                    break;
                default:
                    break;
            }
        }
    }

    private class HandlerInBG extends Handler {
        public HandlerInBG(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    // do nothing

            }

        }
    }

    private void payAsync(final BaiduPayRequest request) {

        // When no Baidu user is logged in, the callback gets FAIL with -10202 straight away and no
        // order is sent.
        if(!BDGameSDK.isLogined())
        {
            InnerPayRet ret = new InnerPayRet();
            ret.ret = eFlag.FAIL;
            ret.error_code = -10202;
            ret.msg = "Channel:baidu " + "channel_error_msg: user is not logined!";
            ret.p_orderid = request.orderInfo.p_orderid;

            request.callback.onPayFinished(ret);
            return;
        }

        String strOrderId = request.orderInfo.p_orderid;
        // Fee and ratio are narrowed to int with a plain cast; the fee is then passed to
        // setTotalPriceCent and the ratio to setRatio.
        int amount = (int)request.orderInfo.pay_fee;
        int exchangeRatio = (int)request.orderInfo.pay_ratio;
        String goodsName = request.orderInfo.product_name;

        com.baidu.platformsdk.PayOrderInfo payOrderInfo = buildOrderInfo(strOrderId, goodsName, amount, exchangeRatio, " ");
        if (payOrderInfo ==null) {
            InnerPayRet ret = new InnerPayRet();
            ret.ret = eFlag.FAIL;
            ret.error_code = -10202;
            ret.msg = "Channel:baidu " + "channel_error_msg: orderinfo is null!";
            ret.p_orderid = request.orderInfo.p_orderid;

            request.callback.onPayFinished(ret);
            return;
        }

        // The listener reports only codes 0, -30, -31 and -32; any other code falls to the default
        // branch and produces no onPayFinished call.
        BDGameSDK.pay(payOrderInfo, null, new IResponse<com.baidu.platformsdk.PayOrderInfo>(){
            @Override
            public void onResponse(int resultCode, String resultDesc,
                                   com.baidu.platformsdk.PayOrderInfo extraData) {
                InnerPayRet ret = new InnerPayRet();

                String msg = "";
                switch (resultCode) {
                    // -30 is reported as FAIL with -10203, while -31 gets -10202, so callers can
                    // tell a cancel from a failure by error_code.
                    case -30:
                        msg = "取消支付";
                        Log.d(TAG,msg);

                        ret.ret = eFlag.FAIL;
                        ret.error_code = -10203;
                        ret.msg = "Channel:baidu " + "channel_error_code:"+resultCode +" channel_error_msg:" + resultDesc;
                        ret.p_orderid = request.orderInfo.p_orderid;

                        request.callback.onPayFinished(ret);

                        break;
                    case -32:
                        msg = "订单已经提交，支付结果未知";
                        Log.d(TAG,msg);

                        // -32 is reported as SUCC although the local message says the payment
                        // result is unknown, so success here means only that the order was
                        // submitted.
                        ret.ret = eFlag.SUCC;
                        // Unlike the other branches, msg here carries the local text rather than
                        // the SDK's resultDesc.
                        ret.msg = "Channel:baidu " + "channel_error_code:"+resultCode +" channel_error_msg:"+msg;
                        ret.p_orderid = request.orderInfo.p_orderid;

                        request.callback.onPayFinished(ret);
                        break;
                    case -31:
                        msg = "支付失败：" + resultDesc;
                        Log.d(TAG,msg);

                        ret.ret = eFlag.FAIL;
                        ret.error_code = -10202;
                        ret.msg = "Channel:baidu " + "channel_error_code:"+resultCode +" channel_error_msg:"+resultDesc;
                        ret.p_orderid = request.orderInfo.p_orderid;

                        request.callback.onPayFinished(ret);
                        break;
                    case 0:
                        msg = "支付成功:" + resultDesc;
                        Log.d(TAG,msg);

                        ret.ret = eFlag.SUCC;
                        ret.msg = "Channel:baidu " + "channel_error_code:"+resultCode+" channel_error_msg:"+resultDesc;
                        ret.p_orderid = request.orderInfo.p_orderid;

                        request.callback.onPayFinished(ret);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Copies the fields into a new Baidu PayOrderInfo on each call; ratio comes from pay_ratio and
     * extInfo is the single-space string passed by payAsync.
     */
    private com.baidu.platformsdk.PayOrderInfo buildOrderInfo(String orderId, String goodsName, long totalAmount,
                                        int ratio, String extInfo) {
        com.baidu.platformsdk.PayOrderInfo payOrderInfo = new com.baidu.platformsdk.PayOrderInfo();
        payOrderInfo.setCooperatorOrderSerial(orderId);
        payOrderInfo.setProductName(goodsName);
        payOrderInfo.setTotalPriceCent(totalAmount);
        payOrderInfo.setRatio(ratio);
        payOrderInfo.setExtInfo(extInfo);
        return payOrderInfo;
    }

    /**
     * The returned 0 means only that the request was queued; the payment result comes later
     * through callback.
     */
    @Override
    public   int  pay(PayInterface.PayOrderInfo orderInfo,
                             final PayCallback callback) {

        BaiduPayRequest request = new BaiduPayRequest();
        request.orderInfo = orderInfo;
        request.callback = callback;

        Message msg = new Message();
        msg.what = BAIDU_PAY;
        msg.obj = request;
        mUiHandler.sendMessage(msg);

        return 0;
    }
}
