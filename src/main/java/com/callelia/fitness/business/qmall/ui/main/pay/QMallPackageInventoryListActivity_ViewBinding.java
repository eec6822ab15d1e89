/*
 * Sets QMallPackageInventoryListActivity's list view field to the view with its id, found under
 * the window decor view or under a given source view, and sets it back to null in unbind.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class QMallPackageInventoryListActivity_ViewBinding implements Unbinder {
  private QMallPackageInventoryListActivity target;

  public QMallPackageInventoryListActivity_ViewBinding(QMallPackageInventoryListActivity target) {
    // Uses the activity's whole window as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public QMallPackageInventoryListActivity_ViewBinding(
      QMallPackageInventoryListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.beautyonline_packages_detail_listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    QMallPackageInventoryListActivity target = this.target;
    // Throws on a second call because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
