/*
 * Looks up the content container by id, casts it to FrameLayout and stores it in the activity's
 * mContentLayout. unbind later drops that reference. The constructor must run before the field is
 * read.
 */
package com.callelia.fitness.beautyonline.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PackageListActivity_ViewBinding<T extends com.callelia.fitness.beautyonline.ui.main.PackageListActivity> implements Unbinder {
  protected T target;

  public PackageListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.beautyonline_content_fragment, "field 'mContentLayout'");
    target.mContentLayout = Utils.castView(view, R.id.beautyonline_content_fragment, "field 'mContentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mContentLayout = null;
  }
}
