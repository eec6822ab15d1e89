/*
 * Plain holder for three view references (a row layout, a date text and a weight text), each read
 * and written through its own getter and setter with no other logic.
 */
package com.callelia.fitness.json;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 功能：体重信息布局
 */
@Deprecated
public class CalendarViewModel {

	/**
	 * 获取体重布局
	 * @return
	 */
	public LinearLayout getmCalendarItemLayout() {
		return mCalendarItemLayout;
	}
	public void setmCalendarItemLayout(LinearLayout mCalendarItemLayout) {
		this.mCalendarItemLayout = mCalendarItemLayout;
	}

	/**
	 * 获取体重日期
	 * @return
	 */
	public TextView getmCalendarDateText() {
		return mCalendarDateText;
	}
	public void setmCalendarDateText(TextView mCalendarDateText) {
		this.mCalendarDateText = mCalendarDateText;
	}

	/**
	 * 获取体重
	 * @return
	 */
	public TextView getmWeightText() {
		return mWeightText;
	}
	public void setmWeightText(TextView mWeightText) {
		this.mWeightText = mWeightText;
	}

	/**
	 * The fields are independent and start null, so callers must set each one before reading it;
	 * setting one never touches the others.
	 */
	private LinearLayout mCalendarItemLayout;
	private TextView mCalendarDateText;
	private TextView mWeightText;
}
