package com.callelia.fitness.business.search.dto;

import java.io.Serializable;
import java.util.List;

/**
 * One tab of the search result: its items, and the recommended items when nothing was found.
 */
public class SearchResultDto implements Serializable {

    private String tabTitle;
    private int searchType;
    private List<SearchItemDto> items;
    private List<SearchItemDto> recommItems;

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public List<SearchItemDto> getItems() {
        return items;
    }

    public void setItems(List<SearchItemDto> items) {
        this.items = items;
    }

    public List<SearchItemDto> getRecommItems() {
        return recommItems;
    }

    public void setRecommItems(List<SearchItemDto> recommItems) {
        this.recommItems = recommItems;
    }
}
