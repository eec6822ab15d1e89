/*
 * Holds one entry of a challenge list parsed from a JSON array with fastjson. Besides banner URLs
 * and a label map, it carries flags for whether this is the current challenge and whether it can
 * be started. Every field is a plain property except the page URL, whose getter builds a link that
 * carries this entry's sportId.
 */
package com.callelia.fitness.business.m7exercise.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ChallengeListDto implements Serializable {

    private String itemId;
    private String productId;
    private String sportId;
    private String name;
    private String level;
    private String listBannerUrl;
    private String homeBannerUrl;
    private String htmlUrl;
    private int isCurrChallenge;
    private int isCanChallenge;
    private Map<String, String> labelMap;

    /**
     * Returns an empty string when htmlUrl is null or empty. Otherwise it appends sportid, joined
     * with & if the stored URL already has a query and with ? if not. Example: page?id=3 with
     * sportId 7 gives page?id=3&sportid=7, and page gives page?sportid=7. A null sportId is
     * appended as the text null. Each call appends to the stored value, not to an earlier result,
     * so anything reading this property through the getter sees the appended parameter.
     */
    public String getHtmlUrl() {
        if (StringUtils.isEmpty(htmlUrl)) {
            return "";
        }
        if (htmlUrl.contains("?")) {
            return htmlUrl + "&sportid=" + sportId;
        } else {
            return htmlUrl + "?sportid=" + sportId;
        }
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public Map<String, String> getLabelMap() {
        return labelMap;
    }

    public void setLabelMap(Map<String, String> labelMap) {
        this.labelMap = labelMap;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHomeBannerUrl() {
        return homeBannerUrl;
    }

    public void setHomeBannerUrl(String homeBannerUrl) {
        this.homeBannerUrl = homeBannerUrl;
    }

    public String getListBannerUrl() {
        return listBannerUrl;
    }

    public void setListBannerUrl(String listBannerUrl) {
        this.listBannerUrl = listBannerUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public int getIsCurrChallenge() {
        return isCurrChallenge;
    }

    public void setIsCurrChallenge(int isCurrChallenge) {
        this.isCurrChallenge = isCurrChallenge;
    }

    public int getIsCanChallenge() {
        return isCanChallenge;
    }

    public void setIsCanChallenge(int isCanChallenge) {
        this.isCanChallenge = isCanChallenge;
    }

    /**
     * Maps each element of the JSON array onto a ChallengeListDto through fastjson; null or
     * malformed input gets whatever JSON.parseArray returns or throws.
     */
    public static List<ChallengeListDto> parseArray(String jsonStr) {
        return JSON.parseArray(jsonStr, ChallengeListDto.class);
    }
}
