package com.callelia.fitness.business.dietmanage.dietplan.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab (today / tomorrow) of the diet plan's suggestion card.
 */
public class TabEntity implements CustomTabEntity {

    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
