/*
 * Stand-in for the Baidu game SDK (a sign-in, billing and ad service that can't be had): how it
 * answers a call.
 */
package com.baidu.gamesdk;

public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
