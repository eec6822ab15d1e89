/*
 * Wraps WaiMaiItemModel as a chainable, change-checked Epoxy model that carries one WaimaiItemDto
 * plus optional bind and unbind callbacks. Setters call onMutation before changing state and
 * return this, so calls can be chained. addTo records the model's state when it joins an
 * EpoxyController, and handlePreBind and handlePostBind check that this state has not changed
 * around binding. equals and hashCode fold in the dto and whether each callback is present, and
 * both Epoxy's diffing and those checks compare models through them.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiItemDto;

public class WaiMaiItemModel_ extends WaiMaiItemModel
    implements GeneratedModel<WaiMaiItemModel.ViewHolder>, WaiMaiItemModelBuilder {
  /**
   * Optional callback run after each bind. Only whether it is null takes part in equals and
   * hashCode, so replacing one non-null callback with another leaves the model equal.
   */
  private OnModelBoundListener<WaiMaiItemModel_, WaiMaiItemModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WaiMaiItemModel_, WaiMaiItemModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current state so later bind calls can detect changes made after the model was
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, WaiMaiItemModel.ViewHolder object,
      final int position) {
    // Runs before the holder is filled, and fails when any field feeding hashCode changed after
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WaiMaiItemModel.ViewHolder object, int position) {
    // The bound callback runs before the second check, so a change made inside the callback is
    // reported as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WaiMaiItemModel_ onBind(
      OnModelBoundListener<WaiMaiItemModel_, WaiMaiItemModel.ViewHolder> onModelBoundListener) {
    // onMutation comes before the assignment, so a model that is already added is rejected before
    // its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(WaiMaiItemModel.ViewHolder object) {
    // The subclass callback fires only after the base unbind has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WaiMaiItemModel_ onUnbind(
      OnModelUnboundListener<WaiMaiItemModel_, WaiMaiItemModel.ViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public WaiMaiItemModel_ dto(WaimaiItemDto dto) {
    onMutation();
    this.dto = dto;
    return this;
  }

  /**
   * Returns the item passed to dto(WaimaiItemDto), which is null until it is set and again after
   * reset.
   */
  public WaimaiItemDto dto() {
    return dto;
  }

  @Override
  public WaiMaiItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WaiMaiItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WaiMaiItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WaiMaiItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WaiMaiItemModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public WaiMaiItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WaiMaiItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WaiMaiItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WaiMaiItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WaiMaiItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WaiMaiItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public WaiMaiItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // Clears each field this class adds before the superclass clears its own.
    dto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WaiMaiItemModel_)) return false;
    if (!super.equals(o)) return false;
    WaiMaiItemModel_ that = (WaiMaiItemModel_) o;
    // Callbacks are matched only by presence, so two models holding different non-null bound
    // callbacks still pass this check.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (dto != null ? !dto.equals(that.dto) : that.dto != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with super hash h, both callbacks set and dto null, the result is ((31h + 1) * 31 +
    // 1) * 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dto != null ? dto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WaiMaiItemModel_{" +
        "dto=" + dto +
        "}" + super.toString();
  }
}
