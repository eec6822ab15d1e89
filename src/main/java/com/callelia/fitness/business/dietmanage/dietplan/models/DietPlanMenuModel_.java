/*
 * Implements the menu-section model with fluent setters, debug validation and value equality for
 * Epoxy diffing. A controller sets count, itemDtoList and optional bind/unbind listeners, then
 * adds the model. Epoxy records its state at add time, checks it before and after each bind, and
 * calls the listeners around binding. Because equals and hashCode cover exactly these fields,
 * changing any of them makes the diff rebind the view.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;

import java.util.List;

/**
 * Setters run onMutation() before writing a field, so a change made after the model is added can
 * be reported instead of silently going stale.
 */
public class DietPlanMenuModel_ extends DietPlanMenuModel implements GeneratedModel<DietPlanMenuModel.DietPlanMenuHolder>, DietPlanMenuModelBuilder {
  /**
   * Equality checks only whether this listener is set, not which one, so swapping one listener for
   * another alone does not cause a rebind.
   */
  private OnModelBoundListener<DietPlanMenuModel_, DietPlanMenuModel.DietPlanMenuHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DietPlanMenuModel_, DietPlanMenuModel.DietPlanMenuHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state recorded for later validation is the state the
    // controller actually received.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DietPlanMenuModel.DietPlanMenuHolder object, final int position) {
    // Compares the current state, via hashCode, with the state recorded at add time, and reports a
    // change made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DietPlanMenuModel.DietPlanMenuHolder object, int position) {
    // The listener runs before the second check, so a listener that modifies the model is caught
    // by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietPlanMenuModel_ onBind(
      OnModelBoundListener<DietPlanMenuModel_, DietPlanMenuModel.DietPlanMenuHolder> listener) {
    // The mutation check must come before the assignment, while the model still reflects its added
    // state.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietPlanMenuModel.DietPlanMenuHolder object) {
    // Base unbind runs first, so the listener sees the holder after the model has released it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietPlanMenuModel_ onUnbind(
      OnModelUnboundListener<DietPlanMenuModel_, DietPlanMenuModel.DietPlanMenuHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietPlanMenuModel_ count(int count) {
    // A count of 0 is also the value reset() restores.
    onMutation();
    this.count = count;
    return this;
  }

  public int count() {
    return this.count;
  }

  @Override
  public DietPlanMenuModel_ itemDtoList(List<MenuItemDto> itemDtoList) {
    onMutation();
    this.itemDtoList = itemDtoList;
    return this;
  }

  public List<MenuItemDto> itemDtoList() {
    return this.itemDtoList;
  }

  @Override
  public DietPlanMenuModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DietPlanMenuModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietPlanMenuModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DietPlanMenuModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DietPlanMenuModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DietPlanMenuModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DietPlanMenuModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietPlanMenuModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DietPlanMenuModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietPlanMenuModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietPlanMenuModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DietPlanMenuModel_ reset() {
    // Clears every field this class owns before the base reset, so a reused instance carries no
    // listener or list from its previous use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    count = 0;
    itemDtoList = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DietPlanMenuModel_)) return false;
    // Base equality covers the id, layout and visibility state; only if that matches are the
    // fields here compared.
    if (!super.equals(o)) return false;
    DietPlanMenuModel_ that = (DietPlanMenuModel_) o;
    // True when exactly one side has a listener; two different non-null listeners still count as
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (count != that.count) {
      return false;
    }
    // Uses List.equals, so two distinct lists with equal elements in the same order compare equal,
    // relying on the elements' own equals.
    if (itemDtoList != null ? !itemDtoList.equals(that.itemDtoList) : that.itemDtoList != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field by field; for example, with both listeners set, count 3 and a null
    // list, the result is (((h*31+1)*31+1)*31+3)*31, where h is the base hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + count;
    result = 31 * result + (itemDtoList != null ? itemDtoList.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out; only count, the list and the base fields are shown.
    return "DietPlanMenuModel_{" +
        "count=" + count +
        ", itemDtoList=" + itemDtoList +
        "}" + super.toString();
  }
}
