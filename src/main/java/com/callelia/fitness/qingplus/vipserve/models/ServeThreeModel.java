/*
 * Base Epoxy model for an entry that opens ThreeDayOnLineActivity when its layout is tapped. It
 * has no data fields, so every instance binds the same way.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ActivityUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.qingplus.vipserve.teacher.ThreeDayOnLineActivity;

public abstract class ServeThreeModel extends EpoxyModelWithHolder<ServeThreeModel.ModelHolder> {

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // A new listener is attached on every bind, so a recycled view never keeps a handler from
        // another model.
        holder.model_serve_three_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity with no extras, so it receives nothing from this model.
                ActivityUtils.startActivity(ThreeDayOnLineActivity.class);
            }
        });
    }

    static class ModelHolder extends BaseEpoxyHolder {

        RelativeLayout model_serve_three_layout;
    }
}
