/*
 * Parses a topic detail response into a Result status, the topic's scalar fields from the "data"
 * object, its picture URLs from "picUrls", and its comments from "comms", with each comment built
 * by TopicCommentDto.parse. The status is read first, and the rest is read only when the status is
 * OK and "data" is present; otherwise the scalar fields keep their defaults of null and 0. The two
 * lists are attached in every case, so they are non-null even for a failed response.
 */
package com.callelia.fitness.json.topic;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicDetailDto implements Serializable{
	
	public TopicDetailDto(){
		
	}
	
	private static final long serialVersionUID = 8309506571033191886L;
	
	/**
	 * The JSON keys don't all follow the field names: the topic id comes from "topicId", groupId
	 * from the lowercase key "groupid", and groupName from "group".
	 */
	private String topicid;

	private String groupId;
	private String groupName;
	private String title;
	private String lordNickName;
	private String lordUserId;
	private String lordUserPic;
	private String lordSex;
	/**
	 * isFollow is kept as the raw string, while hasPic, isTop and isEssence are ints read with
	 * optInt, which default to 0 when the key is missing.
	 */
	private String isFollow;
	private int hasPic;
	private int isTop;
	private String date;
	private int isEssence;
	private int readTimes;
	private int discussCount;
	
	private ArrayList<String> picList;
	private ArrayList<TopicCommentDto> topicCommentDtos;
	private Result result;
	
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

	public String getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(String isFollow) {
		this.isFollow = isFollow;
	}

	public ArrayList<String> getPicList() {
		return picList;
	}

	public void setPicList(ArrayList<String> picList) {
		this.picList = picList;
	}

	public ArrayList<TopicCommentDto> getTopicCommentDtos() {
		return topicCommentDtos;
	}

	public void setTopicCommentDtos(ArrayList<TopicCommentDto> topicCommentDtos) {
		this.topicCommentDtos = topicCommentDtos;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public static TopicDetailDto parse(JSONObject jsonObject){
		TopicDetailDto topicDetailDto = new TopicDetailDto();
		ArrayList<String> picList = new ArrayList<String>();
		ArrayList<TopicCommentDto> topicCommentDtoList = new ArrayList<TopicCommentDto>();
		// The status is taken from the whole object's serialized text, outside the try, so it is
		// set even if reading "data" fails later.
		Result result = Result.parse(jsonObject.toString());
		topicDetailDto.setResult(result);
		if(result.OK() && jsonObject.has("data")){
			try {
				JSONObject object = jsonObject.getJSONObject("data");
				// All scalars are read with opt calls before any array, so a malformed array
				// cannot leave them unset.
				topicDetailDto.setTopicid(object.optString("topicId"));
				topicDetailDto.setGroupId(object.optString("groupid"));
				topicDetailDto.setGroupName(object.optString("group"));
				topicDetailDto.setTitle(object.optString("title"));
				topicDetailDto.setLordNickName(object.optString("lordNickName"));
				topicDetailDto.setLordUserId(object.optString("lordUserId"));
				topicDetailDto.setLordUserPic(object.optString("lordUserPic"));
				topicDetailDto.setLordSex(object.optString("lordSex"));
				topicDetailDto.setIsFollow(object.optString("isFollow"));
				topicDetailDto.setHasPic(object.optInt("hasPic"));
				topicDetailDto.setIsTop(object.optInt("isTop"));
				topicDetailDto.setDate(object.optString("date"));
				topicDetailDto.setIsEssence(object.optInt("isEssence"));
				topicDetailDto.setReadTimes(object.optInt("readTimes"));
				topicDetailDto.setDiscussCount(object.optInt("discussCount"));
				// Both arrays share one try block. If "picUrls" is present but not an array, the
				// throw skips "comms" entirely, and any pictures already added stay in the list.
				if(object.has("picUrls")){
					JSONArray picArray = object.getJSONArray("picUrls");
					for (int i = 0; i < picArray.length(); i++) {
						picList.add(picArray.getString(i));
					}
				}
				if(object.has("comms")){
					JSONArray topicArray = object.getJSONArray("comms");
					for (int i = 0; i < topicArray.length(); i++) {
						// getJSONObject throws for an element that is not an object. The comments
						// parsed before that element are kept and the rest are dropped, since
						// TopicCommentDto.parse itself catches its own array failures.
						topicCommentDtoList.add(TopicCommentDto.parse(topicArray.getJSONObject(i)));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		topicDetailDto.setPicList(picList);
		topicDetailDto.setTopicCommentDtos(topicCommentDtoList);
		return topicDetailDto;
	}
	
	
}
