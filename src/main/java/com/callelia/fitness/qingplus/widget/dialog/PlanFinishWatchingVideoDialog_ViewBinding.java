/*
 * Wires the views of PlanFinishWatchingVideoDialog into its fields by id and routes the close icon
 * to onViewClicked through a debounced listener; unbind undoes all of it. Every lookup is
 * required, so a missing id or a wrong view type fails at binding time. The binding holds the
 * target until unbind, which may run only once.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanFinishWatchingVideoDialog_ViewBinding implements Unbinder {
  private PlanFinishWatchingVideoDialog target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View dialogCloseView;

  @UiThread
  public PlanFinishWatchingVideoDialog_ViewBinding(PlanFinishWatchingVideoDialog target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanFinishWatchingVideoDialog_ViewBinding(final PlanFinishWatchingVideoDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'onViewClicked'");
    target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    dialogCloseView = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tvCal'", TextView.class);
    target.tvCalDesc = Utils.findRequiredViewAsType(source, R.id.tv_cal_desc, "field 'tvCalDesc'", TextView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanFinishWatchingVideoDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClose = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvCal = null;
    target.tvCalDesc = null;
    target.shareButton = null;

    dialogCloseView.setOnClickListener(null);
    dialogCloseView = null;
  }
}
