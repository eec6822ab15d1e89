/*
 * Adds to FoodAddedRecordModel a chainable setter and getter for item, optional bound and unbound
 * listeners, and Epoxy's checks that the model is not changed after being added. Setters and
 * listener registration call validateMutability first, so all configuration must happen before
 * addTo. During binding, the pre-bind and post-bind hooks compare the current state with the state
 * seen in addTo, and the post-bind hook first lets the bound listener run. equals and hashCode,
 * which Epoxy uses to tell whether a row needs rebinding, cover item and whether each listener is
 * set.
 */
package com.callelia.fitness.qingplus.thin.diet.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.diet.dto.FitNutrientV4VO;

public class FoodAddedRecordModel_ extends FoodAddedRecordModel
    implements GeneratedModel<FoodAddedRecordModel.ViewHolder> {
  /**
   * Called after each bind. It is null unless set with onBind, and reset clears it.
   */
  private OnModelBoundListener<FoodAddedRecordModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after super.unbind. It is null unless set with onUnbind.
   */
  private OnModelUnboundListener<FoodAddedRecordModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so that later binds can detect changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ViewHolder object, final int position) {
    // Fails when the state differs from the one seen in addTo, before the holder is filled.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs before the post-bind check, so a listener that alters the model is caught too.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public FoodAddedRecordModel_ onBind(
      OnModelBoundListener<FoodAddedRecordModel_, ViewHolder> listener) {
    // Throws once the model is already in a controller.
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public FoodAddedRecordModel_ onUnbind(
      OnModelUnboundListener<FoodAddedRecordModel_, ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the reference as given, so the row shows whatever the item holds at bind time.
   */
  public FoodAddedRecordModel_ item(FitNutrientV4VO item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public FitNutrientV4VO item() {
    return item;
  }

  @Override
  public FoodAddedRecordModel_ id(long id) {
    // The id overloads only narrow the return type to this class so calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FoodAddedRecordModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FoodAddedRecordModel_ reset() {
    // Drops the listeners and item before the base reset so the instance can be configured again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FoodAddedRecordModel_)) return false;
    if (!super.equals(o)) return false;
    FoodAddedRecordModel_ that = (FoodAddedRecordModel_) o;
    // Only the presence of listeners matters, so swapping one listener for another is not seen as
    // a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // Relies on FitNutrientV4VO.equals, and two null items count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adding 1 or 0 per listener keeps the hash consistent with the presence-only comparison in
    // equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base description follows.
    return "FoodAddedRecordModel_{"
        + "item=" + item
        + "}"
        + super.toString();
  }
}
