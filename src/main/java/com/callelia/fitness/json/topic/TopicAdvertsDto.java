/*
 * Turns a JSON response into a Result status and a list of TopicAdvertDto entries, one per element
 * of the "data" array. The array is read only when the status is OK.
 */
package com.callelia.fitness.json.topic;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicAdvertsDto implements Serializable {

	private static final long serialVersionUID = 6408576611479290613L;

	private ArrayList<TopicAdvertDto> topicAdvertDtos;
	private Result result;

	public TopicAdvertsDto() {

	}

	/**
	 * @return the topicAdvertDtos
	 */
	public ArrayList<TopicAdvertDto> getTopicAdvertDtos() {
		return topicAdvertDtos;
	}

	/**
	 * @param topicAdvertDtos
	 *            the topicAdvertDtos to set
	 */
	public void setTopicAdvertDtos(ArrayList<TopicAdvertDto> topicAdvertDtos) {
		this.topicAdvertDtos = topicAdvertDtos;
	}

	/**
	 * @return the result
	 */
	public Result getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * 解析JSON
	 */
	public static TopicAdvertsDto parse(JSONObject jsonObject) {
		TopicAdvertsDto topicAdvertsDto = new TopicAdvertsDto();
		ArrayList<TopicAdvertDto> topicAdvertList = new ArrayList<TopicAdvertDto>();

		try {
			// Result.parse works on text, so the object is serialized back to a JSON string first.
			Result result = Result.parse(jsonObject.toString());
			topicAdvertsDto.setResult(result);
			if (result.OK() && jsonObject.has("data")) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					TopicAdvertDto topicAdvertDto = TopicAdvertDto.parse(object);
					topicAdvertList.add(topicAdvertDto);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Set after the try block, so the list is non-null even when an element throws; in that
		// case it holds the entries parsed before the failing element.
		topicAdvertsDto.setTopicAdvertDtos(topicAdvertList);
		return topicAdvertsDto;
	}

}
