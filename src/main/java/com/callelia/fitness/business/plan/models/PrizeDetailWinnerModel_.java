/*
 * Adds chainable setters for a title and a list of WinnerUserDto to PrizeDetailWinnerModel, plus
 * optional bind and unbind listeners. Each setter calls onMutation before writing its field and
 * returns this, so calls chain in a controller's build step. Once the model is added, its hashCode
 * covers these fields, and the pre-bind and post-bind hooks compare the current hash against the
 * one recorded at add time to catch changes made too late.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.WinnerUserDto;

import java.util.List;

/**
 * Generated file. Do not modify!
 */
public class PrizeDetailWinnerModel_ extends PrizeDetailWinnerModel
    implements GeneratedModel<PrizeDetailWinnerModel.ViewHolder> {
  /**
   * Held only so handlePostBind can call it after a bind; equals and hashCode look at whether it
   * is set, not at which listener it is.
   */
  private OnModelBoundListener<PrizeDetailWinnerModel_, PrizeDetailWinnerModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PrizeDetailWinnerModel_, PrizeDetailWinnerModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state snapshot is taken of the model as it was added; both
    // validate calls in the bind hooks compare against this snapshot.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PrizeDetailWinnerModel.ViewHolder object, final int position) {
    // Throws through the base model if any attribute changed after addTo, for example title set
    // from "A" to "B" after the controller built its list.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PrizeDetailWinnerModel.ViewHolder object, final int position) {
    // The listener fires after bind has filled the holder, and the check that follows also catches
    // a listener that mutates the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PrizeDetailWinnerModel_ onBind(
      OnModelBoundListener<PrizeDetailWinnerModel_, PrizeDetailWinnerModel.ViewHolder> listener) {
    // Setting a listener counts as a mutation like any attribute, and passing null removes it.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PrizeDetailWinnerModel.ViewHolder object) {
    // The parent's unbind runs first, so the listener sees the holder after it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PrizeDetailWinnerModel_ onUnbind(
      OnModelUnboundListener<PrizeDetailWinnerModel_, PrizeDetailWinnerModel.ViewHolder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public PrizeDetailWinnerModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  /**
   * The list is kept by reference and compared with List.equals, so changing its contents after
   * addTo alters hashCode and trips the bind-time check.
   */
  public PrizeDetailWinnerModel_ data(List<WinnerUserDto> data) {
    onMutation();
    this.data = data;
    return this;
  }

  public List<WinnerUserDto> data() {
    return data;
  }

  @Override
  public PrizeDetailWinnerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PrizeDetailWinnerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PrizeDetailWinnerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PrizeDetailWinnerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PrizeDetailWinnerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PrizeDetailWinnerModel_ layout(@LayoutRes int layoutResId) {
    super.layout(layoutResId);
    return this;
  }

  @Override
  public PrizeDetailWinnerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PrizeDetailWinnerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PrizeDetailWinnerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PrizeDetailWinnerModel_ reset() {
    // Sets listeners, title and data back to null before super.reset clears the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    title = null;
    data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PrizeDetailWinnerModel_)) return false;
    if (!super.equals(o)) return false;
    PrizeDetailWinnerModel_ that = (PrizeDetailWinnerModel_) o;
    // Listeners are compared only by presence, so two models holding different non-null listeners
    // still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (data != null ? !data.equals(that.data) : that.data != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. With super hash 1, both listeners set and title
    // and data null, this gives 32, then 993, then 30783, then 954273.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base model's own toString is appended after the
    // closing brace.
    return "PrizeDetailWinnerModel_{"
        + "title=" + title
        + ", data=" + data
        + "}" + super.toString();
  }
}
