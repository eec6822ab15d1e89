/*
 * Binds an AllThemeActivity to its content view by finding the title text, the theme type layout
 * and the RecyclerView by id and storing them in the activity's fields. unbind nulls those three
 * fields and can run only once.
 */
package com.callelia.fitness.ui.community.theme;

import android.view.View;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AllThemeActivity_ViewBinding<T extends AllThemeActivity> implements Unbinder {
  protected T target;

    public AllThemeActivity_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // Each lookup throws IllegalStateException when the id is missing or the view has another
        // class, leaving the later fields unset.
        view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
        target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.theme_type_layout, "field 'themeTypeLayout'");
        target.themeTypeLayout = Utils.castView(view, R.id.theme_type_layout, "field 'themeTypeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.titleLeft = null;
        target.themeTypeLayout = null;
        target.recyclerView = null;
    }
}
