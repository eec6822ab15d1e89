package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import java.io.Serializable;

/**
 * A reward card on the pay result screen; type 0 leads to the cash back page, others to the welfare page.
 */
public class BuyServiceRewardsVO implements Serializable {

    private int type;
    private String bgUrl;
    private String headlines;
    private String subheadings;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getHeadlines() {
        return headlines;
    }

    public void setHeadlines(String headlines) {
        this.headlines = headlines;
    }

    public String getSubheadings() {
        return subheadings;
    }

    public void setSubheadings(String subheadings) {
        this.subheadings = subheadings;
    }

}
