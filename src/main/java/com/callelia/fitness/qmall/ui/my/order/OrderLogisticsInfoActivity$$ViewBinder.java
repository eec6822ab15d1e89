package com.callelia.fitness.qmall.ui.my.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class OrderLogisticsInfoActivity$$ViewBinder<T extends com.callelia.fitness.qmall.ui.my.order.OrderLogisticsInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    target.titlePageName = finder.castView(view, R.id.title_page_name, "field 'titlePageName'");
    // title_right_text is both stored in a field and wired to onClick.
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onClick'");
    target.titleRightText = finder.castView(view, R.id.title_right_text, "field 'titleRightText'");
    // DebouncingOnClickListener drops repeated clicks that arrive before the next frame, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logistics_info_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.logistics_info_list, "field 'recyclerView'");
    // title_left is only wired to onClick and is never stored in a field.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titlePageName = null;
    target.titleRightText = null;
    target.recyclerView = null;
  }
}
