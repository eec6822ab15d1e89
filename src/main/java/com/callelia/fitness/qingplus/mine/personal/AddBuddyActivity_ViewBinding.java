/*
 * Connects the search, weixin and qq text views in AddBuddyActivity's layout to the activity's
 * single onClick method, holding each view so unbind can detach its listener. All three listeners
 * forward the clicked view, so onClick must tell them apart by the view's id.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AddBuddyActivity_ViewBinding implements Unbinder {
  private AddBuddyActivity target;

  private View view2131296431;

  private View view2131296432;

  private View view2131296430;

  @UiThread
  public AddBuddyActivity_ViewBinding(AddBuddyActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBuddyActivity_ViewBinding(final AddBuddyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the text names the bound method in the error.
    view = Utils.findRequiredView(source, R.id.addbuddy_search_text, "method 'onClick'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addbuddy_weixin_text, "method 'onClick'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addbuddy_qq_text, "method 'onClick'");
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
