/*
 * Concrete row model built through DietRecordListItemModelBuilder. Each setter first calls
 * onMutation, then stores a value on the base model's fields. addTo registers the model and
 * records its state. The pre-bind and post-bind hooks then check that the state was not changed
 * after adding or during bind. equals and hashCode cover the three data fields, but compare only
 * whether each listener is set, not which listener. Diffing therefore sees changed data but not a
 * swapped listener. reset returns every property to null so the instance can be filled again.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;

import java.util.List;

public class DietRecordListItemModel_ extends DietRecordListItemModel
    implements GeneratedModel<DietRecordListItemModel.DietRecordListItemHolder>, DietRecordListItemModelBuilder {
  /**
   * Optional; called after each bind with this model, the holder and the adapter position.
   */
  private OnModelBoundListener<DietRecordListItemModel_, DietRecordListItemModel.DietRecordListItemHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional; called after the base unbind.
   */
  private OnModelUnboundListener<DietRecordListItemModel_, DietRecordListItemModel.DietRecordListItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy remember the state at add time, which the validate calls in the bind hooks
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DietRecordListItemModel.DietRecordListItemHolder dataBindingHolder,
      final int position) {
    // Runs before the base bind and can throw if a setter changed the model after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DietRecordListItemModel.DietRecordListItemHolder dataBindingHolder,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs after bind, so a change it makes to the model is caught by the check
      // below.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietRecordListItemModel_ onBind(
      OnModelBoundListener<DietRecordListItemModel_, DietRecordListItemModel.DietRecordListItemHolder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation can reject a change made after the model was added to a controller. Every setter
    // here calls it before storing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(DietRecordListItemModel.DietRecordListItemHolder holder) {
    // Base unbind runs first, then the listener.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public DietRecordListItemModel_ onUnbind(
      OnModelUnboundListener<DietRecordListItemModel_, DietRecordListItemModel.DietRecordListItemHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public DietRecordListItemModel_ type(String type) {
    onMutation();
    this.type = type;
    return this;
  }

  /**
   * The getters return the stored values unchanged, e.g. the same list instance.
   */
  public String type() {
    return this.type;
  }

  @Override
  public DietRecordListItemModel_ suggestIntake(String suggestIntake) {
    onMutation();
    this.suggestIntake = suggestIntake;
    return this;
  }

  public String suggestIntake() {
    return this.suggestIntake;
  }

  @Override
  public DietRecordListItemModel_ mealItemList(List<MealItemDto> mealItemList) {
    onMutation();
    // The list is kept by reference. Editing its contents after adding changes equals and hashCode
    // without going through onMutation.
    this.mealItemList = mealItemList;
    return this;
  }

  public List<MealItemDto> mealItemList() {
    return this.mealItemList;
  }

  @Override
  public DietRecordListItemModel_ id(long id) {
    // The id, layout, span and show/hide overrides delegate to EpoxyModel and only narrow the
    // return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public DietRecordListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietRecordListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DietRecordListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DietRecordListItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DietRecordListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DietRecordListItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietRecordListItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public DietRecordListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietRecordListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietRecordListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DietRecordListItemModel_ reset() {
    // Clears all five properties before the base reset, so a reused instance starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    type = null;
    suggestIntake = null;
    mealItemList = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DietRecordListItemModel_)) return false;
    if (!super.equals(o)) return false;
    DietRecordListItemModel_ that = (DietRecordListItemModel_) o;
    // Only the presence of each listener is compared. Two models with the same data and different
    // listeners are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    if (suggestIntake != null ? !suggestIntake.equals(that.suggestIntake) : that.suggestIntake != null) {
      return false;
    }
    if (mealItemList != null ? !mealItemList.equals(that.mealItemList) : that.mealItemList != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, so equal models keep equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (suggestIntake != null ? suggestIntake.hashCode() : 0);
    result = 31 * result + (mealItemList != null ? mealItemList.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text.
    return "DietRecordListItemModel_{" +
        "type=" + type +
        ", suggestIntake=" + suggestIntake +
        ", mealItemList=" + mealItemList +
        "}" + super.toString();
  }
}
