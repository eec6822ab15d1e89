/*
 * Adds chainable setters to DietPlanTotalMenuModel for activity, item and edit mode, plus optional
 * bind and unbind listeners. Each setter calls onMutation before writing, so changes made after
 * the model was added to a controller are reported. addTo and the pre- and post-bind hooks check
 * that the state has not changed since the model was added. equals and hashCode cover activity,
 * item and isEditMode by value and the listeners only by whether they are set.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;

public class DietPlanTotalMenuModel_ extends DietPlanTotalMenuModel
    implements GeneratedModel<DietPlanTotalMenuModel.DietPlanMenuHolder>,
    DietPlanTotalMenuModelBuilder {
  /**
   * Notified after each bind with this model, the holder and the position; null when none was set.
   */
  private OnModelBoundListener<DietPlanTotalMenuModel_, DietPlanTotalMenuModel.DietPlanMenuHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Notified at the end of unbind; null when none was set.
   */
  private OnModelUnboundListener<DietPlanTotalMenuModel_, DietPlanTotalMenuModel.DietPlanMenuHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Validation is set up only after the base addTo has registered the model.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, DietPlanTotalMenuModel.DietPlanMenuHolder object, final int position) {
    // Reports a setter call made between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DietPlanTotalMenuModel.DietPlanMenuHolder object, int position) {
    // The bound listener runs before the post-bind check, so a change it makes through a setter is
    // caught there.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietPlanTotalMenuModel_ onBind(
      OnModelBoundListener<DietPlanTotalMenuModel_, DietPlanTotalMenuModel.DietPlanMenuHolder> listener) {
    // onMutation comes before the write, so a late change is reported before the listener field
    // changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietPlanMenuHolder object) {
    // Runs DietPlanTotalMenuModel.unbind first, which unregisters the model from RxBus, and then
    // notifies the unbind listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietPlanTotalMenuModel_ onUnbind(
      OnModelUnboundListener<DietPlanTotalMenuModel_, DietPlanTotalMenuModel.DietPlanMenuHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ activity(MyAddDietMenuActivity activity) {
    onMutation();
    this.activity = activity;
    return this;
  }

  public MyAddDietMenuActivity activity() {
    return this.activity;
  }

  @Override
  public DietPlanTotalMenuModel_ item(FitNutrientV4VO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public FitNutrientV4VO item() {
    return this.item;
  }

  @Override
  public DietPlanTotalMenuModel_ isEditMode(boolean isEditMode) {
    onMutation();
    this.isEditMode = isEditMode;
    return this;
  }

  public boolean isEditMode() {
    return this.isEditMode;
  }

  /**
   * The id, layout, span size, show and hide overrides only delegate to the base and narrow the
   * return type for chaining.
   */
  @Override
  public DietPlanTotalMenuModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietPlanTotalMenuModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears the listeners, activity and item before the base reset.
   */
  @Override
  public DietPlanTotalMenuModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    activity = null;
    item = null;
    // false matches the default of a new instance's boolean field.
    isEditMode = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DietPlanTotalMenuModel_)) return false;
    if (!super.equals(o)) return false;
    DietPlanTotalMenuModel_ that = (DietPlanTotalMenuModel_) o;
    // Listeners compare only by whether they are set, so new listener objects alone do not make
    // two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (activity != null ? !activity.equals(that.activity) : that.activity != null) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (isEditMode != that.isEditMode) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals. For example, with no listeners, a null activity and item, and edit mode on,
   * starting from base value h the steps give 31*(31*(31*(31*(31*h+0)+0)+0)+0)+1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (activity != null ? activity.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (isEditMode ? 1 : 0);
    return result;
  }

  /**
   * The listeners are left out, and the base model's text is appended after the closing brace.
   */
  @Override
  public String toString() {
    return "DietPlanTotalMenuModel_{"
        + "activity=" + activity
        + ", item=" + item
        + ", isEditMode=" + isEditMode
        + "}"
        + super.toString();
  }
}
