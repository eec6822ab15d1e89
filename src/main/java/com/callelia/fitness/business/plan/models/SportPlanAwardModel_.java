/*
 * Adds Epoxy's chainable setters, the bind and unbind callbacks and the debug checks to
 * SportPlanAwardModel. Setters call onMutation before writing a field. addTo registers the model
 * for validation, and handlePreBind and handlePostBind compare the current state with the recorded
 * one, so a model changed after being added fails in debug builds. The state compared is whatever
 * equals and hashCode cover here: the parent's state, the BonusItemDto and whether each callback
 * is set.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.BonusItemDto;

public class SportPlanAwardModel_ extends SportPlanAwardModel implements GeneratedModel<SportPlanAwardModel.ViewHolder>, SportPlanAwardModelBuilder {
  /**
   * Runs from handlePostBind after the row is bound, with the model, holder and position.
   */
  private OnModelBoundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Runs at the end of unbind, after the base cleanup.
   */
  private OnModelUnboundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Without this step, the pre-bind and post-bind checks would have no recorded state to compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SportPlanAwardModel.ViewHolder dataBindingHolder,
      int position) {
    // Catches a model that was changed between addTo and binding, for example by a setter called
    // on a model kept after building.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(SportPlanAwardModel.ViewHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The validation after the callback means a callback that changes the model is reported too.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  @SuppressWarnings("unchecked")
  public SportPlanAwardModel_ onBind(
      OnModelBoundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> onModelBoundListener) {
    // Setting a callback counts as a mutation because its presence is part of equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(SportPlanAwardModel.ViewHolder holder) {
    // super.unbind runs first, then the optional callback.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public SportPlanAwardModel_ onUnbind(
      OnModelUnboundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SportPlanAwardModel_ item(BonusItemDto item) {
    onMutation();
    // A new or different item, by BonusItemDto.equals, makes the model unequal to the old one, so
    // Epoxy rebinds the row.
    this.item = item;
    return this;
  }

  public BonusItemDto item() {
    return this.item;
  }

  /**
   * The id, layout, span, show and hide overrides pass straight to EpoxyModel and only return this
   * class for chaining.
   */
  @Override
  public SportPlanAwardModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportPlanAwardModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanAwardModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportPlanAwardModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanAwardModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SportPlanAwardModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportPlanAwardModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportPlanAwardModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public SportPlanAwardModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportPlanAwardModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportPlanAwardModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanAwardModel_ reset() {
    // Clears both callbacks and the item before EpoxyModel resets its own fields, leaving the
    // model as if newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportPlanAwardModel_)) return false;
    // The parent's fields must match before the item and callbacks are examined.
    if (!super.equals(o)) return false;
    SportPlanAwardModel_ that = (SportPlanAwardModel_) o;
    // The callbacks count only as present or absent, so swapping one for another instance does not
    // make the models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Uses the same presence bits as equals, so equal models hash equally; for example, with the
    // same item, both callbacks set adds 1 in each of the two steps.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (item != null ? item.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints only the item, then appends EpoxyModel's own text.
    return "SportPlanAwardModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
