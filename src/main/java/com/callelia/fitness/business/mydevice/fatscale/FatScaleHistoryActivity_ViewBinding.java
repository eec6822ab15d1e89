/*
 * Looks up each view FatScaleHistoryActivity binds by id, stores it in the matching field, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view, the two-argument one any given root. Each lookup is required, so a layout missing an id or
 * holding a view of another type fails at bind time.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScaleHistoryActivity_ViewBinding implements Unbinder {
  private FatScaleHistoryActivity target;

  public FatScaleHistoryActivity_ViewBinding(FatScaleHistoryActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FatScaleHistoryActivity_ViewBinding(FatScaleHistoryActivity target, View source) {
    this.target = target;

    // Each string names the field in the error raised when the view is missing or of the wrong
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fatscale_history_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.fatscale_history_pk_root_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_history_pk_root_layout, "field 'fatscale_history_pk_root_layout'", LinearLayout.class);
    target.fatscale_history_pk_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_history_pk_data_layout, "field 'fatscale_history_pk_data_layout'", LinearLayout.class);
    target.fatscale_history_pk_left_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_history_pk_left_layout, "field 'fatscale_history_pk_left_layout'", LinearLayout.class);
    target.fatscale_history_pk_left_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_history_pk_left_tv, "field 'fatscale_history_pk_left_tv'", TextView.class);
    target.fatscale_history_pk_left_iv = Utils.findRequiredViewAsType(source, R.id.fatscale_history_pk_left_iv, "field 'fatscale_history_pk_left_iv'", ImageView.class);
    target.fatscale_history_pk_right_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_history_pk_right_layout, "field 'fatscale_history_pk_right_layout'", LinearLayout.class);
    target.fatscale_history_pk_right_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_history_pk_right_tv, "field 'fatscale_history_pk_right_tv'", TextView.class);
    target.fatscale_history_pk_right_iv = Utils.findRequiredViewAsType(source, R.id.fatscale_history_pk_right_iv, "field 'fatscale_history_pk_right_iv'", ImageView.class);
    target.fatscale_history_pk_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_history_pk_btn, "field 'fatscale_history_pk_btn'", Button.class);
  }

  @Override
  public void unbind() {
    FatScaleHistoryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity after unbind.
    this.target = null;

    target.mRecyclerView = null;
    target.fatscale_history_pk_root_layout = null;
    target.fatscale_history_pk_data_layout = null;
    target.fatscale_history_pk_left_layout = null;
    target.fatscale_history_pk_left_tv = null;
    target.fatscale_history_pk_left_iv = null;
    target.fatscale_history_pk_right_layout = null;
    target.fatscale_history_pk_right_tv = null;
    target.fatscale_history_pk_right_iv = null;
    target.fatscale_history_pk_btn = null;
  }
}
