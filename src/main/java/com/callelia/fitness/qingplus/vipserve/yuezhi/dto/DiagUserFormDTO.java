/*
 * A plain Serializable bean with getters and setters only; userId, itemId and category are stored
 * as given, without any checks.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A questionnaire (the YueZhi exam or the YueChi clock-in): its pages of questions, sent back with the user's choices.
 */
public class DiagUserFormDTO implements Serializable {

    private String userId;
    private String itemId;
    private String category;
    /**
     * Each inner list is one page of questions. The element type is ArrayList rather than List,
     * which keeps every page Serializable, since the List interface itself does not promise that;
     * null until setPages is called.
     */
    private List<ArrayList<DiagQuestionDTO>> pages;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<ArrayList<DiagQuestionDTO>> getPages() {
        return pages;
    }

    public void setPages(List<ArrayList<DiagQuestionDTO>> pages) {
        this.pages = pages;
    }
}
