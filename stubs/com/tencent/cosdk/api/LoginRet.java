/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): a login or logout
 * result as the game's listener gets it.
 */
package com.tencent.cosdk.api;

import com.tencent.cosdk.framework.consts.eFlag;

public class LoginRet {
	public eFlag ret;
	public int error_code;
	public String msg;
	public String requestTag;
	public String p_openid;
	public String p_accesstoken;
	public String p_nickname;
	public String p_avatar;
	public String g_cid;
	public String p_device_info;

	@Override
	public String toString() {
		return "LoginRet ret=" + ret + " error_code=" + error_code + " msg=" + msg + " requestTag=" + requestTag
				+ " p_openid=" + p_openid + " p_accesstoken=" + p_accesstoken + " p_nickname=" + p_nickname
				+ " p_avatar=" + p_avatar + " g_cid=" + g_cid + " p_device_info=" + p_device_info;
	}
}
