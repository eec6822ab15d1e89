/*
 * Adds a chainable item setter for one WinnerUserDto, plus optional bind and unbind listeners, to
 * PrizeDetailWinnerItemModel. Unlike the other models here, its setters guard with
 * validateMutability before writing, then return this. The hash of the item and of which listeners
 * are set is recorded on addTo and checked again before and after each bind, so every setter call
 * belongs before the model is added.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.plan.dto.WinnerUserDto;

/**
 * Generated file. Do not modify!
 */
public class PrizeDetailWinnerItemModel_ extends PrizeDetailWinnerItemModel
    implements GeneratedModel<PrizeDetailWinnerItemModel.ViewHolder> {
  /**
   * Kept only for the post-bind callback; equals and hashCode see just whether it is set.
   */
  private OnModelBoundListener<PrizeDetailWinnerItemModel_, PrizeDetailWinnerItemModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PrizeDetailWinnerItemModel_, PrizeDetailWinnerItemModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The snapshot is taken after super.addTo, so it reflects the model as added; both bind hooks
    // compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PrizeDetailWinnerItemModel.ViewHolder object, final int position) {
    // Fails if, for example, item was replaced with an unequal WinnerUserDto after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PrizeDetailWinnerItemModel.ViewHolder object, final int position) {
    // The listener runs after bind, and the check that follows catches a listener that changes the
    // model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PrizeDetailWinnerItemModel_ onBind(
      OnModelBoundListener<PrizeDetailWinnerItemModel_, PrizeDetailWinnerItemModel.ViewHolder> listener) {
    // validateMutability is the base-model check here, run before the field is assigned, and null
    // removes the listener.
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PrizeDetailWinnerItemModel.ViewHolder object) {
    // The parent's unbind runs first, then the optional listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PrizeDetailWinnerItemModel_ onUnbind(
      OnModelUnboundListener<PrizeDetailWinnerItemModel_, PrizeDetailWinnerItemModel.ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Replacing the item with an unequal WinnerUserDto after addTo changes hashCode, while an equal
   * one leaves the hash unchanged.
   */
  public PrizeDetailWinnerItemModel_ item(WinnerUserDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public WinnerUserDto item() {
    return item;
  }

  @Override
  public PrizeDetailWinnerItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PrizeDetailWinnerItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PrizeDetailWinnerItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PrizeDetailWinnerItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PrizeDetailWinnerItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PrizeDetailWinnerItemModel_ layout(@LayoutRes int layoutResId) {
    super.layout(layoutResId);
    return this;
  }

  @Override
  public PrizeDetailWinnerItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PrizeDetailWinnerItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PrizeDetailWinnerItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PrizeDetailWinnerItemModel_ reset() {
    // Sets listeners and item back to null before super.reset clears the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PrizeDetailWinnerItemModel_)) return false;
    if (!super.equals(o)) return false;
    PrizeDetailWinnerItemModel_ that = (PrizeDetailWinnerItemModel_) o;
    // Listener identity is ignored, so two models with different non-null listeners still compare
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With super hash 1, only the bind listener set and item null, the result runs 32, then 992,
    // then 30752.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the base model's toString follows the closing brace.
    return "PrizeDetailWinnerItemModel_{"
        + "item=" + item
        + "}" + super.toString();
  }
}
