package com.callelia.fitness.qmall.ui.my.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class OrderLogisticsInfoFragment$$ViewBinder<T extends OrderLogisticsInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistics_info_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.logistics_info_list, "field 'recyclerView'");
  }

  /**
   * Cleared on unbind so the fragment does not keep the view alive.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
