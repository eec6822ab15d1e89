/*
 * An Epoxy list model that shows one PlanDto in the model_thin_sport_plan layout. It adds optional
 * bind and unbind listeners and state checks to ThinSportPlanModel. addTo hands the model to a
 * controller and sets up debug validation. handlePreBind and handlePostBind then check that the
 * state has not changed since it was added, and the bound listener runs between those checks.
 * Every setter calls onMutation first and returns this so calls chain. equals and hashCode look at
 * item and at whether each listener is set.
 */
package com.callelia.fitness.business.thin.models;

import android.widget.TextView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import java.util.Locale;

/**
 * Generated file. Do not modify!
 */
public class ThinSportPlanModel_ extends ThinSportPlanModel implements GeneratedModel<ThinSportPlanModel.ViewHolder>, ThinSportPlanModelBuilder {
  /**
   * Called from handlePostBind once the view is bound; null means no callback.
   */
  private OnModelBoundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public ThinSportPlanModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Pairs with the validateStateHasNotChangedSinceAdded calls in handlePreBind and
    // handlePostBind, which catch changes made after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ThinSportPlanModel.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinSportPlanModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs before the second check, so a listener that changes the model during bind is caught
      // by it.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThinSportPlanModel_ onBind(OnModelBoundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> listener) {
    // onMutation runs before the field changes, so the base class can react to a model edited
    // after being added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinSportPlanModel.ViewHolder object) {
    // The base unbind runs first, then the listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ThinSportPlanModel_ onUnbind(OnModelUnboundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThinSportPlanModel_ item(PlanDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * No-argument getter for item; it reads the field without calling onMutation.
   */
  public PlanDto item() {
    return this.item;
  }

  @Override
  public ThinSportPlanModel_ id(long id) {
    // This and the overloads below only narrow the base setter's return type so chains keep this
    // class's type.
    super.id(id);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ThinSportPlanModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinSportPlanModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinSportPlanModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ThinSportPlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinSportPlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinSportPlanModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ThinSportPlanModel.ViewHolder createNewHolder() {
    // Each call makes a fresh holder of ThinSportPlanModel's nested ViewHolder type.
    return new ViewHolder();
  }

  @Override
  public ThinSportPlanModel_ reset() {
    // Clears each field this class adds before the base reset, so a reused model keeps no old
    // listener or item.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThinSportPlanModel_)) return false;
    if (!super.equals(o)) return false;
    ThinSportPlanModel_ that = (ThinSportPlanModel_) o;
    // Listeners compare by presence only: two models whose listeners are different objects but
    // both set are equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Uses PlanDto.equals; two null items count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a listener adds 1 or 0, never its own hash, so models equal by equals also
    // hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only item is printed; listeners are left out.
    return "ThinSportPlanModel_{"
        + "item=" + item
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(...) call has set a layout.
    return R.layout.model_thin_sport_plan;
  }
}
