/*
 * Describes an Epoxy row with two click targets, extending ToFindPartnerModel with chained
 * setters, bind and unbind callbacks, and the equality Epoxy uses when diffing rows. Each setter
 * calls onMutation before it writes. addTo records the row's state when it joins a controller, and
 * the pre-bind and post-bind checks compare against it, so setup must be finished before the row
 * is added. Equality and hashing see only whether each listener is set.
 */
package com.callelia.fitness.business.partner.model;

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

public class ToFindPartnerModel_ extends ToFindPartnerModel implements GeneratedModel<ToFindPartnerModel.ToFindPartnerHolder>, ToFindPartnerModelBuilder {
  /**
   * Optional callbacks for after bind and after unbind. Both are null until onBind or onUnbind
   * sets them.
   */
  private OnModelBoundListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the row, then lets Epoxy keep the state from this point as the baseline for the later
    // bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final ToFindPartnerModel.ToFindPartnerHolder object, final int position) {
    // Fails with this message if a compared field changed after addTo. The position names the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ToFindPartnerModel.ToFindPartnerHolder object,
      final int position) {
    // The callback runs before the check, so any change it makes to this model is reported as a
    // change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ToFindPartnerModel_ onBind(
      OnModelBoundListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> listener) {
    // onMutation runs before each write so that Epoxy can reject edits to a row already in a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ToFindPartnerModel.ToFindPartnerHolder object) {
    // The base unbind runs before the callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ToFindPartnerModel_ onUnbind(
      OnModelUnboundListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ToFindPartnerModel_ onWeixinFindClickListener(
      OnModelClickListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> listener) {
    onMutation();
    // Null clears the Weixin target. Otherwise the model listener is wrapped into the
    // View.OnClickListener type that the base class stores.
    if (listener == null) {
      this.onWeixinFindClickListener = null;
    } else {
      this.onWeixinFindClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ToFindPartnerModel_ onWeixinFindClickListener(View.OnClickListener listener) {
    onMutation();
    // Stores the plain listener unchanged; null clears it.
    this.onWeixinFindClickListener = listener;
    return this;
  }

  public View.OnClickListener onWeixinFindClickListener() {
    return this.onWeixinFindClickListener;
  }

  @Override
  public ToFindPartnerModel_ onAppFindClickListener(
      OnModelClickListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> listener) {
    onMutation();
    // Same rule as the Weixin overload: null clears the field, and anything else is wrapped.
    if (listener == null) {
      this.onAppFindClickListener = null;
    } else {
      this.onAppFindClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ToFindPartnerModel_ onAppFindClickListener(View.OnClickListener listener) {
    onMutation();
    this.onAppFindClickListener = listener;
    return this;
  }

  public View.OnClickListener onAppFindClickListener() {
    return this.onAppFindClickListener;
  }

  /**
   * Each id overload passes to EpoxyModel and returns this type for chaining.
   */
  @Override
  public ToFindPartnerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ToFindPartnerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ToFindPartnerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ToFindPartnerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ToFindPartnerModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ToFindPartnerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ToFindPartnerModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * This override, like show and hide below, passes to the base class and only narrows the return
   * type.
   */
  @Override
  public ToFindPartnerModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public ToFindPartnerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ToFindPartnerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ToFindPartnerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ToFindPartnerModel.ToFindPartnerHolder createNewHolder() {
    return new ToFindPartnerModel.ToFindPartnerHolder();
  }

  @Override
  public ToFindPartnerModel_ reset() {
    // Clears both callbacks and both click listeners, then lets the base class reset its own
    // state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onWeixinFindClickListener = null;
    this.onAppFindClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ToFindPartnerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ToFindPartnerModel_ that = (ToFindPartnerModel_) o;
    // Listeners are compared by presence alone, so two rows that both have a Weixin listener are
    // equal here even if the listeners differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onWeixinFindClickListener == null) != (that.onWeixinFindClickListener == null)) {
      return false;
    }
    if ((onAppFindClickListener == null) != (that.onAppFindClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each of the four listeners adds 1 if set and 0 if not. With base hash h and only both click
    // listeners set, the result is (((h*31+0)*31+0)*31+1)*31+1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onWeixinFindClickListener != null ? 1 : 0);
    result = 31 * result + (onAppFindClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the two click listeners but not the bind or unbind callbacks, then appends the base
    // text.
    return "ToFindPartnerModel_{" +
        "onWeixinFindClickListener=" + onWeixinFindClickListener +
        ", onAppFindClickListener=" + onAppFindClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used unless layout(int) chose another.
    return R.layout.model_to_find_partner;
  }
}
