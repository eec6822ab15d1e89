/*
 * Holds one already written review for display, together with the product's name, picture,
 * attributes and link. It is a plain bean with no logic, and its lists stay null until set.
 */
package com.callelia.fitness.business.qmall.ui.my.order.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A comment shown on the order comment screen.
 */
public class OrderCommentShowDto implements Serializable {

    private String itemName;
    private String itemPic;
    /**
     * The property is redirectUrl, while the order beans here use redirectUri; a JSON mapper
     * matches keys by name, so each class needs its own spelling.
     */
    private String redirectUrl;
    private String content;
    /**
     * A whole star count; nothing limits it to a range.
     */
    private int star;
    private List<String> attributes;
    private List<String> pics;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

}
