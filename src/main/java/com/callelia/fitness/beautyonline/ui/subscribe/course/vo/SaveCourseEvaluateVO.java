/*
 * Serializable holder for one course evaluation: the ids and names of the teaching, coach and
 * user, a float rating and the free text. Each field has a getter and setter with no checks.
 * Strings stay null and rating stays 0 until they are set.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.vo;

import java.io.Serializable;

/**
 * What BeautyOnLineService.saveEvaluateItem posts: the user's rating and words on a course.
 */
public class SaveCourseEvaluateVO implements Serializable {

    private String teachingId;
    private String coachId;
    private String coachName;
    private String userId;
    private String userName;
    /**
     * A float, so half-step ratings such as 3.5 fit without rounding; nothing here limits the
     * range.
     */
    private float rating;
    private String content;

    public String getTeachingId() {
        return teachingId;
    }

    public void setTeachingId(String teachingId) {
        this.teachingId = teachingId;
    }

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
