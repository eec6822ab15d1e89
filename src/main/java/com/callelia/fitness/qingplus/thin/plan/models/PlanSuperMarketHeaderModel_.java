/*
 * Extends the plan header model with chainable setters and getters for its choose listener, two
 * category lists and two category names, plus bind and unbind callbacks, for use in an Epoxy
 * controller. Each setter first calls validateMutability, so values must be set before the model
 * is added. addTo records the model's state, and handlePreBind and handlePostBind compare the
 * current hashCode against that record to catch changes made after adding or during bind. equals
 * and hashCode therefore cover every attribute, but they count the listeners only by whether they
 * are set.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanCatDto;

import java.util.List;

public class PlanSuperMarketHeaderModel_ extends PlanSuperMarketHeaderModel
    implements GeneratedModel<PlanSuperMarketHeaderModel.ViewHolder> {
  /**
   * Called after each bind with this model, its holder and the adapter position; null means no
   * callback.
   */
  private OnModelBoundListener<PlanSuperMarketHeaderModel_, PlanSuperMarketHeaderModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the base unbind has run; null means no callback.
   */
  private OnModelUnboundListener<PlanSuperMarketHeaderModel_, PlanSuperMarketHeaderModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo: it records this model's state so the later bind checks have
    // something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PlanSuperMarketHeaderModel.ViewHolder object, final int position) {
    // Runs before the base bind and fails with this message if any attribute changed after addTo,
    // because the hashCode would then differ from the recorded one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanSuperMarketHeaderModel.ViewHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener has run, so changes made by the listener or by bind itself are
    // also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PlanSuperMarketHeaderModel_ onBind(
      OnModelBoundListener<PlanSuperMarketHeaderModel_, PlanSuperMarketHeaderModel.ViewHolder> listener) {
    // Rejects the change once the model is in a controller; the listener counts toward equals and
    // hashCode by presence, so setting it changes the model's state.
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanSuperMarketHeaderModel.ViewHolder object) {
    // The base unbind runs first, so the listener sees the holder only after the base teardown.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PlanSuperMarketHeaderModel_ onUnbind(
      OnModelUnboundListener<PlanSuperMarketHeaderModel_, PlanSuperMarketHeaderModel.ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public PlanSuperMarketHeaderModel_ chooseListener(
      PlanSuperMarketHeaderModel.OnPlanCatChooseListener chooseListener) {
    validateMutability();
    // Only whether this is null affects equals and hashCode, so swapping one non-null listener for
    // another does not register as a change.
    this.chooseListener = chooseListener;
    return this;
  }

  public PlanSuperMarketHeaderModel.OnPlanCatChooseListener chooseListener() {
    return chooseListener;
  }

  public PlanSuperMarketHeaderModel_ durationCatName(String durationCatName) {
    validateMutability();
    this.durationCatName = durationCatName;
    return this;
  }

  public String durationCatName() {
    return durationCatName;
  }

  public PlanSuperMarketHeaderModel_ durationCats(List<PlanCatDto> durationCats) {
    validateMutability();
    // The list is kept by reference and compared with List.equals, so editing its elements after
    // adding changes the hashCode and fails the bind check.
    this.durationCats = durationCats;
    return this;
  }

  public List<PlanCatDto> durationCats() {
    return durationCats;
  }

  public PlanSuperMarketHeaderModel_ keyPointCats(List<PlanCatDto> keyPointCats) {
    validateMutability();
    this.keyPointCats = keyPointCats;
    return this;
  }

  public List<PlanCatDto> keyPointCats() {
    return keyPointCats;
  }

  public PlanSuperMarketHeaderModel_ keyPointCatName(String keyPointCatName) {
    validateMutability();
    this.keyPointCatName = keyPointCatName;
    return this;
  }

  public String keyPointCatName() {
    return keyPointCatName;
  }

  /**
   * This and the following id, layout, show and hide overrides only narrow the return type, so
   * chained calls keep this class's setters.
   */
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
  public PlanSuperMarketHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanSuperMarketHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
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
    // Every attribute and both listeners are cleared before the base reset, returning the model to
    // its empty state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    chooseListener = null;
    durationCatName = null;
    durationCats = null;
    keyPointCats = null;
    keyPointCatName = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanSuperMarketHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    PlanSuperMarketHeaderModel_ that = (PlanSuperMarketHeaderModel_) o;
    // Listeners are compared only by being set or not, which matches how hashCode treats them.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((chooseListener == null) != (that.chooseListener == null)) return false;
    // Null-safe comparison: two nulls match, while a null and a value do not.
    if (durationCatName != null ? !durationCatName.equals(that.durationCatName) : that.durationCatName != null) return false;
    if (durationCats != null ? !durationCats.equals(that.durationCats) : that.durationCats != null) return false;
    if (keyPointCats != null ? !keyPointCats.equals(that.keyPointCats) : that.keyPointCats != null) return false;
    if (keyPointCatName != null ? !keyPointCatName.equals(that.keyPointCatName) : that.keyPointCatName != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in each part with a factor of 31; for example, a base hash of 7 with a bound listener
    // set gives 7*31+1 = 218 before the next step, and each listener adds only 1 or 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (chooseListener != null ? 1 : 0);
    result = 31 * result + (durationCatName != null ? durationCatName.hashCode() : 0);
    result = 31 * result + (durationCats != null ? durationCats.hashCode() : 0);
    result = 31 * result + (keyPointCats != null ? keyPointCats.hashCode() : 0);
    result = 31 * result + (keyPointCatName != null ? keyPointCatName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out of the text, and the base class's string
    // follows the closing brace.
    return "PlanSuperMarketHeaderModel_{" +
        "chooseListener=" + chooseListener +
        ", durationCatName=" + durationCatName +
        ", durationCats=" + durationCats +
        ", keyPointCats=" + keyPointCats +
        ", keyPointCatName=" + keyPointCatName +
        "}" + super.toString();
  }
}
