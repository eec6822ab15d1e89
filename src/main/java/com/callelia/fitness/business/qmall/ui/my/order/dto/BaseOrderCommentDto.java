/*
 * Holds one product review before it is sent: the item it belongs to, the text, a star count and a
 * list of picture strings. star is a plain int with no range check, and pics stays null until
 * setPics is called.
 */
package com.callelia.fitness.business.qmall.ui.my.order.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The user's comment on one product of an order.
 */
public class BaseOrderCommentDto implements Serializable {

    private String itemId;
    private String content;
    private int star;
    private List<String> pics;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

}
