/*
 * Groups the text for a lesson package's introduction: an announcement, a course-data title with
 * its lines of text, an introduction title and text, and a parts title and text. The fields are
 * read and written only through plain getters and setters. It implements no serialization
 * interface of its own. The setters keep the reference they are given, so the list from
 * getCourseDataTexts is the caller's own list, and changes made through either reference are
 * shared.
 */
package com.callelia.fitness.business.training.vo;

import java.util.List;

public class LessonIntroduceVO {

    private String announcements;

    /**
     * Nothing here initializes this list, so it stays null until setCourseDataTexts is called;
     * callers should check for null before iterating.
     */
    private List<String> courseDataTexts ;

    private String courseDataTitle;

    private String introduceText;

    private String introduceTitle;

    private String partsText;

    private String partsTitle;

    public String getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(String announcements) {
        this.announcements = announcements;
    }

    public List<String> getCourseDataTexts() {
        return courseDataTexts;
    }

    public void setCourseDataTexts(List<String> courseDataTexts) {
        this.courseDataTexts = courseDataTexts;
    }

    public String getCourseDataTitle() {
        return courseDataTitle;
    }

    public void setCourseDataTitle(String courseDataTitle) {
        this.courseDataTitle = courseDataTitle;
    }

    public String getIntroduceText() {
        return introduceText;
    }

    public void setIntroduceText(String introduceText) {
        this.introduceText = introduceText;
    }

    public String getIntroduceTitle() {
        return introduceTitle;
    }

    public void setIntroduceTitle(String introduceTitle) {
        this.introduceTitle = introduceTitle;
    }

    public String getPartsText() {
        return partsText;
    }

    public void setPartsText(String partsText) {
        this.partsText = partsText;
    }

    public String getPartsTitle() {
        return partsTitle;
    }

    public void setPartsTitle(String partsTitle) {
        this.partsTitle = partsTitle;
    }

}
