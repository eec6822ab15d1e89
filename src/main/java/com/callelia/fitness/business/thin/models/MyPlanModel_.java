/*
 * Wraps one PlanDto as a list item for an Epoxy RecyclerView, with chainable setters that each
 * return the same instance. Setters that change bound state call onMutation first. addTo registers
 * the model for debug validation, and the pre-bind and post-bind hooks then check that its state
 * still matches that point. Optional bound and unbound listeners run after the parent's bind and
 * unbind, and equals, hashCode and toString add the item and listener presence to the parent's
 * results.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

public class MyPlanModel_ extends MyPlanModel implements GeneratedModel<MyPlanModel.ViewHolder>, MyPlanModelBuilder {
  /**
   * These are set only through onBind and onUnbind, and reset clears them.
   */
  private OnModelBoundListener<MyPlanModel_, MyPlanModel.ViewHolder> boundListener;
  private OnModelUnboundListener<MyPlanModel_, MyPlanModel.ViewHolder> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after the parent's addTo, so the checks in the bind hooks compare against the
    // model as it stood when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final MyPlanModel.ViewHolder viewHolder,
      final int position) {
    // This fails with this message if a setter changed the model after addTo, before any view is
    // filled.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final MyPlanModel.ViewHolder holder, int position) {
    // The listener runs after the parent's bind has filled the holder, and the check that follows
    // catches any change made to the model during binding, including by the listener.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MyPlanModel_ onBind(OnModelBoundListener<MyPlanModel_, MyPlanModel.ViewHolder> listener) {
    // onMutation runs before the field changes, so a change made after the model was added can be
    // reported.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(MyPlanModel.ViewHolder holder) {
    // The parent unbinds first, so the listener sees the holder after the parent's cleanup.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public MyPlanModel_ onUnbind(
      OnModelUnboundListener<MyPlanModel_, MyPlanModel.ViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public MyPlanModel_ item(PlanDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public PlanDto item() {
    return this.item;
  }

  @Override
  public MyPlanModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyPlanModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyPlanModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyPlanModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyPlanModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MyPlanModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyPlanModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MyPlanModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MyPlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyPlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyPlanModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MyPlanModel_ reset() {
    // The fields are cleared before super.reset, so the model ends with no listeners and no item.
    boundListener = null;
    unboundListener = null;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MyPlanModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MyPlanModel_ that = (MyPlanModel_) o;
    // Listeners count only by presence: two models with the same item but different non-null
    // listeners are equal, so swapping a listener alone does not mark the model as changed.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, so models that are equal get the same hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyPlanModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
