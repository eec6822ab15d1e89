/*
 * Binds a list row holder's thumbnail image and title text from its item view, and clears both
 * again on unbind. A missing or wrongly typed view makes construction throw, and the message names
 * the field.
 */
package com.callelia.fitness.qmall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SuccessfulCaseListFragment$MyViewHolder_ViewBinding<T extends com.callelia.fitness.qmall.ui.SuccessfulCaseListFragment.MyViewHolder> implements Unbinder {
  protected T target;

  public SuccessfulCaseListFragment$MyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.thumbnail_imageview, "field 'thumbnailImageView'");
    target.thumbnailImageView = Utils.castView(view, R.id.thumbnail_imageview, "field 'thumbnailImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.thumbnailImageView = null;
    target.titleText = null;
  }
}
