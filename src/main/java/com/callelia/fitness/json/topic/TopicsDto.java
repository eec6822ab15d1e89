package com.callelia.fitness.json.topic;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicsDto implements Serializable {

	private static final long serialVersionUID = -8823339401477777725L;
	private ArrayList<TopicDto> topicDtos;
	private Result result;

	public ArrayList<TopicDto> getTopicDtos() {
		return topicDtos;
	}

	public void setTopicDtos(ArrayList<TopicDto> topicDtos) {
		this.topicDtos = topicDtos;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
	

	public static TopicsDto parse(JSONObject json) {
		TopicsDto dto = new TopicsDto();
		try {
			Result result = Result.parse(json.toString());
			dto.setResult(result);
			// Created before the check, so a failed or data-less response still yields an empty,
			// non-null list.
			ArrayList<TopicDto> topics = new ArrayList<TopicDto>();
			if (result.OK() && json.has("data")) {
				JSONArray datas = json.getJSONArray("data");
				JSONObject data =null;
				for (int i = 0; i < datas.length(); i++) {
					// A non-object element throws here, and the catch then leaves topicDtos null,
					// because setTopicDtos is never reached.
					data = datas.getJSONObject(i);
					topics.add(TopicDto.parse(data));
				}
			}
			dto.setTopicDtos(topics);
		} catch (JSONException e) {
			// Errors are only printed, and the partially filled dto is still returned.
			e.printStackTrace();
		}
		return dto;
	}

}
