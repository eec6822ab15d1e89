/*
 * Copies two views found in a layout into the activity's list and empty-layout fields, and clears
 * them again on unbind; the one-argument constructor searches the window's decor view.
 */
package com.callelia.fitness.business.setting.offlinemap.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DownloadOfflineMapActivity_ViewBinding implements Unbinder {
  private DownloadOfflineMapActivity target;

  public DownloadOfflineMapActivity_ViewBinding(DownloadOfflineMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadOfflineMapActivity_ViewBinding(DownloadOfflineMapActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another class, and the quoted text
    // names the field in that error.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.downloaded_listview, "field 'mListview'", ListView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.downloaded_empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownloadOfflineMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call throw.
    this.target = null;

    target.mListview = null;
    target.emptyLayout = null;
  }
}
