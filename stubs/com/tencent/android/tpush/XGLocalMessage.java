/*
 * Stand-in for the XG push service (which can't be had here): a local notification.
 */
package com.tencent.android.tpush;

public class XGLocalMessage {

	private int mType;
	private String mTitle;
	private String mContent;
	private String mDate;
	private String mHour;
	private String mMin;

	public void setType(int type) {
		mType = type;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public void setContent(String content) {
		mContent = content;
	}

	/** yyyyMMdd */
	public void setDate(String date) {
		mDate = date;
	}

	public String getDate() {
		return mDate;
	}

	public void setHour(String hour) {
		mHour = hour;
	}

	public String getHour() {
		return mHour;
	}

	public void setMin(String min) {
		mMin = min;
	}

	public String getMin() {
		return mMin;
	}

	@Override
	public String toString() {
		return "type=" + mType + " title=" + mTitle + " content=" + mContent + " at " + mDate + " " + mHour + ":" + mMin;
	}
}
