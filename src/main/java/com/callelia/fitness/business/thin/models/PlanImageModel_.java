/*
 * Wraps PlanImageModel, which binds an ImageView directly, with chainable setters for modelFrom
 * and item, id, layout, span and visibility calls, and optional bind and unbind listeners, so a
 * controller can build it through PlanImageModelBuilder. Every attribute and listener setter calls
 * onMutation first, so Epoxy can refuse edits once the model is added. addTo snapshots the state,
 * handlePreBind and handlePostBind check it around the base bind, and unbind forwards to the
 * listener after the base cleanup. equals and hashCode use the attributes and only whether each
 * listener is set.
 */
package com.callelia.fitness.business.thin.models;

import android.widget.ImageView;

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
public class PlanImageModel_ extends PlanImageModel implements GeneratedModel<ImageView>, PlanImageModelBuilder {
  /**
   * Receives the model, the bound ImageView and the adapter position after each bind; null when
   * none was registered.
   */
  private OnModelBoundListener<PlanImageModel_, ImageView> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Receives the model and the ImageView after the base unbind has cleared the view's click
   * listener.
   */
  private OnModelUnboundListener<PlanImageModel_, ImageView> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Done after super.addTo so the state captured here is the baseline for both validate calls
    // below.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ImageView root, final int position) {
    // Throws with this message if modelFrom, item or a listener changed after addTo, because the
    // controller's diff no longer matches the model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final ImageView object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
      // Runs after the listener, so a bind or bind listener that changes an attribute is reported
      // too.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanImageModel_ onBind(
      OnModelBoundListener<PlanImageModel_, ImageView> listener) {
    // onMutation before assigning, so an illegal change is caught with the old value still in
    // place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ImageView object) {
    // Base unbind removes the click listener first; the registered listener then runs on the
    // released view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanImageModel_ onUnbind(
      OnModelUnboundListener<PlanImageModel_, ImageView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanImageModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return this.modelFrom;
  }

  @Override
  public PlanImageModel_ item(PlanDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public PlanDto item() {
    return this.item;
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
  public PlanImageModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public PlanImageModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public PlanImageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanImageModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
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
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // modelFrom returns to 0, which matches none of the module values (1, 2, 5) checked in
    // PlanImageModel.onClick, so a reset model logs no click event.
    this.modelFrom = 0;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanImageModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PlanImageModel_ that = (PlanImageModel_) o;
    // Only the presence of each listener counts, so replacing a listener with a new lambda on
    // rebuild does not make Epoxy treat the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (modelFrom != that.modelFrom) {
      return false;
    }
    // Two null items compare equal; otherwise PlanDto.equals decides.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Same fields as equals, in the same order, so equal models get equal hashes; this hash is
    // also what the added-state validation compares.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlanImageModel_{" +
        "modelFrom=" + modelFrom +
        ", item=" + item +
        "}" + super.toString();
  }
}
