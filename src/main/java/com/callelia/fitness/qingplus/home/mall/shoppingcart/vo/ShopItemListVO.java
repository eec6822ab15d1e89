/*
 * Holds one product line of the cart pay screen. ShoppingPayOrderInfoVO.parse builds a list of
 * these with fastjson's parseArray, which fills the fields through the setters by matching JSON
 * keys to property names.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A product line on the cart pay screen.
 */
public class ShopItemListVO implements Serializable {

    private String itemId;
    private String itemName;
    private String iconUrl;
    /**
     * Primitive fields such as itemType, price and count stay 0 when the JSON line lacks their
     * key.
     */
    private int itemType;
    private double price;
    private int count;
    /**
     * Stays null when the line has no attributes key, so readers check it before iterating.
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

}
