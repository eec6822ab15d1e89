package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;

/**
 * Adds bind and unbind callbacks and mutability checks to MyPlanModel. Every setter returns this
 * so calls can be chained.
 */
public class MyPlanModel_ extends MyPlanModel implements GeneratedModel<MyPlanModel.ViewHolder> {
  private OnModelBoundListener<MyPlanModel_, MyPlanModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyPlanModel_, MyPlanModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, so the bind checks below can detect
    // later edits.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyPlanModel.ViewHolder object, final int position) {
    // Throws if item or any other hashed state changed after the model was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MyPlanModel.ViewHolder object, final int position) {
    // The bound listener runs before the second check, so a listener that edits the model is
    // caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public MyPlanModel_ onBind(OnModelBoundListener<MyPlanModel_, MyPlanModel.ViewHolder> listener) {
    // Setters throw once the model has been added. Build a new model rather than editing one
    // already added.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyPlanModel.ViewHolder object) {
    // The superclass unbind runs first, so the listener receives a holder that is already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public MyPlanModel_ onUnbind(OnModelUnboundListener<MyPlanModel_, MyPlanModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public MyPlanModel_ item(PlanDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public PlanDto item() {
    return item;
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
  public MyPlanModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyPlanModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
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
    // Clears the fields this class adds, then lets the superclass reset its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyPlanModel_)) return false;
    if (!super.equals(o)) return false;
    MyPlanModel_ that = (MyPlanModel_) o;
    // Listeners count only by being set or not. Replacing one non-null listener with another keeps
    // the model equal and the hash unchanged.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // Equality of item rests on PlanDto.equals, and hashCode below must stay consistent with it.
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // These presence bits mirror equals: 1 when a listener is set, 0 when not.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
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
