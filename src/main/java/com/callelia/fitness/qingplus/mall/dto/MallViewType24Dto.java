/*
 * Holds one services section of a mall page: the header's title, subtitle and link, and the cards
 * listed under it. It is Serializable so it can be passed in a Bundle.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A services section: header and its service cards.
 */
public class MallViewType24Dto implements Serializable {

    private String title;
    private String subTitle;
    private String linkUrl;
    /**
     * Each card is a MallThinServiceDto that opens its product or page according to its own type.
     */
    private List<MallThinServiceDto> qActivityInfos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public List<MallThinServiceDto> getqActivityInfos() {
        return qActivityInfos;
    }

    public void setqActivityInfos(List<MallThinServiceDto> qActivityInfos) {
        this.qActivityInfos = qActivityInfos;
    }

}
