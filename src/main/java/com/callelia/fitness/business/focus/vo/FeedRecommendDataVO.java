/*
 * Serializable holder for a feed's recommendation block: a list of recommended goods and a list of
 * articles, each with its own section title. The title getters substitute a fixed default title
 * whenever StringUtils.isEmpty reports the stored name empty. The list getters return the stored
 * lists unchanged, which may be null.
 */
package com.callelia.fitness.business.focus.vo;

import com.callelia.fitness.business.community.dto.RecommendGoodsDto;
import com.callelia.fitness.business.recommend.dto.ArticleDto;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class FeedRecommendDataVO implements Serializable {

    /**
     * A fixed serial version keeps earlier serialized instances readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String recommendItemName;

    private String recommendReadName;

    private List<RecommendGoodsDto> recommendItem;

    private List<ArticleDto> recommendRead;


    public String getRecommendItemName() {
        // The default applies only on read; the field keeps its empty value, so serializing does
        // not store the default.
        return StringUtils.isEmpty(recommendItemName) ? "推荐装备" : recommendItemName;
    }

    public void setRecommendItemName(String recommendItemName) {
        this.recommendItemName = recommendItemName;
    }

    public String getRecommendReadName() {
        return StringUtils.isEmpty(recommendReadName) ? "相关阅读" : recommendReadName;
    }

    public void setRecommendReadName(String recommendReadName) {
        this.recommendReadName = recommendReadName;
    }

    /**
     * Null until set, with no default as the names have; callers must check before iterating.
     */
    public List<RecommendGoodsDto> getRecommendItem() {
        return recommendItem;
    }

    public void setRecommendItem(List<RecommendGoodsDto> recommendItem) {
        this.recommendItem = recommendItem;
    }

    public List<ArticleDto> getRecommendRead() {
        return recommendRead;
    }

    public void setRecommendRead(List<ArticleDto> recommendRead) {
        this.recommendRead = recommendRead;
    }
}
