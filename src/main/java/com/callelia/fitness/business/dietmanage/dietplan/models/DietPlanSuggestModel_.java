/*
 * Adds chainable setters to DietPlanSuggestModel for its three map properties and for optional
 * bind and unbind listeners, so a controller can set up the model in one expression. Every setter
 * calls onMutation before writing, which lets the base model report changes made after the model
 * was added to a controller. addTo registers the model and then sets up debug validation.
 * handlePreBind and handlePostBind then check that the state still matches what was added. equals
 * and hashCode compare the maps by value but the listeners only by whether they are set.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietSuggestionDto;

import java.util.List;
import java.util.Map;

public class DietPlanSuggestModel_ extends DietPlanSuggestModel
    implements GeneratedModel<DietPlanSuggestModel.DietPlanSuggestHolder>,
    DietPlanSuggestModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; null means no
   * callback.
   */
  private OnModelBoundListener<DietPlanSuggestModel_, DietPlanSuggestModel.DietPlanSuggestHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called at the end of unbind with this model and the holder; null means no callback.
   */
  private OnModelUnboundListener<DietPlanSuggestModel_, DietPlanSuggestModel.DietPlanSuggestHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base call adds the model to the controller first, so addWithDebugValidation works on a
    // model that is already registered.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, DietPlanSuggestModel.DietPlanSuggestHolder object, final int position) {
    // Fails with this message if any setter changed the model after it was added and before it was
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DietPlanSuggestModel.DietPlanSuggestHolder object, int position) {
    // The listener runs before the second validation, so a listener that changes the model through
    // a setter is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietPlanSuggestModel_ onBind(
      OnModelBoundListener<DietPlanSuggestModel_, DietPlanSuggestModel.DietPlanSuggestHolder> listener) {
    // onMutation runs before the assignment, so a forbidden change is reported before the field is
    // written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietPlanSuggestModel.DietPlanSuggestHolder object) {
    // The base unbind runs first and the listener last, so the listener sees the holder after the
    // model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietPlanSuggestModel_ onUnbind(
      OnModelUnboundListener<DietPlanSuggestModel_, DietPlanSuggestModel.DietPlanSuggestHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietPlanSuggestModel_ dietPlanData(Map<String, List<DietPlanItemDto>> dietPlanData) {
    onMutation();
    this.dietPlanData = dietPlanData;
    return this;
  }

  public Map<String, List<DietPlanItemDto>> dietPlanData() {
    return this.dietPlanData;
  }

  @Override
  public DietPlanSuggestModel_ tomorrowPlanData(
      Map<String, List<DietPlanItemDto>> tomorrowPlanData) {
    onMutation();
    this.tomorrowPlanData = tomorrowPlanData;
    return this;
  }

  public Map<String, List<DietPlanItemDto>> tomorrowPlanData() {
    return this.tomorrowPlanData;
  }

  @Override
  public DietPlanSuggestModel_ suggestionData(Map<String, DietSuggestionDto> suggestionData) {
    onMutation();
    this.suggestionData = suggestionData;
    return this;
  }

  public Map<String, DietSuggestionDto> suggestionData() {
    return this.suggestionData;
  }

  /**
   * Each id overload forwards to the base and returns this typed as DietPlanSuggestModel_, so a
   * chain keeps access to the setters declared here.
   */
  @Override
  public DietPlanSuggestModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide only delegate to the base and narrow the return type for
   * chaining.
   */
  @Override
  public DietPlanSuggestModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietPlanSuggestModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietPlanSuggestModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears both listeners and all three maps before the base reset, so these fields match a new
   * instance.
   */
  @Override
  public DietPlanSuggestModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    dietPlanData = null;
    tomorrowPlanData = null;
    suggestionData = null;
    super.reset();
    return this;
  }

  /**
   * Listeners count only as set or unset. Two models with different listener objects but equal
   * maps are therefore equal. Each map is compared null-safely: two nulls match, and one null
   * against one non-null does not.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DietPlanSuggestModel_)) return false;
    if (!super.equals(o)) return false;
    DietPlanSuggestModel_ that = (DietPlanSuggestModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (dietPlanData != null ? !dietPlanData.equals(that.dietPlanData) : that.dietPlanData != null) {
      return false;
    }
    if (tomorrowPlanData != null ? !tomorrowPlanData.equals(that.tomorrowPlanData) : that.tomorrowPlanData != null) {
      return false;
    }
    if (suggestionData != null ? !suggestionData.equals(that.suggestionData) : that.suggestionData != null) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals: each listener adds 1 if set and 0 if not. For example, if only the bound
   * listener is set and all maps are null, starting from base value h the steps give
   * 31*(31*(31*(31*(31*h+1)+0)+0)+0)+0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dietPlanData != null ? dietPlanData.hashCode() : 0);
    result = 31 * result + (tomorrowPlanData != null ? tomorrowPlanData.hashCode() : 0);
    result = 31 * result + (suggestionData != null ? suggestionData.hashCode() : 0);
    return result;
  }

  /**
   * The listeners are left out, and the base model's text is appended after the closing brace.
   */
  @Override
  public String toString() {
    return "DietPlanSuggestModel_{"
        + "dietPlanData=" + dietPlanData
        + ", tomorrowPlanData=" + tomorrowPlanData
        + ", suggestionData=" + suggestionData
        + "}"
        + super.toString();
  }
}
