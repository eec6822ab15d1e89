/*
 * Connects the plan button to MyPlanEmptyActivity.onClick through a debouncing listener and keeps
 * the button so unbind can remove the listener. unbind may run only once per binding.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyPlanEmptyActivity_ViewBinding implements Unbinder {
  private MyPlanEmptyActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View viewMyplanEmptyBtn;

  public MyPlanEmptyActivity_ViewBinding(MyPlanEmptyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPlanEmptyActivity_ViewBinding(final MyPlanEmptyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.myplan_empty_btn, "method 'onClick'");
    viewMyplanEmptyBtn = view;
    // The debouncing listener drops clicks that arrive right after one has just been handled. This
    // stops a quick double tap from opening the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyPlanEmptyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener also releases the anonymous class's captured reference to the
    // activity.
    viewMyplanEmptyBtn.setOnClickListener(null);
    viewMyplanEmptyBtn = null;
  }
}
