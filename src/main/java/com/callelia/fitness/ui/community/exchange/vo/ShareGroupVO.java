package com.callelia.fitness.ui.community.exchange.vo;

import java.io.Serializable;

/**
 * A post just sent, handed on for sharing: its id, text, first picture, where it came from and the
 * share target (1 WeChat, 2 Weibo, -1 none).
 */
public class ShareGroupVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String noteid;
    private String content;
    private String imgUrl;
    private String from;
    private int shareCode;

    public void setNoteid(String noteid) {
        this.noteid = noteid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setShareCode(int shareCode) {
        this.shareCode = shareCode;
    }
}
