/*
 * Extends PhotoHistoryYearModel with chainable setters for context and year and with optional bind
 * and unbind listeners. Each setter calls onMutation before changing a field, so Epoxy can catch a
 * change made after the model was added to a controller. addTo records the model with debug
 * validation, and the pre-bind and post-bind hooks check that its state still matches. equals and
 * hashCode compare context and year by value but the listeners only by whether they are set, and
 * these results drive Epoxy's diffing.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

/**
 * Generated file. Do not modify! 
 */
public class PhotoHistoryYearModel_ extends PhotoHistoryYearModel
    implements GeneratedModel<PhotoHistoryYearModel.PhotoHistoryYearHolder>, PhotoHistoryYearModelBuilder {
  /**
   * A null field means no listener; onBind(null) and reset() both clear it.
   */
  private OnModelBoundListener<PhotoHistoryYearModel_, PhotoHistoryYearModel.PhotoHistoryYearHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PhotoHistoryYearModel_, PhotoHistoryYearModel.PhotoHistoryYearHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state captured for validation is the state the controller
    // holds.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PhotoHistoryYearModel.PhotoHistoryYearHolder object, final int position) {
    // Throws if any setter changed the model after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PhotoHistoryYearModel.PhotoHistoryYearHolder object,
      int position) {
    // The listener runs before the second validation, so a listener that mutates the model is
    // reported here.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PhotoHistoryYearModel_ onBind(
      OnModelBoundListener<PhotoHistoryYearModel_, PhotoHistoryYearModel.PhotoHistoryYearHolder> listener) {
    // onMutation comes before the assignment so a model already added to a controller is flagged
    // before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PhotoHistoryYearModel.PhotoHistoryYearHolder object) {
    // The base unbind runs first, so the listener sees the holder already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PhotoHistoryYearModel_ onUnbind(
      OnModelUnboundListener<PhotoHistoryYearModel_, PhotoHistoryYearModel.PhotoHistoryYearHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Getters skip onMutation because reading does not change state.
   */
  public Activity context() {
    return this.context;
  }

  @Override
  public PhotoHistoryYearModel_ year(String year) {
    onMutation();
    this.year = year;
    return this;
  }

  public String year() {
    return this.year;
  }

  @Override
  public PhotoHistoryYearModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ id(CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PhotoHistoryYearModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PhotoHistoryYearHolder createNewHolder() {
    return new PhotoHistoryYearHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout() was never called.
    return R.layout.model_photo_history_year;
  }

  @Override
  public PhotoHistoryYearModel_ reset() {
    // Clears every field this class adds, then lets the base reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    year = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PhotoHistoryYearModel_)) return false;
    if (!super.equals(o)) return false;

    PhotoHistoryYearModel_ that = (PhotoHistoryYearModel_) o;
    // Listeners are compared only by being null or set, so swapping one listener for another still
    // counts as equal and does not trigger a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (year != null ? !year.equals(that.year) : that.year != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, so equal models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (year != null ? year.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, as they are in equals.
    return "PhotoHistoryYearModel_{" +
        "context=" + context +
        ", year=" + year +
        "}" + super.toString();
  }
}
