/*
 * Adds Epoxy's chainable model API to ServeThreeModel, along with optional bind and unbind
 * callbacks and debug checks that catch edits made after the model was handed to a controller.
 * addTo records the model's hash when it is added, and handlePreBind and handlePostBind compare
 * against that hash again. The listener setters call onMutation before storing anything, so Epoxy
 * can flag a late change. The id, layout, show, hide and span overrides only narrow the return
 * type, so a chain keeps this class.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

public class ServeThreeModel_ extends ServeThreeModel
    implements GeneratedModel<ServeThreeModel.ModelHolder>, ServeThreeModelBuilder {
  /**
   * Optional callback run after each bind from handlePostBind; null means none. Only whether it is
   * set takes part in equals and hashCode.
   */
  private OnModelBoundListener<ServeThreeModel_, ServeThreeModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ServeThreeModel_, ServeThreeModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After super.addTo adds the model, this records its state so the later validate calls have a
    // hash to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ServeThreeModel.ModelHolder object, final int position) {
    // Runs before bind and reports, with this message and the position, any change made between
    // adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void handlePostBind(final ServeThreeModel.ModelHolder object, int position) {
    // The listener runs before the final check, so a listener or bind that edits the model is
    // caught too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ServeThreeModel_ onBind(
      OnModelBoundListener<ServeThreeModel_, ServeThreeModel.ModelHolder> onModelBoundListener) {
    // onMutation comes before the assignment, so Epoxy can reject a change to a model that is
    // already added before it lands.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ServeThreeModel.ModelHolder object) {
    // The base unbind runs first; the listener is told afterwards, with the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ServeThreeModel_ onUnbind(
      OnModelUnboundListener<ServeThreeModel_, ServeThreeModel.ModelHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public ServeThreeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServeThreeModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ServeThreeModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ServeThreeModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ServeThreeModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ServeThreeModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ServeThreeModel_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public ServeThreeModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public ServeThreeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ServeThreeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServeThreeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ServeThreeModel.ModelHolder createNewHolder() {
    // Gives Epoxy a new, empty holder to attach to a freshly inflated view.
    return new ServeThreeModel.ModelHolder();
  }

  @Override
  public ServeThreeModel_ reset() {
    // The callbacks are cleared before super.reset restores the base state, so a reused instance
    // carries no old listener.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ServeThreeModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ServeThreeModel_ that = (ServeThreeModel_) o;
    // Listeners count only as set or unset, so replacing one non-null listener with a different
    // one does not make two models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0. With superclass hash h, a bound listener and no
    // unbound one gives (31*h + 1)*31 + 0 = 961h + 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No attributes of its own to list, so the braces stay empty and the superclass string
    // follows.
    return "ServeThreeModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless layout() picked another.
    return R.layout.model_serve_three;
  }
}
