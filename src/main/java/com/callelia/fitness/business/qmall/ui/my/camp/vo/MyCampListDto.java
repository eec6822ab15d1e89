/*
 * Describes one camp in the user's camp list: id, name, instructors, type codes, phase, week
 * count, picture, fill-in flag and order number. The static parse reads a JSON array string into a
 * list of these. The mMyCampListDto field lets one instance carry such a list; parse uses a
 * throwaway holder instance for it and returns only the list.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCampListDto implements Serializable {

    private static final long serialVersionUID = 1L;
    private String id;

    private String name;

    /**
     * Starts as an empty list; parse replaces it with whatever InstructorListDto.parse returns.
     */
    private List<InstructorListDto> instructorListDto = new ArrayList<InstructorListDto>();

    private int type;

    private String phase;

    private int weekNum;

    private int courseType;

    private int campType;

    private String pic;

    /**
     * Read from the key "isFillIn"; the setter is setIsFillIn while the getter is isFillIn.
     */
    private boolean isFillIn;

    /**
     * Holds entries of the same type. parse sets it only on its temporary holder, so the returned
     * entries keep their initial empty list here.
     */
    private List<MyCampListDto> mMyCampListDto = new ArrayList<MyCampListDto>();

    private String orderNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<InstructorListDto> getInstructorListDto() {
        return instructorListDto;
    }

    public void setInstructorListDto(List<InstructorListDto> instructorListDto) {
        this.instructorListDto = instructorListDto;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getCampType() {
        return campType;
    }

    public void setCampType(int campType) {
        this.campType = campType;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isFillIn() {
        return isFillIn;
    }

    public void setIsFillIn(boolean isFillIn) {
        this.isFillIn = isFillIn;
    }

    public List<MyCampListDto> getmMyCampListDto() {
        return mMyCampListDto;
    }

    public void setmMyCampListDto(List<MyCampListDto> mMyCampListDto) {
        this.mMyCampListDto = mMyCampListDto;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Each array element must be a JSON object. Scalar fields come from opt readers, so missing
     * keys give "" for strings, 0 for ints and false for the flag. The instructors are passed as
     * the raw "instructorDtoList" text, or "" when absent, to InstructorListDto.parse.
     */
    public static List<MyCampListDto> parse(String value) {

        // The holder's list is what gets returned. If the string is not a JSON array, or any
        // element is not an object, the JSONException skips the setter below. The result is then
        // the holder's initial empty list, and entries already parsed are dropped.
        MyCampListDto myCampListDto = new MyCampListDto();
        List<MyCampListDto> mMyCampListDto = new ArrayList<MyCampListDto>();
        try {
            JSONArray jsonArray = new JSONArray(value);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MyCampListDto myCampListDto2 = new MyCampListDto();
                myCampListDto2.setInstructorListDto(InstructorListDto.parse(jsonObject.optString("instructorDtoList")));
                myCampListDto2.setId(jsonObject.optString("id"));
                myCampListDto2.setName(jsonObject.optString("name"));
                myCampListDto2.setType(jsonObject.optInt("type"));
                myCampListDto2.setPhase(jsonObject.optString("phase"));
                myCampListDto2.setWeekNum(jsonObject.optInt("weekNum"));
                myCampListDto2.setCourseType(jsonObject.optInt("courseType"));
                myCampListDto2.setCampType(jsonObject.optInt("campType"));
                myCampListDto2.setIsFillIn(jsonObject.optBoolean("isFillIn"));
                myCampListDto2.setPic(jsonObject.optString("pic"));
                myCampListDto2.setOrderNo(jsonObject.optString("orderNo"));
                mMyCampListDto.add(myCampListDto2);
            }

            // Assigning only after the loop finishes is what makes the result all or nothing.
            myCampListDto.setmMyCampListDto(mMyCampListDto);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return myCampListDto.getmMyCampListDto();
    }

}
