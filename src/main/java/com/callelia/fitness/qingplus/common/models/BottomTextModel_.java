/*
 * Concrete Epoxy model for the bottom text row. It adds chained setters for the text, a click
 * listener in plain or model-aware form, and optional bound and unbound callbacks, plus the Epoxy
 * id, visibility and layout settings. Every state setter calls onMutation before changing a field.
 * addTo and the pre- and post-bind checks let Epoxy detect state that changed after the model was
 * added. equals and hashCode cover the text and the click listener, so they decide when Epoxy
 * rebinds the row.
 */
package com.callelia.fitness.qingplus.common.models;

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

public class BottomTextModel_ extends BottomTextModel
    implements GeneratedModel<BottomTextModel.ModelHolder>, BottomTextModelBuilder {
  /**
   * Called after each bind; equals and hashCode count only whether it is set.
   */
  private OnModelBoundListener<BottomTextModel_, BottomTextModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the parent unbind; only its presence affects equality.
   */
  private OnModelUnboundListener<BottomTextModel_, BottomTextModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registering the model after the parent addTo gives the later state checks a baseline to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BottomTextModel.ModelHolder object, final int position) {
    // Fails when the model changed between being added to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BottomTextModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs first, so a change it makes to the model is caught by this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BottomTextModel_ onBind(
      OnModelBoundListener<BottomTextModel_, BottomTextModel.ModelHolder> listener) {
    // onMutation comes before the assignment so Epoxy checks the model while it is still in its
    // old state.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BottomTextModel.ModelHolder object) {
    // The parent unbind runs before the unbound listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BottomTextModel_ onUnbind(
      OnModelUnboundListener<BottomTextModel_, BottomTextModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BottomTextModel_ onClickListener(
      OnModelClickListener<BottomTextModel_, BottomTextModel.ModelHolder> listener) {
    onMutation();
    // A null model-click listener clears the click listener; any other is wrapped in
    // WrappedEpoxyModelClickListener so it can be set on the view as a plain View.OnClickListener.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public BottomTextModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Both overloads write the same field, so this replaces any wrapped listener set by the other
    // overload.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public BottomTextModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public String text() {
    return text;
  }

  /**
   * Each id, layout, span and visibility override only delegates to EpoxyModel and narrows the
   * return type so chained calls stay on BottomTextModel_.
   */
  @Override
  public BottomTextModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BottomTextModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BottomTextModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BottomTextModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BottomTextModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public BottomTextModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BottomTextModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BottomTextModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BottomTextModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BottomTextModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomTextModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BottomTextModel.ModelHolder createNewHolder() {
    return new BottomTextModel.ModelHolder();
  }

  @Override
  public BottomTextModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onClickListener = null;
    this.text = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BottomTextModel_)) return false;
    if (!super.equals(o)) return false;
    BottomTextModel_ that = (BottomTextModel_) o;
    // Bound and unbound listeners count only by presence, so replacing one non-null listener with
    // another does not change equality.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The click listener and the text use their own equals, so setting a different listener object
    // can make two models unequal and trigger a rebind.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds 1 if set and 0 if not; a super hash of 7 with both set
    // gives 31*(31*7+1)+1 = 6759 after these two steps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BottomTextModel_{" +
        "onClickListener=" + onClickListener +
        ", text=" + text +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless layout() was called with another resource.
    return R.layout.model_common_bottom_text;
  }
}
