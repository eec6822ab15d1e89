/*
 * Routes clicks on the title_back view to TVGuideActivity.onClick through a debouncing listener.
 * On unbind it removes the listener and drops both references.
 */
package com.callelia.fitness.business.training;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TVGuideActivity_ViewBinding implements Unbinder {
  private TVGuideActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View viewTitleBack;

  public TVGuideActivity_ViewBinding(TVGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TVGuideActivity_ViewBinding(final TVGuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
