/*
 * Connects CampOrderCommentActivity's view fields and its onClick method to views in the layout,
 * and undoes this in unbind. The constructor looks up each id in the given root view, casts it to
 * the field's type and sets debouncing click listeners on the two title buttons. unbind clears the
 * fields and detaches those listeners.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CampOrderCommentActivity_ViewBinding implements Unbinder {
  private CampOrderCommentActivity target;

  /**
   * Kept so that unbind can remove the listener from the title_right view.
   */
  private View view2131299736;
  /**
   * Kept so that unbind can remove the listener from the title_left view.
   */
  private View view2131299732;

  public CampOrderCommentActivity_ViewBinding(CampOrderCommentActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CampOrderCommentActivity_ViewBinding(final CampOrderCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the root. Both
    // layouts that getLayoutId can choose must therefore contain every id bound here.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view2131299736 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread. A quick double tap on send therefore calls sendComment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.overallServiceAttitudeBar = Utils.findRequiredViewAsType(source, R.id.overall_service_attitude_bar, "field 'overallServiceAttitudeBar'", RatingBar.class);
    target.superviseServiceAttitudeBar = Utils.findRequiredViewAsType(source, R.id.supervise_service_attitude_bar, "field 'superviseServiceAttitudeBar'", RatingBar.class);
    target.coachServiceAttitudeBar = Utils.findRequiredViewAsType(source, R.id.coach_service_attitude_bar, "field 'coachServiceAttitudeBar'", RatingBar.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131299732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampOrderCommentActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRight = null;
    target.overallServiceAttitudeBar = null;
    target.superviseServiceAttitudeBar = null;
    target.coachServiceAttitudeBar = null;
    target.commentEdit = null;

    view2131299736.setOnClickListener(null);
    view2131299736 = null;
    view2131299732.setOnClickListener(null);
    view2131299732 = null;
  }
}
