/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): a pay result as the pay
 * plugin reports it.
 */
package com.tencent.cosdk.module.pay;

import com.tencent.cosdk.framework.consts.eFlag;

public class InnerPayRet {
	public eFlag ret;
	public int error_code;
	public String msg;
	public String p_orderid;
}
