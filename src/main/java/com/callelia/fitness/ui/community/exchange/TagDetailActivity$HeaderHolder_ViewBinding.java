/*
 * Fills six fields of the tag detail header holder from the header's view tree and nulls them on
 * unbind. Each lookup searches only under source, so the result does not depend on views outside
 * the header. Construction throws at the first id that is missing or has the wrong type, leaving
 * the earlier fields set. A second unbind throws because the first one clears target.
 */
package com.callelia.fitness.ui.community.exchange;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds HeaderHolder's fields to views inside the header's own item view.
 */
public class TagDetailActivity$HeaderHolder_ViewBinding<T extends TagDetailActivity.HeaderHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null value is what makes a repeated unbind
   * throw.
   */
  protected T target;

  /**
   * source is the header's item view, and all six fields are assigned before this returns.
   */
  public TagDetailActivity$HeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    // view_img and more_img are checked against ImageView, so any ImageView subclass with those
    // ids is accepted.
    target.viewImg = Utils.castView(view, R.id.view_img, "field 'viewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = Utils.castView(view, R.id.name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_text, "field 'countText'");
    target.countText = Utils.castView(view, R.id.count_text, "field 'countText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remark_text, "field 'remarkText'");
    target.remarkText = Utils.castView(view, R.id.remark_text, "field 'remarkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_img, "field 'moreImg'");
    target.moreImg = Utils.castView(view, R.id.more_img, "field 'moreImg'", ImageView.class);
    // Same id as the activity's pinned container, but looked up only within the header view.
    view = Utils.findRequiredView(source, R.id.title_indicator_layout, "field 'titleIndicatorLayout'");
    target.titleIndicatorLayout = Utils.castView(view, R.id.title_indicator_layout, "field 'titleIndicatorLayout'", LinearLayout.class);
  }

  /**
   * Clears every bound header field.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.viewImg = null;
    target.nameText = null;
    target.countText = null;
    target.remarkText = null;
    target.moreImg = null;
    target.titleIndicatorLayout = null;
  }
}
