/*
 * Declares the chainable setters for a property row model: several id overloads for the list key,
 * a span-size override, the layout, the three data fields, and bind and unbind listeners. Each
 * setter returns the builder, so a caller can configure a model in one chained expression before
 * adding it.
 */
package com.callelia.fitness.business.property.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.property.dto.ChallengeProject;

@SuppressWarnings({"unchecked", "UnusedReturnValue"})
public interface PropertyThinModelBuilder {

  PropertyThinModelBuilder id(long id);

  PropertyThinModelBuilder id(CharSequence key);

  PropertyThinModelBuilder id(long id, long id2);

  PropertyThinModelBuilder id(CharSequence key, long id);

  PropertyThinModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PropertyThinModelBuilder id(Number... key);

  PropertyThinModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  PropertyThinModelBuilder challengeProject(ChallengeProject challengeProject);

  PropertyThinModelBuilder shareInfoParams(String shareInfoParams);

  PropertyThinModelBuilder shareHtmlUrl(String shareHtmlUrl);

  PropertyThinModelBuilder layout(int res);

  // Both listener types are keyed on PropertyThinModel_, the class that implements this interface,
  // so callbacks receive the concrete model.
  PropertyThinModelBuilder onBind(OnModelBoundListener<PropertyThinModel_, PropertyThinModel.ViewHolder> listener);

  PropertyThinModelBuilder onUnbind(OnModelUnboundListener<PropertyThinModel_, PropertyThinModel.ViewHolder> listener);

}
