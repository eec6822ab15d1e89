/*
 * Carries the picture and title of one editor's recommendation as a Serializable bean. Both fields
 * are null until they are set.
 */
package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * An editor's recommendation shown inside the feed list.
 */
public class EditorRecommendVO implements Serializable {

    private String pic;
    private String title;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
