/*
 * Concrete model that callers add to an EpoxyController, extending UploadTrainingDataModel with
 * bind and unbind callbacks and the builder setters. Each setter that changes state calls
 * onMutation before writing. The pre-bind and post-bind hooks check that the model's state still
 * matches what it had when added, so a model must be fully configured before it is added. equals
 * and hashCode compare the listener, but for the callbacks only whether each one is set, which
 * lets Epoxy tell changed models from unchanged ones when diffing.
 */
package com.callelia.fitness.business.training.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;

public class UploadTrainingDataModel_ extends UploadTrainingDataModel implements GeneratedModel<UploadTrainingDataModel.ViewHolder>, UploadTrainingDataModelBuilder {
  /**
   * Called after each bind with the model, holder and position; null means no callback.
   */
  private OnModelBoundListener<UploadTrainingDataModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<UploadTrainingDataModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final UploadTrainingDataModel.ViewHolder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UploadTrainingDataModel.ViewHolder holder, int position) {
    // The callback runs before the state check below, so any change it makes to this model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UploadTrainingDataModel_ onBind(
      OnModelBoundListener<UploadTrainingDataModel_, ViewHolder> listener) {
    // onMutation comes before the write, so changing a model that is already added is reported
    // instead of silently applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UploadTrainingDataModel.ViewHolder holder) {
    // The base unbind runs first, then the callback is told which holder was released.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public UploadTrainingDataModel_ onUnbind(
      OnModelUnboundListener<UploadTrainingDataModel_, ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UploadTrainingDataModel_ listener(AdapterNotifyListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * Plain getter for the listener, with no mutation check.
   */
  public AdapterNotifyListener listener() {
    return this.listener;
  }

  @Override
  public UploadTrainingDataModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UploadTrainingDataModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UploadTrainingDataModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public UploadTrainingDataModel_ reset() {
    // The callbacks and listener are cleared before the base reset, so a reused model starts with
    // none of them.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UploadTrainingDataModel_)) return false;
    if (!super.equals(o)) return false;
    UploadTrainingDataModel_ that = (UploadTrainingDataModel_) o;
    // Callbacks are compared only by whether they are set. Replacing one lambda with another
    // therefore does not make two models unequal, while the listener is compared with its own
    // equals.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each callback adds 1 or 0, which keeps the hash consistent with the
    // presence-only comparison.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the listener is printed here, followed by the base model's own text.
    StringBuilder b = new StringBuilder();
    b.append("UploadTrainingDataModel_{");
    b.append("listener=").append(listener);
    b.append("}");
    b.append(super.toString());
    return b.toString();
  }
}
