/*
 * Holds one recommend-index response: the section list and the banner list that
 * RecommendController.setData reads, plus a lastId string. Being Serializable lets it be written
 * into a Bundle or Intent extra.
 */
package com.callelia.fitness.business.community.dto;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.io.Serializable;
import java.util.List;

public class RecommendIndexDto implements Serializable {

    private String lastId;

    /**
     * Each entry is one section; setData hands this list to ArrayList.addAll, so it must not be
     * null there.
     */
    private List<CommonListDto> thinList;
    private List<RecommendBannerDto> banner;

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }

    public List<RecommendBannerDto> getBanner() {
        return banner;
    }

    public void setBanner(List<RecommendBannerDto> banner) {
        this.banner = banner;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

}
