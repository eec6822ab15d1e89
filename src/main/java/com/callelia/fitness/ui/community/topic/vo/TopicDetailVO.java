/*
 * Holds a single topic with its header data, its pictures and all its replies, built from an
 * already unwrapped data object. parse copies the header fields with opt reads, then reads the
 * "picUrls" string array and the "comms" array. Each comment object becomes a TopicCommentVO, in
 * array order. Both arrays are read inside one try block and both lists are stored after it, so
 * the caller gets non-null lists even when the JSON is malformed.
 */
package com.callelia.fitness.ui.community.topic.vo;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicDetailVO implements Serializable {


    private static final long serialVersionUID = 8309506571033191886L;
    // 请求结果
    private Result result;
    // 主题ID
    private String topicid;
    // 组ID
    private String groupId;
    // 组名称
    private String groupName;
    // 主题名称
    private String title;
    // 楼主昵称
    private String lordNickName;
    // 楼主用户ID
    private String lordUserId;
    // 楼主头像
    private String lordUserPic;
    // 楼主性别
    private String lordSex;
    // 该主题是否有图片
    private int hasPic;
    // 是否置顶
    private int isTop;
    // 发贴日期
    private String date;
    // 是否是精华贴
    private int isEssence;
    // 阅读次数
    private int readTimes;
    // 回复次数
    private int discussCount;
    // 是否关注
    private String isFollow;
    // 主题中的所含图片的url集合
    private ArrayList<String> picList;
    // 所有的回复贴(包括引用贴)联合一起
    private ArrayList<TopicCommentVO> topicCommentDtos;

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

    public ArrayList<TopicCommentVO> getTopicCommentDtos() {
        return topicCommentDtos;
    }

    public void setTopicCommentDtos(ArrayList<TopicCommentVO> topicCommentDtos) {
        this.topicCommentDtos = topicCommentDtos;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Takes the topic object itself, not a response envelope: no Result is read from it.
     */
    public static TopicDetailVO parse(JSONObject dataObject) {
        TopicDetailVO topicDetailDto = new TopicDetailVO();
        ArrayList<String> picList = new ArrayList<String>();
        ArrayList<TopicCommentVO> topicCommentDtoList = new ArrayList<TopicCommentVO>();
        JSONObject json = null;
        try {
            // JSON keys differ from the field names and from TopicVO: the id is read from
            // "topicId", the group id from "groupid" and the group name from "group". Keep these
            // spellings when editing, since a mismatched key silently yields an empty string
            // rather than an error.
            topicDetailDto.setTopicid(dataObject.optString("topicId"));
            topicDetailDto.setGroupId(dataObject.optString("groupid"));
            topicDetailDto.setGroupName(dataObject.optString("group"));
            topicDetailDto.setTitle(dataObject.optString("title"));
            topicDetailDto.setLordNickName(dataObject.optString("lordNickName"));
            topicDetailDto.setLordUserId(dataObject.optString("lordUserId"));
            topicDetailDto.setLordUserPic(dataObject.optString("lordUserPic"));
            topicDetailDto.setLordSex(dataObject.optString("lordSex"));
            // isFollow is read as a string, unlike the int flags below; a numeric 1 in the JSON
            // arrives here as "1".
            topicDetailDto.setIsFollow(dataObject.optString("isFollow"));
            // optInt turns a missing or non-numeric flag or counter into 0, so a 0 cannot tell an
            // absent field from a real zero.
            topicDetailDto.setHasPic(dataObject.optInt("hasPic"));
            topicDetailDto.setIsTop(dataObject.optInt("isTop"));
            topicDetailDto.setDate(dataObject.optString("date"));
            topicDetailDto.setIsEssence(dataObject.optInt("isEssence"));
            topicDetailDto.setReadTimes(dataObject.optInt("readTimes"));
            topicDetailDto.setDiscussCount(dataObject.optInt("discussCount"));

            // getJSONArray throws when the value is not an array; because this block shares one
            // try with the comment loop, a bad "picUrls" also skips every reply.
            if (dataObject.has("picUrls")) {
                JSONArray picJsonArray = dataObject.getJSONArray("picUrls");
                for (int j = 0; j < picJsonArray.length(); j++) {
                    picList.add(picJsonArray.getString(j));
                }
            }

            // Each element must be a JSON object; if element j is not, the loop stops and only
            // replies 0 to j-1 are kept.
            if (dataObject.has("comms")) {
                JSONArray commentJsonArray = dataObject.getJSONArray("comms");
                for (int j = 0; j < commentJsonArray.length(); j++) {
                    json = commentJsonArray.getJSONObject(j);
                    // TopicCommentVO.parse catches its own array errors, so one reply with bad
                    // picture data does not stop the rest.
                    topicCommentDtoList.add(TopicCommentVO.parse(json));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stored after the catch so the lists are non-null. For example, with two pictures and a
        // non-array "comms", picList has two entries and the reply list is empty.
        topicDetailDto.setPicList(picList);
        topicDetailDto.setTopicCommentDtos(topicCommentDtoList);
        return topicDetailDto;

    }
}
