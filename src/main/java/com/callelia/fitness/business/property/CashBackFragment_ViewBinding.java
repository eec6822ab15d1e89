/*
 * Connects CashBackFragment's layout to the fragment and reverses that connection on unbind. The
 * constructor looks up each required view under source, stores seven of them in the fragment's
 * fields, and routes clicks from three views to target.onClick. unbind nulls those fields and
 * detaches the three listeners. After one unbind, the binding is finished, and a second call
 * throws.
 */
package com.callelia.fitness.business.property;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;

public class CashBackFragment_ViewBinding implements Unbinder {
  private CashBackFragment target;

  /**
   * Kept only so unbind can detach the click listener. The matching fragment field is cleared on
   * its own.
   */
  private View unBindHintTextView;

  private View bonusGetButtonView;

  private View withdrawDepositLayoutView;

  public CashBackFragment_ViewBinding(final CashBackFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from source or the view has the wrong type, so
    // the inflated layout must contain every id used here.
    target.bottomContainerLayout = Utils.findRequiredViewAsType(source, R.id.bottom_container_layout, "field 'bottomContainerLayout'", LinearLayout.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'pullToRefreshView'", CustomSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Uses a plain lookup followed by castView because the same view needs both a field and a
    // listener. The description string names both so an error message can point to either use.
    view = Utils.findRequiredView(source, R.id.unbind_hint_text, "field 'unBindHintText' and method 'onClick'");
    target.unBindHintText = Utils.castView(view, R.id.unbind_hint_text, "field 'unBindHintText'", TextView.class);
    unBindHintTextView = view;
    // A debouncing listener suppresses further clicks that come in quick succession, so a double
    // tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onClick with the clicked view, so the fragment
        // has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_text, "field 'bonusGetButton' and method 'onClick'");
    target.bonusGetButton = Utils.castView(view, R.id.withdraw_deposit_text, "field 'bonusGetButton'", Button.class);
    bonusGetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countText = Utils.findRequiredViewAsType(source, R.id.withdraw_deposit_count_text, "field 'countText'", TextView.class);
    target.bottomTotalMoneyText = Utils.findRequiredViewAsType(source, R.id.withdraw_deposit_total_money_text, "field 'bottomTotalMoneyText'", TextView.class);
    // This layout is bound only for its click and gets no fragment field, so unbind only detaches
    // its listener.
    view = Utils.findRequiredView(source, R.id.withdraw_deposit_layout, "method 'onClick'");
    withdrawDepositLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashBackFragment target = this.target;
    // A second unbind reaches this check after the first has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what marks the binding as spent for any later unbind call.
    this.target = null;

    target.bottomContainerLayout = null;
    target.pullToRefreshView = null;
    target.mRecyclerView = null;
    target.unBindHintText = null;
    target.bonusGetButton = null;
    target.countText = null;
    target.bottomTotalMoneyText = null;

    // Each anonymous listener holds the fragment, so detaching it stops these views from keeping
    // the fragment reachable.
    unBindHintTextView.setOnClickListener(null);
    unBindHintTextView = null;
    bonusGetButtonView.setOnClickListener(null);
    bonusGetButtonView = null;
    withdrawDepositLayoutView.setOnClickListener(null);
    withdrawDepositLayoutView = null;
  }
}
