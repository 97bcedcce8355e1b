/*
 * Stand-in for the XG push service (which can't be had here): a notification that was shown.
 */
package com.tencent.android.tpush;

public class XGPushShowedResult {

	private final String mTitle;
	private final String mContent;

	XGPushShowedResult(String title, String content) {
		mTitle = title;
		mContent = content;
	}

	@Override
	public String toString() {
		return "XGPushShowedResult [title=" + mTitle + ", content=" + mContent + "]";
	}
}
