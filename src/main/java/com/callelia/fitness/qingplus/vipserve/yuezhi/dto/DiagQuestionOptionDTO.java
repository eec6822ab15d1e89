/*
 * A plain Serializable bean with no logic, so a question travels together with its options when it
 * is serialized.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.dto;

import java.io.Serializable;

/**
 * One option of a question; selected holds the user's choice.
 */
public class DiagQuestionOptionDTO implements Serializable {

    private String id;
    private String title;
    private String content;
    /**
     * Defaults to false, so every option starts unchosen until setSelected(true) is called.
     */
    private boolean selected;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
