/*
 * Binds the four view fields of a hot-activity holder to the views with matching ids under a
 * source view, and clears them again. The constructor fills each field through
 * findRequiredViewAsType, which throws if a view is missing or has another type. unbind nulls
 * every field and the target reference.
 */
package com.callelia.fitness.business.community.models;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class HotActivitiesModel$HotActivitiesHolder_ViewBinding implements Unbinder {
    private HotActivitiesModel.HotActivitiesHolder target;

    public HotActivitiesModel$HotActivitiesHolder_ViewBinding(HotActivitiesModel.HotActivitiesHolder target, View source) {
        this.target = target;

        target.model_hot_activities_cardview = Utils.findRequiredViewAsType(source, R.id.model_hot_activities_cardview, "field 'model_hot_activities_cardview'", CardView.class);
        target.model_hot_activities_imageview = Utils.findRequiredViewAsType(source, R.id.model_hot_activities_imageview, "field 'model_hot_activities_imageview'", ImageView.class);
        target.model_hot_activities_name = Utils.findRequiredViewAsType(source, R.id.model_hot_activities_name, "field 'model_hot_activities_name'", TextView.class);
        target.model_hot_activities_status = Utils.findRequiredViewAsType(source, R.id.model_hot_activities_status, "field 'model_hot_activities_status'", TextView.class);
    }

    @Override
    public void unbind() {
        HotActivitiesModel.HotActivitiesHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.model_hot_activities_cardview = null;
        target.model_hot_activities_imageview = null;
        target.model_hot_activities_name = null;
        target.model_hot_activities_status = null;
    }
}
