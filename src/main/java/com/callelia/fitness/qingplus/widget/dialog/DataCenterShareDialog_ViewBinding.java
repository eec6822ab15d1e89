/*
 * Binds DataCenterShareDialog's three view fields to views found by id under the given root and
 * clears them again on unbind. Utils.findRequiredViewAsType throws if an id is absent or has
 * another type, so the layout must hold all three. unbind nulls its own reference first, so a
 * second call throws IllegalStateException instead of clearing twice.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DataCenterShareDialog_ViewBinding implements Unbinder {
  private DataCenterShareDialog target;

  @UiThread
  public DataCenterShareDialog_ViewBinding(DataCenterShareDialog target, View source) {
    this.target = target;

    target.share_screen_scrollview = Utils.findRequiredViewAsType(source, R.id.share_screen_scrollview, "field 'share_screen_scrollview'", ScrollView.class);
    target.share_screen_imageview = Utils.findRequiredViewAsType(source, R.id.share_screen_imageview, "field 'share_screen_imageview'", ImageView.class);
    target.share_screen_gridview = Utils.findRequiredViewAsType(source, R.id.share_screen_gridview, "field 'share_screen_gridview'", GridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DataCenterShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_screen_scrollview = null;
    target.share_screen_imageview = null;
    target.share_screen_gridview = null;
  }
}
