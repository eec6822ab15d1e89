/*
 * Chainable setter interface that HotActivitiesModel_ implements, so a caller can set data,
 * listeners, id, layout and span in one expression. Every method returns the builder itself.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface HotActivitiesModelBuilder {
    HotActivitiesModelBuilder context(Context context);

    HotActivitiesModelBuilder name(String name);

    HotActivitiesModelBuilder activityState(int activityState);

    HotActivitiesModelBuilder bgUrl(String bgUrl);

    /**
     * This overload takes a listener that receives the model and holder; the implementation wraps
     * it into a plain view listener.
     */
    HotActivitiesModelBuilder clickListener(OnModelClickListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> clickListener);

    HotActivitiesModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * The id overloads build the single Epoxy model id from numbers or character keys. Give each
     * model a stable id before adding it to a controller.
     */
    HotActivitiesModelBuilder id(long id);

    HotActivitiesModelBuilder id(long id1, long id2);

    HotActivitiesModelBuilder id(CharSequence key);

    HotActivitiesModelBuilder id(CharSequence key, long id);

    HotActivitiesModelBuilder id(CharSequence key, CharSequence... otherKeys);

    HotActivitiesModelBuilder id(Number... ids);

    HotActivitiesModelBuilder layout(int layoutRes);

    HotActivitiesModelBuilder onBind(OnModelBoundListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> listener);

    HotActivitiesModelBuilder onUnbind(OnModelUnboundListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> listener);

    /**
     * Lets a grid layout ask this model how many spans it takes.
     */
    HotActivitiesModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
