/*
 * Extends DietRecordListItemModel with the chainable setters, listener hooks and change checks
 * that the Epoxy library expects of a model. Callers chain type, mealItemList, suggestIntake and
 * the id, layout and visibility calls before the model is added to an EpoxyController. Each setter
 * first calls validateMutability, so changes made after adding are rejected. On binding,
 * handlePreBind and handlePostBind compare the model's state with the state recorded in addTo, and
 * handlePostBind and unbind forward to optional bound and unbound listeners. equals and hashCode
 * cover the three data fields plus whether each listener is set, and Epoxy uses them when diffing.
 */
package com.callelia.fitness.qingplus.thin.diet.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.diet.dto.MealItemDto;

import java.util.List;

public class DietRecordListItemModel_ extends DietRecordListItemModel
    implements GeneratedModel<DietRecordListItemModel.DietRecordListItemHolder> {
  /**
   * Optional callback run after each bind. It is null unless set with onBind, and reset clears it.
   */
  private OnModelBoundListener<DietRecordListItemModel_, DietRecordListItemHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after super.unbind. It is null unless set with onUnbind.
   */
  private OnModelUnboundListener<DietRecordListItemModel_, DietRecordListItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy note the model's state at add time, which handlePreBind and handlePostBind later
    // check against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, DietRecordListItemHolder object,
      final int position) {
    // Fails if the model's hash now differs from the one seen in addTo, for example when a field
    // was assigned directly after adding. The check runs before any view is filled.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DietRecordListItemHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes the model is caught
      // too.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public DietRecordListItemModel_ onBind(
      OnModelBoundListener<DietRecordListItemModel_, DietRecordListItemHolder> listener) {
    // Rejects the change once the model has been added to a controller.
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietRecordListItemHolder object) {
    // The base unbind runs first, so the listener sees the holder after the model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public DietRecordListItemModel_ onUnbind(
      OnModelUnboundListener<DietRecordListItemModel_, DietRecordListItemHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each setter returns this with the subclass type so calls can be chained.
   */
  public DietRecordListItemModel_ type(String type) {
    validateMutability();
    this.type = type;
    return this;
  }

  public String type() {
    return type;
  }

  public DietRecordListItemModel_ mealItemList(List<MealItemDto> mealItemList) {
    validateMutability();
    this.mealItemList = mealItemList;
    return this;
  }

  public List<MealItemDto> mealItemList() {
    return mealItemList;
  }

  public DietRecordListItemModel_ suggestIntake(String suggestIntake) {
    validateMutability();
    this.suggestIntake = suggestIntake;
    return this;
  }

  public String suggestIntake() {
    return suggestIntake;
  }

  @Override
  public DietRecordListItemModel_ id(long id) {
    // Each id overload delegates to the base and only narrows the return type so calls can be
    // chained.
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
  public DietRecordListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DietRecordListItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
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
    // Clears the listeners and data fields before the base reset, so the instance can be
    // configured again like a new one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    type = null;
    mealItemList = null;
    suggestIntake = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DietRecordListItemModel_)) return false;
    if (!super.equals(o)) return false;
    DietRecordListItemModel_ that = (DietRecordListItemModel_) o;
    // Listeners are compared only by presence. Replacing one non-null listener with another does
    // not count as a change, while adding or removing one does.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // Null-safe comparison: two nulls are equal, and null against a non-null value is not.
    if (type != null ? !type.equals(that.type) : that.type != null) return false;
    // The list is compared with List.equals, so two different list objects with the same elements
    // in the same order are equal.
    if (mealItemList != null ? !mealItemList.equals(that.mealItemList) : that.mealItemList != null) return false;
    if (suggestIntake != null ? !suggestIntake.equals(that.suggestIntake) : that.suggestIntake != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 for each listener to match equals, which looks only at presence. The 31
    // multiplier follows the usual Java hash pattern.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (mealItemList != null ? mealItemList.hashCode() : 0);
    result = 31 * result + (suggestIntake != null ? suggestIntake.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base model's description is appended after the
    // closing brace.
    return "DietRecordListItemModel_{"
        + "type=" + type
        + ", mealItemList=" + mealItemList
        + ", suggestIntake=" + suggestIntake
        + "}"
        + super.toString();
  }
}
