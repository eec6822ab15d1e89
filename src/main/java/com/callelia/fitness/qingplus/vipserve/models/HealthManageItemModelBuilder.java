/*
 * Chainable setter contract for HealthManageItemModel. HealthManageItemModel_ implements it, and
 * each method returns the builder so calls can be strung together. It covers the four data
 * attributes, the bind and unbind listeners, the id overloads, the layout and the span size.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A proxy interface to implement builder methods on a HealthManageItemModel
 */
public interface HealthManageItemModelBuilder {
  /**
   * The listener runs after each bind of this model, with the model, its holder and the adapter
   * position.
   */
  HealthManageItemModelBuilder onBind(OnModelBoundListener<HealthManageItemModel_, HealthManageItemModel.ModelHolder> listener);

  HealthManageItemModelBuilder onUnbind(OnModelUnboundListener<HealthManageItemModel_, HealthManageItemModel.ModelHolder> listener);

  HealthManageItemModelBuilder context(Context context);

  HealthManageItemModelBuilder name(String name);

  HealthManageItemModelBuilder pic(String pic);

  HealthManageItemModelBuilder onClickListener(View.OnClickListener onClickListener);

  HealthManageItemModelBuilder id(long id);

  /**
   * Numeric, string and mixed keys are all accepted; Epoxy's EpoxyModel folds them into the single
   * long id used to tell rows apart.
   */
  HealthManageItemModelBuilder id(Number... ids);

  HealthManageItemModelBuilder id(long id1, long id2);

  HealthManageItemModelBuilder id(CharSequence key);

  HealthManageItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  HealthManageItemModelBuilder id(CharSequence key, long id);

  HealthManageItemModelBuilder layout(int layoutRes);

  HealthManageItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
