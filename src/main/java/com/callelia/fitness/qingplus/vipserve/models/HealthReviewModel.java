/*
 * Epoxy card with no bound child views: on bind it makes the whole row open DataCenterActivity
 * through Utils.jumpUI, using the context set on the model. The context and user id arrive through
 * the subclass's chainable setters.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.util.Utils;

/** The "health review" card of the VIP home; a tap opens the user's data centre. */
@EpoxyModelClass(layout = R.layout.model_health_review)
public abstract class HealthReviewModel extends EpoxyModelWithHolder<HealthReviewModel.ModelHolder> {

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    Context context;
    @EpoxyAttribute
    String userId;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // The lambda reads the context field when tapped, and the listener is set on every bind,
        // so a recycled row opens the screen with this model's context.
        holder.itemView.setOnClickListener(v -> Utils.jumpUI(context, DataCenterActivity.class));
    }

    /**
     * Empty because bind uses only the root view, available as itemView.
     */
    static class ModelHolder extends BaseEpoxyHolder {
    }
}
