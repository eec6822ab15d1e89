/*
 * Holds the data for one opened-challenge row in an Epoxy list and exposes it through chained
 * setters: a context, a detail click listener, a check click listener and a challenge DTO. Each
 * setter calls onMutation before writing, so Epoxy can flag a change made after the model was
 * added to a controller. addTo records the model's state, and handlePreBind and handlePostBind
 * check against that record, so equals and hashCode decide what counts as a change. reset clears
 * everything set here, and getDefaultLayout names the row layout used unless layout(int) replaces
 * it.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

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
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;

public class YKChallengeItemOpenedModel_ extends YKChallengeItemOpenedModel implements GeneratedModel<YKChallengeItemOpenedModel.ModelHolder>, YKChallengeItemOpenedModelBuilder {
  /**
   * Optional callback run after each bind; equals and hashCode only check whether it is null.
   */
  private OnModelBoundListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback run from unbind after the base unbind; like the bound listener, only whether
   * it is set counts for equality.
   */
  private OnModelUnboundListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * After the base class adds the model, addWithDebugValidation records its state at add time, so
   * the two bind checks below have something to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before bind and fails with this message when the model's state no longer matches what was
   * recorded at add time, for example when a setter was called after adding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final YKChallengeItemOpenedModel.ModelHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs first, so a change it makes to the model is caught by the check that
   * follows.
   */
  @Override
  public void handlePostBind(final YKChallengeItemOpenedModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Passing null removes the callback. Equality only sees whether a listener is set, so swapping
   * one non-null listener for another leaves equals and hashCode unchanged.
   */
  @Override
  public YKChallengeItemOpenedModel_ onBind(
      OnModelBoundListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base class's unbind work runs before the unbound listener is told about the holder.
   */
  @Override
  public void unbind(YKChallengeItemOpenedModel.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Null removes the callback. Like onBind, it goes through onMutation, so it must be set before
   * the model is added.
   */
  @Override
  public YKChallengeItemOpenedModel_ onUnbind(
      OnModelUnboundListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The setters below share one pattern: onMutation first, then the write, then return this for
   * chaining.
   */
  @Override
  public YKChallengeItemOpenedModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  /**
   * Wraps a model-aware listener so it can be stored as a plain View.OnClickListener. Null clears
   * the field instead of wrapping null.
   */
  @Override
  public YKChallengeItemOpenedModel_ onDetailClickListener(
      OnModelClickListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onDetailClickListener = null;
    } else {
      this.onDetailClickListener = new WrappedEpoxyModelClickListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder>(listener);
    }
    return this;
  }

  /**
   * Stores the plain view listener as given. Whichever overload was called last wins.
   */
  @Override
  public YKChallengeItemOpenedModel_ onDetailClickListener(View.OnClickListener listener) {
    onMutation();
    this.onDetailClickListener = listener;
    return this;
  }

  public View.OnClickListener onDetailClickListener() {
    return this.onDetailClickListener;
  }

  /**
   * Same wrapping rule as onDetailClickListener: a model-aware listener is wrapped, and null
   * clears the field.
   */
  @Override
  public YKChallengeItemOpenedModel_ onChechClickListener(
      OnModelClickListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onChechClickListener = null;
    } else {
      this.onChechClickListener = new WrappedEpoxyModelClickListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder>(listener);
    }
    return this;
  }

  /**
   * Stores the plain listener unchanged and replaces any wrapped one.
   */
  @Override
  public YKChallengeItemOpenedModel_ onChechClickListener(View.OnClickListener listener) {
    onMutation();
    this.onChechClickListener = listener;
    return this;
  }

  public View.OnClickListener onChechClickListener() {
    return this.onChechClickListener;
  }

  /**
   * The DTO is compared with its own equals, so whether a change in its contents counts as a
   * change depends on that class.
   */
  @Override
  public YKChallengeItemOpenedModel_ beingChallengeDTO(YKBeingChallengeDTO beingChallengeDTO) {
    onMutation();
    this.beingChallengeDTO = beingChallengeDTO;
    return this;
  }

  public YKBeingChallengeDTO beingChallengeDTO() {
    return this.beingChallengeDTO;
  }

  /**
   * The id, layout, span and visibility overloads only delegate to the base class and return this
   * as the concrete type, so chains stay typed.
   */
  @Override
  public YKChallengeItemOpenedModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YKChallengeItemOpenedModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Supplies a fresh ModelHolder for each new view this model is bound to.
   */
  @Override
  protected YKChallengeItemOpenedModel.ModelHolder createNewHolder() {
    return new YKChallengeItemOpenedModel.ModelHolder();
  }

  /**
   * Nulls every field set through this class, both lifecycle callbacks included, before the base
   * class resets its own state.
   */
  @Override
  public YKChallengeItemOpenedModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onDetailClickListener = null;
    this.onChechClickListener = null;
    this.beingChallengeDTO = null;
    super.reset();
    return this;
  }

  /**
   * Equal only when the base fields match, both sides agree on whether each lifecycle callback is
   * set, and context, both click listeners and the DTO are equal or both null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof YKChallengeItemOpenedModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    YKChallengeItemOpenedModel_ that = (YKChallengeItemOpenedModel_) o;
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
   * Mirrors equals step by step with a factor of 31. Callback presence adds 1 or 0. For example,
   * with base hash 1, only the bound listener set and every other field null, the steps give 32,
   * 992, 30752, 953312, 29552672 and then 916132832. Larger values wrap on int overflow.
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
   * Lists the four data fields and appends the base description; the lifecycle callbacks are left
   * out.
   */
  @Override
  public String toString() {
    return "YKChallengeItemOpenedModel_{"
        + "context=" + context
        + ", onDetailClickListener=" + onDetailClickListener
        + ", onChechClickListener=" + onChechClickListener
        + ", beingChallengeDTO=" + beingChallengeDTO
        + "}"
        + super.toString();
  }

  /**
   * Used when layout(int) was not called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.model_yuekang_challenge_item_opened;
  }
}
