/*
 * Binds M7BindPhoneActivity's two input fields and two buttons by id under a root view. It
 * attaches debouncing click listeners to the code button, the next button and the back button, and
 * each listener forwards to the activity's onClick. The three clickable views are also kept here
 * so unbind can detach their listeners. unbind clears the four fields and the three listeners, and
 * throws if the bindings were already cleared.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7BindPhoneActivity_ViewBinding implements Unbinder {
  private M7BindPhoneActivity target;

  private View view2131493545;

  private View view2131493546;

  private View view2131493543;

  public M7BindPhoneActivity_ViewBinding(M7BindPhoneActivity target) {
    // The decor view is the lookup root, so the content view must already be set. Any missing id
    // makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public M7BindPhoneActivity_ViewBinding(final M7BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.m7_bind_phone_mobile_edittext, "field 'mMobileEditText'", EditText.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.m7_bind_phone_code_edittext, "field 'mCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m7_bind_phone_code_button, "field 'mCodeButton' and method 'onClick'");
    target.mCodeButton = Utils.castView(view, R.id.m7_bind_phone_code_button, "field 'mCodeButton'", Button.class);
    view2131493545 = view;
    // Debouncing drops a second tap that arrives before the first has been released. The activity
    // tells the buttons apart by p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m7_bind_phone_next_button, "field 'mNextButton' and method 'onClick'");
    target.mNextButton = Utils.castView(view, R.id.m7_bind_phone_next_button, "field 'mNextButton'", Button.class);
    view2131493546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity. This listener is its only link, and onClick
    // maps its id to finish().
    view = Utils.findRequiredView(source, R.id.m7_bind_phone_back_button, "method 'onClick'");
    view2131493543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    M7BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileEditText = null;
    target.mCodeEditText = null;
    // After this, the activity's countdown runnable finds mCodeButton null and skips its button
    // updates.
    target.mCodeButton = null;
    target.mNextButton = null;

    view2131493545.setOnClickListener(null);
    view2131493545 = null;
    view2131493546.setOnClickListener(null);
    view2131493546 = null;
    view2131493543.setOnClickListener(null);
    view2131493543 = null;
  }
}
