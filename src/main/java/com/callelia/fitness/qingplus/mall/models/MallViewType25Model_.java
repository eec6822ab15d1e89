/*
 * Concrete Epoxy model for the picture-and-text item. It has the same structure as the type 23
 * model but holds a MallViewType0Dto. Setters record a mutation and return the same instance for
 * chaining, and the caller finishes with addTo. The hash code recorded there is checked again
 * before and after each bind, so the fields must stay fixed from addTo until binding ends.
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
import com.callelia.fitness.qingplus.mall.dto.MallViewType0Dto;

public class MallViewType25Model_ extends MallViewType25Model implements GeneratedModel<MallViewType25Model.ModelHolder>, MallViewType25ModelBuilder {
  /**
   * Both listeners may stay null, and the callbacks are then skipped.
   */
  private OnModelBoundListener<MallViewType25Model_, MallViewType25Model.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MallViewType25Model_, MallViewType25Model.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public MallViewType25Model_() {
  }

  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows super.addTo. With debug validation on, this stores the hash code that both validate
    // calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MallViewType25Model.ModelHolder object, final int position) {
    // Throws if context, modelData or a listener's presence changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MallViewType25Model.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener, so a change made by that listener or by bind is reported
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MallViewType25Model_ onBind(
      OnModelBoundListener<MallViewType25Model_, MallViewType25Model.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public void unbind(MallViewType25Model.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MallViewType25Model_ onUnbind(
      OnModelUnboundListener<MallViewType25Model_, MallViewType25Model.ModelHolder> listener) {
    // onMutation comes first, so the base model can reject the change before the listener field is
    // replaced.
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MallViewType25Model_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public MallViewType25Model_ modelData(MallViewType0Dto modelData) {
    onMutation();
    this.modelData = modelData;
    return this;
  }

  public MallViewType0Dto modelData() {
    return this.modelData;
  }

  @Override
  public MallViewType25Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MallViewType25Model_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MallViewType25Model_ id(long id1, long id2) {
    super.id(id1,id2);
    return this;
  }

  @Override
  public MallViewType25Model_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MallViewType25Model_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key,otherKeys);
    return this;
  }

  @Override
  public MallViewType25Model_ id(CharSequence key, long id) {
    super.id(key,id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This is the default layout. It, or any layout set through layout(int), must contain the
    // three mall_view_type0 ids that the binding looks up.
    return R.layout.model_mall_view_type25;
  }

  @Override
  public MallViewType25Model_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MallViewType25Model_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public MallViewType25Model_ show() {
    super.show();
    return this;
  }

  @Override
  public MallViewType25Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallViewType25Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MallViewType25Model.ModelHolder createNewHolder() {
    return new MallViewType25Model.ModelHolder();
  }

  @Override
  public MallViewType25Model_ reset() {
    // Resets this class's state before the base class's, so a reused model starts with no
    // listeners, context or data.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.modelData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MallViewType25Model_)) return false;
    if (!super.equals(o)) return false;

    MallViewType25Model_ that = (MallViewType25Model_) o;

    // Listeners are compared by presence only, so a fresh listener instance on each build does not
    // by itself make the model differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // A changed DTO counts as different only as far as MallViewType0Dto.equals says so.
    if (modelData != null ? !modelData.equals(that.modelData) : that.modelData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0 to the hash, matching equals. For example, with both set, the
    // result goes 31 * r + 1 twice.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (modelData != null ? modelData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text shows only context and modelData, followed by the base model's string.
    return "MallViewType25Model_{" +
        "context=" + context +
        ", modelData=" + modelData +
        "}" + super.toString();
  }
}
