/*
 * Adds chainable setters to M7Model for its dto attribute and for optional listeners that run
 * after bind and after unbind. Every mutating setter calls onMutation() before writing, which
 * guards against changing the model once it has been added to a controller. addTo records the
 * model's state, and handlePreBind and handlePostBind compare against that record to catch changes
 * made after adding or during bind. The equals and hashCode methods compare dto by value but
 * compare listeners only by presence, and Epoxy uses them to decide whether a row must be rebound.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * Generated file. Do not modify! 
 */
public class M7Model_ extends M7Model implements GeneratedModel<M7Model.Holder> {
  /**
   * Called from handlePostBind after each bind, and cleared by reset().
   */
  private OnModelBoundListener<M7Model_, M7Model.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<M7Model_, M7Model.Holder> onModelUnboundListener_epoxyGeneratedModel;

  public M7Model_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This records the model's current state so that the validate calls made at bind time have
    // something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eh, M7Model.Holder holder, final int position) {
    // Throws with the given message if anything that feeds equals or hashCode changed after the
    // model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(M7Model.Holder Holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, Holder, position);
    }
    // The check runs after the bound listener, so a listener that mutates this model is caught
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public M7Model_ onBind(OnModelBoundListener<M7Model_, M7Model.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(M7Model.Holder holder) {
    // The base unbind runs first, so the unbound listener sees the holder after the base class has
    // released it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public M7Model_ onUnbind(OnModelUnboundListener<M7Model_, M7Model.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * dto
   *
   * @param dto Model field value
   */
  public M7Model_ dto(PlanDto dto) {
    onMutation();
    this.dto = dto;
    return this;
  }

  /**
   * A plain read with no mutation check, so it can be called at any time.
   */
  public PlanDto dto() {
    return dto;
  }

  @Override
  public M7Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public M7Model_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public M7Model_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public M7Model_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public M7Model_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public M7Model_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public M7Model_ show() {
    super.show();
    return this;
  }

  @Override
  public M7Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public M7Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  public M7Model_ reset() {
    // The generated fields are nulled before super.reset(), so the base class restores its own
    // state last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.dto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof M7Model_)) return false;
    if (!super.equals(o)) return false;
    M7Model_ that = (M7Model_) o;
    // Listeners count only as present or absent, so replacing one listener with another keeps the
    // models equal and does not trigger a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // The dto is compared through PlanDto.equals; two null dtos count as equal.
    if (dto != null ? !dto.equals(that.dto) : that.dto != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 into the 31-multiplier chain, which matches equals. For example,
    // two models that differ only in listener instance hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dto != null ? dto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "M7Model_{"
        + "dto=" + dto
        + "}" + super.toString();
  }
}
