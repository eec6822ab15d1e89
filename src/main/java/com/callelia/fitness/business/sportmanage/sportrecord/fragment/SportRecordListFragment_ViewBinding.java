/*
 * ButterKnife binding that finds the fragment's recycler view, empty layout and bottom text view
 * in the inflated view and assigns them to its fields. unbind sets those fields back to null.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportRecordListFragment_ViewBinding implements Unbinder {
  private SportRecordListFragment target;

  public SportRecordListFragment_ViewBinding(SportRecordListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, and it names the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.common_bottom_text = Utils.findRequiredViewAsType(source, R.id.common_bottom_text, "field 'common_bottom_text'", TextView.class);
  }

  @Override
  public void unbind() {
    SportRecordListFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyLayout = null;
    target.common_bottom_text = null;
  }
}
