/*
 * Connects a parent header holder of the all-themes list to its picture and name views. The
 * constructor finds both by id in the header view and casts them to their field types. unbind then
 * sets the fields back to null once.
 */
package com.callelia.fitness.ui.community.theme;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds each parent header's image and name. view_all_theme_header must contain both ids.
 */
public class AllThemeActivity$HeaderHolder_ViewBinding<T extends AllThemeActivity.HeaderHolder> implements Unbinder {
  protected T target;

    public AllThemeActivity$HeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg'");
        target.viewImg = Utils.castView(view, R.id.view_img, "field 'viewImg'", ImageView.class);
        // Field and id names differ here: nameText is read from theme_name_text.
        view = Utils.findRequiredView(source, R.id.theme_name_text, "field 'nameText'");
        target.nameText = Utils.castView(view, R.id.theme_name_text, "field 'nameText'", TextView.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        // Releases the header's view references on unbind.
        target.viewImg = null;
        target.nameText = null;
    }
}
