package com.callelia.fitness.business.mydevice;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  /**
   * Binds against the window's decor view, so the layout must already be set.
   */
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceListActivity_ViewBinding(DeviceListActivity target, View source) {
    this.target = target;

    // Throws if the list id is missing or is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.act_device_listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    DeviceListActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
