/*
 * Holds one service card: the product it opens, the card image and two urls, with type choosing
 * whether a tap goes to the product or to the page url. It is Serializable so cards can be passed
 * in a Bundle or an Intent.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * A service card: type 0 opens the product, others open the page url.
 */
public class MallThinServiceDto implements Serializable {

    private String productId;
    private int type;
    private String imgUrl;
    private String mobileUrl;
    private String pageUrl;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

}
