/*
 * A plain Serializable bean with getters and setters. The list row model reads videoPic, title,
 * sortDesc and isLocked from it.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import java.io.Serializable;

/**
 * One YueZhi course of the list; isLocked 0 means locked. index is its place in the list, set by the screen.
 */
public class YueZhiCourseDTO implements Serializable {

    private String id;
    private String title;
    private String sortDesc;
    private String videoPic;
    /**
     * An int defaults to 0, so a course built without a call to setIsLocked counts as locked and
     * shows the lock icon.
     */
    private int isLocked;
    /**
     * Not filled by anything in this class; it stays 0 until setIndex is called.
     */
    private int index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSortDesc() {
        return sortDesc;
    }

    public void setSortDesc(String sortDesc) {
        this.sortDesc = sortDesc;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
