/*
 * Connects six views of a logistics-progress row to the fields of
 * OrderLogisticsInfoActivity.LogisticsInfoViewHolder. The constructor looks up each id under
 * source and assigns it, and unbind later nulls the same six fields. The constructor must run
 * before the holder reads those fields, and unbind may run only once.
 */
package com.callelia.fitness.qmall.ui.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class OrderLogisticsInfoActivity$LogisticsInfoViewHolder_ViewBinding<T extends com.callelia.fitness.qmall.ui.my.order.OrderLogisticsInfoActivity.LogisticsInfoViewHolder> implements Unbinder {
  protected T target;

  public OrderLogisticsInfoActivity$LogisticsInfoViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each lookup takes two steps: findRequiredView throws IllegalStateException naming the field
    // if the id is absent under source, then castView throws if the found view is not the
    // requested TextView or ImageView.
    view = Utils.findRequiredView(source, R.id.item_context, "field 'contentText'");
    target.contentText = Utils.castView(view, R.id.item_context, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_time, "field 'timeText'");
    target.timeText = Utils.castView(view, R.id.item_time, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progress_image, "field 'progressImage'");
    target.progressImage = Utils.castView(view, R.id.progress_image, "field 'progressImage'", ImageView.class);
    // These three fields are declared as plain View, so they are assigned without a cast.
    view = Utils.findRequiredView(source, R.id.top_line, "field 'topView'");
    target.topView = view;
    // Id and field names differ: bottom_line goes to bottomView and line_view goes to
    // bottomLineView.
    view = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomView'");
    target.bottomView = view;
    view = Utils.findRequiredView(source, R.id.line_view, "field 'bottomLineView'");
    target.bottomLineView = view;
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled before the fields, so a second unbind finds null here and throws
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.contentText = null;
    target.timeText = null;
    target.progressImage = null;
    target.topView = null;
    target.bottomView = null;
    target.bottomLineView = null;
  }
}
