/*
 * Holds one discussion topic read from a JSON object: its identity, owning group, starter's
 * profile fields, display flags and counters. The static parse method builds an instance by
 * copying each field from the JSON key of the same name, and TopicsDto calls it once for each
 * element of a response's data array. It implements Serializable, and all of its fields are
 * strings or ints.
 */
package com.callelia.fitness.json.topic;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Serializable topic entry whose fields mirror the JSON keys that parse reads.
 */
public class TopicDto implements Serializable {

	/**
	 * Fixed serial version; changing it makes instances serialized under the old value unreadable
	 * by this class.
	 */
	private static final long serialVersionUID = 8309506571033191886L;
	private String topicid;//话题编号
	private String groupId;//所属小组编号
	private String groupName;//所属小组名称
	private String title;//话题标题
	private String lordNickName;//楼主昵称
	private String lordUserId;//楼主编号
	private String lordUserPic;//主个人头像
	private String lordSex;//楼主性别
	/**
	 * hasPic, isTop and isEssence are ints rather than booleans; parse stores 0 when the key is
	 * missing or not numeric.
	 */
	private int hasPic;//是否有图
	private int isTop;//是否置顶
	/**
	 * date and sendDate stay raw strings exactly as received; no date parsing happens here.
	 */
	private String date;//最后回复时间
	private int isEssence;//是否精华
	private int readTimes;//阅读次数
	private int discussCount;//回复数
	private String sendDate;//修改时间
	
	public TopicDto() {
		super();
	}

	public String getTopicid() {
		return topicid;
	}

	public void setTopicid(String topicid) {
		this.topicid = topicid;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLordNickName() {
		return lordNickName;
	}

	public void setLordNickName(String lordNickName) {
		this.lordNickName = lordNickName;
	}

	public String getLordUserId() {
		return lordUserId;
	}

	public void setLordUserId(String lordUserId) {
		this.lordUserId = lordUserId;
	}

	public String getLordUserPic() {
		return lordUserPic;
	}

	public void setLordUserPic(String lordUserPic) {
		this.lordUserPic = lordUserPic;
	}

	public String getLordSex() {
		return lordSex;
	}

	public void setLordSex(String lordSex) {
		this.lordSex = lordSex;
	}

	public int getHasPic() {
		return hasPic;
	}

	public void setHasPic(int hasPic) {
		this.hasPic = hasPic;
	}

	public int getIsTop() {
		return isTop;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getIsEssence() {
		return isEssence;
	}

	public void setIsEssence(int isEssence) {
		this.isEssence = isEssence;
	}

	public int getReadTimes() {
		return readTimes;
	}

	public void setReadTimes(int readTimes) {
		this.readTimes = readTimes;
	}

	public int getDiscussCount() {
		return discussCount;
	}

	public void setDiscussCount(int discussCount) {
		this.discussCount = discussCount;
	}
	
	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	/**
	 * Uses only optString and optInt, so an absent key never throws: missing strings become "" and
	 * missing ints become 0. For example, {"topicid":"7","readTimes":12} gives topicid "7",
	 * readTimes 12, title "" and isTop 0.
	 */
	public static TopicDto parse(JSONObject json) {
		TopicDto dto = new TopicDto();
		dto.setTopicid(json.optString("topicid"));
		dto.setGroupId(json.optString("groupId"));
		dto.setGroupName(json.optString("groupName"));
		dto.setTitle(json.optString("title"));
		dto.setLordNickName(json.optString("lordNickName"));
		dto.setLordUserId(json.optString("lordUserId"));
		dto.setLordUserPic(json.optString("lordUserPic"));
		dto.setLordSex(json.optString("lordSex"));
		dto.setHasPic(json.optInt("hasPic"));
		dto.setIsTop(json.optInt("isTop"));
		dto.setDate(json.optString("date"));
		dto.setIsEssence(json.optInt("isEssence"));
		dto.setReadTimes(json.optInt("readTimes"));
		dto.setDiscussCount(json.optInt("discussCount"));
		dto.setSendDate(json.optString("sendDate"));
		return dto;
	}
	
}
