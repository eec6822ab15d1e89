/*
 * The elm section of a menu response: two int flags, show and open, plus a title, a button text, a
 * URL and a list of WaimaiItemDto entries.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class WaimaiDto implements Serializable {

    /**
     * Both flags are plain ints that read 0 when absent; nothing here limits them to 0 or 1.
     */
    private int show;
    private int open;
    private String title;
    private String button;
    private String alltakeAwayUrl;
    /**
     * Serializing the object also writes this list, so the list's type must be serializable too;
     * the list may be null.
     */
    private List<WaimaiItemDto> foodList;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getAlltakeAwayUrl() {
        return alltakeAwayUrl;
    }

    public void setAlltakeAwayUrl(String alltakeAwayUrl) {
        this.alltakeAwayUrl = alltakeAwayUrl;
    }

    public List<WaimaiItemDto> getFoodList() {
        return foodList;
    }

    public void setFoodList(List<WaimaiItemDto> foodList) {
        this.foodList = foodList;
    }
}
