package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

/**
 * Binds error_layout to mEmptyLayout. findRequiredView fails if the layout lacks that id, and
 * unbind clears the field.
 */
public class ServicePackageListActivity$$ViewBinder<T extends ServicePackageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mEmptyLayout = null;
  }
}
