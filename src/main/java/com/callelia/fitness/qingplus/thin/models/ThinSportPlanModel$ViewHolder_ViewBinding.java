/*
 * Attaches a row holder to four text views found by id under the row's root view. The constructor
 * casts each view to TextView and stores it on the holder, and unbind later nulls the same four
 * fields, so the holder may only read them between the two calls.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the four text views by id. findRequiredView throws when the layout lacks one of them.
 */
public class ThinSportPlanModel$ViewHolder_ViewBinding<T extends com.callelia.fitness.qingplus.thin.models.ThinSportPlanModel.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * source is the row's root view, and every id must be found beneath it. If a lookup fails,
   * binding stops there, and the fields assigned before it stay set.
   */
  public ThinSportPlanModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_progress, "field 'textProgress'");
    target.textProgress = Utils.castView(view, R.id.text_progress, "field 'textProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_type_name, "field 'textTypeName'");
    target.textTypeName = Utils.castView(view, R.id.text_type_name, "field 'textTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_level, "field 'textLevel'");
    target.textLevel = Utils.castView(view, R.id.text_level, "field 'textLevel'", TextView.class);
  }

  /**
   * Nulls every field so the holder drops its views on unbind.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;
    target.textName = null;
    target.textProgress = null;
    target.textTypeName = null;
    target.textLevel = null;
  }
}
