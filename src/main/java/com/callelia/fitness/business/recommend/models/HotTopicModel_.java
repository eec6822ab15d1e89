/*
 * Connects HotTopicModel to the Epoxy controller. Each setter calls onMutation before it writes
 * its field, so the base model can check the change. addTo, handlePreBind and handlePostBind
 * together check that the model does not change between being added and being bound. equals and
 * hashCode cover modelFrom, hotTopicDto and whether each listener is set; there is no width field
 * here.
 */
package com.callelia.fitness.business.recommend.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.HotTopicDto;

public class HotTopicModel_ extends HotTopicModel implements GeneratedModel<HotTopicModel.ViewHolder>, HotTopicModelBuilder {
  /**
   * Called after each bind with this model, the holder and the position; null means no listener.
   * Only whether it is set counts in equals and hashCode.
   */
  private OnModelBoundListener<HotTopicModel_, HotTopicModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HotTopicModel_, HotTopicModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs after the base addTo, once the model belongs to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, HotTopicModel.ViewHolder dataBindingHolder,
      final int position) {
    // Runs before the holder is filled, so a change made after add is reported with this message
    // and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HotTopicModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a change the listener makes is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HotTopicModel_ onBind(
      OnModelBoundListener<HotTopicModel_, HotTopicModel.ViewHolder> listener) {
    // Lets the base model check the change before the field is written; every setter below starts
    // the same way.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HotTopicModel.ViewHolder object) {
    // The base unbind runs first, and the listener is told only after that step.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HotTopicModel_ onUnbind(
      OnModelUnboundListener<HotTopicModel_, HotTopicModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HotTopicModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return modelFrom;
  }

  @Override
  public HotTopicModel_ hotTopicDto(HotTopicDto hotTopicDto) {
    onMutation();
    this.hotTopicDto = hotTopicDto;
    return this;
  }

  public HotTopicDto hotTopicDto() {
    return hotTopicDto;
  }

  /**
   * Each id overload forwards to the base model and returns HotTopicModel_, so a chain can go on
   * to modelFrom or hotTopicDto.
   */
  @Override
  public HotTopicModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HotTopicModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HotTopicModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HotTopicModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HotTopicModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HotTopicModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HotTopicModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HotTopicModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HotTopicModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HotTopicModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HotTopicModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HotTopicModel_ reset() {
    // Clears the listeners and data before super.reset, leaving modelFrom 0, no DTO and no
    // listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    modelFrom = 0;
    hotTopicDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HotTopicModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    HotTopicModel_ that = (HotTopicModel_) o;

    // Compares only whether each listener is set, so models with different listener instances can
    // still be equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (modelFrom != that.modelFrom) {
      return false;
    }
    // Two null DTOs match and one null DTO does not; otherwise HotTopicDto.equals decides.
    if (hotTopicDto != null ? !hotTopicDto.equals(that.hotTopicDto) : that.hotTopicDto != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in each field with a factor of 31. Example: with base hash h, no listeners, modelFrom
    // 3 and no DTO, the steps give (((31h)*31)*31+3)*31 = 923521h + 93, and int overflow wraps
    // around.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (hotTopicDto != null ? hotTopicDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists modelFrom and the DTO, then appends the base model's string after the closing brace.
    return "HotTopicModel_{"
        + "modelFrom=" + modelFrom
        + ", hotTopicDto=" + hotTopicDto
        + "}"
        + super.toString();
  }
}
