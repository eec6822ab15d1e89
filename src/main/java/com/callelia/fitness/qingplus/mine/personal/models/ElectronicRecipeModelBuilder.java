/*
 * Declares the chainable setters offered for the recipe model's subclass. They cover listeners for
 * bind and unbind, the context and DTO attributes, several ways to form the model id, the layout
 * and a span-size override. Each setter returns the builder, so calls can be chained.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.app.Activity;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.personal.vo.ElectronicRecipeDto;

/**
 * A proxy interface to implement builder methods on a ElectronicRecipeModel
 */
public interface ElectronicRecipeModelBuilder {
  /**
   * Both listener types are typed on ElectronicRecipeModel_ and the model's holder class.
   */
  ElectronicRecipeModelBuilder onBind(OnModelBoundListener<ElectronicRecipeModel_, ElectronicRecipeModel.MyVipServiceHolder> listener);

  ElectronicRecipeModelBuilder onUnbind(OnModelUnboundListener<ElectronicRecipeModel_, ElectronicRecipeModel.MyVipServiceHolder> listener);

  ElectronicRecipeModelBuilder context(Activity context);

  ElectronicRecipeModelBuilder electronicRecipeDto(ElectronicRecipeDto electronicRecipeDto);

  /**
   * The id overloads differ only in how the key is formed. The resulting id must be unique among
   * the models of one adapter.
   */
  ElectronicRecipeModelBuilder id(long id);

  ElectronicRecipeModelBuilder id(Number... ids);

  ElectronicRecipeModelBuilder id(long id1, long id2);

  ElectronicRecipeModelBuilder id(CharSequence key);

  ElectronicRecipeModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  ElectronicRecipeModelBuilder id(CharSequence key, long id);

  ElectronicRecipeModelBuilder layout(int layoutRes);

  ElectronicRecipeModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
