/*
 * Connects OrderCommentActivity's views to its fields and click handler. The constructor finds
 * each view by id under source, casts it to the field's type and assigns it straight to target, so
 * those fields must be visible from this package. Taps on title_right and title_left both go to
 * target.onClick. unbind is the counterpart and may run only once. Each lookup uses
 * findRequiredView, so a layout missing one of these ids fails in the constructor with an
 * exception carrying the description string given.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.view.View;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class OrderCommentActivity_ViewBinding<T extends OrderCommentActivity> implements Unbinder {
  protected T target;

  public OrderCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    // The debouncing listener drops rapid repeat taps, so a double tap on send does not post the
    // review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick with the tapped view, so the activity must tell them
        // apart by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.overall_service_attitude_bar, "field 'overallServiceAttitudeBar'");
    target.overallServiceAttitudeBar = Utils.castView(view, R.id.overall_service_attitude_bar, "field 'overallServiceAttitudeBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.supervise_service_attitude_bar, "field 'superviseServiceAttitudeBar'");
    target.superviseServiceAttitudeBar = Utils.castView(view, R.id.supervise_service_attitude_bar, "field 'superviseServiceAttitudeBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.coach_service_attitude_bar, "field 'coachServiceAttitudeBar'");
    target.coachServiceAttitudeBar = Utils.castView(view, R.id.coach_service_attitude_bar, "field 'coachServiceAttitudeBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
    target.commentEdit = Utils.castView(view, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields is what makes a second unbind hit the check
    // above and throw, instead of clearing twice.
    this.target = null;
    // title_left is bound only to a click method and has no field, so there is nothing to clear
    // for it.
    target.titleRight = null;
    target.overallServiceAttitudeBar = null;
    target.superviseServiceAttitudeBar = null;
    target.coachServiceAttitudeBar = null;
    target.commentEdit = null;
  }
}
