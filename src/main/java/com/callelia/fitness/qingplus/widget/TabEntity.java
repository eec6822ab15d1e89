/*
 * An immutable value object: the tab layout library reads the title and the two icon resource ids
 * through the CustomTabEntity getters, and because the fields are final they stay as constructed.
 */
package com.callelia.fitness.qingplus.widget;

import com.flyco.tablayout.listener.CustomTabEntity;

/** One tab of a CommonTabLayout: its title and its selected and unselected icons (0: none). */
public class TabEntity implements CustomTabEntity {

    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
