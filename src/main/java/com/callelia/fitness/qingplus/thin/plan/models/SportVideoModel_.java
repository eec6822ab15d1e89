/*
 * Extends SportVideoModel with Epoxy's GeneratedModel hooks: chainable setters and getters for
 * each attribute, optional bound and unbound listeners, and value-based equals and hashCode. Every
 * setter, including the listener setters, first calls validateMutability, so attributes can change
 * only while the model is still mutable. After addTo registers the model with a controller,
 * handlePreBind and handlePostBind check the state recorded at add time against the current state.
 * equals and hashCode cover every attribute so Epoxy's diffing can tell when a tile needs
 * redrawing; each listener counts only as present or absent.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.qingplus.thin.plan.dto.SportVideoDto;

public class SportVideoModel_ extends SportVideoModel
    implements GeneratedModel<SportVideoModel.ViewHolder> {
  /**
   * Called from handlePostBind after each bind; null means no callback.
   */
  private OnModelBoundListener<SportVideoModel_, SportVideoModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SportVideoModel_, SportVideoModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so the later pre-bind and post-bind checks can detect
    // changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportVideoModel.ViewHolder object,
      final int position) {
    // Runs before the base bind and catches attribute changes made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final SportVideoModel.ViewHolder object, int position) {
    // The listener runs before the second check, so attribute changes it makes would also be
    // caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SportVideoModel_ onBind(
      OnModelBoundListener<SportVideoModel_, SportVideoModel.ViewHolder> listener) {
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportVideoModel.ViewHolder object) {
    // The base unbind runs first, so the unbound listener sees a holder that is already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SportVideoModel_ onUnbind(
      OnModelUnboundListener<SportVideoModel_, SportVideoModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each setter follows the same pattern: validateMutability, assign, then return this for
   * chaining, as in new SportVideoModel_().id(1).item(dto).totalDay(30).
   */
  public SportVideoModel_ isChallenger(boolean isChallenger) {
    validateMutability();
    this.isChallenger = isChallenger;
    return this;
  }

  public boolean isChallenger() {
    return isChallenger;
  }

  /**
   * Stores the dto reference; equals later compares it with item.equals, so the dto's own equality
   * decides whether a change is seen.
   */
  public SportVideoModel_ item(SportVideoDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public SportVideoDto item() {
    return item;
  }

  public SportVideoModel_ position(int position) {
    validateMutability();
    this.position = position;
    return this;
  }

  public int position() {
    return position;
  }

  /**
   * equals compares this listener with its equals method, so passing a new instance each time can
   * make two otherwise equal models differ.
   */
  public SportVideoModel_ adapterNotifyListener(AdapterNotifyListener adapterNotifyListener) {
    validateMutability();
    this.adapterNotifyListener = adapterNotifyListener;
    return this;
  }

  public AdapterNotifyListener adapterNotifyListener() {
    return adapterNotifyListener;
  }

  public SportVideoModel_ totalDay(int totalDay) {
    validateMutability();
    this.totalDay = totalDay;
    return this;
  }

  public int totalDay() {
    return totalDay;
  }

  public SportVideoModel_ stageCode(int stageCode) {
    validateMutability();
    this.stageCode = stageCode;
    return this;
  }

  public int stageCode() {
    return stageCode;
  }

  public SportVideoModel_ planType(int planType) {
    validateMutability();
    this.planType = planType;
    return this;
  }

  public int planType() {
    return planType;
  }

  public SportVideoModel_ currentDay(int currentDay) {
    validateMutability();
    this.currentDay = currentDay;
    return this;
  }

  public int currentDay() {
    return currentDay;
  }

  public SportVideoModel_ planId(String planId) {
    validateMutability();
    this.planId = planId;
    return this;
  }

  public String planId() {
    return planId;
  }

  /**
   * The id, layout, show and hide overrides only narrow the return type so that chains keep
   * SportVideoModel_.
   */
  @Override
  public SportVideoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportVideoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportVideoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportVideoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportVideoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportVideoModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportVideoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportVideoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportVideoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportVideoModel_ reset() {
    // Clears the listeners and attributes to false, 0 or null before super.reset resets the base
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    isChallenger = false;
    item = null;
    position = 0;
    adapterNotifyListener = null;
    totalDay = 0;
    stageCode = 0;
    planType = 0;
    currentDay = 0;
    planId = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) { return true; }
    if (o instanceof SportVideoModel_) {
      // The base state must match before any attribute is compared.
      if (!super.equals(o)) { return false; }
      SportVideoModel_ that = (SportVideoModel_) o;
      // Listeners compare only by presence, so swapping one non-null listener for another keeps
      // the models equal.
      if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) { return false; }
      if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) { return false; }
      if (isChallenger != that.isChallenger) { return false; }
      if (item != null ? !item.equals(that.item) : that.item != null) { return false; }
      if (position != that.position) { return false; }
      if (adapterNotifyListener != null ? !adapterNotifyListener.equals(that.adapterNotifyListener) : that.adapterNotifyListener != null) { return false; }
      if (totalDay != that.totalDay) { return false; }
      if (stageCode != that.stageCode) { return false; }
      if (planType != that.planType) { return false; }
      if (currentDay != that.currentDay) { return false; }
      if (planId != null ? !planId.equals(that.planId) : that.planId != null) { return false; }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and the other attributes add their value or hash,
    // each folded in as result = 31 * result + part. For example, a base of 7 with a bound
    // listener gives 31 * 7 + 1 = 218.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isChallenger ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + position;
    result = 31 * result + (adapterNotifyListener != null ? adapterNotifyListener.hashCode() : 0);
    result = 31 * result + totalDay;
    result = 31 * result + stageCode;
    result = 31 * result + planType;
    result = 31 * result + currentDay;
    result = 31 * result + (planId != null ? planId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attributes without the listeners, then appends the base model's description.
    return "SportVideoModel_{"
        + "isChallenger=" + isChallenger
        + ", item=" + item
        + ", position=" + position
        + ", adapterNotifyListener=" + adapterNotifyListener
        + ", totalDay=" + totalDay
        + ", stageCode=" + stageCode
        + ", planType=" + planType
        + ", currentDay=" + currentDay
        + ", planId=" + planId
        + "}"
        + super.toString();
  }
}
