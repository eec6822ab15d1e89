/*
 * Describes the partner apply tip row for an Epoxy list, adding chained setters, bind and unbind
 * callbacks, and the equality Epoxy uses to diff rows to PartnerApplyTipModel. Each setter calls
 * onMutation before it writes. addTo records the state the row has when it joins a controller, and
 * both bind hooks check that state again, so a row must be fully set up before it is added.
 * Listeners count only by whether they are set, while applyNum counts by its value.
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

public class PartnerApplyTipModel_ extends PartnerApplyTipModel implements GeneratedModel<PartnerApplyTipModel.PartnerApplyTipHolder>, PartnerApplyTipModelBuilder {
  /**
   * Optional callback that runs after each bind. It stays null until onBind sets it.
   */
  private OnModelBoundListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The row is added first. addWithDebugValidation then lets Epoxy keep the state from this
    // moment, which the checks in handlePreBind and handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final PartnerApplyTipModel.PartnerApplyTipHolder object, final int position) {
    // Fails with this message if any compared field changed between addTo and this bind. The
    // position identifies the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PartnerApplyTipModel.PartnerApplyTipHolder object,
      final int position) {
    // The bound callback runs before the check below, so a callback that changes this model is
    // reported as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PartnerApplyTipModel_ onBind(
      OnModelBoundListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> listener) {
    // onMutation comes before the write so that Epoxy can reject changes to a model that has
    // already been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PartnerApplyTipModel.PartnerApplyTipHolder object) {
    // The base unbind runs first and the callback runs last.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PartnerApplyTipModel_ onUnbind(
      OnModelUnboundListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PartnerApplyTipModel_ onClearApplyClickListener(
      OnModelClickListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> listener) {
    onMutation();
    // A null argument clears the field. Otherwise the model listener is wrapped so it can be
    // stored as the plain View.OnClickListener the parent class holds.
    if (listener == null) {
      this.onClearApplyClickListener = null;
    } else {
      this.onClearApplyClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PartnerApplyTipModel_ onClearApplyClickListener(View.OnClickListener listener) {
    onMutation();
    this.onClearApplyClickListener = listener;
    return this;
  }

  public View.OnClickListener onClearApplyClickListener() {
    return this.onClearApplyClickListener;
  }

  @Override
  public PartnerApplyTipModel_ applyNum(int applyNum) {
    onMutation();
    // Unlike the listeners, applyNum takes part in equals and hashCode by value, so changing it
    // from 2 to 3 makes the row differ from its earlier copy.
    this.applyNum = applyNum;
    return this;
  }

  public int applyNum() {
    return this.applyNum;
  }

  /**
   * The id overloads pass straight to EpoxyModel and only narrow the return type so calls can be
   * chained.
   */
  @Override
  public PartnerApplyTipModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PartnerApplyTipModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PartnerApplyTipModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PartnerApplyTipModel.PartnerApplyTipHolder createNewHolder() {
    return new PartnerApplyTipModel.PartnerApplyTipHolder();
  }

  @Override
  public PartnerApplyTipModel_ reset() {
    // Clears this class's listeners and sets applyNum back to 0 before the base reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onClearApplyClickListener = null;
    this.applyNum = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PartnerApplyTipModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PartnerApplyTipModel_ that = (PartnerApplyTipModel_) o;
    // Listeners are compared only by whether they are set, so replacing one non-null listener with
    // another leaves the two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onClearApplyClickListener == null) != (that.onClearApplyClickListener == null)) {
      return false;
    }
    if (applyNum != that.applyNum) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, then applyNum is added as it is.
    // For a base hash h, with only the click listener set and applyNum 2, the result is
    // (((h*31+0)*31+0)*31+1)*31+2.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClearApplyClickListener != null ? 1 : 0);
    result = 31 * result + applyNum;
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the bind and unbind callbacks and appends the base model's text after the closing
    // brace.
    return "PartnerApplyTipModel_{" +
        "onClearApplyClickListener=" + onClearApplyClickListener +
        ", applyNum=" + applyNum +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when none was given through layout(int).
    return R.layout.model_partner_apply_tip;
  }
}
