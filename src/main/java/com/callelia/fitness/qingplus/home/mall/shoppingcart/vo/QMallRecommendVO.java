/*
 * A Serializable bean for one recommended product: name, introduction, square picture, two prices,
 * and a link url with its link type. The accessors store and return values unchanged.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.vo;

import java.io.Serializable;

/**
 * A recommended product: picture, name, prices and the link that opens it.
 */
public class QMallRecommendVO implements Serializable {

    private String name;
    private String introduce;
    private String squarePic;
    /**
     * showPrice and presentPrice are doubles, so sums can show binary rounding, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double showPrice;
    private double presentPrice;
    private String linkUrl;
    /**
     * linkType defaults to 0 when never set, and this class defines no meaning for its values.
     */
    private int linkType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSquarePic() {
        return squarePic;
    }

    public void setSquarePic(String squarePic) {
        this.squarePic = squarePic;
    }

    public double getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(double showPrice) {
        this.showPrice = showPrice;
    }

    public double getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(double presentPrice) {
        this.presentPrice = presentPrice;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

}
