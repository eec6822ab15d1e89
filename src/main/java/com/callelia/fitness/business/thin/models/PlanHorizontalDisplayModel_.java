/*
 * Extends PlanHorizontalDisplayModel with chainable setters for its two attributes (modelFrom and
 * item), plus id, layout, span and visibility calls and optional bind and unbind listeners, and
 * implements the builder interface so a controller can configure it in one expression. Each
 * attribute and listener setter calls onMutation before writing, which lets Epoxy reject changes
 * to a model already added to a controller. Epoxy drives the lifecycle: addTo records the model,
 * handlePreBind and handlePostBind run around the base bind, and unbind runs on recycle. equals
 * and hashCode cover the attributes and only the presence of each listener, and that hash is what
 * the add-time state checks compare.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * Epoxy model subclass with builder setters and bind listeners.
 */
public class PlanHorizontalDisplayModel_ extends PlanHorizontalDisplayModel
    implements GeneratedModel<PlanHorizontalDisplayModel.ViewHolder>, PlanHorizontalDisplayModelBuilder {
  /**
   * Called from handlePostBind after the base bind; null means no callback. Only its null-ness
   * takes part in equals and hashCode.
   */
  private OnModelBoundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the base class has released the view holder; null means no callback.
   */
  private OnModelUnboundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers after the base add so the model's state at this moment becomes the baseline for
    // the later validateStateHasNotChangedSinceAdded checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PlanHorizontalDisplayModel.ViewHolder viewHolder, final int position) {
    // Fails with this message if an attribute or listener was set after addTo, since the diff the
    // controller computed would no longer match what gets drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final PlanHorizontalDisplayModel.ViewHolder object, final int position) {
    // The listener runs after the base bind, so it sees the view holder with the model's own
    // values already applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
      // Checked again after the listener, so a bind or bind listener that changes an attribute is
      // reported too.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanHorizontalDisplayModel_ onBind(
      OnModelBoundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> listener) {
    // onMutation runs before the write, so a model already added to a controller is rejected while
    // the old value is still in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanHorizontalDisplayModel.ViewHolder object) {
    // Base unbind first, then the listener, so the callback sees the holder after the model's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanHorizontalDisplayModel_ onUnbind(
      OnModelUnboundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanHorizontalDisplayModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return this.modelFrom;
  }

  @Override
  public PlanHorizontalDisplayModel_ item(PlanDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public PlanDto item() {
    return this.item;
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
  public PlanHorizontalDisplayModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public PlanHorizontalDisplayModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public PlanHorizontalDisplayModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanHorizontalDisplayModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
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
    // Listeners and attributes go back to null and 0 before the base reset, so a reused instance
    // carries no callback or plan from its earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.modelFrom = 0;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanHorizontalDisplayModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PlanHorizontalDisplayModel_ that = (PlanHorizontalDisplayModel_) o;
    // Listeners are compared only by presence: swapping one lambda for another keeps the models
    // equal, so a rebuilt controller does not rebind a row just because a new listener instance
    // was passed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (modelFrom != that.modelFrom) {
      return false;
    }
    // Null-safe: two null items are equal; otherwise PlanDto.equals decides whether the row's
    // content changed.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 when set and 0 when not, so the hash tracks presence,
    // not identity. Example: with base hash s, both listeners set, modelFrom 2 and item null, the
    // result is (((31s + 1) * 31 + 1) * 31 + 2) * 31 + 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlanHorizontalDisplayModel_{" +
        "modelFrom=" + modelFrom +
        ", item=" + item +
        "}" + super.toString();
  }
}
