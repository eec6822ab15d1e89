/*
 * An Epoxy list model that holds a description, a button text and a click listener, creates a
 * VipServiceEmptyHolder and inflates model_vipservice_empty unless another layout is set. Each
 * setter calls onMutation before it stores the value and returns this, so calls made through
 * VipServiceEmptyModelBuilder can be chained. The bound listener runs after the base bind, and the
 * unbound listener runs after the base unbind. Before and after binding, the model checks that its
 * state still matches the state it had when it was added to a controller.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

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

public class VipServiceEmptyModel_ extends VipServiceEmptyModel
    implements GeneratedModel<VipServiceEmptyModel.VipServiceEmptyHolder>,
        VipServiceEmptyModelBuilder {
  /**
   * Set through onBind. equals and hashCode look only at whether it is null, not at which listener
   * it holds. The unbound listener below is handled the same way.
   */
  private OnModelBoundListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder>
      onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder>
      onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Adds the model through the base class, then calls addWithDebugValidation on the same
   * controller. The validateStateHasNotChangedSinceAdded checks made at bind time compare against
   * the state from that point.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final VipServiceEmptyModel.VipServiceEmptyHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that changes desc or buttonText during
   * binding fails the validation with the second message.
   */
  @Override
  public void handlePostBind(final VipServiceEmptyModel.VipServiceEmptyHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Passing null removes the listener. onMutation comes before every store in this class, which
   * lets the base class object to a change made after the model was added.
   */
  @Override
  public VipServiceEmptyModel_ onBind(
      OnModelBoundListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first, and the listener is called only after it has finished.
   */
  @Override
  public void unbind(VipServiceEmptyModel.VipServiceEmptyHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VipServiceEmptyModel_ onUnbind(
      OnModelUnboundListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A null listener clears the click handler. Any other listener is wrapped in a new
   * WrappedEpoxyModelClickListener, so each call stores a different wrapper object.
   */
  @Override
  public VipServiceEmptyModel_ onClickListener(
      OnModelClickListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> listener
      ) {
    onMutation();
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stores the plain listener as is and replaces any wrapped model listener set earlier.
   */
  @Override
  public VipServiceEmptyModel_ onClickListener(View.OnClickListener listener) {
    onMutation();
    this.onClickListener = listener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public VipServiceEmptyModel_ desc(String desc) {
    onMutation();
    this.desc = desc;
    return this;
  }

  public String desc() {
    return desc;
  }

  @Override
  public VipServiceEmptyModel_ buttonText(String buttonText) {
    onMutation();
    this.buttonText = buttonText;
    return this;
  }

  public String buttonText() {
    return buttonText;
  }

  /**
   * Each id overload passes the call to the base class and returns this, typed as this model, so a
   * chain of calls keeps the concrete type.
   */
  @Override
  public VipServiceEmptyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
      ) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VipServiceEmptyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VipServiceEmptyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected VipServiceEmptyModel.VipServiceEmptyHolder createNewHolder() {
    return new VipServiceEmptyModel.VipServiceEmptyHolder();
  }

  /**
   * Used when layout(int) is not called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.model_vipservice_empty;
  }

  /**
   * Clears the listeners and texts here before the base reset, which leaves a model with no
   * listeners, null texts and the base defaults.
   */
  @Override
  public VipServiceEmptyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onClickListener = null;
    desc = null;
    buttonText = null;
    super.reset();
    return this;
  }

  /**
   * Equal only when the base fields match, both models have the same presence of bound and unbound
   * listeners, and the click listener, desc and buttonText are each equal or both null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VipServiceEmptyModel_)) return false;
    if (!super.equals(o)) return false;
    VipServiceEmptyModel_ that = (VipServiceEmptyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not. This matches equals, which checks only their
    // presence.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
    return result;
  }

  /**
   * Lists the click listener and both texts, then appends the base text. The bound and unbound
   * listeners are not printed.
   */
  @Override
  public String toString() {
    return "VipServiceEmptyModel_{"
        + "onClickListener=" + onClickListener
        + ", desc=" + desc
        + ", buttonText=" + buttonText
        + "}"
        + super.toString();
  }
}
