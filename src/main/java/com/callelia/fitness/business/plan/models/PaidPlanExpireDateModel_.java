/*
 * Extends PaidPlanExpireDateModel with chainable setters for endDate, id, layout and visibility,
 * plus optional bind and unbind listeners and value equality that Epoxy uses to tell models apart.
 * Each setter that changes this subclass's state calls onMutation before writing the field. addTo
 * also registers the model with debug validation, so the two bind-time checks can compare the
 * model's current state with its state when it was added. The expected order is: configure with
 * setters, add to a controller, then bind (bound listener runs), and later unbind (unbound
 * listener runs).
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify! 
 */
public class PaidPlanExpireDateModel_ extends PaidPlanExpireDateModel
    implements GeneratedModel<PaidPlanExpireDateModel.ViewHolder> {
  /**
   * Optional callback run after each bind; equals and hashCode look only at whether it is set, not
   * at which listener it is.
   */
  private OnModelBoundListener<PaidPlanExpireDateModel_, PaidPlanExpireDateModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after each unbind; like the bound listener, only its presence counts
   * toward equality.
   */
  private OnModelUnboundListener<PaidPlanExpireDateModel_, PaidPlanExpireDateModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state against the controller so later checks can detect changes made
    // after the model was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PaidPlanExpireDateModel.ViewHolder object, final int position) {
    // Fails the debug check if any field that feeds hashCode, such as endDate or a listener's
    // presence, changed between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PaidPlanExpireDateModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes this model's state during binding
    // is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  public PaidPlanExpireDateModel_ onBind(
      OnModelBoundListener<PaidPlanExpireDateModel_, PaidPlanExpireDateModel.ViewHolder> listener) {
    // onMutation runs before the field changes, so a change to a model that is already added is
    // checked first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PaidPlanExpireDateModel.ViewHolder object) {
    // The superclass unbind runs first, so the listener sees the holder after the model's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound.
   */
  public PaidPlanExpireDateModel_ onUnbind(
      OnModelUnboundListener<PaidPlanExpireDateModel_, PaidPlanExpireDateModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is accepted; equals treats two null dates as equal, and hashCode counts null as 0.
   */
  public PaidPlanExpireDateModel_ endDate(String endDate) {
    onMutation();
    this.endDate = endDate;
    return this;
  }

  public String endDate() {
    return this.endDate;
  }

  @Override
  public PaidPlanExpireDateModel_ id(long id) {
    // Each id overload only narrows the return type so calls can keep chaining on this subclass;
    // the id is computed by the superclass.
    super.id(id);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PaidPlanExpireDateModel_ reset() {
    // Clears this subclass's fields before the superclass reset, matching the defaults of a new
    // instance.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.endDate = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PaidPlanExpireDateModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PaidPlanExpireDateModel_ that = (PaidPlanExpireDateModel_) o;
    // Only listener presence is compared, so two models with different non-null listeners still
    // count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // For a superclass hash h with no listeners and a null endDate, the result is 31*(31*(31*h)) =
    // 29791*h. Setting only the bound listener adds 31*31 = 961.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only endDate, followed by the superclass's own text.
    return "PaidPlanExpireDateModel_{"
        + "endDate=" + endDate
        + "}"
        + super.toString();
  }
}
