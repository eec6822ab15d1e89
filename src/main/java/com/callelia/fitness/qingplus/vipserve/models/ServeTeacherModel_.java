/*
 * Generated Epoxy model that extends ServeTeacherModel with chainable setters for the context and
 * click listener, bind and unbind listener hooks, and value-based equals and hashCode. Every
 * setter calls onMutation first, so changing a model after it was added to a controller is
 * reported. handlePreBind and handlePostBind compare the current state with the state recorded at
 * add time. Both click-listener setters write the same onClickListener field that the base bind
 * attaches to the root layout.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.R;

/**
 * Generated file. Do not modify! 
 */
public class ServeTeacherModel_ extends ServeTeacherModel implements GeneratedModel<ServeTeacherModel.ModelHolder>, ServeTeacherModelBuilder {
  /**
   * Only whether this listener is null or set enters equals and hashCode.
   */
  private OnModelBoundListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public ServeTeacherModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model for debug validation after the base add, giving the bind-time checks their
    // baseline.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ServeTeacherModel.ModelHolder object, final int position) {
    // Fails when the hashCode-visible state changed between the add and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final ServeTeacherModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the post-bind check, so a mutation made inside it is
      // detected.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ServeTeacherModel_ onBind(
      OnModelBoundListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> listener) {
    // onMutation runs before the write, so a model that is already added fails instead of changing
    // silently.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ServeTeacherModel.ModelHolder object) {
    // The base unbind runs before the user's unbind listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ServeTeacherModel_ onUnbind(
      OnModelUnboundListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ServeTeacherModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ServeTeacherModel_ onClickListener(
      OnModelClickListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> listener) {
    onMutation();
    // A null listener clears the field instead of wrapping null, so the base bind sets a null
    // handler.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      // The wrapper turns a model-aware listener into a View.OnClickListener, so the base class
      // only ever deals with one listener type.
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ServeTeacherModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Overwrites any wrapped listener set through the other overload. The last call wins.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public ServeTeacherModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServeTeacherModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServeTeacherModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ServeTeacherModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServeTeacherModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ServeTeacherModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ServeTeacherModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ServeTeacherModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ServeTeacherModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ServeTeacherModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServeTeacherModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_serve_teacher;
  }

  @Override
  public ServeTeacherModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    // Clears the click listener along with the other generated fields before the base reset.
    onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ServeTeacherModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ServeTeacherModel_ that = (ServeTeacherModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // The click listener is compared with its own equals, unlike the bind and unbind listeners.
    // Passing a listener that is not equal to the previous one makes the models differ.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    // The click listener adds its own hashCode, so replacing it with an unequal one changes the
    // value that the bind-time validation checks.
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ServeTeacherModel_{" +
        "context=" + context +
        ", onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
