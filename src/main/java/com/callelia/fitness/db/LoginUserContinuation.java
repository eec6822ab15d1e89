/*
 * Stores, per user id and date text, which consecutive login day that date counts as, in the
 * LOGINDAY table through ORMLite.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "LOGINDAY")
public class LoginUserContinuation {
	/**
	 * ORMLite creates each row object through this no-argument constructor before filling its
	 * fields, so it has to remain.
	 */
	public LoginUserContinuation() {
	
	}
	@DatabaseField(generatedId = true)
	private long id = -1;
	@DatabaseField(columnName = FIELD_USERID)
	private String mUserId;
	@DatabaseField(columnName = FIELD_DATE)
	private String mDate;
	@DatabaseField(columnName = FIELD_DAY)
	private int mDay;
	
	/**
	 * 用户id
	 */
	public final static String FIELD_USERID = "USERID";
	/**
	 * 时间
	 */
	public final static String FIELD_DATE = "DATE";
	/**
	 * 是第几天
	 */
	public final static String FIELD_DAY = "DAY";
	public String getmUserId() {
		return mUserId;
	}
	public void setmUserId(String mUserId) {
		this.mUserId = mUserId;
	}
	public String getmDate() {
		return mDate;
	}
	public void setmDate(String mDate) {
		this.mDate = mDate;
	}
	public int getmDay() {
		return mDay;
	}
	public void setmDay(int mDay) {
		this.mDay = mDay;
	}
	
	
}
