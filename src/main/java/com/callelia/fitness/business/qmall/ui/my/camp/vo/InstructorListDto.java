/*
 * Bean for one instructor plus a parse that reads a JSON array of instructor objects with
 * org.json, copying userId, name, pic and type from each element in order.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.util.List;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A camp instructor; type 1 is the supervisor.
 */
public class InstructorListDto implements Serializable {

    private String userId;
    private String name;
    private String pic;
    private int type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Never null: empty or bad text gives the instructors read so far.
     */
    public static List<InstructorListDto> parse(String value) {
        // Created before the try so it can still be returned when parsing stops partway.
        List<InstructorListDto> list = new ArrayList<InstructorListDto>();
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws if an element is not an object, which ends the loop; for
                // [{"name":"A"}, 5] the result holds only A.
                JSONObject object = array.getJSONObject(i);
                InstructorListDto dto = new InstructorListDto();
                dto.setUserId(object.optString("userId"));
                dto.setName(object.optString("name"));
                dto.setPic(object.optString("pic"));
                // A missing or non-numeric type reads 0, never 1.
                dto.setType(object.optInt("type"));
                list.add(dto);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

}
