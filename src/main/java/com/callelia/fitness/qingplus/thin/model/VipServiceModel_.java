/*
 * Concrete Epoxy model built on VipServiceModel: it stores context, bgUrl and click listener
 * through chainable setters that each call onMutation first, and uses model_vip_service as its
 * default layout. After addTo, handlePreBind and handlePostBind check the state is unchanged, with
 * the optional bound hook run between them; unbind calls the optional unbound hook after the base
 * unbind. equals and hashCode compare context and bgUrl by value, but the click listener and both
 * hooks only by presence.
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

public class VipServiceModel_ extends VipServiceModel
    implements GeneratedModel<VipServiceModel.VipServiceHolder>, VipServiceModelBuilder {
  /**
   * Set by onBind and run from handlePostBind only when non-null.
   */
  private OnModelBoundListener<VipServiceModel_, VipServiceHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VipServiceModel_, VipServiceHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model for the checks that handlePreBind and handlePostBind make later.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VipServiceHolder object,
      final int position) {
    // Fails if a setter changed the model between addTo and bind; position is only used in the
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(VipServiceHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound hook, so the hook itself must not change the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VipServiceModel_ onBind(
      OnModelBoundListener<VipServiceModel_, VipServiceHolder> listener) {
    // onMutation runs before the write, so a model already added is rejected while the field is
    // still unchanged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VipServiceHolder object) {
    super.unbind(object);
    // Runs after the base unbind, only when onUnbind gave a non-null hook.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VipServiceModel_ onUnbind(
      OnModelUnboundListener<VipServiceModel_, VipServiceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VipServiceModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public VipServiceModel_ bgUrl(String bgUrl) {
    // bgUrl is what bind loads into the image, and equals and hashCode compare it by value.
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return bgUrl;
  }

  @Override
  public VipServiceModel_ clickListener(
      OnModelClickListener<VipServiceModel_, VipServiceHolder> listener) {
    onMutation();
    // Null clears the handler; otherwise the model-aware listener is wrapped so the card can hold
    // it as a View.OnClickListener.
    if (listener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public VipServiceModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // Replaces any listener set through the other overload.
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public VipServiceModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VipServiceModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VipServiceModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VipServiceModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VipServiceModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public VipServiceModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VipServiceModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VipServiceModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public VipServiceModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VipServiceModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VipServiceModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_vip_service;
  }

  @Override
  protected VipServiceHolder createNewHolder() {
    return new VipServiceHolder();
  }

  @Override
  public VipServiceModel_ reset() {
    // Nulls every field the setters write before the base reset, so a reused model starts empty.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.bgUrl = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VipServiceModel_)) return false;
    if (!super.equals(o)) return false;
    VipServiceModel_ that = (VipServiceModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    // Only presence is compared: two different non-null click listeners leave models equal, so
    // replacing one alone is not seen as a change.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals slot by slot; e.g. base hash 0, no hooks, null context, bgUrl "a" (hash 97),
    // listener set: 0, 0, 0, then 97, then 97*31+1 = 3008.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out both hooks, then appends the base model's text.
    return "VipServiceModel_{"
        + "context=" + context
        + ", bgUrl=" + bgUrl
        + ", clickListener=" + clickListener
        + "}" + super.toString();
  }
}
