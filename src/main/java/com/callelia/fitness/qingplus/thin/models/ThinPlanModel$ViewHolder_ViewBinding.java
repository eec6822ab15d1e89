/*
 * Binds a plan row's background image, name, description, progress and status texts, plus a
 * disabled-cover view, to its holder. unbind clears all six.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinPlanModel$ViewHolder_ViewBinding<T extends ThinPlanModel.ViewHolder> implements Unbinder {
  protected T target;

  public ThinPlanModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.img_plan_bg, "field 'imgPlanBg'");
    target.imgPlanBg = Utils.castView(view, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
    target.textDesc = Utils.castView(view, R.id.text_desc, "field 'textDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_progress, "field 'textProgress'");
    target.textProgress = Utils.castView(view, R.id.text_progress, "field 'textProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = Utils.castView(view, R.id.text_status, "field 'textStatus'", TextView.class);
    // The description string says viewDisableCover while the id is view_disabled_cover. Only the
    // id drives the lookup; the string only shapes the error message.
    view = Utils.findRequiredView(source, R.id.view_disabled_cover, "field 'viewDisableCover'");
    // Stored as a plain View with no cast, so any widget type is accepted under this id.
    target.viewDisableCover = view;
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the stored target is cleared below, so a later call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgPlanBg = null;
    target.textName = null;
    target.textDesc = null;
    target.textProgress = null;
    target.textStatus = null;
    target.viewDisableCover = null;
  }
}
