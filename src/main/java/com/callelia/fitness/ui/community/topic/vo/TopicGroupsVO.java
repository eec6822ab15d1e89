/*
 * Parses a group-list response and stores the Result read from the whole object. When result.OK()
 * holds and "data" exists, it reads the "grouplist" array and the "time" string from the "data"
 * object, parsing each group with TopicGroupVO.parse.
 */
package com.callelia.fitness.ui.community.topic.vo;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicGroupsVO implements Serializable
{

    private static final long serialVersionUID = 4002190480039170672L;

    // 小组列表
    private ArrayList<TopicGroupVO> grouplist;

    // 时间
    private String time = "";

    private Result result;

    public ArrayList<TopicGroupVO> getGrouplist()
    {
        return grouplist;
    }

    public void setGrouplist(ArrayList<TopicGroupVO> grouplist)
    {
        this.grouplist = grouplist;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public Result getResult()
    {
        return result;
    }

    public void setResult(Result result)
    {
        this.result = result;
    }

    public static TopicGroupsVO parse(JSONObject jsonObject){
        TopicGroupsVO topicGroupsDto = new TopicGroupsVO();
        JSONObject json = null;
        try {
            Result result = Result.parse(jsonObject.toString());
            topicGroupsDto.setResult(result);
            ArrayList<TopicGroupVO> topicGroupList = new ArrayList<TopicGroupVO>();
            if (result.OK() && jsonObject.has("data")) {
                JSONObject dataJsonObj = jsonObject.getJSONObject("data");
                JSONArray dataArray = dataJsonObj.getJSONArray("grouplist");
                for (int i = 0; i < dataArray.length(); i++) {
                    json = dataArray.getJSONObject(i);
                    topicGroupList.add(TopicGroupVO.parse(json));
                }
                // Read after the loop with getString, so a missing "time" throws after all groups
                // are parsed; the catch then skips setGrouplist, leaving grouplist null while time
                // stays empty.
                topicGroupsDto.setTime(dataJsonObj.getString("time"));
            }
            // Inside the try, so this list is set only when nothing above threw a JSONException.
            topicGroupsDto.setGrouplist(topicGroupList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return topicGroupsDto;

    }
}
