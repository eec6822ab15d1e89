/*
 * Binds the arena activity's two layout fields and routes clicks on the reason text to the
 * activity's onClick. The constructor runs once the content view exists, and unbind undoes every
 * assignment and the listener; a second unbind throws.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7MyArenaActivity_ViewBinding implements Unbinder {
  private M7MyArenaActivity target;

  /**
   * The clicked view is kept only so unbind can remove its listener.
   */
  private View view2131298121;

  public M7MyArenaActivity_ViewBinding(M7MyArenaActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public M7MyArenaActivity_ViewBinding(final M7MyArenaActivity target, View source) {
    this.target = target;

    View view;
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_arena_contentFrame, "field 'mDataLayout'", FrameLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_arena_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m7_my_arena_reason_textview, "method 'onClick'");
    view2131298121 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap opens the rules
    // page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    M7MyArenaActivity target = this.target;
    // target is cleared before the fields, so any later unbind call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataLayout = null;
    target.mEmptyLayout = null;

    view2131298121.setOnClickListener(null);
    view2131298121 = null;
  }
}
