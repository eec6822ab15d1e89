/*
 * Parses a topic-list response into its Result and a list of TopicVO items. When result.OK() holds
 * and "data" exists, "data" is read as an array whose elements each go through TopicVO.parse.
 */
package com.callelia.fitness.ui.community.topic.vo;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主题列表
 *
 */
public class TopicsVO implements Serializable {

    private static final long serialVersionUID = -8823339401477777725L;

    private ArrayList<TopicVO> topicDtos;

    private Result result;

    public ArrayList<TopicVO> getTopicDtos() {
        return topicDtos;
    }

    public void setTopicDtos(ArrayList<TopicVO> topicDtos) {
        this.topicDtos = topicDtos;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static TopicsVO parse(JSONObject jsonObject){
        TopicsVO topicsDto = new TopicsVO();
        JSONObject dataObject = null;
        try {
            Result result = Result.parse(jsonObject.toString());
            topicsDto.setResult(result);
            ArrayList<TopicVO> topicList = new ArrayList<TopicVO>();
            if (result.OK() && jsonObject.has("data")) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    dataObject = dataArray.getJSONObject(i);
                    topicList.add(TopicVO.parse(dataObject));
                }
            }
            // Set inside the try, so if a JSONException is thrown (for example because "data" is
            // not an array), topicDtos stays null; with a result that is not OK it is an empty
            // list.
            topicsDto.setTopicDtos(topicList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return topicsDto;
    }


}
