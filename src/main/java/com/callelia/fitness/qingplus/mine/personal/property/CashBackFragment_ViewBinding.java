/*
 * Connects a cash-back fragment's view fields to the views of its inflated layout and routes taps
 * on three views to the fragment's single onClick(View). The constructor does every lookup in
 * order and assigns each field as it goes. unbind later clears those same seven fields and marks
 * the binding as used, so it can run only once for each binding built.
 */
package com.callelia.fitness.qingplus.mine.personal.property;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;

public class CashBackFragment_ViewBinding<T extends CashBackFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind is detected.
   */
  protected T target;

  public CashBackFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // One variable is reused for every lookup, so each setOnClickListener call must come right
    // after the lookup of its own id, before view is reassigned.
    View view;
    // findRequiredView throws if the layout has no such id, and the error message names the field.
    view = Utils.findRequiredView(source, R.id.bottom_container_layout, "field 'bottomContainerLayout'");
    target.bottomContainerLayout = Utils.castView(view, R.id.bottom_container_layout, "field 'bottomContainerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pull_to_refresh_view, "field 'pullToRefreshView'");
    target.pullToRefreshView = Utils.castView(view, R.id.pull_to_refresh_view, "field 'pullToRefreshView'", CustomSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The quoted text appears only in a failure message; the id alone decides which view is found.
    // If this lookup or cast throws, the three fields set above stay assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.unbind_hint_text, "field 'unBindHintText' and method 'onClick'");
    target.unBindHintText = Utils.castView(view, R.id.unbind_hint_text, "field 'unBindHintText'", TextView.class);
    // The debouncing listener drops a quick second tap before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captured the constructor's target parameter, not this.target, so it keeps
        // calling the fragment even after unbind has nulled the field.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_text, "field 'bonusGetButton' and method 'onClick'");
    target.bonusGetButton = Utils.castView(view, R.id.withdraw_deposit_text, "field 'bonusGetButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as above: onClick receives only the tapped view, so it has nothing else to
        // tell the three sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_count_text, "field 'countText'");
    target.countText = Utils.castView(view, R.id.withdraw_deposit_count_text, "field 'countText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_total_money_text, "field 'bottomTotalMoneyText'");
    target.bottomTotalMoneyText = Utils.castView(view, R.id.withdraw_deposit_total_money_text, "field 'bottomTotalMoneyText'", TextView.class);
    // This id gets only a click handler and has no field.
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice on one binding throws here on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
