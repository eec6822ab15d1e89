/*
 * An ORMLite entity for the userShowHistory table: each row holds a user id, a stage server id,
 * task and stage codes, note text, a photo URL, a long showTime and a string showDate. Accessors
 * only read and write fields, and the FIELD_ constants are the column names given to each
 * @DatabaseField.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Rows map to this table name; changing it points the class at a different table.
 */
@DatabaseTable(tableName = "userShowHistory")
public class UserShowHistoryModel implements Serializable{

	private static final long serialVersionUID = -1517385535315474703L;
	
	public static final String FIELD_STAGESERVERID = "stageServerId";
	public static final String FIELD_USERID = "userId";
	public static final String FIELD_TASKCODE = "taskCode";
	public static final String FIELD_STAGECODE = "stageCode";
	public static final String FIELD_NOTETEXT = "noteText";
	public static final String FIELD_PHOTOURL = "photoUrl";
	public static final String FIELD_SHOWTIME = "showTime";
	public static final String FIELD_SHOWDATE = "showDate";
	
	/**
	 * Generated key; it holds -1 until a key is set.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	
	@DatabaseField(columnName = FIELD_STAGESERVERID)
	private String stageServerId;
	
	@DatabaseField(columnName = FIELD_USERID)
	private String userId;
	
	@DatabaseField(columnName = FIELD_TASKCODE)
	private int taskCode;
	
	/**
	 * Plain int stage code; UserSchemaStageModel numbers its stage codes 1 to 6.
	 */
	@DatabaseField(columnName = FIELD_STAGECODE)
	private int stageCode;
	
	@DatabaseField(columnName = FIELD_NOTETEXT)
	private String noteText;
	
	@DatabaseField(columnName = FIELD_PHOTOURL)
	private String photoUrl;
	
	/**
	 * showTime and showDate are separate columns, and setting one does not update the other.
	 */
	@DatabaseField(columnName = FIELD_SHOWTIME)
	private long showTime;
	
	@DatabaseField(columnName = FIELD_SHOWDATE)
	private String showDate;
	
	public String getShowDate() {
		return showDate;
	}

	public void setShowDate(String showDate) {
		this.showDate = showDate;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getStageServerId() {
		return stageServerId;
	}

	public void setStageServerId(String stageServerId) {
		this.stageServerId = stageServerId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getTaskCode() {
		return taskCode;
	}

	public void setTaskCode(int taskCode) {
		this.taskCode = taskCode;
	}

	public int getStageCode() {
		return stageCode;
	}

	public void setStageCode(int stageCode) {
		this.stageCode = stageCode;
	}

	public String getNoteText() {
		return noteText;
	}

	public void setNoteText(String noteText) {
		this.noteText = noteText;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public long getShowTime() {
		return showTime;
	}

	public void setShowTime(long showTime) {
		this.showTime = showTime;
	}
}
