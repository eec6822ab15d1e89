/*
 * Binds ServeCourseFragment's list and its three header views from an inflated layout, and clears
 * them again on unbind. The constructor looks up each view by id in source and assigns it straight
 * to the fragment's package-private field. unbind nulls the same four fields and may run only once
 * per binding.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeCourseFragment_ViewBinding implements Unbinder {
  private ServeCourseFragment target;

  @UiThread
  public ServeCourseFragment_ViewBinding(ServeCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.yuezhi_main_title_bg = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_title_bg, "field 'yuezhi_main_title_bg'", ImageView.class);
    target.yuezhi_main_title_name_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_title_name_tv, "field 'yuezhi_main_title_name_tv'", TextView.class);
    target.yuezhi_main_title_desc_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_title_desc_tv, "field 'yuezhi_main_title_desc_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeCourseFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding no longer refers to the fragment after unbind.
    this.target = null;

    target.mRecyclerView = null;
    target.yuezhi_main_title_bg = null;
    target.yuezhi_main_title_name_tv = null;
    target.yuezhi_main_title_desc_tv = null;
  }
}
