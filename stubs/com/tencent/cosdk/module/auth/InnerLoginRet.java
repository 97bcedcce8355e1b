/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): a login result as the
 * auth plugin reports it.
 */
package com.tencent.cosdk.module.auth;

import com.tencent.cosdk.framework.consts.eFlag;

public class InnerLoginRet {
	public eFlag ret;
	public int error_code;
	public String msg;
	public String c_openid;
	public String c_accesstoken;
	public String c_extinfo;
}
