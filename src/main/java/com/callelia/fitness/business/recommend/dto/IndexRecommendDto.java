/*
 * Serializable holder that bundles a list of CommonListDto entries, a list of RecommendBannerDto
 * banners and a lastId string. The plain getters and setters do no validation or copying, so the
 * caller and this object share the same list instances.
 */
package com.callelia.fitness.business.recommend.dto;

import com.callelia.fitness.business.community.dto.RecommendBannerDto;
import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.io.Serializable;
import java.util.List;

public class IndexRecommendDto implements Serializable {

    private List<CommonListDto> thinList;
    private List<RecommendBannerDto> banner;
    private String lastId;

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
