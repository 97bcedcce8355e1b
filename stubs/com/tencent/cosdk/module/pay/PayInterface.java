/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): what a pay plugin
 * implements.
 */
package com.tencent.cosdk.module.pay;

import android.app.Activity;

public interface PayInterface {

	class PayOrderInfo {
		public String p_orderid;
		public long pay_fee;
		public long pay_ratio;
		public String product_name;
	}

	interface PayCallback {
		void onPayFinished(InnerPayRet ret);
	}

	void init(Activity activity);

	int pay(PayOrderInfo orderInfo, PayCallback callback);
}
