/*
 * ButterKnife binding that finds R.id.bodyfile_photo_pager as a ScrollViewPager in the given view
 * and stores it on the activity. The one-argument form searches the window's decor view, and
 * unbind clears the field.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollViewPager;

public class BodyFilePhotoPagerActivity_ViewBinding implements Unbinder {
  private BodyFilePhotoPagerActivity target;

  public BodyFilePhotoPagerActivity_ViewBinding(BodyFilePhotoPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BodyFilePhotoPagerActivity_ViewBinding(BodyFilePhotoPagerActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ScrollViewPager, so the layout must contain this
    // id.
    target.bodyfile_photo_pager = Utils.findRequiredViewAsType(source, R.id.bodyfile_photo_pager, "field 'bodyfile_photo_pager'", ScrollViewPager.class);
  }

  @Override
  public void unbind() {
    BodyFilePhotoPagerActivity target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyfile_photo_pager = null;
  }
}
