/*
 * Binds BodyFilePhotoHistoryActivity's tabLayout and viewPager fields by id and sends clicks on
 * the add-photo layout to its onClick, through a DebouncingOnClickListener. unbind clears both
 * fields and the listener, and a second unbind throws.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BodyFilePhotoHistoryActivity_ViewBinding implements Unbinder {
  private BodyFilePhotoHistoryActivity target;

  /**
   * Only the add-photo view is kept, since it is the one view with a listener to remove.
   */
  private View view2131298771;

  @UiThread
  public BodyFilePhotoHistoryActivity_ViewBinding(BodyFilePhotoHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyFilePhotoHistoryActivity_ViewBinding(final BodyFilePhotoHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.photo_history_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.photo_history_viewpager, "field 'viewPager'", ViewPager.class);
    // This view is bound only for its click; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.photo_history_addphoto_layout, "method 'onClick'");
    view2131298771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFilePhotoHistoryActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view2131298771.setOnClickListener(null);
    view2131298771 = null;
  }
}
