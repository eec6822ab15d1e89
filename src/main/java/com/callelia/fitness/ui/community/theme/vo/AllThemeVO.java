/*
 * Holds one theme as decoded by fastjson: an id, a name, two image fields, a subscription flag, a
 * timestamp, a red flag and child themes of the same type. It is Serializable, so it can be put
 * into an Intent extra the way ThemeFeedActivity does.
 */
package com.callelia.fitness.ui.community.theme.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * A feed theme: a parent theme holds its child themes; isSubscribe is 0 when the user follows it.
 */
public class AllThemeVO implements Serializable {

    private String themeId;
    private String name;
    private String pic;
    private String icon;
    private int isSubscribe;
    private long timestamp;
    private boolean isRed;
    /**
     * Each child is itself an AllThemeVO, so the list can nest as deep as the JSON goes. It stays
     * null when the JSON has no such field.
     */
    private List<AllThemeVO> childList;

    /**
     * Input that StringUtils.isEmpty accepts returns null, not an empty list, so callers must
     * check for null. Otherwise fastjson decodes the text as a JSON array and throws on malformed
     * text.
     */
    public static List<AllThemeVO> parseArray(String data) {
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        return JSON.parseArray(data, AllThemeVO.class);
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isRed() {
        return isRed;
    }

    public void setIsRed(boolean isRed) {
        this.isRed = isRed;
    }

    public List<AllThemeVO> getChildList() {
        return childList;
    }

    public void setChildList(List<AllThemeVO> childList) {
        this.childList = childList;
    }
}
