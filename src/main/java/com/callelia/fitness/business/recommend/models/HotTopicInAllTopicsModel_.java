/*
 * Holds the data for one hot-topic item in the all-topics list and connects it to the Epoxy model
 * lifecycle. Each setter calls onMutation before it writes its field, so the base model can check
 * the change. addTo adds the model through the base class and then calls addWithDebugValidation.
 * handlePreBind and handlePostBind later check that the model has not changed since it was added.
 * equals and hashCode cover modelFrom, hotTopicDto, width and whether each listener is set. reset
 * puts every field back to its default.
 */
package com.callelia.fitness.business.recommend.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.HotTopicDto;

public class HotTopicInAllTopicsModel_ extends HotTopicInAllTopicsModel implements GeneratedModel<HotTopicInAllTopicsModel.ViewHolder>, HotTopicInAllTopicsModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; null means no
   * listener. Only whether it is set, not which instance it is, counts in equals and hashCode.
   */
  private OnModelBoundListener<HotTopicInAllTopicsModel_, HotTopicInAllTopicsModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HotTopicInAllTopicsModel_, HotTopicInAllTopicsModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, HotTopicInAllTopicsModel.ViewHolder dataBindingHolder,
      final int position) {
    // Runs before the holder is filled, so a change made between add and bind is reported with
    // this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HotTopicInAllTopicsModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a change made inside the listener is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HotTopicInAllTopicsModel_ onBind(
      OnModelBoundListener<HotTopicInAllTopicsModel_, HotTopicInAllTopicsModel.ViewHolder> listener) {
    // Lets the base model check the change before the field is written; the same call comes first
    // in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HotTopicInAllTopicsModel.ViewHolder object) {
    // The base unbind runs first, and the listener sees the holder only after that step.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HotTopicInAllTopicsModel_ onUnbind(
      OnModelUnboundListener<HotTopicInAllTopicsModel_, HotTopicInAllTopicsModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HotTopicInAllTopicsModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return modelFrom;
  }

  @Override
  public HotTopicInAllTopicsModel_ hotTopicDto(HotTopicDto hotTopicDto) {
    onMutation();
    this.hotTopicDto = hotTopicDto;
    return this;
  }

  public HotTopicDto hotTopicDto() {
    return hotTopicDto;
  }

  @Override
  public HotTopicInAllTopicsModel_ width(int width) {
    onMutation();
    this.width = width;
    return this;
  }

  public int width() {
    return width;
  }

  /**
   * Each id overload forwards to the base model and narrows the return type, so a chain keeps
   * access to the setters declared here.
   */
  @Override
  public HotTopicInAllTopicsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HotTopicInAllTopicsModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HotTopicInAllTopicsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HotTopicInAllTopicsModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HotTopicInAllTopicsModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HotTopicInAllTopicsModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HotTopicInAllTopicsModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HotTopicInAllTopicsModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HotTopicInAllTopicsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HotTopicInAllTopicsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HotTopicInAllTopicsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HotTopicInAllTopicsModel_ reset() {
    // Clears the listeners and fields before super.reset, leaving modelFrom 0, width 0, no DTO and
    // no listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    modelFrom = 0;
    hotTopicDto = null;
    width = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HotTopicInAllTopicsModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    HotTopicInAllTopicsModel_ that = (HotTopicInAllTopicsModel_) o;

    // Compares only whether each listener is set, so two models with different listener instances
    // still count as equal.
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
    if (width != that.width) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in each field with a factor of 31. Example: with base hash h, no listeners, modelFrom
    // 2, no DTO and width 100, the steps are ((((31h)*31)*31+2)*31)*31+100 = 28629151h + 2022, and
    // int overflow wraps around.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (hotTopicDto != null ? hotTopicDto.hashCode() : 0);
    result = 31 * result + width;
    return result;
  }

  @Override
  public String toString() {
    // Lists the three data fields, then appends the base model's string after the closing brace.
    return "HotTopicInAllTopicsModel_{"
        + "modelFrom=" + modelFrom
        + ", hotTopicDto=" + hotTopicDto
        + ", width=" + width
        + "}"
        + super.toString();
  }
}
