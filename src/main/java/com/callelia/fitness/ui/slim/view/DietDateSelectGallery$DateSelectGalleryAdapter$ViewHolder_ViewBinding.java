/*
 * Fills the holder's single dayText field from the cell view passed as source, so the field is
 * ready as soon as the constructor returns.
 */
package com.callelia.fitness.ui.slim.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds dayText to R.id.day_text. findRequiredView throws if the layout lacks that id, and unbind
 * clears the reference.
 */
public class DietDateSelectGallery$DateSelectGalleryAdapter$ViewHolder_ViewBinding<T extends DietDateSelectGallery.DateSelectGalleryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DietDateSelectGallery$DateSelectGalleryAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.day_text, "field 'dayText'");
    target.dayText = Utils.castView(view, R.id.day_text, "field 'dayText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Null here means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.dayText = null;
  }
}
