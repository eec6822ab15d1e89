/*
 * Links QMallPayResultActivity's panel and grid fields to views looked up by id under a root view.
 * It sends clicks on the fail-repay, wait-nopay and wait-alreadypay buttons to the activity's
 * onClick through DebouncingOnClickListener, which drops rapid repeated taps. unbind undoes all of
 * this: it nulls the fields, detaches the listeners and can run only once.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollGridView;

public class QMallPayResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also serves as the guard against a second unbind.
   */
  private QMallPayResultActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners later.
   */
  private View view2131298688;

  private View view2131298701;

  private View view2131298699;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * required lookups fail.
   */
  public QMallPayResultActivity_ViewBinding(QMallPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QMallPayResultActivity_ViewBinding(final QMallPayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted description in the error message.
    target.pay_result_fail_layout = Utils.findRequiredViewAsType(source, R.id.pay_result_fail_layout, "field 'pay_result_fail_layout'", LinearLayout.class);
    target.pay_result_wait_layout = Utils.findRequiredViewAsType(source, R.id.pay_result_wait_layout, "field 'pay_result_wait_layout'", LinearLayout.class);
    target.pay_result_succes_layout = Utils.findRequiredViewAsType(source, R.id.pay_result_succes_layout, "field 'pay_result_succes_layout'", LinearLayout.class);
    target.pay_result_succes_actions_layout = Utils.findRequiredViewAsType(source, R.id.pay_result_succes_actions_layout, "field 'pay_result_succes_actions_layout'", LinearLayout.class);
    target.pay_result_succes_rewards_layout = Utils.findRequiredViewAsType(source, R.id.pay_result_succes_rewards_layout, "field 'pay_result_succes_rewards_layout'", LinearLayout.class);
    target.pay_result_recommend_layout = Utils.findRequiredViewAsType(source, R.id.pay_result_recommend_layout, "field 'pay_result_recommend_layout'", LinearLayout.class);
    target.pay_result_recommend_gridview = Utils.findRequiredViewAsType(source, R.id.pay_result_recommend_gridview, "field 'pay_result_recommend_gridview'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.pay_result_fail_repay_btn, "method 'onClick'");
    view2131298688 = view;
    // Every button hands the clicked view to the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_wait_nopay_btn, "method 'onClick'");
    view2131298701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_wait_alreadypay_btn, "method 'onClick'");
    view2131298699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QMallPayResultActivity target = this.target;
    // A second call throws IllegalStateException because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_result_fail_layout = null;
    target.pay_result_wait_layout = null;
    target.pay_result_succes_layout = null;
    target.pay_result_succes_actions_layout = null;
    target.pay_result_succes_rewards_layout = null;
    target.pay_result_recommend_layout = null;
    target.pay_result_recommend_gridview = null;

    // Removing the listeners drops their references to the activity along with the view fields.
    view2131298688.setOnClickListener(null);
    view2131298688 = null;
    view2131298701.setOnClickListener(null);
    view2131298701 = null;
    view2131298699.setOnClickListener(null);
    view2131298699 = null;
  }
}
