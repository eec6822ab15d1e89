package com.callelia.fitness.business.qmall.ui.my.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class OrderCommentActivity$$ViewBinder<T extends OrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    // The debouncing listener drops rapid repeat taps, so a double tap on send does not post the
    // review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.overall_service_attitude_bar, "field 'overallServiceAttitudeBar'");
    target.overallServiceAttitudeBar = finder.castView(view, R.id.overall_service_attitude_bar, "field 'overallServiceAttitudeBar'");
    view = finder.findRequiredView(source, R.id.supervise_service_attitude_bar, "field 'superviseServiceAttitudeBar'");
    target.superviseServiceAttitudeBar = finder.castView(view, R.id.supervise_service_attitude_bar, "field 'superviseServiceAttitudeBar'");
    view = finder.findRequiredView(source, R.id.coach_service_attitude_bar, "field 'coachServiceAttitudeBar'");
    target.coachServiceAttitudeBar = finder.castView(view, R.id.coach_service_attitude_bar, "field 'coachServiceAttitudeBar'");
    view = finder.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
    target.commentEdit = finder.castView(view, R.id.comment_edit, "field 'commentEdit'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // title_left is bound only to a click method and has no field, so there is nothing to clear
    // for it.
    target.titleRight = null;
    target.overallServiceAttitudeBar = null;
    target.superviseServiceAttitudeBar = null;
    target.coachServiceAttitudeBar = null;
    target.commentEdit = null;
  }
}
