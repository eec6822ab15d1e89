/*
 * Maps one favorite record of the TopicFavorite table through ORMLite. It ties a UserModel to a
 * topic id and stores the topic's title and the lordUserId, lordNickName and lordUserPic values as
 * plain text beside it. The accessors pass values through without checks.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "TopicFavorite")
public class TopicFavoriteModel implements Serializable {

	private static final long serialVersionUID = 3429961317829522449L;

	@DatabaseField(generatedId = true)
	private int id;

	/**
	 * 收藏了哪个用户
	 */
	public static final String FIELD_USER = "USER";
	/**
	 * Only the favoriting user's id is stored in the USER column; foreignAutoRefresh loads the
	 * whole UserModel on each read.
	 */
	@DatabaseField(columnName = FIELD_USER, foreign = true, foreignAutoRefresh = true)
	private UserModel user;

	public static final String FIELD_TOPICID = "topicid";
	/**
	 * No unique constraint covers user and topicid, so the same pair can be stored more than once
	 * unless callers check first.
	 */
	@DatabaseField(columnName = FIELD_TOPICID)
	private String topicid;

	public static final String FIELD_TITLE = "title";
	@DatabaseField(columnName = FIELD_TITLE)
	private String title;

	public static final String FIELD_LORDUSERID = "lordUserId";
	/**
	 * These three values are plain strings, not a foreign key, so they keep whatever was saved
	 * with the favorite.
	 */
	@DatabaseField(columnName = FIELD_LORDUSERID)
	private String lordUserId;

	public static final String FIELD_LORDNICKNAME = "lordNickName";
	@DatabaseField(columnName = FIELD_LORDNICKNAME)
	private String lordNickName;

	public static final String FIELD_LORDUSERPIC = "lordUserPic";
	@DatabaseField(columnName = FIELD_LORDUSERPIC)
	private String lordUserPic;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UserModel getUser() {
		return user;
	}

	public void setUser(UserModel user) {
		this.user = user;
	}

	public String getTopicid() {
		return topicid;
	}

	public void setTopicid(String topicid) {
		this.topicid = topicid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLordUserId() {
		return lordUserId;
	}

	public void setLordUserId(String lordUserId) {
		this.lordUserId = lordUserId;
	}

	public String getLordNickName() {
		return lordNickName;
	}

	public void setLordNickName(String lordNickName) {
		this.lordNickName = lordNickName;
	}

	public String getLordUserPic() {
		return lordUserPic;
	}

	public void setLordUserPic(String lordUserPic) {
		this.lordUserPic = lordUserPic;
	}

}
