/*
 * Builds ThinPlanModel instances for an Epoxy controller through chained setters for width,
 * disable, position and the PlanDto item. Each setter is guarded by validateMutability, so values
 * are fixed once the model is added. addTo registers the model with debug validation, and
 * handlePreBind and handlePostBind then check that its state still matches what was added, calling
 * the optional bound listener between the two checks. equals and hashCode cover every attribute so
 * any change is seen when models are compared, and reset restores them all to defaults.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;

public class ThinPlanModel_ extends ThinPlanModel
    implements GeneratedModel<ThinPlanModel.ViewHolder> {
  /**
   * Optional callback run from handlePostBind after the holder is bound; only its presence, not
   * its identity, counts in equals and hashCode.
   */
  private OnModelBoundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run from unbind, after the base unbind has finished.
   */
  private OnModelUnboundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo, so the debug bookkeeping that the later
    // validateStateHasNotChangedSinceAdded calls compare against reflects the model as added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final ThinPlanModel.ViewHolder object, final int position) {
    // Fails fast if any attribute was set after the model was added, since the view would
    // otherwise show values that were never part of the added state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinPlanModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener gets the holder after ThinPlanModel's bind has filled it, so it may adjust
      // views; changing a model attribute here would be caught by the check that follows.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ThinPlanModel_ onBind(
      OnModelBoundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> listener) {
    // The setters all call validateMutability first, so a listener or attribute can only be
    // changed before the model is added to a controller.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinPlanModel.ViewHolder object) {
    // The base unbind runs first, so the unbound listener is always the last thing called for this
    // holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ThinPlanModel_ onUnbind(
      OnModelUnboundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ThinPlanModel_ width(int width) {
    validateMutability();
    this.width = width;
    return this;
  }

  public int width() {
    return this.width;
  }

  public ThinPlanModel_ disable(boolean disable) {
    validateMutability();
    this.disable = disable;
    return this;
  }

  public boolean disable() {
    return this.disable;
  }

  public ThinPlanModel_ position(int position) {
    validateMutability();
    this.position = position;
    return this;
  }

  public int position() {
    return this.position;
  }

  public ThinPlanModel_ item(PlanDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public PlanDto item() {
    return this.item;
  }

  @Override
  public ThinPlanModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ThinPlanModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinPlanModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThinPlanModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinPlanModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinPlanModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinPlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinPlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinPlanModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ThinPlanModel_ reset() {
    // Listeners and attributes go back to Java defaults before super.reset runs, leaving the model
    // as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    width = 0;
    disable = false;
    position = 0;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThinPlanModel_)) return false;
    if (!super.equals(o)) return false;
    ThinPlanModel_ that = (ThinPlanModel_) o;
    // Listeners compare only by null or non-null, so swapping one listener for another does not
    // make two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (width != that.width) return false;
    if (disable != that.disable) return false;
    if (position != that.position) return false;
    // PlanDto is compared with its own equals, and two null items count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term multiplies the running result by 31 before adding, so a field's weight depends on
    // how many terms follow it. Raising width from 100 to 101 with nothing else changed raises the
    // result by 31^3 = 29791, because disable, position and item follow it.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + width;
    result = 31 * result + (disable ? 1 : 0);
    result = 31 * result + position;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base model's own description is appended after
    // the closing brace.
    return "ThinPlanModel_{" +
        "width=" + width +
        ", disable=" + disable +
        ", position=" + position +
        ", item=" + item +
        "}" + super.toString();
  }
}
