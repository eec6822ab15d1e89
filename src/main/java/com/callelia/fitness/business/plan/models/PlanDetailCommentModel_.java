/*
 * Adds Epoxy's controller bookkeeping to PlanDetailCommentModel: chainable setters for planId,
 * item and canComment, optional bind and unbind callbacks, and equals/hashCode over those fields
 * for diffing. Each state setter calls onMutation before assigning, so all values should be set
 * before addTo. Binding runs handlePreBind, then the parent bind, then handlePostBind, which fires
 * the bound listener. Both pre- and post-bind compare the current hash with the one recorded when
 * the model was added.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;

public class PlanDetailCommentModel_ extends PlanDetailCommentModel
    implements GeneratedModel<PlanDetailCommentModel.ViewHolder>, PlanDetailCommentModelBuilder {
  /**
   * Called from handlePostBind. equals and hashCode see only whether it is null.
   */
  private OnModelBoundListener<PlanDetailCommentModel_, PlanDetailCommentModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PlanDetailCommentModel_, PlanDetailCommentModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the hash is recorded once the model is attached. handlePreBind and
    // handlePostBind compare against that recorded hash.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PlanDetailCommentModel.ViewHolder object,
      final int position) {
    // Fails if planId, item, canComment or listener presence changed after addTo, because all of
    // them feed hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanDetailCommentModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Catches changes made during bind or by the bound listener itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanDetailCommentModel_ onBind(
      OnModelBoundListener<PlanDetailCommentModel_, PlanDetailCommentModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanDetailCommentModel.ViewHolder object) {
    // The model's unbind finishes before the unbound listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanDetailCommentModel_ onUnbind(
      OnModelUnboundListener<PlanDetailCommentModel_, PlanDetailCommentModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanDetailCommentModel_ planId(String planId) {
    // onMutation precedes the assignment, so a model already added to a controller is rejected
    // before planId changes.
    onMutation();
    this.planId = planId;
    return this;
  }

  public String planId() {
    return this.planId;
  }

  @Override
  public PlanDetailCommentModel_ item(SchemeCommentDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SchemeCommentDto item() {
    return this.item;
  }

  @Override
  public PlanDetailCommentModel_ canComment(boolean canComment) {
    onMutation();
    this.canComment = canComment;
    return this;
  }

  public boolean canComment() {
    return this.canComment;
  }

  @Override
  public PlanDetailCommentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanDetailCommentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanDetailCommentModel_ reset() {
    // Clears both listeners, sets planId and item to null and canComment to false, then lets
    // super.reset clear the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    planId = null;
    item = null;
    canComment = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanDetailCommentModel_)) return false;
    if (!super.equals(o)) return false;
    PlanDetailCommentModel_ that = (PlanDetailCommentModel_) o;
    // Listeners count only by presence. A change in planId, item or canComment makes the models
    // unequal, so Epoxy rebinds the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (planId != null ? !planId.equals(that.planId) : that.planId != null) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (canComment != that.canComment) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals. For example, with super hash h, no listeners, null planId and item, and
    // canComment true, the result is h * 31^5 + 1 = 28629151h + 1, which wraps on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (planId != null ? planId.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (canComment ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are omitted, and the base model's string follows the closing brace.
    return "PlanDetailCommentModel_{" +
        "planId=" + planId +
        ", item=" + item +
        ", canComment=" + canComment +
        "}" + super.toString();
  }
}
