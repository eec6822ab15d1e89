/*
 * Extends TrainingPlanModel with chainable setters, optional bind and unbind listeners, and
 * value-based equality, so an EpoxyController can add, diff and bind it. Each setter calls
 * onMutation before it writes, so Epoxy's debug validation can catch a change made after the model
 * was added. The controller calls addTo, then handlePreBind, the superclass bind and
 * handlePostBind in that order. unbind runs the superclass first and then the optional unbound
 * listener. equals and hashCode treat the listeners only as set or unset, but compare data and
 * dayClickListener by their own equals.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;

@Deprecated
public class TrainingPlanModel_ extends TrainingPlanModel implements GeneratedModel<TrainingPlanModel.Holder>, TrainingPlanModelBuilder {
  /**
   * Optional hook that handlePostBind runs after each bind; it stays null unless onBind supplies
   * one.
   */
  private OnModelBoundListener<TrainingPlanModel_, TrainingPlanModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TrainingPlanModel_, TrainingPlanModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  public TrainingPlanModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass registers the model with the controller; the next call lets debug validation
    // record the model's state at that moment.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TrainingPlanModel.Holder object,
      final int position) {
    // When debug validation is on, this fails if any tracked field changed after addTo, before the
    // holder is bound with that state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TrainingPlanModel.Holder object, int position) {
    // The listener runs before the check below, so a listener that mutates this model is reported
    // as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrainingPlanModel_ onBind(
      OnModelBoundListener<TrainingPlanModel_, TrainingPlanModel.Holder> listener) {
    // onMutation runs before the write, so a model that has already been added fails at once under
    // validation instead of silently diverging.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TrainingPlanModel.Holder object) {
    // Superclass unbind runs first; the listener then receives the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TrainingPlanModel_ onUnbind(
      OnModelUnboundListener<TrainingPlanModel_, TrainingPlanModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TrainingPlanModel_ data(TrainingPlanDetailDto data) {
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Plain getter; unlike the setter, it does not call onMutation.
   */
  public TrainingPlanDetailDto data() {
    return this.data;
  }

  @Override
  public TrainingPlanModel_ dayClickListener(
      LessonCalendarItemModel.DayClickListener dayClickListener) {
    onMutation();
    this.dayClickListener = dayClickListener;
    return this;
  }

  public LessonCalendarItemModel.DayClickListener dayClickListener() {
    return this.dayClickListener;
  }

  @Override
  public TrainingPlanModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrainingPlanModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrainingPlanModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrainingPlanModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrainingPlanModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TrainingPlanModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrainingPlanModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TrainingPlanModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TrainingPlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrainingPlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrainingPlanModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TrainingPlanModel_ reset() {
    // Clears every field this class adds, listeners included, before the superclass resets its own
    // state, so a reset model compares as having no listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.data = null;
    this.dayClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TrainingPlanModel_)) return false;
    if (!super.equals(o)) return false;

    TrainingPlanModel_ that = (TrainingPlanModel_) o;
    // Listeners count only by presence, so swapping one non-null bound listener for another leaves
    // two models equal for diffing.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A null data equals only a null data; otherwise TrainingPlanDetailDto's own equals decides.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (dayClickListener != null ? !dayClickListener.equals(that.dayClickListener) : that.dayClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals; for example, with only the bound listener set,
    // this step gives 31 * result + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (dayClickListener != null ? dayClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the superclass string follows the closing brace.
    return "TrainingPlanModel_{"
        + "data=" + data
        + ", dayClickListener=" + dayClickListener
        + "}"
        + super.toString();
  }
}
