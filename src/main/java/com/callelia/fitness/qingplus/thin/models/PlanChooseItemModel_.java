/*
 * Extends PlanChooseItemModel with chained setters for item and listener, bound and unbound
 * callbacks, and value-based equals and hashCode for Epoxy's diffing. Each setter first calls
 * validateMutability, which Epoxy uses to refuse changes once the model is added to a controller.
 * After adding, the pre-bind and post-bind hooks check that the model's state is unchanged since
 * it was added and during the bind. reset clears every field so the instance can be set up afresh.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanSetDto;

public class PlanChooseItemModel_ extends PlanChooseItemModel implements GeneratedModel<PlanChooseItemModel.ViewHolder> {
  private OnModelBoundListener<PlanChooseItemModel_, PlanChooseItemModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanChooseItemModel_, PlanChooseItemModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the model joins the controller and captures the state that the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PlanChooseItemModel.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanChooseItemModel.ViewHolder object, final int position) {
    // The bound callback runs after the base bind has filled the views and before the post-bind
    // check, so a callback that edits this model fails that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PlanChooseItemModel_ onBind(OnModelBoundListener<PlanChooseItemModel_, PlanChooseItemModel.ViewHolder> listener) {
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanChooseItemModel.ViewHolder object) {
    // The base unbind runs first, so the unbound callback sees the holder after the model has
    // finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PlanChooseItemModel_ onUnbind(OnModelUnboundListener<PlanChooseItemModel_, PlanChooseItemModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Sets the target for the refresh request made in onClick; only its presence matters to equals
   * and hashCode.
   */
  public PlanChooseItemModel_ listener(AdapterNotifyListener listener) {
    validateMutability();
    this.listener = listener;
    return this;
  }

  public AdapterNotifyListener listener() {
    return listener;
  }

  /**
   * The item is compared with its own equals, so a changed PlanSetDto makes the diff rebind this
   * row.
   */
  public PlanChooseItemModel_ item(PlanSetDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public PlanSetDto item() {
    return item;
  }

  @Override
  public PlanChooseItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanChooseItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanChooseItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanChooseItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanChooseItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanChooseItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanChooseItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanChooseItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanChooseItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanChooseItemModel_ reset() {
    // Callbacks and attributes are cleared before the base reset, leaving no reference to old data
    // or listeners.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    listener = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanChooseItemModel_)) return false;
    if (!super.equals(o)) return false;
    PlanChooseItemModel_ that = (PlanChooseItemModel_) o;
    // Callbacks and listener count only by presence. For example, two models with the same id and
    // an equal item, but different AdapterNotifyListener instances, compare equal, so no rebind
    // happens.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((listener == null) != (that.listener == null)) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 per callback and listener to match the presence-only test in equals, so equal
    // models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener and item are printed first, then the base model's own description.
    return "PlanChooseItemModel_{" +
        "listener=" + listener +
        ", item=" + item +
        "}" + super.toString();
  }
}
