package com.callelia.fitness.business.mydevice.weightingscale.vo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class WeightScaleGuideDto implements Serializable {

    private List<String> pics;

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * Reads the guide from a whole response, {"data":{"pics":[url, ...]}}; no pics give an empty list.
     */
    public static WeightScaleGuideDto parse(String json) throws Exception {
        WeightScaleGuideDto dto = new WeightScaleGuideDto();
        dto.pics = new ArrayList<>();
        JSONObject data = new JSONObject(json).optJSONObject("data");
        JSONArray pics = data == null ? null : data.optJSONArray("pics");
        for (int i = 0; pics != null && i < pics.length(); i++) {
            dto.pics.add(pics.getString(i));
        }
        return dto;
    }
}
