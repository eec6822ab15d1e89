/*
 * Chained setters for the award row model's item plus bound and unbound callbacks; each calls
 * validateMutability before it writes and returns this. Epoxy calls addTo when a controller adds
 * the model, handlePreBind and handlePostBind around the base bind, and unbind when the row is
 * recycled. Both bind hooks check that nothing changed since the add. The model has no click
 * listener attribute, so handlePreBind only validates. equals and hashCode take item by value
 * through BonusItemDto's own equals and hashCode, and each callback only by whether it is set.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.plan.dto.BonusItemDto;

public class SportPlanAwardModel_ extends SportPlanAwardModel
    implements GeneratedModel<SportPlanAwardModel.ViewHolder> {
  /**
   * Callbacks that run after bind and after unbind; only whether each is set affects equality.
   */
  private OnModelBoundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SportPlanAwardModel_() {

  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the debug checks start from the state the model had when it was
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportPlanAwardModel.ViewHolder object, final int position) {
    // Checks before the base bind that item and the callbacks are as they were at addTo; the
    // position goes into the error message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SportPlanAwardModel.ViewHolder object, int position) {
    // The bound callback runs between the base bind and the final check, so a callback that
    // changes item is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SportPlanAwardModel_ onBind(
      OnModelBoundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> listener) {
    // Setting a callback is a model change, since equals checks whether one is set.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanAwardModel.ViewHolder object) {
    // The unbound callback runs after the base unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SportPlanAwardModel_ onUnbind(
      OnModelUnboundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public SportPlanAwardModel_ item(BonusItemDto item) {
    // item takes part in equals and hashCode, so it goes through validateMutability like the other
    // setters here.
    validateMutability();
    this.item = item;
    return this;
  }

  public BonusItemDto item() {
    return item;
  }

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
  public SportPlanAwardModel_ id(long firstId, long secondId) {
    super.id(firstId, secondId);
    return this;
  }

  @Override
  public SportPlanAwardModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanAwardModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SportPlanAwardModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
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
    // Clears the callbacks and item before super.reset, leaving the instance like a newly built
    // one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportPlanAwardModel_)) return false;
    if (!super.equals(o)) return false;
    SportPlanAwardModel_ that = (SportPlanAwardModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Items that BonusItemDto.equals treats as equal make the models equal even when they are
    // different objects; a null item equals only another null item.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 if it is set and 0 if not; for example, with only a bound callback
    // these two steps give 31*(31*base+1)+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only item before the base description; the callbacks are left out.
    return "SportPlanAwardModel_{"
        + "item=" + item
        + "}"
        + super.toString();
  }
}
