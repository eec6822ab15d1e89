/*
 * An Epoxy list model for one secretary feed item that adds chainable setters, optional bind and
 * unbind callbacks, and state checks on top of SecretaryFeedModel. Every setter calls onMutation
 * before writing. addTo records the model's state, and the bind hooks compare against it, so any
 * change between adding to a controller and finishing a bind is reported. equals and hashCode
 * serve both that check and Epoxy's diffing, which decides whether a row must be rebound.
 */
package com.callelia.fitness.business.secretary.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.secretary.dto.SecretaryFeedDto;

public class SecretaryFeedModel_ extends SecretaryFeedModel implements GeneratedModel<SecretaryFeedModel.SecretaryFeedHolder>, SecretaryFeedModelBuilder {
  /**
   * Called after each bind with the model, the holder and the adapter position; null means no
   * callback is made.
   */
  private OnModelBoundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for debug validation after the normal add, capturing its state so the
    // bind checks below have a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SecretaryFeedModel.SecretaryFeedHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SecretaryFeedModel.SecretaryFeedHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that changes this model is caught here as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SecretaryFeedModel_ onBind(OnModelBoundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> listener) {
    // Lets Epoxy reject the change if the model has already been added to a controller; each
    // setter in this class starts with this call.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SecretaryFeedModel.SecretaryFeedHolder object) {
    // The base unbind runs first, so the listener sees the holder after the model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SecretaryFeedModel_ onUnbind(
      OnModelUnboundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SecretaryFeedModel_ item(SecretaryFeedDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SecretaryFeedDto item() {
    return item;
  }

  /**
   * Each id, layout and visibility override only forwards to the base class and narrows the return
   * type, so chained calls stay typed as SecretaryFeedModel_.
   */
  @Override
  public SecretaryFeedModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SecretaryFeedModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SecretaryFeedModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SecretaryFeedModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SecretaryFeedModel_ id(CharSequence id1, CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public SecretaryFeedModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SecretaryFeedModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SecretaryFeedModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SecretaryFeedModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SecretaryFeedModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SecretaryFeedModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SecretaryFeedModel_ reset() {
    // Clears this class's own state before the base reset, returning the model to its unset values
    // for reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
        return true;
    }
    if (!(o instanceof SecretaryFeedModel_)) {
      return false;
    }
    if (!super.equals(o)) {
        return false;
    }
    SecretaryFeedModel_ that = (SecretaryFeedModel_) o;
    // Listeners are compared only by presence, so swapping one lambda for another does not make
    // two models unequal or force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Item content is compared through SecretaryFeedDto.equals, so that method decides whether a
    // changed item counts as a change.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with both listeners set and a null item, the result is 31*(31*(31*super+1)+1)+0,
    // which matches the presence-only rule in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SecretaryFeedModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
