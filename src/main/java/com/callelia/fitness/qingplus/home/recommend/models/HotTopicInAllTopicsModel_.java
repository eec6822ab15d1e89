/*
 * Wraps HotTopicInAllTopicsModel with chained setters for width, hotTopicDto and modelFrom, plus
 * optional bind and unbind listeners, so an EpoxyController can add, diff and bind the row. Each
 * setter calls validateMutability first, so values must be set before addTo. After the model is
 * added, handlePreBind and handlePostBind check that its state still matches what was recorded at
 * add time, which catches changes made between adding and binding or during the bind. equals and
 * hashCode cover the same fields, and Epoxy uses them to decide whether a row needs rebinding.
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
public class HotTopicInAllTopicsModel_ extends HotTopicInAllTopicsModel
    implements GeneratedModel<HotTopicInAllTopicsModel.ViewHolder> {
  /**
   * Runs after every bind; only whether it is set counts in equals and hashCode, so swapping one
   * non-null listener for another does not mark the model as changed.
   */
  private OnModelBoundListener<HotTopicInAllTopicsModel_, HotTopicInAllTopicsModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind, after the parent's own unbind has run.
   */
  private OnModelUnboundListener<HotTopicInAllTopicsModel_, HotTopicInAllTopicsModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and records the model's state at that point, which gives the later
    // checks in handlePreBind and handlePostBind something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final HotTopicInAllTopicsModel.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HotTopicInAllTopicsModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so a listener that changes the model is
      // reported by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public HotTopicInAllTopicsModel_ onBind(
      OnModelBoundListener<HotTopicInAllTopicsModel_, HotTopicInAllTopicsModel.ViewHolder> listener) {
    // In Epoxy this throws once the model has been added to a controller, so listeners have to be
    // attached while the model is being built.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HotTopicInAllTopicsModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public HotTopicInAllTopicsModel_ onUnbind(
      OnModelUnboundListener<HotTopicInAllTopicsModel_, HotTopicInAllTopicsModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public HotTopicInAllTopicsModel_ width(int width) {
    validateMutability();
    // The width field belongs to HotTopicInAllTopicsModel; this setter only assigns it after the
    // mutability check.
    this.width = width;
    return this;
  }

  public int width() {
    return width;
  }

  public HotTopicInAllTopicsModel_ hotTopicDto(HotTopicDto hotTopicDto) {
    validateMutability();
    this.hotTopicDto = hotTopicDto;
    return this;
  }

  public HotTopicDto hotTopicDto() {
    return hotTopicDto;
  }

  public HotTopicInAllTopicsModel_ modelFrom(int modelFrom) {
    validateMutability();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return modelFrom;
  }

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
  public HotTopicInAllTopicsModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HotTopicInAllTopicsModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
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
    // Puts every field back to its Java default before the parent resets, so a reused model
    // carries nothing from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    width = 0;
    hotTopicDto = null;
    modelFrom = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HotTopicInAllTopicsModel_)) return false;
    if (!super.equals(o)) return false;
    HotTopicInAllTopicsModel_ that = (HotTopicInAllTopicsModel_) o;
    // Listeners are compared only by whether they are set, because two lambdas are not equal even
    // when they do the same thing.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (width != that.width) return false;
    // Null-safe comparison: two null DTOs count as equal, and otherwise the result depends on
    // HotTopicDto.equals.
    if (hotTopicDto != null ? !hotTopicDto.equals(that.hotTopicDto) : that.hotTopicDto != null) return false;
    if (modelFrom != that.modelFrom) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in as 31 * result + value; for example, with super.hashCode() equal to
    // 7 and a bound listener set, result becomes 31 * 7 + 1 = 218.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + width;
    result = 31 * result + (hotTopicDto != null ? hotTopicDto.hashCode() : 0);
    result = 31 * result + modelFrom;
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text; only the data fields and the parent's description
    // appear.
    return "HotTopicInAllTopicsModel_{"
        + "width=" + width
        + ", hotTopicDto=" + hotTopicDto
        + ", modelFrom=" + modelFrom
        + "}"
        + super.toString();
  }
}
