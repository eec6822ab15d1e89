/*
 * Wires a welcome fragment to its layout: the constructor looks up the background image and the
 * plan and login layouts into the fragment's fields. Clicks on the plan, register and login
 * buttons all go to the fragment's single onClick, which tells them apart by the view passed in.
 * unbind clears only the three fields, and the click listeners stay on the buttons.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class SlimWelcomeFragment_ViewBinding<T extends SlimWelcomeFragment> implements Unbinder {
  protected T target;

  public SlimWelcomeFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws when the id is missing from source, naming the field in its message;
    // castView throws likewise when the view has another type.
    view = Utils.findRequiredView(source, R.id.slim_welcome_bg_image, "field 'mBgImage'");
    target.mBgImage = Utils.castView(view, R.id.slim_welcome_bg_image, "field 'mBgImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.slim_welcome_plan_layout, "field 'mPlanLayout'");
    target.mPlanLayout = Utils.castView(view, R.id.slim_welcome_plan_layout, "field 'mPlanLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.slim_welcome_login_layout, "field 'mLoginLayout'");
    target.mLoginLayout = Utils.castView(view, R.id.slim_welcome_login_layout, "field 'mLoginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.slim_welcome_plan_button, "method 'onClick'");
    // DebouncingOnClickListener drops any further click, on this or any other such listener, until
    // the main thread's next frame, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slim_welcome_regist_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slim_welcome_login_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mBgImage = null;
    target.mPlanLayout = null;
    target.mLoginLayout = null;
  }
}
