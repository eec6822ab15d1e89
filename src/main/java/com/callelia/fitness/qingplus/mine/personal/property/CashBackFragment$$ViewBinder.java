package com.callelia.fitness.qingplus.mine.personal.property;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;

public class CashBackFragment$$ViewBinder<T extends CashBackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no such id, and the error message names the field.
    view = finder.findRequiredView(source, R.id.bottom_container_layout, "field 'bottomContainerLayout'");
    target.bottomContainerLayout = finder.<LinearLayout>castView(view, R.id.bottom_container_layout, "field 'bottomContainerLayout'");
    view = finder.findRequiredView(source, R.id.pull_to_refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.<CustomSwipeRefreshLayout>castView(view, R.id.pull_to_refresh_view, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.unbind_hint_text, "field 'unBindHintText' and method 'onClick'");
    target.unBindHintText = finder.<TextView>castView(view, R.id.unbind_hint_text, "field 'unBindHintText'");
    // The debouncing listener drops a quick second tap before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_deposit_text, "field 'bonusGetButton' and method 'onClick'");
    target.bonusGetButton = finder.<Button>castView(view, R.id.withdraw_deposit_text, "field 'bonusGetButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.withdraw_deposit_count_text, "field 'countText'");
    target.countText = finder.<TextView>castView(view, R.id.withdraw_deposit_count_text, "field 'countText'");
    view = finder.findRequiredView(source, R.id.withdraw_deposit_total_money_text, "field 'bottomTotalMoneyText'");
    target.bottomTotalMoneyText = finder.<TextView>castView(view, R.id.withdraw_deposit_total_money_text, "field 'bottomTotalMoneyText'");
    // This id gets only a click handler and has no field.
    view = finder.findRequiredView(source, R.id.withdraw_deposit_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to their views.
    target.bottomContainerLayout = null;
    target.pullToRefreshView = null;
    target.mRecyclerView = null;
    target.unBindHintText = null;
    target.bonusGetButton = null;
    target.countText = null;
    target.bottomTotalMoneyText = null;
  }
}
