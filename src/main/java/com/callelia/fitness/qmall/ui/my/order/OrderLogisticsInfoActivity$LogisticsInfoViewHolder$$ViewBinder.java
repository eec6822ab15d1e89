package com.callelia.fitness.qmall.ui.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class OrderLogisticsInfoActivity$LogisticsInfoViewHolder$$ViewBinder<T extends com.callelia.fitness.qmall.ui.my.order.OrderLogisticsInfoActivity.LogisticsInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_context, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.item_context, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.item_time, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.progress_image, "field 'progressImage'");
    target.progressImage = finder.castView(view, R.id.progress_image, "field 'progressImage'");
    // These three fields are declared as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.top_line, "field 'topView'");
    target.topView = view;
    // Id and field names differ: bottom_line goes to bottomView and line_view goes to
    // bottomLineView.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomView'");
    target.bottomView = view;
    view = finder.findRequiredView(source, R.id.line_view, "field 'bottomLineView'");
    target.bottomLineView = view;
  }

  @Override
  public void unbind(T target) {
    target.contentText = null;
    target.timeText = null;
    target.progressImage = null;
    target.topView = null;
    target.bottomView = null;
    target.bottomLineView = null;
  }
}
