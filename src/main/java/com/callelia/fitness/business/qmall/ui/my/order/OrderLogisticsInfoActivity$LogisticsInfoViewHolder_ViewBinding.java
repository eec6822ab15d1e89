/*
 * Binds the views of one tracking-step row. The constructor resolves three typed views and three
 * plain View lines under the row's root and assigns them to the holder, and unbind drops those
 * references. LogisticsInfoViewHolder.bindData changes the visibility of the lines and the image
 * found here.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class OrderLogisticsInfoActivity$LogisticsInfoViewHolder_ViewBinding implements Unbinder {
  private OrderLogisticsInfoActivity.LogisticsInfoViewHolder target;

  @UiThread
  public OrderLogisticsInfoActivity$LogisticsInfoViewHolder_ViewBinding(
      OrderLogisticsInfoActivity.LogisticsInfoViewHolder target, View source) {
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(source, R.id.item_context, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'timeText'", TextView.class);
    target.progressImage = Utils.findRequiredViewAsType(source, R.id.progress_image, "field 'progressImage'", ImageView.class);
    // The connector lines are bound as plain View because only their visibility is changed, so no
    // cast is needed.
    target.topView = Utils.findRequiredView(source, R.id.top_line, "field 'topView'");
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomView'");
    target.bottomLineView = Utils.findRequiredView(source, R.id.line_view, "field 'bottomLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsInfoActivity.LogisticsInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind throws instead of nulling the
    // fields a second time.
    this.target = null;

    target.contentText = null;
    target.timeText = null;
    target.progressImage = null;
    target.topView = null;
    target.bottomView = null;
    target.bottomLineView = null;
  }
}
