/*
 * Concrete Epoxy model that keeps the optional bound and unbound listeners and the context,
 * implements the chainable builder, and adds checks around binding. Every setter calls
 * onMutation() before it writes a field. equals and hashCode cover these three fields plus the
 * base state, so Epoxy can detect a change made between adding the model and binding it. reset()
 * sets all three back to null before it calls the base reset.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

public class SevenMinuteItemModel_ extends SevenMinuteItemModel implements GeneratedModel<SevenMinuteItemModel.ModelHolder>, SevenMinuteItemModelBuilder {
  /**
   * Called from handlePostBind after each bind; null means no callback.
   */
  private OnModelBoundListener<SevenMinuteItemModel_, SevenMinuteItemModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SevenMinuteItemModel_, SevenMinuteItemModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SevenMinuteItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller and records the state that
    // validateStateHasNotChangedSinceAdded later compares against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SevenMinuteItemModel.ModelHolder object,
      int position) {
    // Runs before bind: if any field that feeds hashCode changed after addTo, this check fails
    // with the given message instead of binding stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SevenMinuteItemModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs after bind, so it sees a holder that is already configured; the check
      // that follows also catches any field change the listener itself makes.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SevenMinuteItemModel_ onBind(
      OnModelBoundListener<SevenMinuteItemModel_, SevenMinuteItemModel.ModelHolder> onModelBoundListener) {
    // onMutation() rejects changes once the model has been added to a controller, which keeps the
    // hash recorded in addTo valid.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(SevenMinuteItemModel.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SevenMinuteItemModel_ onUnbind(
      OnModelUnboundListener<SevenMinuteItemModel_, SevenMinuteItemModel.ModelHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SevenMinuteItemModel_ context(Context context) {
    onMutation();
    // This context is what the click handler in SevenMinuteItemModel passes to the analytics call.
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public SevenMinuteItemModel_ id(long id) {
    // Each id overload only delegates and narrows the return type, so chained calls keep access to
    // context() and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SevenMinuteItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SevenMinuteItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SevenMinuteItemModel.ModelHolder createNewHolder() {
    return new SevenMinuteItemModel.ModelHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_seven_minute_item;
  }

  @Override
  public SevenMinuteItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    // The fields are cleared before super.reset(), so the model ends up in the same state as a new
    // instance.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SevenMinuteItemModel_)) return false;
    if (!super.equals(o)) return false;
    SevenMinuteItemModel_ that = (SevenMinuteItemModel_) o;
    // Listeners are compared only by whether they are set, so two models with different but
    // non-null listeners count as equal and do not cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // The context is compared with equals and is part of hashCode, so a different context makes
    // the model differ.
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with both listeners set and a null context, a base hash h becomes
    // ((31h+1)*31+1)*31+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SevenMinuteItemModel_{"
        + "context=" + context
        + "}"
        + super.toString();
  }
}
