package com.callelia.fitness.business.thin.dto.siriplanchoose;

import java.io.Serializable;

/**
 * One line of the plan-choosing dialogue: a question, a parallel question or an answer from the server
 * (id, pid = the ids it follows, level), or a message built on the screen (content, userType "user" or
 * the system's).
 */
public class ShowDataSiriDto implements Serializable {

    private String id;
    private String pid;
    private int level;
    private String content;
    private String userType;
    /** The heading shown above a set of answers; the first answer's counts. */
    private String title;

    public ShowDataSiriDto() {
    }

    public ShowDataSiriDto(String content) {
        this(content, "sys");
    }

    public ShowDataSiriDto(String content, String userType) {
        this.content = content;
        this.userType = userType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserType() {
        return userType == null ? "sys" : userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
