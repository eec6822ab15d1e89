/*
 * Completes the abstract product card model: it stores the three data fields and two optional bind
 * and unbind listeners, returns itself from every setter for chaining, and creates ModelHolder
 * instances for the model_mall_product layout. Each setter calls onMutation first, and addTo
 * together with the pre-bind and post-bind checks lets Epoxy catch a model that changes after
 * being added to a controller or during bind. equals and hashCode cover the data fields, so
 * Epoxy's diffing treats a card as changed when its data differs.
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
 * Generated file. Do not modify! */
public class MallProductModel_ extends MallProductModel
    implements GeneratedModel<MallProductModel.ModelHolder>, MallProductModelBuilder {
  private OnModelBoundListener<MallProductModel_, MallProductModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MallProductModel_, MallProductModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MallProductModel.ModelHolder object, final int position) {
    // Runs before bind and fails if a setter changed the model after addTo, for example a
    // modelData call made on a model that was already added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MallProductModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs after MallProductModel.bind, and the check that follows catches a
      // model changed either by bind or by that listener.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MallProductModel_ onBind(
      OnModelBoundListener<MallProductModel_, MallProductModel.ModelHolder> listener) {
    // onMutation comes before the assignment so that Epoxy can flag a change to a model that was
    // already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MallProductModel.ModelHolder object) {
    // The parent's unbind runs first, then the unbind listener if one was registered.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MallProductModel_ onUnbind(
      OnModelUnboundListener<MallProductModel_, MallProductModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MallProductModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public MallProductModel_ modelData(MallProductDto modelData) {
    onMutation();
    this.modelData = modelData;
    return this;
  }

  public MallProductDto modelData() {
    return this.modelData;
  }

  @Override
  public MallProductModel_ mallViewTypeEnums(MallViewTypeEnums mallViewTypeEnums) {
    onMutation();
    this.mallViewTypeEnums = mallViewTypeEnums;
    return this;
  }

  public MallViewTypeEnums mallViewTypeEnums() {
    return this.mallViewTypeEnums;
  }

  @Override
  public MallProductModel_ id(long id) {
    super.id(id);
    return this;
  }

  @SuppressWarnings("deprecation")
  @Override
  public MallProductModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MallProductModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @SuppressWarnings("deprecation")
  @Override
  public MallProductModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @SuppressWarnings("deprecation")
  @Override
  public MallProductModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @SuppressWarnings("deprecation")
  @Override
  public MallProductModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MallProductModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MallProductModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MallProductModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MallProductModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallProductModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MallProductModel.ModelHolder createNewHolder() {
    return new MallProductModel.ModelHolder();
  }

  @Override
  public MallProductModel_ reset() {
    // Clears both listeners and all three data fields before the parent reset, leaving the model
    // as if newly made so it can be configured again.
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
    if (o == this) {
      return true;
    }
    if (!(o instanceof MallProductModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MallProductModel_ that = (MallProductModel_) o;
    // Listeners count only by whether they are set, so two models with different listener objects
    // still compare equal, and a new listener alone does not mark the card as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // context, modelData and mallViewTypeEnums are compared with equals, so modelData's own equals
    // decides whether a changed product counts as a change.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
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
    // Mirrors equals: each listener adds 1 or 0 for presence, which keeps equal models at equal
    // hash codes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (modelData != null ? modelData.hashCode() : 0);
    result = 31 * result + (mallViewTypeEnums != null ? mallViewTypeEnums.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the listeners and appends the parent's description after the closing brace.
    return "MallProductModel_{"
        + "context=" + context
        + ", modelData=" + modelData
        + ", mallViewTypeEnums=" + mallViewTypeEnums
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_mall_product;
  }
}
