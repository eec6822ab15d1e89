/*
 * Binds a SlimPlanActivity's scroll view, title background, restart and start buttons, and a back
 * view, sending clicks on the last three to its onClick(View). unbind clears the four stored
 * fields and refuses a second call.
 */
package com.callelia.fitness.ui.my.slimplan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

public class SlimPlanActivity_ViewBinding<T extends SlimPlanActivity> implements Unbinder {
  protected T target;

  public SlimPlanActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // castView requires the view at this id to be a PullToZoomScrollViewEx; any other widget type
    // throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.slim_plan_recycler_view, "field 'pullToZoomScrollViewEx'");
    target.pullToZoomScrollViewEx = Utils.castView(view, R.id.slim_plan_recycler_view, "field 'pullToZoomScrollViewEx'", PullToZoomScrollViewEx.class);
    view = Utils.findRequiredView(source, R.id.slim_plan_title_bg_view, "field 'bgView'");
    // bgView is stored as a plain View with no cast, so any widget type at this id is accepted.
    target.bgView = view;
    // The restart control is an ImageView that is also clickable, so both the field and onClick
    // see the same view.
    view = Utils.findRequiredView(source, R.id.slim_plan_restart_button, "field 'restartButton' and method 'onClick'");
    target.restartButton = Utils.castView(view, R.id.slim_plan_restart_button, "field 'restartButton'", ImageView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // startButton must be a Button and shares onClick with restart and back.
    view = Utils.findRequiredView(source, R.id.activity_my_slim_plan_start_button, "field 'startButton' and method 'onClick'");
    target.startButton = Utils.castView(view, R.id.activity_my_slim_plan_start_button, "field 'startButton'", Button.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The back view has a listener only, no field, so onClick gets it only as its argument.
    view = Utils.findRequiredView(source, R.id.slim_plan_back_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.pullToZoomScrollViewEx = null;
    target.bgView = null;
    target.restartButton = null;
    target.startButton = null;
  }
}
