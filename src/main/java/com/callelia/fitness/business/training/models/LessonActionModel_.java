/*
 * Concrete Epoxy model for a lesson action row: it adds fluent setters over LessonActionModel's
 * item and clickListener fields plus optional bound and unbound callbacks, and hooks the library's
 * state checks around add and bind. Every setter calls onMutation before writing, so changes to a
 * model already added to a controller can be caught. addTo registers the model, handlePreBind and
 * handlePostBind then check that it has not changed since, and equals and hashCode define the
 * state being compared. reset clears all fields so the instance can be reused.
 */
package com.callelia.fitness.business.training.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.business.training.vo.TrainingActionVO;

public class LessonActionModel_ extends LessonActionModel implements GeneratedModel<LessonActionModel.ViewHolder>, LessonActionModelBuilder {
  /**
   * Called after bind with the model, holder and position; equals and hashCode look only at
   * whether it is set.
   */
  private OnModelBoundListener<LessonActionModel_, LessonActionModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LessonActionModel_, LessonActionModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for debug validation so the later validateStateHasNotChangedSinceAdded
    // calls have a recorded state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      LessonActionModel.ViewHolder dataBindingHolder, int position) {
    // Fails the bind if the model was changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LessonActionModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes the model is reported
      // as a change during the bind call.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LessonActionModel_ onBind(
      OnModelBoundListener<LessonActionModel_, LessonActionModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LessonActionModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LessonActionModel_ onUnbind(
      OnModelUnboundListener<LessonActionModel_, LessonActionModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LessonActionModel_ item(TrainingActionVO item) {
    // onMutation comes before the write so that changing a model already added to a controller is
    // caught.
    onMutation();
    this.item = item;
    return this;
  }

  public TrainingActionVO item() {
    return this.item;
  }

  @Override
  public LessonActionModel_ clickListener(
      OnModelClickListener<LessonActionModel_, LessonActionModel.ViewHolder> clickListener) {
    onMutation();
    // A null listener clears the field; otherwise the model-aware listener is wrapped as a
    // View.OnClickListener, overwriting what the other overload stored, since both write the same
    // field.
    if(clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public LessonActionModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // Stored as given, overwriting any wrapped model-aware listener.
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public LessonActionModel_ id(long id) {
    // Each id overload only delegates to EpoxyModel and returns this for chaining; a row's id has
    // to stay the same across builds for diffing to match it.
    super.id(id);
    return this;
  }

  @Override
  public LessonActionModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LessonActionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LessonActionModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LessonActionModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LessonActionModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public LessonActionModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LessonActionModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public LessonActionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LessonActionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LessonActionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LessonActionModel_ reset() {
    // This class's fields are cleared before the base reset, so a reused instance keeps no item,
    // listener or callback.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LessonActionModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    LessonActionModel_ that = (LessonActionModel_) o;
    // Listeners are compared only by presence, so replacing one non-null bound or unbound listener
    // with another does not make the models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // item and clickListener are compared with their own equals; a null field equals only a null
    // field.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, item and clickListener add their own hash codes,
    // each folded in with the 31 multiplier so that equal models get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out; the base model's description is appended after
    // the closing brace.
    return "LessonActionModel_{" +
        "item=" + item +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
