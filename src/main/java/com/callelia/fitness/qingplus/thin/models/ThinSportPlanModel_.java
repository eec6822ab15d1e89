/*
 * Gives the sport-plan list model the chained setters and change checks that Epoxy expects. Each
 * setter rejects changes once the model is in use and returns this, so calls can be chained. The
 * bound and unbound listeners and the PlanDto item all take part in equals and hashCode, which
 * lets a controller see when a row's content differs. Epoxy's validation compares the model's
 * state when it is bound against its state when it was added, so callers must finish configuring
 * the model before addTo.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;

/**
 * Generated file. Do not modify! 
 */
public class ThinSportPlanModel_ extends ThinSportPlanModel
    implements GeneratedModel<ThinSportPlanModel.ViewHolder> {
  /**
   * Only whether this is set counts in equals and hashCode, not which listener it is, so replacing
   * one listener with another does not make the model compare as different.
   */
  private OnModelBoundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public ThinSportPlanModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller's validation after the superclass adds it, giving
    // the checks in handlePreBind and handlePostBind a state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ThinSportPlanModel.ViewHolder object,
      final int position) {
    // Runs before binding and fails with this message if any field was changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinSportPlanModel.ViewHolder object, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a listener that changes the model during the bind
    // is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ThinSportPlanModel_ onBind(
      OnModelBoundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> listener) {
    // validateMutability rejects changes once the model is in use by a controller, so listeners
    // and item must be set before the model is added.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinSportPlanModel.ViewHolder object) {
    // The superclass unbind runs first, so the listener receives the holder after the model's own
    // unbind work.
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ThinSportPlanModel_ onUnbind(
      OnModelUnboundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ThinSportPlanModel_ item(PlanDto item) {
    validateMutability();
    // item is the only data field here; it feeds equals, hashCode and toString.
    this.item = item;
    return this;
  }

  public PlanDto item() {
    return item;
  }

  @Override
  public ThinSportPlanModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinSportPlanModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinSportPlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinSportPlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinSportPlanModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ThinSportPlanModel_ reset() {
    // Clears the fields declared in this subclass before super.reset, so the model returns to its
    // unset state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThinSportPlanModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    ThinSportPlanModel_ that = (ThinSportPlanModel_) o;
    // Compares only whether each listener is null, so two models with different non-null listeners
    // still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Uses PlanDto.equals, so a plan with different content makes the two models unequal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: if super.hashCode() is h, this line gives 31*h+1 when a bound listener is set and
    // 31*h otherwise, which matches the null-only check in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ThinSportPlanModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
