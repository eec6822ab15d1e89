/*
 * Binds the single ImageView of a photo item into its holder's viewImg field and nulls it on
 * unbind.
 */
package com.callelia.fitness.ui.my.personal.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * view_img is required, so binding fails if the layout lacks it. Unbind only releases the field
 * reference.
 */
public class PhotoViewHolder_ViewBinding<T extends PhotoViewHolder> implements Unbinder {
  protected T target;

    public PhotoViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg'");
        // castView accepts an ImageView or any subclass; any other view type at view_img throws.
        target.viewImg = Utils.castView(view, R.id.view_img, "field 'viewImg'", ImageView.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled, calling unbind again throws IllegalStateException instead of doing
    // nothing.
    this.target = null;
        target.viewImg = null;
    }
}
