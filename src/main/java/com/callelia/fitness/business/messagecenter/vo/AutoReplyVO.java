package com.callelia.fitness.business.messagecenter.vo;

import java.io.Serializable;

/**
 * An auto reply or greeting script: its text and its kind.
 */
public class AutoReplyVO implements Serializable {

    private String id;
    private String content;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
