/*
 * Extends the feed-card model with chainable setters for the item, id, layout and visibility, plus
 * optional bound and unbound callbacks. It also guards against the model being changed after it is
 * added to a controller. When the model is added, its state is recorded. handlePreBind and
 * handlePostBind compare against that record around each bind, and every setter calls
 * validateMutability first. equals and hashCode cover the item and only whether each callback is
 * set, which is the state those checks compare.
 */
package com.callelia.fitness.qingplus.mine.secretary.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.secretary.dto.SecretaryFeedDto;

public class SecretaryFeedModel_ extends SecretaryFeedModel
    implements GeneratedModel<SecretaryFeedModel.SecretaryFeedHolder> {
  private OnModelBoundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's current state so that the later validate calls can detect changes made
    // after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph,
      final SecretaryFeedModel.SecretaryFeedHolder object, final int position) {
    // Fails with this message if the state differs from what was recorded when the model was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SecretaryFeedModel.SecretaryFeedHolder object,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound callback, so a change made inside that callback is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SecretaryFeedModel_ onBind(
      OnModelBoundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> listener) {
    // Blocks the change if the model has already been added to a controller. The same guard is
    // used by onUnbind and item.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SecretaryFeedModel.SecretaryFeedHolder object) {
    // The base unbind runs first, and only then is the callback told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SecretaryFeedModel_ onUnbind(
      OnModelUnboundListener<SecretaryFeedModel_, SecretaryFeedModel.SecretaryFeedHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Chainable setter for the card's data, which the holder reads in bind.
   */
  public SecretaryFeedModel_ item(SecretaryFeedDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public SecretaryFeedDto item() {
    return item;
  }

  /**
   * Each id and visibility override only narrows the return type, so calls can be chained on this
   * class.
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
  public SecretaryFeedModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SecretaryFeedModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SecretaryFeedModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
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

  /**
   * Clears the item and both callbacks before the base reset clears its own state.
   */
  @Override
  public SecretaryFeedModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SecretaryFeedModel_)) return false;
    if (!super.equals(o)) return false;

    SecretaryFeedModel_ that = (SecretaryFeedModel_) o;

    // Callbacks are compared only by whether they are set. Replacing one lambda with another
    // therefore does not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // Two null items are equal. Otherwise SecretaryFeedDto's equals decides.
    return item != null ? item.equals(that.item) : that.item == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked example: with both callbacks set and a null item, the result is ((h*31+1)*31+1)*31,
    // where h is the base hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the item, followed by the base model's text.
    return "SecretaryFeedModel_{"
        + "item=" + item
        + "}" + super.toString();
  }
}
