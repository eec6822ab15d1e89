/*
 * Binds a content row of the tag group screen: the remark text, more icon and title indicator
 * layout are taken from the row root and stored on the holder, and unbind nulls all three.
 */
package com.callelia.fitness.ui.community.plaza;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TagGroupActivity$ContentHolder_ViewBinding<T extends TagGroupActivity.ContentHolder> implements Unbinder {
  protected T target;

  public TagGroupActivity$ContentHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // A missing id or a wrong view type makes the constructor throw an IllegalStateException
    // naming the field, so a layout without these children fails at bind time rather than later on
    // a null field.
    view = Utils.findRequiredView(source, R.id.remark_text, "field 'remarkText'");
    target.remarkText = Utils.castView(view, R.id.remark_text, "field 'remarkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_img, "field 'moreImg'");
    target.moreImg = Utils.castView(view, R.id.more_img, "field 'moreImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_indicator_layout, "field 'titleIndicatorLayout'");
    target.titleIndicatorLayout = Utils.castView(view, R.id.title_indicator_layout, "field 'titleIndicatorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.remarkText = null;
    target.moreImg = null;
    target.titleIndicatorLayout = null;
  }
}
