/*
 * Holds one product line of a shop order: ids and display data, unit price, quantity, a type code,
 * a status string and the attributes. It is a plain bean, and nothing here computes a line total
 * or checks the status.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import java.io.Serializable;
import java.util.List;

/**
 * One product line of a shop order; itemStatus "C" marks a refunded line.
 */
public class QmallOrderItemVO implements Serializable {

    private String itemId;
    private String itemName;
    private String itemPic;
    /**
     * Price is a double and quantity an int; a product such as 19.9 × 3 gives 59.699999999999996
     * in double arithmetic, so round any total before showing it.
     */
    private double itemPrice;
    private int itemNum;
    /**
     * itemType is a bare int whose values this class does not define.
     */
    private int itemType;
    private String itemStatus;
    private String redirectUri;
    /**
     * Attributes are plain strings, and the list stays null if never set.
     */
    private List<String> attributes;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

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

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

}
