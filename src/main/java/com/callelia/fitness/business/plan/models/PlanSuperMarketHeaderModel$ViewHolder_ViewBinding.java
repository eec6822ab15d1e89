/*
 * Connects the four views of the plan header layout to the fields of a
 * PlanSuperMarketHeaderModel.ViewHolder, and later releases them. The constructor looks up each
 * view by id under the source view and casts it to the field's type. The quoted field name labels
 * the error raised when a required view is missing. unbind clears the target first, so a second
 * call throws, and then nulls every field so the holder no longer references the views.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanSuperMarketHeaderModel$ViewHolder_ViewBinding implements Unbinder {

    private PlanSuperMarketHeaderModel.ViewHolder target;

    public PlanSuperMarketHeaderModel$ViewHolder_ViewBinding(PlanSuperMarketHeaderModel.ViewHolder target, View source) {
        this.target = target;

        target.radioGroupDurationCat = Utils.findRequiredViewAsType(source, R.id.radio_group_duration_cat, "field 'radioGroupDurationCat'", RadioGroup.class);
        target.radioKeyPointCat = Utils.findRequiredViewAsType(source, R.id.radio_key_point_cat, "field 'radioKeyPointCat'", RadioGroup.class);
        target.textDurationCatName = Utils.findRequiredViewAsType(source, R.id.text_durationCatName, "field 'textDurationCatName'", TextView.class);
        target.textKeyPointCatName = Utils.findRequiredViewAsType(source, R.id.text_keyPointCatName, "field 'textKeyPointCatName'", TextView.class);
    }

    @Override
    public void unbind() {
        PlanSuperMarketHeaderModel.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroupDurationCat = null;
        target.radioKeyPointCat = null;
        target.textDurationCatName = null;
        target.textKeyPointCatName = null;
    }
}
