/*
 * Extends PlanImageModel with Epoxy's fluent setters for modelFrom and item, optional bind and
 * unbind listeners, and the checks that keep a model unchanged once it is in a controller. addTo
 * records the state, handlePreBind and handlePostBind compare against it, and validateMutability
 * makes the setters refuse to run after adding. equals and hashCode cover listener presence,
 * modelFrom and item, so Epoxy rebinds a row only when one of these differs.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;

public class PlanImageModel_ extends PlanImageModel
    implements GeneratedModel<ImageView> {
  /**
   * Called from handlePostBind once PlanImageModel.bind has set the height, click handler and
   * image; null means no callback.
   */
  private OnModelBoundListener<PlanImageModel_, ImageView> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after PlanImageModel.unbind has removed the click handler; null means no
   * callback.
   */
  private OnModelUnboundListener<PlanImageModel_, ImageView> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the model's state as it is once added, so the later checks can spot any change.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ImageView object, final int position) {
    // Fails if an attribute was set between adding and binding; position only appears in the error
    // report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ImageView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs before the check below, so a listener that changes modelFrom or item makes that check
      // fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be notified when this model is bound to a view.
   *
   * @param listener May be null to remove the current listener.
   */
  public PlanImageModel_ onBind(
      OnModelBoundListener<PlanImageModel_, ImageView> listener) {
    // Setting a listener is a change like any other and is refused after the model has been added.
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ImageView object) {
    // Order matters for the listener: by the time it runs the image no longer has a click handler.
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
  public PlanImageModel_ onUnbind(
      OnModelUnboundListener<PlanImageModel_, ImageView> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Only 1, 2 and 5 change behaviour in onClick; other values are stored but only pick no event.
   */
  public PlanImageModel_ modelFrom(int modelFrom) {
    validateMutability();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return modelFrom;
  }

  public PlanImageModel_ item(PlanDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public PlanDto item() {
    return item;
  }

  @Override
  public PlanImageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanImageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanImageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanImageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanImageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanImageModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanImageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanImageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanImageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanImageModel_ reset() {
    // Listeners, modelFrom and item go back to their defaults before the superclass clears its own
    // state.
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
    if (!(o instanceof PlanImageModel_)) return false;
    if (!super.equals(o)) return false;
    PlanImageModel_ that = (PlanImageModel_) o;
    // Only whether a listener is set counts, so swapping one listener for another does not trigger
    // a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (modelFrom != that.modelFrom) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals field for field; a set listener contributes 1 and a null item contributes 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; the superclass text follows the closing brace.
    return "PlanImageModel_{"
        + "modelFrom=" + modelFrom
        + ", item=" + item
        + "}"
        + super.toString();
  }
}
