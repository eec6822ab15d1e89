/*
 * The menu response of the diet plan: a list of dishes, a count, an eating-out guide entry and an
 * elm section held as a WaimaiDto.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class MenuListIndexDto implements Serializable {

    private List<MenuItemDto> data;
    /**
     * count is stored as sent; nothing here keeps it equal to the size of data, and data may be
     * null.
     */
    private int count;
    private EatOutsideGuideDto guide;
    private WaimaiDto elm;

    public List<MenuItemDto> getData() {
        return data;
    }

    public void setData(List<MenuItemDto> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public EatOutsideGuideDto getGuide() {
        return guide;
    }

    public void setGuide(EatOutsideGuideDto guide) {
        this.guide = guide;
    }

    public WaimaiDto getElm() {
        return elm;
    }

    public void setElm(WaimaiDto elm) {
        this.elm = elm;
    }
}
