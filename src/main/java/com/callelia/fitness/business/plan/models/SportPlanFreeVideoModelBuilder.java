/*
 * Declares the chained setters for the free-video list row. Each method returns the builder, so
 * calls can be strung together to set bind and unbind callbacks, the video item, a notify
 * listener, the Epoxy id, the layout and the grid span.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.SportVideoDto;

public interface SportPlanFreeVideoModelBuilder {
    SportPlanFreeVideoModelBuilder onBind(OnModelBoundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> listener);

    SportPlanFreeVideoModelBuilder onUnbind(OnModelUnboundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> listener);

    SportPlanFreeVideoModelBuilder item(SportVideoDto item);

    SportPlanFreeVideoModelBuilder adapterNotifyListener(AdapterNotifyListener adapterNotifyListener);

    /**
     * Every id overload sets the same Epoxy model id; the forms with more than one argument let a
     * caller build it from several values.
     */
    SportPlanFreeVideoModelBuilder id(long id);

    SportPlanFreeVideoModelBuilder id(long id1, long id2);

    SportPlanFreeVideoModelBuilder id(CharSequence key);

    SportPlanFreeVideoModelBuilder id(CharSequence key1, long id2);

    SportPlanFreeVideoModelBuilder id(CharSequence key, CharSequence... otherKeys);

    SportPlanFreeVideoModelBuilder id(Number... key);

    SportPlanFreeVideoModelBuilder layout(int layoutRes);

    SportPlanFreeVideoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
