package com.callelia.fitness.ui.my.slimplan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

/**
 * Looks up and casts the activity's four view fields, and sends clicks on restart, start and back
 * to SlimPlanActivity.onClick.
 */
public class SlimPlanActivity$$ViewBinder<T extends SlimPlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain every id bound
    // here.
    view = finder.findRequiredView(source, R.id.slim_plan_recycler_view, "field 'pullToZoomScrollViewEx'");
    target.pullToZoomScrollViewEx = (PullToZoomScrollViewEx) finder.castView(view, R.id.slim_plan_recycler_view, "field 'pullToZoomScrollViewEx'");
    view = finder.findRequiredView(source, R.id.slim_plan_title_bg_view, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.slim_plan_restart_button, "field 'restartButton' and method 'onClick'");
    target.restartButton = (ImageView) finder.castView(view, R.id.slim_plan_restart_button, "field 'restartButton'");
    // The debouncing listener drops repeat clicks that arrive right after one is handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_my_slim_plan_start_button, "field 'startButton' and method 'onClick'");
    target.startButton = (Button) finder.castView(view, R.id.activity_my_slim_plan_start_button, "field 'startButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The back button only gets a click handler; no field holds it.
    view = finder.findRequiredView(source, R.id.slim_plan_back_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.pullToZoomScrollViewEx = null;
    target.bgView = null;
    target.restartButton = null;
    target.startButton = null;
  }
}
