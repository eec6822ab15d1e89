/*
 * Chainable, change-checked Epoxy model around WaimaiOpenGpsModel that adds optional bind and
 * unbind callbacks and two ways to set the button's click listener. Each setter calls onMutation
 * first and returns this. addTo records the state when the model joins an EpoxyController, and the
 * pre-bind and post-bind hooks check that it is unchanged. equals and hashCode compare the
 * listener by equals but the callbacks only by presence, so a changed listener object makes the
 * row differ.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class WaimaiOpenGpsModel_ extends WaimaiOpenGpsModel
    implements GeneratedModel<WaimaiOpenGpsModel.ViewHolder>, WaimaiOpenGpsModelBuilder {
  /**
   * Callback run after each bind; reset clears it.
   */
  private OnModelBoundListener<WaimaiOpenGpsModel_, WaimaiOpenGpsModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WaimaiOpenGpsModel_, WaimaiOpenGpsModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current state so the bind hooks below can tell whether the model changed after
    // being added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, WaimaiOpenGpsModel.ViewHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WaimaiOpenGpsModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Invoked before the post-bind check, so edits made by this callback count as changes during
      // bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WaimaiOpenGpsModel_ onBind(
      OnModelBoundListener<WaimaiOpenGpsModel_, WaimaiOpenGpsModel.ViewHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(WaimaiOpenGpsModel.ViewHolder object) {
    super.unbind(object);
    // Runs only after the base unbind returns.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WaimaiOpenGpsModel_ onUnbind(
      OnModelUnboundListener<WaimaiOpenGpsModel_, WaimaiOpenGpsModel.ViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public WaimaiOpenGpsModel_ listener(
      OnModelClickListener<WaimaiOpenGpsModel_, WaimaiOpenGpsModel.ViewHolder> listener) {
    onMutation();
    // A null argument clears the click listener. Otherwise the model-aware listener is wrapped so
    // it can be stored in the same field as a plain View.OnClickListener.
    if (listener == null) {
      this.listener = null;
    } else {
      // Each call creates a new wrapper object, so whether two models holding wrappers compare
      // equal depends on the wrapper's equals.
      this.listener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public WaimaiOpenGpsModel_ listener(View.OnClickListener listener) {
    onMutation();
    // Stored as given; bind attaches it to btnOpenGps only when it is non-null.
    this.listener = listener;
    return this;
  }

  public View.OnClickListener listener() {
    return listener;
  }

  @Override
  public WaimaiOpenGpsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WaimaiOpenGpsModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WaimaiOpenGpsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WaimaiOpenGpsModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WaimaiOpenGpsModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public WaimaiOpenGpsModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WaimaiOpenGpsModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WaimaiOpenGpsModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WaimaiOpenGpsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WaimaiOpenGpsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WaimaiOpenGpsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public WaimaiOpenGpsModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WaimaiOpenGpsModel_)) return false;
    if (!super.equals(o)) return false;
    WaimaiOpenGpsModel_ that = (WaimaiOpenGpsModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Unless the listener overrides equals, this is an identity check. A listener created anew on
    // each model build therefore makes the models unequal, and Epoxy treats the row as changed.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Example: with super hash h, no callbacks and listener hash L, the result is 31 * (31 * 31h)
    // + L, that is 29791h + L.
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the listener is printed here; the superclass string follows it.
    return "WaimaiOpenGpsModel_{" +
        "listener=" + listener +
        "}" + super.toString();
  }
}
