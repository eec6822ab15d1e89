package com.callelia.fitness.view.recyclerhelper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** A vertical list layout whose list is as tall as its items (wrap_content), as in a popup. */
public class WrappingLayoutManager extends LinearLayoutManager {

    public WrappingLayoutManager(Context context) {
        super(context, VERTICAL, false);
        setAutoMeasureEnabled(true);
    }
}
