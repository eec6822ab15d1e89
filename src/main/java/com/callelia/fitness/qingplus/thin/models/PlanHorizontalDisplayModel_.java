/*
 * Extends PlanHorizontalDisplayModel with Epoxy's fluent setters, bind and unbind listener hooks,
 * and the state checks Epoxy runs around binding. A controller calls addTo, which records the
 * model's state; handlePreBind and handlePostBind then compare the model against that record. For
 * the same reason, validateMutability makes every setter refuse to run once the model has been
 * added. Each instance holds its own two listeners, fired after bind and after unbind. equals and
 * hashCode cover whether each listener is set, plus modelFrom and item, and Epoxy's diffing uses
 * them to decide whether a row must be rebound.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;

public class PlanHorizontalDisplayModel_ extends PlanHorizontalDisplayModel
    implements GeneratedModel<PlanHorizontalDisplayModel.ViewHolder> {
  /**
   * Fired from handlePostBind after the view has been bound and before the post-bind state check;
   * null means no callback.
   */
  private OnModelBoundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Fired from unbind after the superclass's own unbind has finished; null means no callback.
   */
  private OnModelUnboundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's state at the moment it is added, which handlePreBind and handlePostBind
    // later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      PlanHorizontalDisplayModel.ViewHolder object, final int position) {
    // Fails if any attribute changed after addTo, for example a modelFrom call from code that kept
    // a reference to the model; position only goes into the error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanHorizontalDisplayModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes this model also makes
      // that check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be notified when this model is bound to a view.
   *
   * @param listener May be null to remove the current listener.
   */
  public PlanHorizontalDisplayModel_ onBind(
      OnModelBoundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> listener) {
    // Refuses to run once the model has been added to a controller, so a changed row needs a new
    // model instance.
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanHorizontalDisplayModel.ViewHolder object) {
    // The superclass unbinds first, and the listener is notified only after that has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be notified when this model is unbound from a view.
   *
   * @param listener May be null to remove the current listener.
   */
  public PlanHorizontalDisplayModel_ onUnbind(
      OnModelUnboundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public PlanHorizontalDisplayModel_ modelFrom(int modelFrom) {
    validateMutability();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return modelFrom;
  }

  public PlanHorizontalDisplayModel_ item(PlanDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public PlanDto item() {
    return item;
  }

  @Override
  public PlanHorizontalDisplayModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanHorizontalDisplayModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanHorizontalDisplayModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanHorizontalDisplayModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanHorizontalDisplayModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanHorizontalDisplayModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanHorizontalDisplayModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanHorizontalDisplayModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanHorizontalDisplayModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanHorizontalDisplayModel_ reset() {
    // Clears the listeners, modelFrom and item before the superclass resets its own state, leaving
    // the model as a freshly built one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    modelFrom = 0;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanHorizontalDisplayModel_)) return false;
    if (!super.equals(o)) return false;
    PlanHorizontalDisplayModel_ that = (PlanHorizontalDisplayModel_) o;
    // Listeners are compared only by presence, so replacing one non-null listener with another
    // leaves the models equal and does not cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (modelFrom != that.modelFrom) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each listener adding 1 or 0; with no listeners, modelFrom 2 and a null
    // item the result is (((s*31+0)*31+0)*31+2)*31+0, where s is super.hashCode().
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only modelFrom and item, leaves the listeners out, and appends the superclass text
    // after the closing brace.
    return "PlanHorizontalDisplayModel_{"
        + "modelFrom=" + modelFrom
        + ", item=" + item
        + "}"
        + super.toString();
  }
}
