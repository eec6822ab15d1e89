/*
 * Serializable bean for one user story: a string identifier of the linked note, a title, and two
 * picture strings for the before and after images. All four fields are plain strings, set and read
 * without checks, so any of them may be null.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import java.io.Serializable;

/**
 * One user's story: the feed it links to, its title and the before and after pictures.
 */
public class UserStoryItemDTO implements Serializable {

    /**
     * Held as a String; nothing here parses or checks its format.
     */
    private String fitNoteId;
    private String title;
    private String slimmingBeforePic;
    private String slimmingAfterPic;

    public String getFitNoteId() {
        return fitNoteId;
    }

    public void setFitNoteId(String fitNoteId) {
        this.fitNoteId = fitNoteId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlimmingBeforePic() {
        return slimmingBeforePic;
    }

    public void setSlimmingBeforePic(String slimmingBeforePic) {
        this.slimmingBeforePic = slimmingBeforePic;
    }

    public String getSlimmingAfterPic() {
        return slimmingAfterPic;
    }

    public void setSlimmingAfterPic(String slimmingAfterPic) {
        this.slimmingAfterPic = slimmingAfterPic;
    }
}
