/*
 * ORMLite row for the SCRIP table, holding one private message between a sender and a receiver as
 * plain fields with getters and setters. In this document, MessageCenterModel.praseScripMsg fills
 * it, copying sender fields from the parsed message and receiver fields from the current user, and
 * saves it with saveTalkScrip. getLastAutoReply returns these rows, and their content drives that
 * parser's duplicate check.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "SCRIP")
public class ScripModel {

	/**
	 * Each value is the actual column name written to the database, so editing one renames that
	 * column; FIELD_SENDERNAME's stored name keeps its FIELD_ prefix.
	 */
	public static final String FIELD_SENDERID = "SENDERID";
	public static final String FIELD_SENDERNAME = "FIELD_SENDERNAME";
	public static final String FIELD_SENDERPIC = "SENDERPIC";
	public static final String FIELD_RECIVERID = "RECIVERID";
	public static final String FIELD_RECIVERNAME = "RECIVERNAME";
	public static final String FIELD_RECIVERPIC = "RECIVERPIC";
	public static final String FIELD_RECIVERSEX = "RECIVERSEX";
	public static final String FIELD_DATE = "DATE";
	public static final String FIELD_CONTENT = "CONTENT";
	public static final String FIELD_ISFACE = "ISFACE";
	public static final String FIELD_ISREAD = "ISREAD";
	public static final String FIELD_ISSENDFAIL = "ISSENDFAIL";

	/**
	 * Generated key. This class has no getter or setter for it, so callers cannot read it through
	 * this class.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;

	@DatabaseField(columnName = ScripModel.FIELD_SENDERID)
	private String senderid;

	@DatabaseField(columnName = ScripModel.FIELD_SENDERNAME)
	private String sendername;

	@DatabaseField(columnName = ScripModel.FIELD_SENDERPIC)
	private String senderpic;

	@DatabaseField(columnName = ScripModel.FIELD_RECIVERID)
	private String reciverid;

	@DatabaseField(columnName = ScripModel.FIELD_RECIVERNAME)
	private String recivername;

	@DatabaseField(columnName = ScripModel.FIELD_RECIVERPIC)
	private String reciverpic;

	@DatabaseField(columnName = ScripModel.FIELD_RECIVERSEX)
	private String reciversex;

	/**
	 * Kept as the raw date string from the payload, while MessageCenterModel converts the same
	 * text to a long.
	 */
	@DatabaseField(columnName = ScripModel.FIELD_DATE)
	private String date;

	@DatabaseField(columnName = ScripModel.FIELD_CONTENT)
	private String content;

	/**
	 * Stored as a string; praseScripMsg compares the incoming isface value to "1" when deciding
	 * whether to skip a repeat.
	 */
	@DatabaseField(columnName = ScripModel.FIELD_ISFACE)
	private String isface;

	@DatabaseField(columnName = ScripModel.FIELD_ISREAD)
	private String isread;

	/**
	 * praseScripMsg never sets this flag, so rows saved there keep false.
	 */
	@DatabaseField(columnName = ScripModel.FIELD_ISSENDFAIL)
	private boolean isSendFail;

	public String getSenderid() {
		return senderid;
	}

	public void setSenderid(String senderid) {
		this.senderid = senderid;
	}

	public String getSendername() {
		return sendername;
	}

	public void setSendername(String sendername) {
		this.sendername = sendername;
	}

	public String getSenderpic() {
		return senderpic;
	}

	public void setSenderpic(String senderpic) {
		this.senderpic = senderpic;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIsface() {
		return isface;
	}

	public void setIsface(String isface) {
		this.isface = isface;
	}

	public String getIsread() {
		return isread;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getReciverid() {
		return reciverid;
	}

	public void setReciverid(String reciverid) {
		this.reciverid = reciverid;
	}

	public String getRecivername() {
		return recivername;
	}

	public void setRecivername(String recivername) {
		this.recivername = recivername;
	}

	public String getReciverpic() {
		return reciverpic;
	}

	public void setReciverpic(String reciverpic) {
		this.reciverpic = reciverpic;
	}

	public String getReciversex() {
		return reciversex;
	}

	public void setReciversex(String reciversex) {
		this.reciversex = reciversex;
	}

    public boolean isSendFail() {
        return isSendFail;
    }

    public void setIsSendFail(boolean isSendFail) {
        this.isSendFail = isSendFail;
    }
}
