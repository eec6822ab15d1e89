/*
 * Adds setters, bind and unbind hooks, and the equality Epoxy uses to diff rows to the food-record
 * row model. A controller calls addTo, which records the model's state, and the pre-bind and
 * post-bind checks compare against that record. Each setter calls onMutation first so that a
 * change made after adding is caught. equals and hashCode count the hooks and the listener by
 * presence only, and the item by its own equals, which for FitNutrientV4VO is identity.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;

/**
 * Generated file. Do not modify!
 */
public class FoodAddedRecordModel_ extends FoodAddedRecordModel implements GeneratedModel<FoodAddedRecordModel.ViewHolder>, FoodAddedRecordModelBuilder {
  /**
   * Optional; called with this model, the holder and the position after each bind.
   */
  private OnModelBoundListener<FoodAddedRecordModel_, FoodAddedRecordModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional; called with this model and the holder after the base unbind.
   */
  private OnModelUnboundListener<FoodAddedRecordModel_, FoodAddedRecordModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public FoodAddedRecordModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model first, and addWithDebugValidation then records the
    // registered state, so the order matters.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, FoodAddedRecordModel.ViewHolder object, final int position) {
    // Runs before bind and catches a setter called between addTo and now.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FoodAddedRecordModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs before the check below, so a hook that calls a setter fails validation.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FoodAddedRecordModel_ onBind(OnModelBoundListener<FoodAddedRecordModel_, FoodAddedRecordModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FoodAddedRecordModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FoodAddedRecordModel_ onUnbind(OnModelUnboundListener<FoodAddedRecordModel_, FoodAddedRecordModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FoodAddedRecordModel_ item(FitNutrientV4VO item) {
    // onMutation lets Epoxy reject the change if the model is already in a controller.
    onMutation();
    this.item = item;
    return this;
  }

  public FitNutrientV4VO item() {
    return this.item;
  }

  @Override
  public FoodAddedRecordModel_ listener(AdapterNotifyListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public AdapterNotifyListener listener() {
    return this.listener;
  }

  @Override
  public FoodAddedRecordModel_ id(long id) {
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
  public FoodAddedRecordModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FoodAddedRecordModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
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
  protected FoodAddedRecordModel.ViewHolder createNewHolder() {
    return new ViewHolder();
  }

  @Override
  public FoodAddedRecordModel_ reset() {
    // Hooks, item and listener are cleared before super.reset resets the base state, which leaves
    // the model as if newly made.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FoodAddedRecordModel_)) return false;
    if (!super.equals(o)) return false;
    FoodAddedRecordModel_ that = (FoodAddedRecordModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // FitNutrientV4VO does not override equals, so two models match only when they hold the same
    // item object. Giving a model a clone or a new copy makes Epoxy rebind the row.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Only presence counts, matching hash = false on the field.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each hook adds 1 when set and 0 when not, so equal models always get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // The item's identity hash, consistent with the identity equals above.
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Unlike equals, this prints the listener itself; the hooks are left out.
    return "FoodAddedRecordModel_{"
        + "item=" + item
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Same layout as the base model's default.
    return R.layout.model_food_added_record;
  }
}
