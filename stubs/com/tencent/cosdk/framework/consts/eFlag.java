/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): a result's outcome.
 */
package com.tencent.cosdk.framework.consts;

public enum eFlag {
	SUCC,
	FAIL
}
