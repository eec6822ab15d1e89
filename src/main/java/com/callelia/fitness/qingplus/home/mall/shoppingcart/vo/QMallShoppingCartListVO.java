/*
 * A Serializable bean for one cart line, holding the item's identity, images, prices, counts,
 * attributes, sale status and a selected flag. The accessors store and return values with no
 * checking.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A cart line. status 0 is on sale, 1 taken off the shelf, 2 out of stock; isCheck marks it for payment.
 */
public class QMallShoppingCartListVO implements Serializable {

    private String itemId;
    private String itemName;
    private String iconUrl;
    private String itemUrl;
    private int itemType;
    private double price;
    /**
     * price and originalPrice are independent doubles; nothing here checks that price is at most
     * originalPrice.
     */
    private double originalPrice;
    /**
     * No limit is enforced here: setCount stores any int, including values above maxCount, zero or
     * negatives.
     */
    private int count;
    private int maxCount;
    private int status;
    /**
     * attributes is stored and returned as the same list reference, and that list must be
     * Serializable for this bean to serialize.
     */
    private List<String> attributes;
    /**
     * Defaults to false, so a new line is unselected until setIsCheck(true) is called.
     */
    private boolean isCheck;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is stored as given, including values outside the ones listed above.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

}
