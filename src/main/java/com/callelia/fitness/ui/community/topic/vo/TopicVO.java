/*
 * Holds one entry of a topic list and builds it from a flat JSON object. parse reads each field
 * with optString or optInt, so it cannot throw JSONException and fills absent keys with empty
 * strings or 0. Unlike TopicDetailVO, it carries no pictures or replies, and it adds a separate
 * sendDate next to date.
 */
package com.callelia.fitness.ui.community.topic.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class TopicVO implements Serializable
{

    private static final long serialVersionUID = 8309506571033191886L;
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
    // 发贴时间
    private String sendDate;

    public String getTopicid()
    {
        return topicid;
    }

    public void setTopicid(String topicid)
    {
        this.topicid = topicid;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public void setGroupId(String groupId)
    {
        this.groupId = groupId;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getLordNickName()
    {
        return lordNickName;
    }

    public void setLordNickName(String lordNickName)
    {
        this.lordNickName = lordNickName;
    }

    public String getLordUserId()
    {
        return lordUserId;
    }

    public void setLordUserId(String lordUserId)
    {
        this.lordUserId = lordUserId;
    }

    public String getLordUserPic()
    {
        return lordUserPic;
    }

    public void setLordUserPic(String lordUserPic)
    {
        this.lordUserPic = lordUserPic;
    }

    public String getLordSex()
    {
        return lordSex;
    }

    public void setLordSex(String lordSex)
    {
        this.lordSex = lordSex;
    }

    public int getHasPic()
    {
        return hasPic;
    }

    public void setHasPic(int hasPic)
    {
        this.hasPic = hasPic;
    }

    public int getIsTop()
    {
        return isTop;
    }

    public void setIsTop(int isTop)
    {
        this.isTop = isTop;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public int getIsEssence()
    {
        return isEssence;
    }

    public void setIsEssence(int isEssence)
    {
        this.isEssence = isEssence;
    }

    public int getReadTimes()
    {
        return readTimes;
    }

    public void setReadTimes(int readTimes)
    {
        this.readTimes = readTimes;
    }

    public int getDiscussCount()
    {
        return discussCount;
    }

    public void setDiscussCount(int discussCount)
    {
        this.discussCount = discussCount;
    }

    public String getSendDate()
    {
        return sendDate;
    }

    public void setSendDate(String sendDate)
    {
        this.sendDate = sendDate;
    }

   /**
    * Key spellings are specific to list items: "topicid" in lower case, "groupId" and "groupName".
    * These are not the keys TopicDetailVO reads for the same fields, so feeding a detail object to
    * this parser leaves those three fields empty.
    */
   public static TopicVO parse(JSONObject jsonObject){
       TopicVO topicDto = new TopicVO();
       // optString turns a numeric id into its text, so 42 becomes "42".
       topicDto.setTopicid(jsonObject.optString("topicid"));
       topicDto.setGroupId(jsonObject.optString("groupId"));
       topicDto.setGroupName(jsonObject.optString("groupName"));
       topicDto.setTitle(jsonObject.optString("title"));
       topicDto.setLordNickName(jsonObject.optString("lordNickName"));
       topicDto.setLordUserId(jsonObject.optString("lordUserId"));
       topicDto.setLordUserPic(jsonObject.optString("lordUserPic"));
       topicDto.setLordSex(jsonObject.optString("lordSex"));
       // hasPic, isTop and isEssence are ints read with optInt: a missing value or a non-numeric
       // string becomes 0, and a numeric string such as "1" becomes 1.
       topicDto.setHasPic(jsonObject.optInt("hasPic"));
       topicDto.setIsTop(jsonObject.optInt("isTop"));
       topicDto.setDate(jsonObject.optString("date"));
       topicDto.setIsEssence(jsonObject.optInt("isEssence"));
       // Counters also default to 0 when absent, so a 0 here may mean the JSON carried no value.
       topicDto.setReadTimes(jsonObject.optInt("readTimes"));
       topicDto.setDiscussCount(jsonObject.optInt("discussCount"));
       // date and sendDate are both kept as raw strings; parse does no date parsing or formatting.
       topicDto.setSendDate(jsonObject.optString("sendDate"));

       // A new object on every call, never null.
       return topicDto;
   }



}
