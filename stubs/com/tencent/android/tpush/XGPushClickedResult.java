/*
 * Stand-in for the XG push service (which can't be had here): a notification the player clicked.
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {

	private final String mTitle;
	private final String mContent;

	XGPushClickedResult(String title, String content) {
		mTitle = title;
		mContent = content;
	}

	@Override
	public String toString() {
		return "XGPushClickedResult [title=" + mTitle + ", content=" + mContent + "]";
	}
}
