/*
 * Turns a response JSON object into a list of community advert entries plus its Result. parse
 * reads the Result from the whole object first. Only when result.OK() holds and a "data" key
 * exists does it walk the "data" array, handing each element to TopicAdvertVO.parse in array
 * order.
 */
package com.callelia.fitness.ui.community.topic.vo;

import com.callelia.fitness.api.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicAdvertsVO implements Serializable {

    private static final long serialVersionUID = 6408576611479290613L;
    private Result result;
    private ArrayList<TopicAdvertVO> topicAdvertDtos;

    public ArrayList<TopicAdvertVO> getTopicAdvertDtos() {
        return topicAdvertDtos;
    }

    public void setTopicAdvertDtos(ArrayList<TopicAdvertVO> topicAdvertDtos) {
        this.topicAdvertDtos = topicAdvertDtos;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
    /**
     * 解析 社区广告的消息
     */
    public static TopicAdvertsVO parse(JSONObject jsonObject) {
        TopicAdvertsVO topicAdvertsDto = new TopicAdvertsVO();
        ArrayList<TopicAdvertVO> topicAdvertList = new ArrayList<TopicAdvertVO>();
        JSONObject dataObject = null;
        try {
            Result result = Result.parse(jsonObject.toString());
            topicAdvertsDto.setResult(result);
            // Both checks gate the loop: without "data", or with a result that is not OK, the list
            // simply stays empty.
            if (result.OK() && jsonObject.has("data")) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    dataObject = dataArray.getJSONObject(i);
                    topicAdvertList.add(TopicAdvertVO.parse(dataObject));
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set after the catch, so even after a JSONException the list is non-null and keeps the
        // entries parsed before the failure.
        topicAdvertsDto.setTopicAdvertDtos(topicAdvertList);
        return topicAdvertsDto;
    }



}
