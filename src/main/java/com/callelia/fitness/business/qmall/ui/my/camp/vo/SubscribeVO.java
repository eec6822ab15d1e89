/*
 * Carries one class booking as a flat serializable bean: the member's profile (name, sex,
 * birthday, height, weight), the course it belongs to, the coach and the time slot. It only passes
 * values through getters and setters and checks nothing, so date and time strings keep whatever
 * format the producer uses and an unset number stays 0. With no serialVersionUID declared, Java
 * derives one from the class shape, so adding, removing or retyping a field makes older serialized
 * copies unreadable.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

/**
 * Booking of a course class (a camp's, or a beauty service package's).
 */
public class SubscribeVO implements Serializable {

    private String userId;
    private String campId;
    private String servicePackageId;
    private String coachId;
    /**
     * courseDate, startTime and endTime are separate strings, and nothing here ties them together
     * or checks that the end follows the start.
     */
    private String courseDate;
    private String startTime;
    private String endTime;
    private String userName;
    private String userSex;
    private String birthday;
    /**
     * Height is a whole number while weight is a double, so a weight such as 62.5 keeps its
     * fraction and a height cannot.
     */
    private int height;
    private double weight;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCampId() {
        return campId;
    }

    public void setCampId(String campId) {
        this.campId = campId;
    }

    public String getServicePackageId() {
        return servicePackageId;
    }

    public void setServicePackageId(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
