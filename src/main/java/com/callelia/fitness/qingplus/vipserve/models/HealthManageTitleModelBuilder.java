/*
 * Chainable setter contract for HealthManageTitleModel, which HealthManageTitleModel_ implements.
 * Each method returns the builder so calls can be strung together. It covers the bonus amount, the
 * bind and unbind listeners, the id overloads, the layout and the span size.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A proxy interface to implement builder methods on a HealthManageTitleModel
 */
public interface HealthManageTitleModelBuilder {
  HealthManageTitleModelBuilder onBind(OnModelBoundListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> listener);

  HealthManageTitleModelBuilder onUnbind(OnModelUnboundListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> listener);

  /**
   * The only data attribute of the title row; the value is stored as given and rounded only when
   * shown.
   */
  HealthManageTitleModelBuilder bonus(double bonus);

  HealthManageTitleModelBuilder id(long id);

  /**
   * Numeric, string and mixed keys are accepted; EpoxyModel folds them into the single long id
   * that tells rows apart.
   */
  HealthManageTitleModelBuilder id(Number... ids);

  HealthManageTitleModelBuilder id(long id1, long id2);

  HealthManageTitleModelBuilder id(CharSequence key);

  HealthManageTitleModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  HealthManageTitleModelBuilder id(CharSequence key, long id);

  HealthManageTitleModelBuilder layout(int layoutRes);

  HealthManageTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
