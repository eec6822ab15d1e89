package com.callelia.fitness.view;

import android.content.Context;
import android.view.Gravity;

/** One month page of a calendar: seven columns, one a weekday, as tall as all its rows. */
public class BodyPhyCalendarGridView extends ScrollGridView {

    public BodyPhyCalendarGridView(Context context) {
        super(context);
        setNumColumns(7);
        setGravity(Gravity.CENTER);
        setStretchMode(STRETCH_COLUMN_WIDTH);
    }
}
