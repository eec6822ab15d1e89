/*
 * Turns UnThinPlanModel into a concrete Epoxy model with chainable setters, listener hooks and
 * change checks. Each setter calls onMutation before writing a field and returns this, so calls
 * chain inside a controller's build step. After addTo registers the model, handlePreBind and
 * handlePostBind check that its state still matches what was added, and the optional bound hook
 * runs between the bind and the second check. equals and hashCode compare the click listener and
 * context by value but the two hooks only by presence.
 */
package com.callelia.fitness.qingplus.thin.model;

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

public class UnThinPlanModel_ extends UnThinPlanModel
    implements GeneratedModel<UnThinPlanModel.UnThinPlanHolder>, UnThinPlanModelBuilder {
  /**
   * Set by onBind and run from handlePostBind only when non-null; equals and hashCode look only at
   * whether it is null.
   */
  private OnModelBoundListener<UnThinPlanModel_, UnThinPlanHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UnThinPlanModel_, UnThinPlanHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model so the later pre- and post-bind checks have a state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final UnThinPlanHolder object,
      final int position) {
    // Fails if a setter changed the model after addTo, for example one called outside the build
    // step; position only goes into the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(UnThinPlanHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The check on the next line comes after this hook, so neither bind nor the hook may change
      // the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UnThinPlanModel_ onBind(OnModelBoundListener<UnThinPlanModel_, UnThinPlanHolder> listener) {
    // onMutation comes before the write, so a model already added is rejected while its field is
    // still unchanged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UnThinPlanHolder object) {
    super.unbind(object);
    // Runs after the base unbind, and only when onUnbind gave a non-null hook.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UnThinPlanModel_ onUnbind(
      OnModelUnboundListener<UnThinPlanModel_, UnThinPlanHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UnThinPlanModel_ onClickListener(
      OnModelClickListener<UnThinPlanModel_, UnThinPlanHolder> listener) {
    onMutation();
    // Null clears the handler; otherwise the model-aware listener is wrapped into a
    // View.OnClickListener the view can hold.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public UnThinPlanModel_ onClickListener(View.OnClickListener listener) {
    onMutation();
    // Replaces any wrapped listener set through the other overload.
    this.onClickListener = listener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public UnThinPlanModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public UnThinPlanModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UnThinPlanModel_ id(Number... ids) {
    // Each id overload hands its keys to the base model, which turns them into the numeric id; the
    // override only narrows the return type for chaining.
    super.id(ids);
    return this;
  }

  @Override
  public UnThinPlanModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public UnThinPlanModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UnThinPlanModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public UnThinPlanModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public UnThinPlanModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UnThinPlanModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public UnThinPlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UnThinPlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UnThinPlanModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_un_thin_plan;
  }

  @Override
  protected UnThinPlanHolder createNewHolder() {
    return new UnThinPlanHolder();
  }

  @Override
  public UnThinPlanModel_ reset() {
    // Nulls every field the setters write before the base reset, so a reused model keeps no
    // listener or context from earlier use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onClickListener = null;
    this.context = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UnThinPlanModel_)) return false;
    if (!super.equals(o)) return false;
    UnThinPlanModel_ that = (UnThinPlanModel_) o;
    // Hooks count only by presence: two models with different non-null hooks are equal, so
    // swapping a hook alone is not seen as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Click listener and context use their own equals, so whether a new listener instance counts
    // as a change depends on that listener's class.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals slot by slot; e.g. base hash 7, only a bound hook set: 31*7+1 = 218, then
    // 6758, 209498 and 6494438 as the null slots add 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out both hooks, then appends the base model's own text.
    return "UnThinPlanModel_{"
        + "onClickListener=" + onClickListener
        + ", context=" + context
        + "}" + super.toString();
  }
}
