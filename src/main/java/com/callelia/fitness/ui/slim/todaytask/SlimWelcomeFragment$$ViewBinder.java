package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Wires the three view fields and the three button handlers of SlimWelcomeFragment. A missing id
 * makes findRequiredView fail.
 */
public class SlimWelcomeFragment$$ViewBinder<T extends SlimWelcomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slim_welcome_bg_image, "field 'mBgImage'");
    target.mBgImage = finder.castView(view, R.id.slim_welcome_bg_image, "field 'mBgImage'");
    view = finder.findRequiredView(source, R.id.slim_welcome_plan_layout, "field 'mPlanLayout'");
    target.mPlanLayout = finder.castView(view, R.id.slim_welcome_plan_layout, "field 'mPlanLayout'");
    view = finder.findRequiredView(source, R.id.slim_welcome_login_layout, "field 'mLoginLayout'");
    target.mLoginLayout = finder.castView(view, R.id.slim_welcome_login_layout, "field 'mLoginLayout'");
    // The buttons are bound only for clicks and get no fields.
    view = finder.findRequiredView(source, R.id.slim_welcome_plan_button, "method 'onClick'");
    // Debounced, so a quick repeat tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.slim_welcome_regist_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.slim_welcome_login_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the three view fields. The button listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.mBgImage = null;
    target.mPlanLayout = null;
    target.mLoginLayout = null;
  }
}
