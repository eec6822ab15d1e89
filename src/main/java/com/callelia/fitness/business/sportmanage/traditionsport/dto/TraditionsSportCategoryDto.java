/*
 * Pairs a category name with the sport entries under it. setItems keeps the caller's list itself,
 * not a copy, so later changes to that list show through getItems. Both fields stay null until
 * they are set.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.dto;

import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import java.io.Serializable;
import java.util.List;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class TraditionsSportCategoryDto implements Serializable {

    private String name;
    private List<TraditionSportDto> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TraditionSportDto> getItems() {
        return items;
    }

    public void setItems(List<TraditionSportDto> items) {
        this.items = items;
    }
}
