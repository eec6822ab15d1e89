/*
 * Adds to the title row model the callback setters, lifecycle hooks and value equality that
 * Epoxy's controller uses. Setters call onMutation before writing, so all values must be set
 * before the model is added to a controller. After add, Epoxy records the hash, and the pre-bind
 * and post-bind hooks compare it again. Because actionCount takes part in equals and hashCode, a
 * new count makes Epoxy's diff rebind the row.
 */
package com.callelia.fitness.business.training.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class ActionTitleModel_ extends ActionTitleModel implements GeneratedModel<ActionTitleModel.ViewHolder>, ActionTitleModelBuilder {
  /**
   * Only the presence of each callback affects equality, never the callback's identity.
   */
  private OnModelBoundListener<ActionTitleModel_, ActionTitleModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ActionTitleModel_, ActionTitleModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public ActionTitleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Takes the hash snapshot that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ActionTitleModel.ViewHolder object, final int position) {
    // Fails if actionCount or a callback was changed after the model was added but before it was
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ActionTitleModel.ViewHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after bind has written the count. The following check catches any change that this
      // callback made.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ActionTitleModel_ onBind(
      OnModelBoundListener<ActionTitleModel_, ActionTitleModel.ViewHolder> listener) {
    // Called before the assignment so an added model is rejected before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ActionTitleModel.ViewHolder object) {
    // The base unbind runs first, then the optional unbound callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ActionTitleModel_ onUnbind(
      OnModelUnboundListener<ActionTitleModel_, ActionTitleModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ActionTitleModel_ actionCount(int actionCount) {
    // A new count after add counts as a mutation of an added model, so it must be set while
    // building.
    onMutation();
    this.actionCount = actionCount;
    return this;
  }

  /**
   * A getter with no onMutation call, so it is allowed after add.
   */
  public int actionCount() {
    return actionCount;
  }

  /**
   * Like the other id, layout, span and visibility overrides, this only narrows the return type
   * for chaining.
   */
  @Override
  public ActionTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ActionTitleModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ActionTitleModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public ActionTitleModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ActionTitleModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ActionTitleModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ActionTitleModel_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public ActionTitleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public ActionTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ActionTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ActionTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ActionTitleModel_ reset() {
    // Clears both callbacks and zeroes the count, then lets the superclass reset its own state, so
    // the model can be reused.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    actionCount = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || !(o instanceof ActionTitleModel_)) return false;
    if (!super.equals(o)) return false;
    ActionTitleModel_ that = (ActionTitleModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The count is the one value compared directly; the callbacks count only as set or not set.
    if (actionCount != that.actionCount) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Example: base hash h, no callbacks, actionCount 5: 31*(31h+0)+0 gives 961h, then 31*961h+5
    // gives 29791h + 5.
    result = 31 * result + actionCount;
    return result;
  }

  @Override
  public String toString() {
    // Prints only actionCount, followed by the superclass text.
    return "ActionTitleModel_{" +
        "actionCount=" + actionCount +
        "}" + super.toString();
  }
}
