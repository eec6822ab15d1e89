/*
 * Finds the image, count and name views in an item view and stores each one in the holder's
 * fields, cast to its widget type. unbind sets those fields back to null. The constructor must run
 * before the fields are read, and after unbind they are null until a new binding is made.
 */
package com.callelia.fitness.beautyonline.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BeautyOnlineServicePackageItemAdapter$ViewHolder_ViewBinding<T extends BeautyOnlineServicePackageItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

    public BeautyOnlineServicePackageItemAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // findRequiredView fails if the layout lacks the id, so all three views must exist in the
        // row layout.
        view = Utils.findRequiredView(source, R.id.view_img, "field 'view_img'");
        // castView throws if the view with this id is not an ImageView.
        target.view_img = Utils.castView(view, R.id.view_img, "field 'view_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.count_text, "field 'count_text'");
        target.count_text = Utils.castView(view, R.id.count_text, "field 'count_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.name_text, "field 'name_text'");
        target.name_text = Utils.castView(view, R.id.name_text, "field 'name_text'", TextView.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.view_img = null;
        target.count_text = null;
        target.name_text = null;
    }
}
