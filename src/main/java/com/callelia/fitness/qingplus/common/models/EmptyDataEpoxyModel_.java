/*
 * Extends EmptyDataEpoxyModel with chainable setters and getters for text, image and height, plus
 * optional bound and unbound listeners, and wires them into Epoxy's add, bind and unbind cycle.
 * Each setter calls onMutation before it writes, which lets Epoxy detect a change to a model that
 * has already been added to a controller. addTo records the model's state through
 * addWithDebugValidation. handlePreBind checks that state before binding, and handlePostBind runs
 * the bound listener and then checks it again. equals and hashCode compare text, image and height
 * by value, but compare each listener only by whether it is set.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class EmptyDataEpoxyModel_ extends EmptyDataEpoxyModel
    implements GeneratedModel<View>, EmptyDataEpoxyModelBuilder {

  /**
   * Run by handlePostBind after the view is bound. equals and hashCode count only whether this
   * listener is set, not which listener it is.
   */
  private OnModelBoundListener<EmptyDataEpoxyModel_, View> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EmptyDataEpoxyModel_, View> onModelUnboundListener_epoxyGeneratedModel;

  public EmptyDataEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the state captured here is the one the model has once it is
    // attached, and the two validation calls below compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View view, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so any change it makes to this model is
      // caught by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EmptyDataEpoxyModel_ onBind(
      OnModelBoundListener<EmptyDataEpoxyModel_, View> listener) {
    // Marks the mutation before the field changes, so a model that is already added is flagged
    // before its state differs.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(View view) {
    super.unbind(view);
    // The unbound listener sees the view only after the base class has finished its own unbind
    // work.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public EmptyDataEpoxyModel_ onUnbind(
      OnModelUnboundListener<EmptyDataEpoxyModel_, View> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EmptyDataEpoxyModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public String text() {
    return text;
  }

  @Override
  public EmptyDataEpoxyModel_ image(int image) {
    onMutation();
    this.image = image;
    return this;
  }

  public int image() {
    return image;
  }

  @Override
  public EmptyDataEpoxyModel_ height(int height) {
    onMutation();
    this.height = height;
    return this;
  }

  public int height() {
    return height;
  }

  @Override
  public EmptyDataEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyDataEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptyDataEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptyDataEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyDataEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EmptyDataEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public EmptyDataEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmptyDataEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EmptyDataEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyDataEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyDataEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EmptyDataEpoxyModel_ reset() {
    // Sets text to null, image and height to 0 and drops both listeners, then lets super.reset
    // restore the base model's own settings.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.text = null;
    this.image = 0;
    this.height = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyDataEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    EmptyDataEpoxyModel_ that = (EmptyDataEpoxyModel_) o;
    // Only null versus non-null is compared here, so two models with different listener instances
    // can still be equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (image != that.image) {
      return false;
    }
    if (height != that.height) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result =  super.hashCode();
    // Worked example: with base hash h, no listeners, null text and zero image and height, each
    // step multiplies by 31 and adds 0. The result is 31^5·h = 28629151·h, wrapping on int
    // overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + image;
    result = 31 * result + height;
    return result;
  }

  @Override
  public String toString() {
    // The base model's description is appended after the closing brace of this class's own fields.
    return "EmptyDataEpoxyModel_{" +
        "text=" + text +
        ", image=" + image +
        ", height=" + height +
        "}" + super.toString();
  }
}
