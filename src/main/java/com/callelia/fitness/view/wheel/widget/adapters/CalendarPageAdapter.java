package com.callelia.fitness.view.wheel.widget.adapters;

import android.view.View;

import java.util.List;

/** Pages of a calendar: each page is one month's view of the list, in order. */
public class CalendarPageAdapter extends GuidePagerAdapter {

    @SuppressWarnings("unchecked")
    public CalendarPageAdapter(List<? extends View> views) {
        super((List<View>) views);
    }
}
