/*
 * ButterKnife binding for SportRecordPicsFragment. The constructor finds the recycler view and the
 * empty layout by id and stores them in the fragment, throwing if either is missing or of the
 * wrong type. unbind clears both fields and throws if it is called a second time.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportRecordPicsFragment_ViewBinding implements Unbinder {
  private SportRecordPicsFragment target;

  public SportRecordPicsFragment_ViewBinding(SportRecordPicsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportRecordPicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyLayout = null;
  }
}
