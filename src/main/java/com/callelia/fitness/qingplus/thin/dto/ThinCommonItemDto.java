/*
 * Carries one item's data as plain fields with getter and setter pairs and no logic. It can be
 * serialized with Java serialization because it implements Serializable. Setters store values
 * exactly as given, without checks, and getters return them unchanged.
 */
package com.callelia.fitness.qingplus.thin.dto;

import java.io.Serializable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class ThinCommonItemDto implements Serializable {

    /**
     * String fields stay null until set; no getter replaces null with a default.
     */
    private String id;
    private String name;
    private String subName;
    private String pic;
    private String url;
    private String redirectUri;
    /**
     * Defaults to 0 when never set; no range is enforced here.
     */
    private int type;
    /**
     * Stored as text; nothing in this class parses it into a number.
     */
    private String progress;
    /**
     * Also kept as a string, with no format checked.
     */
    private String trainingTime;
    /**
     * An int state that defaults to 0; the class attaches no meaning to its values.
     */
    private int activityState;
    /**
     * May be null or empty; callers must handle both cases.
     */
    private String[] extSubNames;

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

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getTrainingTime() {
        return trainingTime;
    }

    public void setTrainingTime(String trainingTime) {
        this.trainingTime = trainingTime;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show in this
     * object.
     */
    public String[] getExtSubNames() {
        return extSubNames;
    }

    /**
     * Keeps the caller's array reference rather than a copy.
     */
    public void setExtSubNames(String[] extSubNames) {
        this.extSubNames = extSubNames;
    }
}
