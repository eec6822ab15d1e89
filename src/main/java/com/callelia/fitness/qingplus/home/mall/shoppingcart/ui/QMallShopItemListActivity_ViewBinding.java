/*
 * Binds the shop list activity's ListView by resource id when constructed and clears it in unbind,
 * which may run only once.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class QMallShopItemListActivity_ViewBinding implements Unbinder {
  private QMallShopItemListActivity target;

  public QMallShopItemListActivity_ViewBinding(QMallShopItemListActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QMallShopItemListActivity_ViewBinding(QMallShopItemListActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.beautyonline_packages_detail_listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    QMallShopItemListActivity target = this.target;
    // Calling unbind twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
