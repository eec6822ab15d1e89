/*
 * Extends RecommendTarentoModel with fluent setters, optional bound and unbound listeners, and
 * equality used when Epoxy compares models. Each setter calls onMutation before changing state.
 * Epoxy uses that call to reject changes made after the model was added to a controller. During a
 * bind, handlePreBind checks that the state still matches what was recorded in addTo, and
 * handlePostBind fires the bound listener and checks again. unbind runs the parent's unbind and
 * then the unbound listener.
 */
package com.callelia.fitness.business.community.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.TarentoMoreVO;

public class RecommendTarentoModel_ extends RecommendTarentoModel
    implements GeneratedModel<RecommendTarentoModel.RecommendTarentoViewHolder>, RecommendTarentoModelBuilder {
  /**
   * Set through onBind and invoked from handlePostBind after each bind. equals and hashCode look
   * only at whether it is null.
   */
  private OnModelBoundListener<RecommendTarentoModel_, RecommendTarentoModel.RecommendTarentoViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RecommendTarentoModel_, RecommendTarentoModel.RecommendTarentoViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time, so the later validateStateHasNotChangedSinceAdded calls can
    // detect a mutation made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      RecommendTarentoModel.RecommendTarentoViewHolder object, final int position) {
    // Fails with this message and the position if any attribute changed between addTo and this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(RecommendTarentoModel.RecommendTarentoViewHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates the model during bind is also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public RecommendTarentoModel_ onBind(
      OnModelBoundListener<RecommendTarentoModel_, RecommendTarentoModel.RecommendTarentoViewHolder> listener) {
    // Must come before the assignment so that a change to an already-added model is rejected
    // rather than silently applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecommendTarentoModel.RecommendTarentoViewHolder object) {
    // The parent's unbind runs before the listener, so the listener sees the holder already
    // unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public RecommendTarentoModel_ onUnbind(
      OnModelUnboundListener<RecommendTarentoModel_, RecommendTarentoModel.RecommendTarentoViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public RecommendTarentoModel_ item(TarentoMoreVO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public TarentoMoreVO item() {
    return this.item;
  }

  @Override
  public RecommendTarentoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendTarentoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendTarentoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendTarentoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendTarentoModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public RecommendTarentoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendTarentoModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendTarentoModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecommendTarentoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendTarentoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendTarentoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendTarentoModel_ reset() {
    // Clears both listeners and item before the parent's reset, so a reused instance carries none
    // of its previous state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RecommendTarentoModel_)) return false;
    if (!super.equals(o)) return false;
    RecommendTarentoModel_ that = (RecommendTarentoModel_) o;
    // Listeners count as equal whenever both are set. Replacing one non-null listener with another
    // therefore does not change equality.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, keeping hashCode consistent with the
    // presence-only comparison.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only item, followed by the parent's own description.
    return "RecommendTarentoModel_{"
        + "item=" + item
        + "}"
        + super.toString();
  }
}
