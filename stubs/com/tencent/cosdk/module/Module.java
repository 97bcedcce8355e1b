/*
 * Stand-in for the COSDK channel-SDK layer (a small working replacement): a named plugin.
 */
package com.tencent.cosdk.module;

public class Module {
	protected String name;
}
