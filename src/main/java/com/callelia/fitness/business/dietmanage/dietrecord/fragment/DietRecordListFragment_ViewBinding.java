/*
 * Looks up the recycler view and the view with id error_layout in the given view and assigns them
 * to recyclerView and mEmptyLayout of DietRecordListFragment. unbind clears both fields and its
 * own target, so any call to unbind after the first throws IllegalStateException.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DietRecordListFragment_ViewBinding implements Unbinder {
  private DietRecordListFragment target;

  @UiThread
  public DietRecordListFragment_ViewBinding(DietRecordListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DietRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyLayout = null;
  }
}
