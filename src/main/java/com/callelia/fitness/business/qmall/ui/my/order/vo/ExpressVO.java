/*
 * Holds one parcel of an order as a plain bean with no logic. com and nu use the same property
 * names as in LogisticsInfoVO, the tracking answer for a parcel.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import java.io.Serializable;

/**
 * One parcel of an order: carrier name and code, tracking number, hotline and the items in it.
 */
public class ExpressVO implements Serializable {

    private String name;
    private String com;
    private String nu;
    private String tel;
    /**
     * The icon is kept only as a URL string; nothing here loads it.
     */
    private String iconUrl;
    /**
     * itemNames is a single string, not a list, so several item names arrive already joined by
     * whoever fills it.
     */
    private String itemNames;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getItemNames() {
        return itemNames;
    }

    public void setItemNames(String itemNames) {
        this.itemNames = itemNames;
    }

}
