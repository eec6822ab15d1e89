/*
 * Builder subclass of the plan stage model that an Epoxy controller works with. Setters call
 * onMutation and return this. The bind hooks check that no field changed between addTo and the end
 * of bind. Optional bound and unbound listeners run after the base bind and unbind. equals and
 * hashCode fold in every field so the controller's diff treats a cell whose width, item or
 * challenge flag changed as changed.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.PlanLevelDto;

public class SportPlanLevelModel_ extends SportPlanLevelModel
    implements GeneratedModel<SportPlanLevelModel.ViewHolder>, SportPlanLevelModelBuilder {
  /**
   * Called from handlePostBind after refreshHolder has set up the view; set by onBind and cleared
   * by reset.
   */
  private OnModelBoundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's state for the debug checks that handlePreBind and handlePostBind run.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportPlanLevelModel.ViewHolder object,
      final int position) {
    // Fails if a setter ran after addTo, since every setter calls onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SportPlanLevelModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs before the second validation, so a listener that changes this model is caught too.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportPlanLevelModel_ onBind(
      OnModelBoundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanLevelModel.ViewHolder object) {
    // The base unbind runs first, then the optional listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SportPlanLevelModel_ onUnbind(
      OnModelUnboundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportPlanLevelModel_ isChallenge(boolean isChallenge) {
    onMutation();
    this.isChallenge = isChallenge;
    return this;
  }

  public boolean isChallenge() {
    return isChallenge;
  }

  @Override
  public SportPlanLevelModel_ planId(String planId) {
    onMutation();
    this.planId = planId;
    return this;
  }

  public String planId() {
    return planId;
  }

  @Override
  public SportPlanLevelModel_ width(int width) {
    onMutation();
    this.width = width;
    return this;
  }

  public int width() {
    return width;
  }

  @Override
  public SportPlanLevelModel_ item(PlanLevelDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public PlanLevelDto item() {
    return item;
  }

  @Override
  public SportPlanLevelModel_ adapterNotifyListener(AdapterNotifyListener adapterNotifyListener) {
    // May stay null; a click then does nothing beyond the challenge check.
    onMutation();
    this.adapterNotifyListener = adapterNotifyListener;
    return this;
  }

  public AdapterNotifyListener adapterNotifyListener() {
    return adapterNotifyListener;
  }

  /**
   * These overloads only forward to the base model and narrow the return type for chaining.
   */
  @Override
  public SportPlanLevelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportPlanLevelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanLevelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportPlanLevelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanLevelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SportPlanLevelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportPlanLevelModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportPlanLevelModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SportPlanLevelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportPlanLevelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportPlanLevelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanLevelModel_ reset() {
    // All fields return to their Java defaults before the base reset, so a reused model carries no
    // old item or listener.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    isChallenge = false;
    planId = null;
    width = 0;
    item = null;
    adapterNotifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportPlanLevelModel_)) return false;
    if (!super.equals(o)) return false;
    SportPlanLevelModel_ that = (SportPlanLevelModel_) o;
    // Lifecycle listeners count only by presence, so swapping one bound listener for another does
    // not make two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (isChallenge != that.isChallenge) {
      return false;
    }
    if (planId != null ? !planId.equals(that.planId) : that.planId != null) {
      return false;
    }
    if (width != that.width) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // adapterNotifyListener is compared with its own equals, so handing in a different listener
    // instance can make two cells unequal.
    if (adapterNotifyListener != null ? !adapterNotifyListener.equals(that.adapterNotifyListener) : that.adapterNotifyListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Seven steps, each multiplying by 31 and adding a field's share. Example: with base hash h
    // and only width 300 set, the result is h*31^7 + 300*961 = h*31^7 + 288300, wrapping on int
    // overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isChallenge ? 1 : 0);
    result = 31 * result + (planId != null ? planId.hashCode() : 0);
    result = 31 * result + width;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (adapterNotifyListener != null ? adapterNotifyListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Omits the lifecycle listeners and appends the base model's string after the closing brace.
    return "SportPlanLevelModel_{"
        + "isChallenge=" + isChallenge
        + ", planId=" + planId
        + ", width=" + width
        + ", item=" + item
        + ", adapterNotifyListener=" + adapterNotifyListener
        + "}"
        + super.toString();
  }
}
