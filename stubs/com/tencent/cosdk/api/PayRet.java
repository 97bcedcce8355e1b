/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): a pay result as the
 * game's listener gets it.
 */
package com.tencent.cosdk.api;

import com.tencent.cosdk.framework.consts.eFlag;

public class PayRet {
	public eFlag ret;
	public int error_code;
	public String msg;
	public String requestTag;
	public String pay_order;

	@Override
	public String toString() {
		return "PayRet ret=" + ret + " error_code=" + error_code + " msg=" + msg + " requestTag=" + requestTag
				+ " pay_order=" + pay_order;
	}
}
