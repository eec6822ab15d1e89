/*
 * Concrete row model that stores the fields read by ChallengeItemOpenedModel.bind, exposes them
 * through chained setters and plain getters, and takes part in Epoxy's bind cycle. Each setter
 * calls onMutation first, so Epoxy can report a change made after the model was added to a
 * controller. addTo records the model's state, and handlePreBind and handlePostBind compare it
 * with the current hashCode before and after bind. equals and hashCode decide whether Epoxy treats
 * a rebuilt row as changed, and reset returns every field to null.
 */
package com.callelia.fitness.business.challenge.models;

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
import com.callelia.fitness.business.challenge.dto.BeingChallengeDTO;

public class ChallengeItemOpenedModel_ extends ChallengeItemOpenedModel
    implements GeneratedModel<ChallengeItemOpenedModel.ModelHolder>, ChallengeItemOpenedModelBuilder {
  /**
   * equals and hashCode look only at whether this listener is set, not at which listener it is.
   */
  private OnModelBoundListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @SuppressWarnings("CheckReturnValue")
  @Override
  public ChallengeItemOpenedModel_ onBind(
      OnModelBoundListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The bound listener runs before the state check, so a listener that changes the model is
   * reported as changed during the bind call.
   */
  @Override
  public void handlePostBind(final ChallengeItemOpenedModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @SuppressWarnings("CheckReturnValue")
  @Override
  public ChallengeItemOpenedModel_ onUnbind(
      OnModelUnboundListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * super.unbind runs before the unbound listener, so the listener sees the holder after the
   * model's own unbind.
   */
  @Override
  public void unbind(ChallengeItemOpenedModel.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @SuppressWarnings("CheckReturnValue")
  @Override
  public ChallengeItemOpenedModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @SuppressWarnings("CheckReturnValue")
  @Override
  public ChallengeItemOpenedModel_ onDetailClickListener(
      OnModelClickListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> onDetailClickListener) {
    onMutation();
    // A null listener clears the field instead of being wrapped; otherwise the wrapper adapts it
    // to View.OnClickListener, so bind can install it directly.
    if (onDetailClickListener == null) {
      this.onDetailClickListener = null;
    } else {
      this.onDetailClickListener = new WrappedEpoxyModelClickListener<>(onDetailClickListener);
    }
    return this;
  }

  @SuppressWarnings("CheckReturnValue")
  @Override
  public ChallengeItemOpenedModel_ onDetailClickListener(
      View.OnClickListener onDetailClickListener) {
    // The plain form is stored as given, with no wrapping.
    onMutation();
    this.onDetailClickListener = onDetailClickListener;
    return this;
  }

  public View.OnClickListener onDetailClickListener() {
    return onDetailClickListener;
  }

  @SuppressWarnings("CheckReturnValue")
  @Override
  public ChallengeItemOpenedModel_ onChechClickListener(
      OnModelClickListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> onChechClickListener) {
    onMutation();
    // Same null handling as the model-aware onDetailClickListener.
    if (onChechClickListener == null) {
      this.onChechClickListener = null;
    } else {
      this.onChechClickListener = new WrappedEpoxyModelClickListener<>(onChechClickListener);
    }
    return this;
  }

  @SuppressWarnings("CheckReturnValue")
  @Override
  public ChallengeItemOpenedModel_ onChechClickListener(
      View.OnClickListener onChechClickListener) {
    onMutation();
    this.onChechClickListener = onChechClickListener;
    return this;
  }

  public View.OnClickListener onChechClickListener() {
    return onChechClickListener;
  }

  @SuppressWarnings("CheckReturnValue")
  @Override
  public ChallengeItemOpenedModel_ beingChallengeDTO(BeingChallengeDTO beingChallengeDTO) {
    onMutation();
    this.beingChallengeDTO = beingChallengeDTO;
    return this;
  }

  public BeingChallengeDTO beingChallengeDTO() {
    return beingChallengeDTO;
  }

  /**
   * Runs before bind and checks the current hash against the one recorded in addTo, which catches
   * a setter called after the model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ChallengeItemOpenedModel.ModelHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * A fresh holder whose view fields stay null until the view binding fills them.
   */
  @Override
  protected ChallengeItemOpenedModel.ModelHolder createNewHolder() {
    return new ChallengeItemOpenedModel.ModelHolder();
  }

  /**
   * Layout used unless layout(int) is called; it must contain every id that the view binding looks
   * up.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.model_challenge_item_opened;
  }

  /**
   * These show and hide overrides only narrow the return type, so chaining keeps the concrete
   * type.
   */
  @Override
  public ChallengeItemOpenedModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeItemOpenedModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeItemOpenedModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The id overrides likewise return this concrete type for chaining.
   */
  @Override
  public ChallengeItemOpenedModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChallengeItemOpenedModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChallengeItemOpenedModel_ id(CharSequence key, long secondaryId) {
    super.id(key, secondaryId);
    return this;
  }

  @Override
  public ChallengeItemOpenedModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChallengeItemOpenedModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeItemOpenedModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChallengeItemOpenedModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeItemOpenedModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Clears this class's fields, then the base state; bind would then fail on the null DTO until
   * beingChallengeDTO is set again.
   */
  @Override
  public ChallengeItemOpenedModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    onDetailClickListener = null;
    onChechClickListener = null;
    beingChallengeDTO = null;
    super.reset();
    return this;
  }

  /**
   * Records the model's hash at the time it is added, which is the value that handlePreBind and
   * handlePostBind compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Compares the bound and unbound listeners only by whether each is set: two models with
   * different non-null bound listeners are equal if everything else matches. Context, both click
   * listeners and the DTO are compared with their own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChallengeItemOpenedModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ChallengeItemOpenedModel_ that = (ChallengeItemOpenedModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onDetailClickListener != null ? !onDetailClickListener.equals(that.onDetailClickListener) : that.onDetailClickListener != null) {
      return false;
    }
    if (onChechClickListener != null ? !onChechClickListener.equals(that.onChechClickListener) : that.onChechClickListener != null) {
      return false;
    }
    if (beingChallengeDTO != null ? !beingChallengeDTO.equals(that.beingChallengeDTO) : that.beingChallengeDTO != null) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals field by field with the usual multiplier of 31, so equal models hash equally.
   * For example, with a super hash h and only a bound listener set, the first two steps give
   * 31*h+1 and then 31*(31*h+1).
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onDetailClickListener != null ? onDetailClickListener.hashCode() : 0);
    result = 31 * result + (onChechClickListener != null ? onChechClickListener.hashCode() : 0);
    result = 31 * result + (beingChallengeDTO != null ? beingChallengeDTO.hashCode() : 0);
    return result;
  }

  /**
   * Leaves out the bound and unbound listeners.
   */
  @Override
  public String toString() {
    return "ChallengeItemOpenedModel_{" +
        "context=" + context +
        ", onDetailClickListener=" + onDetailClickListener +
        ", onChechClickListener=" + onChechClickListener +
        ", beingChallengeDTO=" + beingChallengeDTO +
        "}" + super.toString();
  }
}
