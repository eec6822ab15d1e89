/*
 * Adds Epoxy's controller bookkeeping to PlanAuthorInfoModel: chainable setters, optional bind and
 * unbind callbacks, and the equals/hashCode that diffing uses to decide whether a row needs
 * rebinding. Each state setter calls onMutation before assigning, so state is expected to be set
 * before addTo hands the model to a controller. During binding, handlePreBind runs first, then the
 * parent bind, then handlePostBind. handlePostBind fires the bound listener and rechecks that the
 * model's hash still matches the one recorded at addTo.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanAuthorInfoDto;

public class PlanAuthorInfoModel_ extends PlanAuthorInfoModel
    implements GeneratedModel<PlanAuthorInfoModel.ViewHolder>, PlanAuthorInfoModelBuilder {
  /**
   * Set through onBind and called from handlePostBind. It enters equals and hashCode only as null
   * or non-null.
   */
  private OnModelBoundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs first so the model is attached before addWithDebugValidation records its
    // state for the later hash checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PlanAuthorInfoModel.ViewHolder object,
      final int position) {
    // Throws if the model's hashCode no longer matches the value captured in addTo, for example
    // when authorInfoDto was replaced after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanAuthorInfoModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener has run, so a listener that mutates the model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanAuthorInfoModel_ onBind(
      OnModelBoundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanAuthorInfoModel.ViewHolder object) {
    // The model's own unbind finishes before the unbound listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanAuthorInfoModel_ onUnbind(
      OnModelUnboundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ authorInfoDto(PlanAuthorInfoDto authorInfoDto) {
    // onMutation comes before the assignment, so a model already added to a controller is rejected
    // before its state changes.
    onMutation();
    this.authorInfoDto = authorInfoDto;
    return this;
  }

  public PlanAuthorInfoDto authorInfoDto() {
    return this.authorInfoDto;
  }

  @Override
  public PlanAuthorInfoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ reset() {
    // Clears both listeners and the DTO, then lets super.reset clear the base-model state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    authorInfoDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanAuthorInfoModel_)) return false;
    if (!super.equals(o)) return false;
    PlanAuthorInfoModel_ that = (PlanAuthorInfoModel_) o;
    // Listeners are compared by presence only. Two models holding different non-null listeners are
    // equal, so swapping one listener for another does not by itself cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (authorInfoDto != null ? !authorInfoDto.equals(that.authorInfoDto) : that.authorInfoDto != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals. For example, with super hash h, a bound listener, no unbind listener and a
    // null DTO, the result is ((31h + 1) * 31 + 0) * 31 + 0 = 29791h + 961, which wraps on int
    // overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (authorInfoDto != null ? authorInfoDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the base model's own string follows the closing brace.
    return "PlanAuthorInfoModel_{" +
        "authorInfoDto=" + authorInfoDto +
        "}" + super.toString();
  }
}
