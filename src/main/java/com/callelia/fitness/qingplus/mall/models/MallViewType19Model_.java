/*
 * Concrete MallViewType19Model with chainable setters, bind and unbind listener hooks, and Epoxy's
 * state checks. Every setter calls onMutation before writing, so Epoxy can reject changes made
 * after the model was added to a controller. handlePreBind and handlePostBind check the model
 * against its state when it was added. The bound listener runs after bind, the unbound listener
 * after the base unbind. equals and hashCode cover context and modelData, but for listeners only
 * whether each one is set.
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
import com.callelia.fitness.qingplus.mall.dto.MallSpellGroupDto;

public class MallViewType19Model_ extends MallViewType19Model implements GeneratedModel<MallViewType19Model.ModelHolder>, MallViewType19ModelBuilder {
  /**
   * Optional callbacks run from handlePostBind and unbind; null means none.
   */
  private OnModelBoundListener<MallViewType19Model_, ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MallViewType19Model_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public Context context() {
    return this.context;
  }

  public MallSpellGroupDto modelData() {
    return this.modelData;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's check that its state stays unchanged after adding, which the
    // validate calls below rely on.
    addWithDebugValidation(controller);
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public void handlePreBind(final EpoxyViewHolder holder_,
      final ModelHolder data, final int position_) {
     // Fails if any attribute changed between adding and binding, such as a setter called too
     // late.
     validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_);
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public void handlePostBind(final ModelHolder data, final int position_) {
    // The listener runs before the check, so a listener that changes the model triggers the
    // during-bind failure.
    final OnModelBoundListener<MallViewType19Model_, ModelHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, data, position_);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position_);
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public MallViewType19Model_ onBind(
      OnModelBoundListener<MallViewType19Model_, ModelHolder> onModelBoundListener_epoxyGeneratedModel) {
    // Setting a listener counts as a mutation, because whether it is set is part of equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public void unbind(ModelHolder data) {
    // MallViewType19Model's unbind runs before the listener is told.
    super.unbind(data);
    final OnModelUnboundListener<MallViewType19Model_, ModelHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, data);
    }
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public MallViewType19Model_ onUnbind(
      OnModelUnboundListener<MallViewType19Model_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public MallViewType19Model_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public MallViewType19Model_ modelData(MallSpellGroupDto modelData) {
    onMutation();
    this.modelData = modelData;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public MallViewType19Model_ id(long id) {
    // Each id overload delegates to EpoxyModel and only narrows the return type, so chains keep
    // the concrete type.
    super.id(id);
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public MallViewType19Model_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public MallViewType19Model_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public MallViewType19Model_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public MallViewType19Model_ id(CharSequence key, CharSequence... idKeys) {
    super.id(key, idKeys);
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public MallViewType19Model_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public MallViewType19Model_ layout(int layoutRes) {
    // Replaces the layout that getDefaultLayout would give.
    super.layout(layoutRes);
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked" })
  public MallViewType19Model_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MallViewType19Model_ show() {
    super.show();
    return this;
  }

  @Override
  public MallViewType19Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallViewType19Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout has not been called.
    return R.layout.model_mall_view_type19;
  }

  @Override
  public MallViewType19Model_ reset() {
    // Returns the model to its unset state: both listeners and both attributes are cleared before
    // the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    modelData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MallViewType19Model_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MallViewType19Model_ that = (MallViewType19Model_) o;
    // Listeners are compared only by presence, so two models with different non-null listeners
    // still compare equal, and a listener swap alone is not seen as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // context and modelData use their own equals, and two nulls count as equal.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (modelData != null ? !modelData.equals(that.modelData) : that.modelData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds only 1 or 0, so any set bound listener changes the hash
    // the same way.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (modelData != null ? modelData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base description follows the closing brace.
    return "MallViewType19Model_{"
        + "context=" + context
        + ", modelData=" + modelData
        + "}"
        + super.toString();
  }
}
