/*
 * Finds the back text and the package list view in a root view and stores them in the activity's
 * fields. unbind nulls both fields and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.view.View;

import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PackageInventoryListActivity_ViewBinding<T extends PackageInventoryListActivity> implements Unbinder {
  protected T target;

  public PackageInventoryListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTv'");
    target.mBackTv = Utils.castView(view, R.id.back_tv, "field 'mBackTv'", TextView.class);
    // castView throws if the view under this id is not a ListView, so swapping it for another
    // widget type in the layout fails at binding time.
    view = Utils.findRequiredView(source, R.id.beautyonline_packages_detail_listview, "field 'mListView'");
    target.mListView = Utils.castView(view, R.id.beautyonline_packages_detail_listview, "field 'mListView'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mBackTv = null;
    target.mListView = null;
  }
}
