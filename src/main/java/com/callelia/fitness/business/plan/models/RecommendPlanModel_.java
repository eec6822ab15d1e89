/*
 * Extends RecommendPlanModel with Epoxy's chainable setters and debug checks for a list row that
 * shows one RecommendPlanItemDto. Each setter for the item, the click listener or the bind and
 * unbind callbacks calls onMutation before writing, then returns this so that calls can chain
 * while models are built. When the model is added to an EpoxyController, addWithDebugValidation
 * lets Epoxy compare its state later. handlePreBind and handlePostBind then check that the state
 * seen by equals and hashCode did not change after adding or during bind.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.RecommendPlanItemDto;

public class RecommendPlanModel_ extends RecommendPlanModel implements GeneratedModel<RecommendPlanModel.ItemHolder>, RecommendPlanModelBuilder {
  /**
   * Optional callback run from handlePostBind; equals and hashCode only see whether it is set, not
   * which instance it is.
   */
  private OnModelBoundListener<RecommendPlanModel_, RecommendPlanModel.ItemHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run at the end of unbind; like the bound one, it counts in equality only as
   * set or unset.
   */
  private OnModelUnboundListener<RecommendPlanModel_, RecommendPlanModel.ItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug validation, so later checks can tell whether it was
    // changed after being added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RecommendPlanModel.ItemHolder dataBindingHolder,
      int position) {
    // Runs before binding and fails through Epoxy if the state recorded at addTo differs from the
    // current state for this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(RecommendPlanModel.ItemHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The callback gets the model, holder and adapter position. The check below runs after it,
      // so a callback that mutates the model is caught as well.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  @SuppressWarnings("unchecked")
  public RecommendPlanModel_ onBind(
      OnModelBoundListener<RecommendPlanModel_, RecommendPlanModel.ItemHolder> onModelBoundListener) {
    // onMutation comes before the write so Epoxy can reject changes to a model that is already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(RecommendPlanModel.ItemHolder holder) {
    // The base unbind runs first, so the callback sees the holder after the model's own cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public RecommendPlanModel_ onUnbind(
      OnModelUnboundListener<RecommendPlanModel_, RecommendPlanModel.ItemHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public RecommendPlanModel_ item(RecommendPlanItemDto item) {
    onMutation();
    // Changing item changes equals and hashCode, which is what makes Epoxy rebind the row on its
    // next diff.
    this.item = item;
    return this;
  }

  public RecommendPlanItemDto item() {
    return this.item;
  }

  @Override
  public RecommendPlanModel_ onItemClickListener(
      RecommendPlanModel.OnItemClickListener onItemClickListener) {
    onMutation();
    // The listener is compared with equals. A listener whose class does not override equals, such
    // as a capturing lambda built anew on each pass, makes the old and new models unequal and so
    // causes a rebind.
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public RecommendPlanModel.OnItemClickListener onItemClickListener() {
    return this.onItemClickListener;
  }

  /**
   * All the id, layout, span, show and hide overrides delegate to EpoxyModel and only narrow the
   * return type, so a chain keeps this class.
   */
  @Override
  public RecommendPlanModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendPlanModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendPlanModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendPlanModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendPlanModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RecommendPlanModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendPlanModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendPlanModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public RecommendPlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendPlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendPlanModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendPlanModel_ reset() {
    // Clears the fields this class and its parent declare, then lets EpoxyModel reset its own
    // state, leaving a blank model for reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendPlanModel_)) return false;
    // Parent equality, covering id, layout and other EpoxyModel state, must hold before this
    // class's fields are compared.
    if (!super.equals(o)) return false;
    RecommendPlanModel_ that = (RecommendPlanModel_) o;
    // Callbacks compare by presence only: two models that each hold a different bound callback
    // still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (onItemClickListener != null ? !onItemClickListener.equals(that.onItemClickListener) : that.onItemClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each step multiplies by 31 and adds the field's part. For example, with super hash h, only
    // the bound callback set and the rest null, the result is (31*h+1)*31*31*31 in int arithmetic,
    // which may overflow.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (item != null ? item.hashCode() : 0);
    _result = 31 * _result + (onItemClickListener != null ? onItemClickListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the item and the click listener, then appends EpoxyModel's own text; the two callbacks
    // are left out.
    return "RecommendPlanModel_{" +
        "item=" + item +
        ", onItemClickListener=" + onItemClickListener +
        "}" + super.toString();
  }
}
