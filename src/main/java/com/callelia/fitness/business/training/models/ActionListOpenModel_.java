/*
 * Adds to the expand/collapse row model the callback setters, lifecycle hooks and value equality
 * that Epoxy's controller uses. Each setter calls onMutation first, and Epoxy treats a change to a
 * model already added to a controller as an error, so all setup must come before add. After add,
 * Epoxy records the model's hashCode, and both bind hooks compare it again. equals and hashCode
 * also let Epoxy's diff decide whether the row needs rebinding.
 */
package com.callelia.fitness.business.training.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;

public class ActionListOpenModel_ extends ActionListOpenModel implements GeneratedModel<ActionListOpenModel.ViewHolder>, ActionListOpenModelBuilder {
  /**
   * Only whether a callback is set counts toward equals and hashCode. Replacing one callback with
   * another therefore neither forces a rebind nor trips the hash check.
   */
  private OnModelBoundListener<ActionListOpenModel_, ActionListOpenModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ActionListOpenModel_, ActionListOpenModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public ActionListOpenModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model with the controller so that later changes can be detected against the
    // hash taken here.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ActionListOpenModel.ViewHolder object, final int position) {
    // Fails with this message if a setter or field change altered hashCode after the model was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ActionListOpenModel.ViewHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The callback runs after the model's own bind. The hash check follows it, so a change made
      // by the callback is caught too.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ActionListOpenModel_ onBind(
      OnModelBoundListener<ActionListOpenModel_, ActionListOpenModel.ViewHolder> listener) {
    // onMutation runs before the write, so Epoxy can reject a change to an added model before the
    // field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ActionListOpenModel.ViewHolder object) {
    // The base unbind runs first, then the optional callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ActionListOpenModel_ onUnbind(
      OnModelUnboundListener<ActionListOpenModel_, ActionListOpenModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ActionListOpenModel_ notifyListener(AdapterNotifyListener notifyListener) {
    onMutation();
    this.notifyListener = notifyListener;
    return this;
  }

  /**
   * A plain read with no onMutation call, so it is allowed at any time.
   */
  public AdapterNotifyListener notifyListener() {
    return notifyListener;
  }

  /**
   * Each id, layout, spanSizeOverride, show and hide override only narrows the return type so
   * chained calls stay on this class; the superclass does the work.
   */
  @Override
  public ActionListOpenModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ActionListOpenModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ActionListOpenModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public ActionListOpenModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ActionListOpenModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ActionListOpenModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ActionListOpenModel_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public ActionListOpenModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public ActionListOpenModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ActionListOpenModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ActionListOpenModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ActionListOpenModel_ reset() {
    // Returns every property to its default so the instance can be reused. The callbacks and
    // notifyListener are cleared before the superclass resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    notifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || !(o instanceof ActionListOpenModel_)) return false;
    // The superclass compares its own fields first, so the checks below only run for models that
    // already match there.
    if (!super.equals(o)) return false;
    ActionListOpenModel_ that = (ActionListOpenModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // notifyListener is compared with its own equals, unlike the two callbacks, so a new listener
    // object that does not override equals makes otherwise equal models differ.
    if (notifyListener != null ? !notifyListener.equals(that.notifyListener) : that.notifyListener != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with both callbacks set, no notifyListener and a base hash h, the result is
    // 31*(31*(31h+1)+1)+0, which is 29791h + 992.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (notifyListener != null ? notifyListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only notifyListener is printed; the superclass text follows the closing brace.
    return "ActionListOpenModel_{" +
        "notifyListener=" + notifyListener +
        "}" + super.toString();
  }
}
