/*
 * Extends DietPlanHeaderModel with Epoxy plumbing: fluent setters for id, layout, span size, dto
 * and bind/unbind listeners, plus the equality Epoxy uses to decide whether the header changed.
 * Each setter that changes this class's state calls onMutation first. handlePreBind and
 * handlePostBind check that the model was not altered after being added or during binding. The
 * bind listener runs after the holder has been filled, and the unbind listener runs after the base
 * unbind.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanBaseDataDto;

public class DietPlanHeaderModel_ extends DietPlanHeaderModel
    implements GeneratedModel<DietPlanHeaderModel.DietPlanHeaderHolder>, DietPlanHeaderModelBuilder {
  /**
   * Only whether this listener is set takes part in equals and hashCode, not which listener it is.
   */
  private OnModelBoundListener<DietPlanHeaderModel_, DietPlanHeaderModel.DietPlanHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DietPlanHeaderModel_, DietPlanHeaderModel.DietPlanHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo puts the model in the controller; addWithDebugValidation then lets Epoxy check
    // later that its state did not change.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DietPlanHeaderModel.DietPlanHeaderHolder object, final int position) {
    // Throws with this message if the model's state differs from when it was added, which catches
    // a dto or listener change made after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DietPlanHeaderModel.DietPlanHeaderHolder object,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes the model makes that
      // check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietPlanHeaderModel_ onBind(
      OnModelBoundListener<DietPlanHeaderModel_, DietPlanHeaderModel.DietPlanHeaderHolder> listener) {
    // onMutation runs before the field changes so Epoxy can reject a change to a model that is
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietPlanHeaderModel.DietPlanHeaderHolder object) {
    // The base unbind, including its RxBus unregister call, runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietPlanHeaderModel_ onUnbind(
      OnModelUnboundListener<DietPlanHeaderModel_, DietPlanHeaderModel.DietPlanHeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietPlanHeaderModel_ dto(DietPlanBaseDataDto dto) {
    onMutation();
    this.dto = dto;
    return this;
  }

  /**
   * Plain getter with no mutation check; it returns the same dto object that bind hands to the
   * holder.
   */
  public DietPlanBaseDataDto dto() {
    return this.dto;
  }

  @Override
  public DietPlanHeaderModel_ id(long id) {
    // Each id overload defers to EpoxyModel and only narrows the return type, so chains keep the
    // DietPlanHeaderModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(Number... arg) {
    super.id(arg);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ layout(int arg) {
    super.layout(arg);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg) {
    super.spanSizeOverride(arg);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietPlanHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DietPlanHeaderModel_ reset() {
    // Clears the fields this class adds, then lets the base class reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    dto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DietPlanHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    DietPlanHeaderModel_ that = (DietPlanHeaderModel_) o;
    // Listeners count as equal when both are set or both are null. For example, two models with
    // the same dto and different non-null bound listeners are equal, so Epoxy's diff does not see
    // a listener swap as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The dto is compared with its own equals, so the header counts as changed only when
    // DietPlanBaseDataDto reports a difference.
    if (dto != null ? !dto.equals(that.dto) : that.dto != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and the dto adds its own hash or 0 when null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dto != null ? dto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the dto is printed from this class; base model details follow.
    return "DietPlanHeaderModel_{" +
        "dto=" + dto +
        "}" + super.toString();
  }
}
