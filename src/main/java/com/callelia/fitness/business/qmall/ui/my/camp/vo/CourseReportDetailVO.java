/*
 * Holds one course report's details: the coach, the session date and time, the report text, the
 * service package, the teaching id and the trainee's evaluation state. The static parseVO fills a
 * new instance from an org.json object, one key per field.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class CourseReportDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String coachId;
    private String coachName;
    private String coachPic;
    private String courseDate;
    private String courseTime;

    private String content;

    private String servicePackageName;//服务包

    private String teachingId;

    /**
     * Filled from the JSON key "canEvaluate", not "isCanEvaluate"; its accessors are isCanEvaluate
     * and setCanEvaluate.
     */
    private boolean isCanEvaluate;
    /**
     * Stays 0 when the response has no "rating" key, so a zero here cannot be told apart from a
     * missing rating.
     */
    private int rating;
    private String evaluateContent;

    private String createDate;

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachPic() {
        return coachPic;
    }

    public void setCoachPic(String coachPic) {
        this.coachPic = coachPic;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }

    public void setServicePackageName(String servicePackageName) {
        this.servicePackageName = servicePackageName;
    }

    public String getTeachingId() {
        return teachingId;
    }

    public void setTeachingId(String teachingId) {
        this.teachingId = teachingId;
    }

    public boolean isCanEvaluate() {
        return isCanEvaluate;
    }

    public void setCanEvaluate(boolean canEvaluate) {
        isCanEvaluate = canEvaluate;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Reads every key with org.json opt methods, so missing keys never throw: absent strings
     * become "" and the absent flag becomes false. The last three fields are guarded by has(), so
     * when their keys are absent they keep the field defaults instead: null for evaluateContent
     * and createDate, and 0 for rating. A rating that is present but not numeric still gives 0
     * through optInt.
     */
    public static CourseReportDetailVO parseVO(JSONObject jsonObject){

        CourseReportDetailVO vo = new CourseReportDetailVO();
        vo.setCoachId(jsonObject.optString("coachId"));
        vo.setCoachName(jsonObject.optString("coachName"));
        vo.setCoachPic(jsonObject.optString("coachPic"));

        vo.setContent(jsonObject.optString("content"));
        vo.setCourseDate(jsonObject.optString("courseDate"));
        vo.setCourseTime(jsonObject.optString("courseTime"));
        vo.setServicePackageName(jsonObject.optString("servicePackageName"));
        vo.setTeachingId(jsonObject.optString("teachingId"));
        vo.setCanEvaluate(jsonObject.optBoolean("canEvaluate"));
        if(jsonObject.has("rating") ){
            vo.setRating(jsonObject.optInt("rating"));
        }
        if(jsonObject.has("evaluateContent")){
            vo.setEvaluateContent(jsonObject.optString("evaluateContent"));
        }
        if(jsonObject.has("createDate")){
            vo.setCreateDate(jsonObject.optString("createDate"));
        }


        return vo;
    }

}
