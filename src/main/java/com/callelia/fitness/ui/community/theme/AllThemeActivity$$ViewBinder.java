package com.callelia.fitness.ui.community.theme;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds titleLeft, themeTypeLayout and recyclerView by id. activity_all_theme must contain all
 * three, because findRequiredView fails on a missing one.
 */
public class AllThemeActivity$$ViewBinder<T extends AllThemeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
        target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
        view = finder.findRequiredView(source, R.id.theme_type_layout, "field 'themeTypeLayout'");
        target.themeTypeLayout = finder.castView(view, R.id.theme_type_layout, "field 'themeTypeLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the view fields so the activity stops referencing its views after unbinding.
        target.titleLeft = null;
        target.themeTypeLayout = null;
        target.recyclerView = null;
    }
}
