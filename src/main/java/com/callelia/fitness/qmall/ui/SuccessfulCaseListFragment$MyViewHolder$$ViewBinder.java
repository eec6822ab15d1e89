package com.callelia.fitness.qmall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the thumbnail and title views of the item layout. Both are required, so the item layout
 * must contain both ids.
 */
public class SuccessfulCaseListFragment$MyViewHolder$$ViewBinder<T extends com.callelia.fitness.qmall.ui.SuccessfulCaseListFragment.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.thumbnail_imageview, "field 'thumbnailImageView'");
    target.thumbnailImageView = finder.castView(view, R.id.thumbnail_imageview, "field 'thumbnailImageView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
  }

  /**
   * Only the references are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.thumbnailImageView = null;
    target.titleText = null;
  }
}
