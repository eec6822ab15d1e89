/*
 * Binds the same six ids as the activity's LogisticsInfoViewHolder binder, but onto
 * OrderLogisticsInfoFragment.LogisticsInfoViewHolder. Three text and image views are found and
 * type-checked, three plain views are stored as found, and unbind nulls them all.
 */
package com.callelia.fitness.qmall.ui.my.order;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class OrderLogisticsInfoFragment$LogisticsInfoViewHolder_ViewBinding<T extends OrderLogisticsInfoFragment.LogisticsInfoViewHolder> implements Unbinder {
  protected T target;

  public OrderLogisticsInfoFragment$LogisticsInfoViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.item_context, "field 'contentText'");
    target.contentText = Utils.castView(view, R.id.item_context, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_time, "field 'timeText'");
    target.timeText = Utils.castView(view, R.id.item_time, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progress_image, "field 'progressImage'");
    target.progressImage = Utils.castView(view, R.id.progress_image, "field 'progressImage'", ImageView.class);
    // topView, bottomView and bottomLineView take the View as found with no castView, so any view
    // type under these ids is accepted; bottom_line maps to bottomView and line_view to
    // bottomLineView.
    view = Utils.findRequiredView(source, R.id.top_line, "field 'topView'");
    target.topView = view;
    view = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomView'");
    target.bottomView = view;
    view = Utils.findRequiredView(source, R.id.line_view, "field 'bottomLineView'");
    target.bottomLineView = view;
  }

  /**
   * Clears all six references; bindData would fail if called after this.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target here makes any later unbind throw at the check above.
    this.target = null;
    target.contentText = null;
    target.timeText = null;
    target.progressImage = null;
    target.topView = null;
    target.bottomView = null;
    target.bottomLineView = null;
  }
}
