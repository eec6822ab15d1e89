/*
 * Holds one comment of a topic thread, read from a JSON object: identifying ids, the poster's
 * details and text, a second set of user and text values under keys prefixed "org", and two URL
 * lists. TopicDetailDto.parse calls parse once for each element of its "comms" array. Unlike the
 * top-level DTOs, no Result status is read here; the object passed in is a single array element,
 * not a whole response.
 */
package com.callelia.fitness.json.topic;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicCommentDto implements Serializable {

	private static final long serialVersionUID = -3422481679719273261L;

	/**
	 * The three ids are kept as strings exactly as the JSON gives them, with no conversion or
	 * checks.
	 */
	private String postId;
	private String topicUserId;
	private String topicId;

	private String userId;
	private String nickName;
	private String sex;
	private String content;
	private String userPicUrl;
	/**
	 * floor and orgFloor are the only numeric fields; optInt turns a missing or non-numeric value
	 * into 0.
	 */
	private int floor;
	private String postTime;
	/**
	 * After parse, picList holds the "picUrls" strings and thumbnailList holds the "thumbnail"
	 * strings. Both are non-null and possibly empty, and nothing here ties their lengths together.
	 */
	private ArrayList<String> picList;
	private ArrayList<String> thumbnailList;

	/**
	 * Filled only from keys with the "org" prefix. They are independent of the fields above and
	 * end up as "" or 0 when those keys are absent.
	 */
	private String orgUserId;
	private String orgNickName;
	private String orgSex;
	private String orgContent;
	private String orgUserPicUrl;
	private int orgFloor;
	private String orgTopicDate;

	
	public TopicCommentDto() {

	}

	
	public String getPostId() {
		return postId;
	}



	public void setPostId(String postId) {
		this.postId = postId;
	}



	public String getTopicUserId() {
		return topicUserId;
	}

	public void setTopicUserId(String topicUserId) {
		this.topicUserId = topicUserId;
	}

	public String getTopicId() {
		return topicId;
	}

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUserPicUrl() {
		return userPicUrl;
	}

	public void setUserPicUrl(String userPicUrl) {
		this.userPicUrl = userPicUrl;
	}

	public ArrayList<String> getThumbnailList() {
		return thumbnailList;
	}

	public void setThumbnailList(ArrayList<String> thumbnailList) {
		this.thumbnailList = thumbnailList;
	}

	public int getFloor() {
		return floor;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	public String getPostTime() {
		return postTime;
	}

	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}

	public String getOrgUserId() {
		return orgUserId;
	}

	public void setOrgUserId(String orgUserId) {
		this.orgUserId = orgUserId;
	}

	public String getOrgNickName() {
		return orgNickName;
	}

	public void setOrgNickName(String orgNickName) {
		this.orgNickName = orgNickName;
	}

	public String getOrgSex() {
		return orgSex;
	}

	public void setOrgSex(String orgSex) {
		this.orgSex = orgSex;
	}

	public String getOrgContent() {
		return orgContent;
	}

	public void setOrgContent(String orgContent) {
		this.orgContent = orgContent;
	}

	public String getOrgUserPicUrl() {
		return orgUserPicUrl;
	}

	public void setOrgUserPicUrl(String orgUserPicUrl) {
		this.orgUserPicUrl = orgUserPicUrl;
	}

	public int getOrgFloor() {
		return orgFloor;
	}

	public void setOrgFloor(int orgFloor) {
		this.orgFloor = orgFloor;
	}

	public String getOrgTopicDate() {
		return orgTopicDate;
	}

	public void setOrgTopicDate(String orgTopicDate) {
		this.orgTopicDate = orgTopicDate;
	}

	public ArrayList<String> getPicList() {
		return picList;
	}

	public void setPicList(ArrayList<String> picList) {
		this.picList = picList;
	}

	/**
	 * Every scalar is read with an opt call, which cannot throw, so all of them are set before
	 * either array is touched. Missing strings become "" and missing numbers become 0.
	 */
	public static TopicCommentDto parse(JSONObject jsonObject) {
		TopicCommentDto topicCommentDto = new TopicCommentDto();
		ArrayList<String> picList = new ArrayList<String>();
		ArrayList<String> smallList = new ArrayList<String>();
		topicCommentDto.setPostId(jsonObject.optString("postId"));
		topicCommentDto.setTopicUserId(jsonObject.optString("topicUserId"));
		topicCommentDto.setTopicId(jsonObject.optString("topicId"));
		topicCommentDto.setUserId(jsonObject.optString("userId"));
		topicCommentDto.setNickName(jsonObject.optString("nickName"));
		topicCommentDto.setSex(jsonObject.optString("sex"));
		topicCommentDto.setContent(jsonObject.optString("content"));
		topicCommentDto.setUserPicUrl(jsonObject.optString("userPicUrl"));
		topicCommentDto.setFloor(jsonObject.optInt("floor"));
		topicCommentDto.setPostTime(jsonObject.optString("postTime"));
		topicCommentDto.setOrgUserId(jsonObject.optString("orgUserId"));
		topicCommentDto.setOrgNickName(jsonObject.optString("orgNickName"));
		topicCommentDto.setOrgSex(jsonObject.optString("orgSex"));
		topicCommentDto.setOrgContent(jsonObject.optString("orgContent"));
		topicCommentDto.setOrgUserPicUrl(jsonObject.optString("orgUserPicUrl"));
		topicCommentDto.setOrgFloor(jsonObject.optInt("orgFloor"));
		topicCommentDto.setOrgTopicDate(jsonObject.optString("orgTopicDate"));
		
		// Each array sits in its own try, so a failure in "picUrls" does not stop "thumbnail" from
		// being read. Strings added before a failing element stay in the list.
		if(jsonObject.has("picUrls")){
			try {
				JSONArray picArray = jsonObject.getJSONArray("picUrls");
				for (int i = 0; i < picArray.length(); i++) {
					picList.add(picArray.getString(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if(jsonObject.has("thumbnail")){
			try {
				JSONArray smallArray = jsonObject.getJSONArray("thumbnail");
				for (int i = 0; i < smallArray.length(); i++) {
					smallList.add(smallArray.getString(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// Both lists are attached whatever happened above, so callers can iterate them without a
		// null check.
		topicCommentDto.setThumbnailList(smallList);
		topicCommentDto.setPicList(picList);
		return topicCommentDto;
	}

}
