/*
 * Describes one community group and builds it from a JSON object whose keys match the field names,
 * including the "grounp" spelling. parse copies five strings with optString and then normalises
 * flag so that it is never empty after parsing.
 */
package com.callelia.fitness.ui.community.topic.vo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class TopicGroupVO implements Serializable
{

    private static final long serialVersionUID = 4002190480039170672L;

    // 小组ID
    private String grounpid;
    // 小组名称
    private String grounpname;
    // 小组图片
    private String grounppic;
    // 小组简介
    private String grounpstate;
    // 最后主题
    private String lasttopic;
    // 版主用户id
    private ArrayList<String> admincodeids;
    // 版主类别
    private String flag = "";

    public String getGrounpid()
    {
        return grounpid;
    }

    public void setGrounpid(String grounpid)
    {
        this.grounpid = grounpid;
    }

    public String getGrounpname()
    {
        return grounpname;
    }

    public void setGrounpname(String grounpname)
    {
        this.grounpname = grounpname;
    }

    public String getGrounppic()
    {
        return grounppic;
    }

    public void setGrounppic(String grounppic)
    {
        this.grounppic = grounppic;
    }

    public String getGrounpstate()
    {
        return grounpstate;
    }

    public void setGrounpstate(String grounpstate)
    {
        this.grounpstate = grounpstate;
    }

    public String getLasttopic()
    {
        return lasttopic;
    }

    public void setLasttopic(String lasttopic)
    {
        this.lasttopic = lasttopic;
    }

    public ArrayList<String> getAdmincodeids()
    {
        return admincodeids;
    }

    public void setAdmincodeids(ArrayList<String> admincodeids)
    {
        this.admincodeids = admincodeids;
    }

    /**
     * Returns "" for an object built directly rather than through parse, since only parse replaces
     * the initial value with "-1".
     */
    public String getFlag()
    {
        return flag;
    }

    public void setFlag(String flag)
    {
        this.flag = flag;
    }
    /**
     * Does not throw JSONException: every read is an opt call, so missing keys give empty strings.
     */
    public static TopicGroupVO parse(JSONObject jsonObject){
        TopicGroupVO topicGroupDto = new TopicGroupVO();
        topicGroupDto.setGrounpid(jsonObject.optString("grounpid"));
        topicGroupDto.setGrounpname(jsonObject.optString("grounpname"));
        topicGroupDto.setGrounppic(jsonObject.optString("grounppic"));
        topicGroupDto.setGrounpstate(jsonObject.optString("grounpstate"));
        topicGroupDto.setLasttopic(jsonObject.optString("lasttopic"));
        // 没有或为空时记为 "-1"
        if (jsonObject.has("flag")) {
            // A present but empty flag is treated the same as a missing one: {"flag":""} and {}
            // both yield "-1", while {"flag":"2"} keeps "2".
            if (jsonObject.optString("flag") != null && !jsonObject.optString("flag").equals("")) {
                topicGroupDto.setFlag(jsonObject.optString("flag"));
            } else {
                topicGroupDto.setFlag("-1");
            }
        } else {
            // Without this branch, a group lacking the key would keep the initial empty string.
            topicGroupDto.setFlag("-1");
        }
        return topicGroupDto;
    }

}
