package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * A builder interface for {@link AllPrizeChallengeHorizontalDisplayModel_} instances.
 */
public interface AllPrizeChallengeHorizontalDisplayModelBuilder {
    /**
     * Set an id to be assigned to the model built by the builder.
     */
    AllPrizeChallengeHorizontalDisplayModelBuilder id(long id);

    /**
     * Set an id to be assigned to the model built by the builder.
     */
    AllPrizeChallengeHorizontalDisplayModelBuilder id(long id1, long id2);

    /**
     * Set an id to be assigned to the model built by the builder.
     */
    AllPrizeChallengeHorizontalDisplayModelBuilder id(CharSequence key);

    /**
     * Set an id to be assigned to the model built by the builder.
     */
    AllPrizeChallengeHorizontalDisplayModelBuilder id(CharSequence key, long id2);

    /**
     * Set an id to be assigned to the model built by the builder.
     */
    AllPrizeChallengeHorizontalDisplayModelBuilder id(CharSequence key1,
                                                      CharSequence... keys);

    /**
     * Set an id to be assigned to the model built by the builder.
     */
    AllPrizeChallengeHorizontalDisplayModelBuilder id(Number... ids);

    /**
     * Set a {@link OnModelBoundListener} that will be called when the model is bound.
     */
    AllPrizeChallengeHorizontalDisplayModelBuilder onBind(OnModelBoundListener<AllPrizeChallengeHorizontalDisplayModel_, AllPrizeChallengeHorizontalDisplayModel.ViewHolder> onModelBoundListener);

    /**
     * Set a {@link OnModelUnboundListener} that will be called when the model is unbound.
     */
    AllPrizeChallengeHorizontalDisplayModelBuilder onUnbind(OnModelUnboundListener<AllPrizeChallengeHorizontalDisplayModel_, AllPrizeChallengeHorizontalDisplayModel.ViewHolder> onModelUnboundListener);

    /**
     * Set a layout to be used to inflate the view.
     */
    AllPrizeChallengeHorizontalDisplayModelBuilder layout(int layoutRes);

    /**
     * Set an item.
     */
    AllPrizeChallengeHorizontalDisplayModelBuilder item(PlanDto item);

    /**
     * Set a SpanSizeCallback that will return the span size for this model.
     */
    AllPrizeChallengeHorizontalDisplayModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
