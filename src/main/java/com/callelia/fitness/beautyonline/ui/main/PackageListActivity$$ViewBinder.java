package com.callelia.fitness.beautyonline.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class PackageListActivity$$ViewBinder<T extends com.callelia.fitness.beautyonline.ui.main.PackageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.beautyonline_content_fragment, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.beautyonline_content_fragment, "field 'mContentLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mContentLayout = null;
  }
}
