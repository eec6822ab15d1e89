/*
 * Wires five views of a plan row, a background image and four text fields, into a
 * MyPlanModel.ViewHolder and detaches them again. The constructor fills the holder's fields in a
 * fixed order from the inflated row view. unbind first takes and nulls its own target, then clears
 * the holder, so each binding can be unbound only once.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyPlanModel$ViewHolder_ViewBinding<T extends MyPlanModel.ViewHolder> implements Unbinder {
  protected T target;

    /**
     * source must be the row's root or contain all five ids.
     */
    public MyPlanModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // Each lookup throws if the view is missing, and the cast fails if its type differs from
        // the field.
        view = Utils.findRequiredView(source, R.id.img_plan_bg, "field 'imgPlanBg'");
        target.imgPlanBg = Utils.castView(view, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
        target.textDesc = Utils.castView(view, R.id.text_desc, "field 'textDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_current_day, "field 'textCurrentDay'");
        target.textCurrentDay = Utils.castView(view, R.id.text_current_day, "field 'textCurrentDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_status, "field 'textStatus'");
        target.textStatus = Utils.castView(view, R.id.text_status, "field 'textStatus'", TextView.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, rather than clearing fields of a holder it no
    // longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        // Clears all five references so the holder no longer points at the item's views.
        target.imgPlanBg = null;
        target.textName = null;
        target.textDesc = null;
        target.textCurrentDay = null;
        target.textStatus = null;
    }
}
