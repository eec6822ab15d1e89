/*
 * Gives ServicePackageListActivity one bound view, the EmptyLayout at error_layout, and clears it
 * again on unbind.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

/**
 * Binds error_layout to mEmptyLayout. findRequiredView fails if the layout lacks that id, and
 * unbind clears the field.
 */
public class ServicePackageListActivity_ViewBinding<T extends ServicePackageListActivity> implements Unbinder {
  protected T target;

  /**
   * The cast requires the view at error_layout to be the project's EmptyLayout.
   */
  public ServicePackageListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // unbind moves target to a local and nulls it first, so a second call throws instead of
    // clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mEmptyLayout = null;
  }
}
