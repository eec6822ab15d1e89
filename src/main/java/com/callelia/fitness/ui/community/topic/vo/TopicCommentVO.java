/*
 * Models one reply in a topic thread, including the post it quotes, and builds it from a flat JSON
 * object. parse copies every scalar with optString or optInt, so absent keys become empty strings
 * or 0 instead of failing. It then fills the full-size picture list from "picUrls" and the
 * thumbnail list from "thumbnail". The quoted post is not a nested object: its data sits in the
 * same JSON object under org-prefixed keys.
 */
package com.callelia.fitness.ui.community.topic.vo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicCommentVO implements Serializable {


    private static final long serialVersionUID = -3422481679719273261L;

    private String postId;                              // 回复贴ID
    private String topicUserId;                         //回复贴楼主ID
    private String topicId;                             //主题ID
    private String userId;                              //回复者id
    private String nickName;                            //回复者昵称
    private String sex;                                 //回复者性别
    private String content;                             //回复内容
    private String userPicUrl;                          //头像
    private ArrayList<String> picList;                  // 回复内容图片
    /**
     * Read with optInt, so a missing or non-numeric floor becomes 0.
     */
    private int floor;                                  // 回复层数
    private String postTime;                            //发贴时间

    /**
     * All org fields come from org-prefixed keys on the reply object itself; when those keys are
     * absent the org strings are empty and orgFloor is 0.
     */
    private String orgUserId;                           // 引用ID
    private String orgNickName;                         // 引用 昵称
    private String orgSex;                              // 引用 性别
    private String orgContent;                          // 引用 内容
    private String orgUserPicUrl;                       // 引用 头像
    private int orgFloor;                               // 引用 层数
    private String orgTopicDate;                        // 引用 发表日期

    /**
     * Filled from the "thumbnail" array, separately from picList; parse does not check that the
     * two lists have the same length or order.
     */
    private ArrayList<String> thumbnailList;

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
     * 解析 评论回复
     */
    public static TopicCommentVO parse(JSONObject jsonObject) {
        TopicCommentVO topicCommentDto = new TopicCommentVO();
        // Both lists are created up front and set at the end, so a reply without pictures gets
        // empty lists rather than null.
        ArrayList<String> picList = new ArrayList<String>();
        ArrayList<String> thumbnailList = new ArrayList<String>();
        // postId, topicId and the user ids are kept as strings; a numeric id in the JSON becomes
        // its decimal text through optString.
        topicCommentDto.setPostId(jsonObject.optString("postId"));
        topicCommentDto.setTopicUserId(jsonObject.optString("topicUserId"));
        topicCommentDto.setTopicId(jsonObject.optString("topicId"));
        topicCommentDto.setUserId(jsonObject.optString("userId"));
        topicCommentDto.setNickName(jsonObject.optString("nickName"));
        topicCommentDto.setSex(jsonObject.optString("sex"));
        topicCommentDto.setContent(jsonObject.optString("content"));
        topicCommentDto.setUserPicUrl(jsonObject.optString("userPicUrl"));
        // floor uses optInt while the ids stay strings; a floor sent as the string "3" is still
        // converted to 3.
        topicCommentDto.setFloor(jsonObject.optInt("floor"));
        topicCommentDto.setPostTime(jsonObject.optString("postTime"));
        // 引用
        topicCommentDto.setOrgUserId(jsonObject.optString("orgUserId"));
        topicCommentDto.setOrgNickName(jsonObject.optString("orgNickName"));
        topicCommentDto.setOrgSex(jsonObject.optString("orgSex"));
        topicCommentDto.setOrgContent(jsonObject.optString("orgContent"));
        topicCommentDto.setOrgUserPicUrl(jsonObject.optString("orgUserPicUrl"));
        topicCommentDto.setOrgFloor(jsonObject.optInt("orgFloor"));
        topicCommentDto.setOrgTopicDate(jsonObject.optString("orgTopicDate"));

        // has is checked first because getJSONArray throws when the key is missing; if "picUrls"
        // holds something other than an array, the exception is caught and picList stays empty.
        if(jsonObject.has("picUrls")){
            try {
                JSONArray picJsonArray = jsonObject.getJSONArray("picUrls");
                for (int j = 0; j < picJsonArray.length(); j++) {
                    // If element j cannot be read as a string, the loop stops there and picList
                    // keeps elements 0 to j-1.
                    picList.add(picJsonArray.getString(j));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Has its own try block, so a malformed "picUrls" does not stop thumbnails from being
        // read, and the reverse.
        if(jsonObject.has("thumbnail")){
            try {
                JSONArray thumbnailsJsonArray =   jsonObject.getJSONArray("thumbnail");
                for (int j = 0; j < thumbnailsJsonArray.length(); j++) {
                    thumbnailList.add(thumbnailsJsonArray.getString(j));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Set outside the try blocks, so both lists reach the object even when parsing them failed
        // part way.
        topicCommentDto.setThumbnailList(thumbnailList);
        topicCommentDto.setPicList(picList);
        return topicCommentDto;

    }

}
