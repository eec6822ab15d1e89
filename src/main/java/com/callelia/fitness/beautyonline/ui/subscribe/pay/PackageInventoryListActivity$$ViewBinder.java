package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the back button and list of PackageInventoryListActivity. A layout lacking either id fails
 * at bind time.
 */
public class PackageInventoryListActivity$$ViewBinder<T extends PackageInventoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'mBackTv'");
    target.mBackTv = finder.castView(view, R.id.back_tv, "field 'mBackTv'");
    view = finder.findRequiredView(source, R.id.beautyonline_packages_detail_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.beautyonline_packages_detail_listview, "field 'mListView'");
  }

  /**
   * Clears both bound fields so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.mBackTv = null;
    target.mListView = null;
  }
}
