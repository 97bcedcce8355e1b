/*
 * Stand-in for the XG push service (which can't be had here): a text message.
 */
package com.tencent.android.tpush;

public class XGPushTextMessage {

	private final String mTitle;
	private final String mContent;
	private final String mCustomContent;

	XGPushTextMessage(String title, String content, String customContent) {
		mTitle = title;
		mContent = content;
		mCustomContent = customContent;
	}

	public String getCustomContent() {
		return mCustomContent;
	}

	@Override
	public String toString() {
		return "XGPushTextMessage [title=" + mTitle + ", content=" + mContent + ", customContent=" + mCustomContent + "]";
	}
}
