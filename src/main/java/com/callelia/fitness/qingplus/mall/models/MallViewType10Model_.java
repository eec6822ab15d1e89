/*
 * Concrete type-10 mall model that Epoxy instantiates and binds. It keeps the bound and unbound
 * listeners, implements the builder setters, and checks that the model is not changed once added
 * to a controller. Each attribute and listener setter calls onMutation before writing. addTo
 * records the model for validation, and handlePreBind and handlePostBind compare its state again
 * before and after bind. equals and hashCode decide when Epoxy sees a row as changed.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeEnums;

/**
 * Generated file. Do not modify!
 */
public class MallViewType10Model_ extends MallViewType10Model implements GeneratedModel<MallViewType10Model.ModelHolder>, MallViewType10ModelBuilder {
  /**
   * Run from handlePostBind; null means no callback.
   */
  private OnModelBoundListener<MallViewType10Model_, MallViewType10Model.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MallViewType10Model_, MallViewType10Model.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public MallViewType10Model_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model so that the later validate calls can compare its state against the state
    // at adding time.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, MallViewType10Model.ModelHolder object, final int position) {
    // Throws if a setter changed the model between addTo and this bind; position is used in the
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MallViewType10Model.ModelHolder object, int position) {
    // The listener runs after MallViewType10Model.bind filled the views. The validation after it
    // means a listener that calls a setter on this model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MallViewType10Model_ onBind(OnModelBoundListener<MallViewType10Model_, MallViewType10Model.ModelHolder> listener) {
    // onMutation runs before the field changes, so a change to an already added model is detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MallViewType10Model.ModelHolder object) {
    // The base unbind finishes before the listener is told about the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MallViewType10Model_ onUnbind(OnModelUnboundListener<MallViewType10Model_, MallViewType10Model.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MallViewType10Model_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Getters skip onMutation because reading does not change state.
   */
  public Context context() {
    return this.context;
  }

  @Override
  public MallViewType10Model_ modelData(MallProductDto modelData) {
    onMutation();
    this.modelData = modelData;
    return this;
  }

  public MallProductDto modelData() {
    return this.modelData;
  }

  @Override
  public MallViewType10Model_ mallViewTypeEnums(MallViewTypeEnums mallViewTypeEnums) {
    onMutation();
    this.mallViewTypeEnums = mallViewTypeEnums;
    return this;
  }

  public MallViewTypeEnums mallViewTypeEnums() {
    return this.mallViewTypeEnums;
  }

  @Override
  public MallViewType10Model_ id(long id) {
    // Each id overload only delegates and narrows the return type, so chains keep the
    // MallViewType10Model_ type.
    super.id(id);
    return this;
  }

  @Override
  public MallViewType10Model_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MallViewType10Model_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MallViewType10Model_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MallViewType10Model_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public MallViewType10Model_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MallViewType10Model_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MallViewType10Model_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public MallViewType10Model_ show() {
    super.show();
    return this;
  }

  @Override
  public MallViewType10Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallViewType10Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MallViewType10Model.ModelHolder createNewHolder() {
    // A new holder for each created view; its views come from the default layout below.
    return new ModelHolder();
  }

  @Override
  public MallViewType10Model_ reset() {
    // Clears all five declared fields before the base reset, leaving no listener or data from
    // earlier use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.modelData = null;
    this.mallViewTypeEnums = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MallViewType10Model_)) return false;
    if (!super.equals(o)) return false;
    MallViewType10Model_ that = (MallViewType10Model_) o;
    // Listeners count only by presence: two models with different non-null listeners are equal, so
    // changing a listener alone does not mark the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Context is compared the same way, by null or non-null only.
    if ((context == null) != (that.context == null)) {
      return false;
    }
    // modelData and the enum are compared with equals, so changed product data makes the models
    // unequal.
    if (modelData != null ? !modelData.equals(that.modelData) : that.modelData != null) {
      return false;
    }
    if (mallViewTypeEnums != null ? !mallViewTypeEnums.equals(that.mallViewTypeEnums) : that.mallViewTypeEnums != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field adds what equals compares: 1 or 0 for listeners and context, the value's hashCode
    // for data and enum, so equal models hash equally.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (modelData != null ? modelData.hashCode() : 0);
    result = 31 * result + (mallViewTypeEnums != null ? mallViewTypeEnums.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text.
    return "MallViewType10Model_{"
        + "context=" + context
        + ", modelData=" + modelData
        + ", mallViewTypeEnums=" + mallViewTypeEnums
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) was not called; matches the layout in the @EpoxyModelClass annotation.
    return R.layout.model_mall_view_type10;
  }
}
