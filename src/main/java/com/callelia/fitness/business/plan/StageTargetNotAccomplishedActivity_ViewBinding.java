/*
 * Binds the title, image, two content views and two buttons of StageTargetNotAccomplishedActivity,
 * and routes clicks on both buttons to target.onViewClicked, which branches on the view id. The
 * button views are also kept in fields of their own, so unbind can remove their listeners as well
 * as nulling the target's fields. unbind may succeed only once.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class StageTargetNotAccomplishedActivity_ViewBinding implements Unbinder {
  private StageTargetNotAccomplishedActivity target;

  /**
   * Upgrade button view, kept so unbind can detach its listener.
   */
  private View view2131296662;

  /**
   * Retry button view, kept for the same reason.
   */
  private View view2131296652;

  @UiThread
  public StageTargetNotAccomplishedActivity_ViewBinding(StageTargetNotAccomplishedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StageTargetNotAccomplishedActivity_ViewBinding(final StageTargetNotAccomplishedActivity target,
      View source) {
    this.target = target;

    // Reused for both buttons: each is found once by id, cast to TextView for the target field,
    // and given a listener on that same object.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onViewClicked'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", TextView.class);
    view2131296662 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so one tap cannot start two server calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", TextView.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StageTargetNotAccomplishedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleImg = null;
    target.content1 = null;
    target.content2 = null;
    target.btnUpgrade = null;
    target.btnRetry = null;

    // Removing the listeners stops the button views from keeping the target reachable after
    // unbind.
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
  }
}
