/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): a closed channel page.
 * page_ret: 2 continue, 3 finish, 4 exit.
 */
package com.tencent.cosdk.api;

import com.tencent.cosdk.framework.consts.eFlag;

public class PageRet {
	public eFlag ret;
	public String msg;
	public int page_ret;
	public int page_type;

	@Override
	public String toString() {
		return "PageRet ret=" + ret + " msg=" + msg + " page_ret=" + page_ret + " page_type=" + page_type;
	}
}
