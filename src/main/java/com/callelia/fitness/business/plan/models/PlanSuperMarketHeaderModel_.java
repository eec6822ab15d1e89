/*
 * The concrete model that Epoxy controllers use for the plan header. It stores the header's inputs
 * through chainable setters, runs the bound and unbound callbacks, and defines equality over its
 * state. Each setter calls onMutation before assigning, which lets Epoxy detect changes made after
 * the model was added to a controller. addTo records the model together with its state, and the
 * pre-bind and post-bind hooks check that this state, compared through hashCode, has not changed
 * since then. equals and hashCode decide whether Epoxy treats a new model as different from the
 * previous one.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanCatDto;

import java.util.List;

public class PlanSuperMarketHeaderModel_ extends PlanSuperMarketHeaderModel implements GeneratedModel<PlanSuperMarketHeaderModel.ViewHolder>, PlanSuperMarketHeaderModelBuilder {
  /**
   * Optional, and null means no callback; equals and hashCode count only whether it is set, not
   * which listener it is.
   */
  private OnModelBoundListener<PlanSuperMarketHeaderModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanSuperMarketHeaderModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state for the validation calls in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewHolder viewHolder,
      final int position) {
    // Throws if the state differs from when the model was added, which catches edits made between
    // adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The callback runs before the check below, so a callback that changes the model fails that
      // check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanSuperMarketHeaderModel_ onBind(
      OnModelBoundListener<PlanSuperMarketHeaderModel_, ViewHolder> listener) {
    // onMutation comes before the assignment, so a change to a model that was already added is
    // caught before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewHolder holder) {
    super.unbind(holder);
    // Runs after the base unbind, so the callback sees the holder already unbound.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public PlanSuperMarketHeaderModel_ onUnbind(
      OnModelUnboundListener<PlanSuperMarketHeaderModel_, ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ durationCats(List<PlanCatDto> durationCats) {
    onMutation();
    this.durationCats = durationCats;
    return this;
  }

  /**
   * Returns the stored list itself; changing its contents after the model is added alters equals
   * and hashCode and can fail the bind-time checks.
   */
  public List<PlanCatDto> durationCats() {
    return this.durationCats;
  }

  @Override
  public PlanSuperMarketHeaderModel_ keyPointCats(List<PlanCatDto> keyPointCats) {
    onMutation();
    this.keyPointCats = keyPointCats;
    return this;
  }

  public List<PlanCatDto> keyPointCats() {
    return this.keyPointCats;
  }

  @Override
  public PlanSuperMarketHeaderModel_ keyPointCatName(String keyPointCatName) {
    onMutation();
    this.keyPointCatName = keyPointCatName;
    return this;
  }

  public String keyPointCatName() {
    return this.keyPointCatName;
  }

  @Override
  public PlanSuperMarketHeaderModel_ durationCatName(String durationCatName) {
    onMutation();
    this.durationCatName = durationCatName;
    return this;
  }

  public String durationCatName() {
    return this.durationCatName;
  }

  @Override
  public PlanSuperMarketHeaderModel_ chooseListener(OnPlanCatChooseListener chooseListener) {
    onMutation();
    this.chooseListener = chooseListener;
    return this;
  }

  public OnPlanCatChooseListener chooseListener() {
    return this.chooseListener;
  }

  @Override
  public PlanSuperMarketHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ id(CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ layout(int arg) {
    super.layout(arg);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ reset() {
    // Puts the model back in its unset state: every field here becomes null before the base class
    // resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    durationCats = null;
    keyPointCats = null;
    keyPointCatName = null;
    durationCatName = null;
    chooseListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanSuperMarketHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    PlanSuperMarketHeaderModel_ that = (PlanSuperMarketHeaderModel_) o;
    // Listeners are compared only by whether they are set, so swapping one non-null listener for
    // another keeps the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The lists use List.equals, which compares elements in order, so the result depends on
    // PlanCatDto.equals.
    if (durationCats != null ? !durationCats.equals(that.durationCats) : that.durationCats != null) {
      return false;
    }
    if (keyPointCats != null ? !keyPointCats.equals(that.keyPointCats) : that.keyPointCats != null) {
      return false;
    }
    if (keyPointCatName != null ? !keyPointCatName.equals(that.keyPointCatName) : that.keyPointCatName != null) {
      return false;
    }
    if (durationCatName != null ? !durationCatName.equals(that.durationCatName) : that.durationCatName != null) {
      return false;
    }
    if ((chooseListener == null) != (that.chooseListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and each other field adds its own hash. Example:
    // with base hash h, only chooseListener set and the rest null, the result is h times 31 to the
    // seventh, plus 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (durationCats != null ? durationCats.hashCode() : 0);
    result = 31 * result + (keyPointCats != null ? keyPointCats.hashCode() : 0);
    result = 31 * result + (keyPointCatName != null ? keyPointCatName.hashCode() : 0);
    result = 31 * result + (durationCatName != null ? durationCatName.hashCode() : 0);
    result = 31 * result + (chooseListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound callbacks are left out of this text.
    return "PlanSuperMarketHeaderModel_{"
        + "durationCats=" + durationCats
        + ", keyPointCats=" + keyPointCats
        + ", keyPointCatName=" + keyPointCatName
        + ", durationCatName=" + durationCatName
        + ", chooseListener=" + chooseListener
        + "}"
        + super.toString();
  }
}
