/*
 * Wraps PlanDetailCommentModel with chainable setters for the comment item, the canComment flag
 * and the plan id, plus optional bound and unbound hooks, for use in an Epoxy controller. Setters
 * call validateMutability before writing. addTo records the model for debug validation, and the
 * pre-bind and post-bind checks compare the hashCode against that record. equals and hashCode
 * cover item, canComment and planId by value and the two hooks only by whether they are set, so
 * they decide when Epoxy treats a comment row as changed.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.dto.SchemeCommentDto;

public class PlanDetailCommentModel_ extends PlanDetailCommentModel  implements GeneratedModel<PlanDetailCommentModel.ViewHolder> {
  private OnModelBoundListener<PlanDetailCommentModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanDetailCommentModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hashCode at add time when debug validation is on, so handlePreBind and
    // handlePostBind can tell whether item, canComment or planId changed afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewHolder object, int position) {
    // The check below runs after the bound hook, so it also covers attribute changes the hook
    // makes.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PlanDetailCommentModel_ onBind(OnModelBoundListener<PlanDetailCommentModel_, ViewHolder> listener) {
    // validateMutability lets Epoxy refuse the change once the model has been added to a
    // controller, and each setter here begins with it.
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PlanDetailCommentModel_ onUnbind(OnModelUnboundListener<PlanDetailCommentModel_, ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public PlanDetailCommentModel_ item(SchemeCommentDto item) {
    validateMutability();
    // item is compared with SchemeCommentDto.equals, so what counts as a changed comment depends
    // on that class.
    this.item = item;
    return this;
  }

  public SchemeCommentDto item() {
    return item;
  }

  public PlanDetailCommentModel_ canComment(boolean canComment) {
    validateMutability();
    this.canComment = canComment;
    return this;
  }

  public boolean canComment() {
    return canComment;
  }

  public PlanDetailCommentModel_ planId(String planId) {
    validateMutability();
    this.planId = planId;
    return this;
  }

  public String planId() {
    return planId;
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
  public PlanDetailCommentModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanDetailCommentModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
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
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    // canComment goes back to false, its default, while the object fields go back to null before
    // the base reset.
    canComment = false;
    planId = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanDetailCommentModel_)) return false;
    if (!super.equals(o)) return false;
    PlanDetailCommentModel_ that = (PlanDetailCommentModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // item and planId use equals with a null check on each side, canComment is compared directly,
    // and the hooks count only as present or absent.
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (canComment != that.canComment) return false;
    if (planId != null ? !planId.equals(that.planId) : that.planId != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields with the factor 31, in the same order as equals. canComment adds 1 when
    // true and each set hook adds 1, so two equal models always hash the same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (canComment ? 1 : 0);
    result = 31 * result + (planId != null ? planId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Uses item's own toString, then appends the base model's text.
    return "PlanDetailCommentModel_{" +
        "item=" + item +
        ", canComment=" + canComment +
        ", planId=" + planId +
        "}" + super.toString();
  }
}
