package com.callelia.fitness.json.topic;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicGroupsDto implements Serializable {

	private static final long serialVersionUID = 4002190480039170672L;
	private ArrayList<TopicGroupDto> topicGroupDtos;
	private Result result;

	public ArrayList<TopicGroupDto> getTopicGroupDtos() {
		return topicGroupDtos;
	}

	public void setTopicGroupDtos(ArrayList<TopicGroupDto> topicGroupDtos) {
		this.topicGroupDtos = topicGroupDtos;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
	

	public static TopicGroupsDto parse(JSONObject json) {
		TopicGroupsDto dto = new TopicGroupsDto();
		try {
			Result result = Result.parse(json.toString());
			dto.setResult(result);
			// The list starts empty, so a non-OK result or a missing data key yields an empty list
			// rather than null.
			ArrayList<TopicGroupDto> groups = new ArrayList<TopicGroupDto>();
			if (result.OK() && json.has("data")) {
				JSONArray datas = json.getJSONArray("data");
				JSONObject data =null;
				for (int i = 0; i < datas.length(); i++) {
					// Throws JSONException when an element is not an object. The catch then skips
					// setTopicGroupDtos, so for data [{...},5] getTopicGroupDtos returns null
					// while result is already set.
					data = datas.getJSONObject(i);
					groups.add(TopicGroupDto.parse(data));
				}
			}
			dto.setTopicGroupDtos(groups);
		} catch (JSONException e) {
			// The error is only printed; callers always get a dto back and must check its fields.
			e.printStackTrace();
		}
		return dto;
	}

}
