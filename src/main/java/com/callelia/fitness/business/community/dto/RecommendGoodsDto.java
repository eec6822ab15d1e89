/*
 * Carries one recommended goods item, with its names, picture, price, availability and the URI it
 * leads to, as a Serializable bean with plain accessors.
 */
package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * A recommended goods item. isUse 0 means it can't be bought now.
 */
public class RecommendGoodsDto implements Serializable {

    private String name;
    private String subName;
    private String pic;
    /**
     * Kept as a String, so it is shown as received; no number parsing or rounding happens here.
     */
    private String price;
    /**
     * An int that starts at 0, so an item whose flag was never set reads as "can't be bought now".
     */
    private int isUse;
    /**
     * Where a tap on the item leads. It is null until set.
     */
    private String redirectUri;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
