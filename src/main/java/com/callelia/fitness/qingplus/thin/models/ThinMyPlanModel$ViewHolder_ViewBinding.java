/*
 * Binds a my-plan row's name, check-status marker, root layout, progress, join count and type
 * texts to its holder, then releases them in unbind. viewCheckStatus is stored as a bare View. The
 * other five go through castView and must match their field types.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinMyPlanModel$ViewHolder_ViewBinding<T extends ThinMyPlanModel.ViewHolder> implements Unbinder {
  protected T target;

  public ThinMyPlanModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_check_status, "field 'viewCheckStatus'");
    target.viewCheckStatus = view;
    // layout_root must be a RelativeLayout. The holder keeps it alongside its child views, so both
    // the row container and its parts stay reachable until unbind.
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_progress, "field 'textProgress'");
    target.textProgress = Utils.castView(view, R.id.text_progress, "field 'textProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_joinnum, "field 'textJoinnum'");
    target.textJoinnum = Utils.castView(view, R.id.text_joinnum, "field 'textJoinnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_type, "field 'textType'");
    target.textType = Utils.castView(view, R.id.text_type, "field 'textType'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Once this.target is null, calling unbind again throws IllegalStateException, so each binding
    // supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textName = null;
    target.viewCheckStatus = null;
    target.layoutRoot = null;
    target.textProgress = null;
    target.textJoinnum = null;
    target.textType = null;
  }
}
