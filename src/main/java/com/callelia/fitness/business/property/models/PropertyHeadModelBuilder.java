/*
 * Lists the chainable setters for a PropertyHeadModel row: ids, layout, span size, bind and unbind
 * listeners, and the account to show. Each method returns the builder, so calls can be chained;
 * PropertyHeadModel_ implements them by returning itself.
 */
package com.callelia.fitness.business.property.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.property.dto.ChallengeAccount;

public interface PropertyHeadModelBuilder {
    PropertyHeadModelBuilder id(long id);

    PropertyHeadModelBuilder id(Number... ids);

    PropertyHeadModelBuilder id(long key1, long key2);

    PropertyHeadModelBuilder id(CharSequence key);

    PropertyHeadModelBuilder id(CharSequence key1, CharSequence... keys);

    PropertyHeadModelBuilder id(CharSequence key, long value);

    PropertyHeadModelBuilder layout(int layoutRes);

    PropertyHeadModelBuilder onBind(
            OnModelBoundListener<PropertyHeadModel_, PropertyHeadModel.ViewHolder> listener);

    PropertyHeadModelBuilder onUnbind(
            OnModelUnboundListener<PropertyHeadModel_, PropertyHeadModel.ViewHolder> listener);

    PropertyHeadModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the account that bind later passes to the ViewHolder's bindData.
     */
    PropertyHeadModelBuilder challengeAccount(ChallengeAccount challengeAccount);
}
