/*
 * Wraps an article-card model so an Epoxy controller can configure it through chained setters,
 * check it and fire optional bind and unbind callbacks. Each setter calls onMutation before
 * writing. The controller calls addTo, then handlePreBind and handlePostBind surround each bind,
 * and unbind runs the base unbind before the unbind callback. equals and hashCode cover modelFrom,
 * the DTO and whether each listener is set, and the bind-time checks compare against that state.
 */
package com.callelia.fitness.business.recommend.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.recommend.dto.SimpleUsefulArticleDto;

/**
 * Also implements the builder interface, so every setter returns this concrete type and calls can
 * be chained.
 */
public class SimpleUsefulArticleModel_ extends SimpleUsefulArticleModel
    implements GeneratedModel<SimpleUsefulArticleModel.ViewHolder>, SimpleUsefulArticleModelBuilder {
  /**
   * Optional callback run after each bind; only whether it is set affects equals and hashCode, not
   * which listener it is.
   */
  private OnModelBoundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after each unbind; like the bind callback, only its presence counts for
   * equality.
   */
  private OnModelUnboundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after base registration and records the state that the checks in handlePreBind and
    // handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, SimpleUsefulArticleModel.ViewHolder object,
      int position) {
    // Throws with this message if the state covered by equals and hashCode now differs from the
    // state recorded in addTo, so any field change after adding shows up here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SimpleUsefulArticleModel.ViewHolder object, int position) {
    // The bound callback receives this model, the holder and the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the callback, so a callback that changes this model is reported too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SimpleUsefulArticleModel_ onBind(
      OnModelBoundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> listener) {
    // onMutation runs before the write so the base model can object to changes made after the
    // model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SimpleUsefulArticleModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SimpleUsefulArticleModel_ onUnbind(
      OnModelUnboundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ modelFrom(int modelFrom) {
    onMutation();
    // Writes the inherited int field; an unset value is 0, the same value reset restores.
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return modelFrom;
  }

  @Override
  public SimpleUsefulArticleModel_ simpleUsefulArticleDto(
      SimpleUsefulArticleDto simpleUsefulArticleDto) {
    onMutation();
    this.simpleUsefulArticleDto = simpleUsefulArticleDto;
    return this;
  }

  public SimpleUsefulArticleDto simpleUsefulArticleDto() {
    return simpleUsefulArticleDto;
  }

  @Override
  public SimpleUsefulArticleModel_ id(long id) {
    // Each id overload forwards to the base id and only narrows the return type; the base id gives
    // the stable identity Epoxy uses to match items between updates.
    super.id(id);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SimpleUsefulArticleModel_ reset() {
    // Clears this class's own listeners and attributes first, then lets the base reset handle the
    // state the base model keeps.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    modelFrom = 0;
    simpleUsefulArticleDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleUsefulArticleModel_)) return false;
    if (!super.equals(o)) return false;
    SimpleUsefulArticleModel_ that = (SimpleUsefulArticleModel_) o;
    // Listeners are compared only for being set or not, so swapping one non-null listener for
    // another keeps two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (modelFrom != that.modelFrom) return false;
    // The DTO is compared with its own equals, and two null DTOs count as equal.
    if (simpleUsefulArticleDto != null ? !simpleUsefulArticleDto.equals(that.simpleUsefulArticleDto) : that.simpleUsefulArticleDto != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each field with factor 31, wrapping on int overflow;
    // for example, with base hash h, no listeners, modelFrom 2 and no DTO, the result is
    // 31*(31*(31*31*h)+2).
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (simpleUsefulArticleDto != null ? simpleUsefulArticleDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text, and the base model's string is appended after the
    // closing brace.
    return "SimpleUsefulArticleModel_{" +
        "modelFrom=" + modelFrom +
        ", simpleUsefulArticleDto=" + simpleUsefulArticleDto +
        "}" + super.toString();
  }
}
