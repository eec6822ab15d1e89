package com.callelia.fitness.ui.slim.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds dayText to R.id.day_text. findRequiredView throws if the layout lacks that id, and unbind
 * clears the reference.
 */
public class DietDateSelectGallery$DateSelectGalleryAdapter$ViewHolder$$ViewBinder<T extends DietDateSelectGallery.DateSelectGalleryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.day_text, "field 'dayText'");
    target.dayText = finder.castView(view, R.id.day_text, "field 'dayText'");
  }

  @Override public void unbind(T target) {
    target.dayText = null;
  }
}
