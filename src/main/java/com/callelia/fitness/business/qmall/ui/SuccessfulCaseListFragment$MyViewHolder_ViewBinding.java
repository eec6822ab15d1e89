/*
 * Sets a SuccessfulCaseListFragment.MyViewHolder's thumbnail and title fields to views found in
 * its row view, and sets them back to null in unbind.
 */
package com.callelia.fitness.business.qmall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SuccessfulCaseListFragment$MyViewHolder_ViewBinding implements Unbinder {
  private SuccessfulCaseListFragment.MyViewHolder target;

  public SuccessfulCaseListFragment$MyViewHolder_ViewBinding(
      SuccessfulCaseListFragment.MyViewHolder target, View source) {
    this.target = target;

    // Both views are required. A missing id or a view of the wrong type makes the lookup throw.
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_imageview, "field 'thumbnailImageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessfulCaseListFragment.MyViewHolder target = this.target;
    // Throws on a second call because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImageView = null;
    target.titleText = null;
  }
}
