/*
 * Wraps HotTopicModel with chained setters for hotTopicDto and modelFrom, plus optional bind and
 * unbind listeners, so an EpoxyController can add, diff and bind the row. Every setter checks
 * mutability, so values must be set before addTo. Once the model is added, the pre-bind and
 * post-bind hooks check that nothing changed since then. equals and hashCode include these fields
 * so Epoxy can tell when a row needs rebinding.
 */
package com.callelia.fitness.qingplus.home.recommend.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.home.recommend.dto.HotTopicDto;

/**
 * Generated file. Do not modify!
 */
public class HotTopicModel_ extends HotTopicModel implements GeneratedModel<HotTopicModel.ViewHolder> {
  /**
   * Only whether this listener is set counts in equals and hashCode, not which listener it is.
   */
  private OnModelBoundListener<HotTopicModel_, HotTopicModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HotTopicModel_, HotTopicModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state right after super.addTo so that later bind checks can detect
    // changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HotTopicModel.ViewHolder object,
      final int position) {
    // Fails if a setter changed the model after it was added but before this bind started.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HotTopicModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so any change it makes to the model is
      // caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public HotTopicModel_ onBind(
      OnModelBoundListener<HotTopicModel_, HotTopicModel.ViewHolder> listener) {
    // Listeners must be attached before the model is added; after that, validateMutability throws
    // in Epoxy.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HotTopicModel.ViewHolder object) {
    // The parent's unbind runs first, and the listener sees the holder afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public HotTopicModel_ onUnbind(
      OnModelUnboundListener<HotTopicModel_, HotTopicModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public HotTopicModel_ hotTopicDto(HotTopicDto hotTopicDto) {
    validateMutability();
    this.hotTopicDto = hotTopicDto;
    return this;
  }

  public HotTopicDto hotTopicDto() {
    return hotTopicDto;
  }

  public HotTopicModel_ modelFrom(int modelFrom) {
    validateMutability();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return modelFrom;
  }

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
  public HotTopicModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HotTopicModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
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
    // Clears the listeners, the DTO and modelFrom to their defaults before the parent resets, so a
    // reused model starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    hotTopicDto = null;
    modelFrom = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HotTopicModel_)) return false;
    if (!super.equals(o)) return false;
    HotTopicModel_ that = (HotTopicModel_) o;
    // Compares listeners only by whether they are set, since separately created lambdas are never
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // Two null DTOs count as equal; otherwise HotTopicDto.equals decides.
    if (hotTopicDto != null ? !hotTopicDto.equals(that.hotTopicDto) : that.hotTopicDto != null) return false;
    if (modelFrom != that.modelFrom) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: if super.hashCode() returns 5 and only the unbound listener is set, this line gives
    // 31 * 5 + 0 = 155, and the next line gives 31 * 155 + 1 = 4806.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hotTopicDto != null ? hotTopicDto.hashCode() : 0);
    result = 31 * result + modelFrom;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are not printed; the parent's description follows the closing brace.
    return "HotTopicModel_{"
        + "hotTopicDto=" + hotTopicDto
        + ", modelFrom=" + modelFrom
        + "}"
        + super.toString();
  }
}
