/*
 * Describes one exercise video as parsed data: playback and cover URLs, equipment, a summary,
 * resolution details, size, a map of further URLs, and the numbers used to estimate calories.
 * Apart from the accessors, its only logic is getCalorie, which combines the stored coefficient
 * and times with a weight the caller passes in.
 */
package com.callelia.fitness.business.m7exercise.vo;

import java.io.Serializable;
import java.util.Map;

public class ExerciseVideoDto implements Serializable {

    private String videoUrl;
    private String videoPicUrl;
    private String apparatus;
    private String courseSummary;
    private double coefficient;
    private int status;
    private int times;
    private int type;
    private int resolution;
    private String resolutionName;
    private double videoSize;
    private Map<String, String> videoUrlMap;

    public Map<String, String> getVideoUrlMap() {
        return videoUrlMap;
    }

    public void setVideoUrlMap(Map<String, String> videoUrlMap) {
        this.videoUrlMap = videoUrlMap;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double coefficient) {
        this.coefficient = coefficient;
    }

    public String getApparatus() {
        return apparatus;
    }

    public void setApparatus(String apparatus) {
        this.apparatus = apparatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public double getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(double videoSize) {
        this.videoSize = videoSize;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public String getResolutionName() {
        return resolutionName;
    }

    public void setResolutionName(String resolutionName) {
        this.resolutionName = resolutionName;
    }

    public String getCourseSummary() {
        return courseSummary;
    }

    public void setCourseSummary(String courseSummary) {
        this.courseSummary = courseSummary;
    }

    /**
     * Multiplies weight by coefficient, divides by 60 and multiplies by times in double
     * arithmetic, then truncates toward zero. Example: weight 60, coefficient 5 and times 600 give
     * 60 * 5 = 300, then 300 / 60 = 5, then 5 * 600 = 3000. A times or coefficient of 0 gives 0. A
     * result beyond the int range is clamped by the cast to Integer.MAX_VALUE or
     * Integer.MIN_VALUE.
     */
    public int getCalorie(double weight) {
        return (int) (weight * coefficient / 60.0 * times);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
