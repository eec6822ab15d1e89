package com.callelia.fitness.ui.community.theme;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds each parent header's image and name. view_all_theme_header must contain both ids.
 */
public class AllThemeActivity$HeaderHolder$$ViewBinder<T extends AllThemeActivity.HeaderHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_img, "field 'viewImg'");
        target.viewImg = finder.castView(view, R.id.view_img, "field 'viewImg'");
        view = finder.findRequiredView(source, R.id.theme_name_text, "field 'nameText'");
        target.nameText = finder.castView(view, R.id.theme_name_text, "field 'nameText'");
    }

    @Override
    public void unbind(T target) {
        // Releases the header's view references on unbind.
        target.viewImg = null;
        target.nameText = null;
    }
}
