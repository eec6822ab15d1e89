/*
 * Wraps a list of nested Epoxy models as a single list item, and every setter returns the same
 * instance for chaining. The data, onBind and onUnbind setters call onMutation before writing.
 * addTo registers the model for debug validation, handlePreBind checks that nothing changed since
 * then, and handlePostBind runs the bound listener before checking again. unbind lets the parent
 * clean up first and then calls the unbound listener. equals and hashCode combine the parent's
 * result, the presence of each listener and the data list.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.List;

public class PlanChooseListModel_ extends PlanChooseListModel implements GeneratedModel<PlanChooseListModel.ViewHolder>, PlanChooseListModelBuilder {
  /**
   * Only onBind and onUnbind set these, and reset clears them.
   */
  private OnModelBoundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> boundListener;
  private OnModelUnboundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The parent adds the model first, so the later bind checks compare against the state it had
    // when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final PlanChooseListModel.ViewHolder viewHolder,
      final int position) {
    // This runs before the holder is filled, so a change made between adding and binding is
    // reported before any views are touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final PlanChooseListModel.ViewHolder holder, int position) {
    // The listener sees the holder after the parent has bound it. The check after it reports any
    // change to the model made while binding.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanChooseListModel_ onBind(
      OnModelBoundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> listener) {
    // onMutation runs before the assignment, so it can report writes made after the model was
    // added.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(PlanChooseListModel.ViewHolder holder) {
    // The parent's unbind runs first, so the listener gets the holder after that cleanup.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public PlanChooseListModel_ onUnbind(
      OnModelUnboundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PlanChooseListModel_ data(List<? extends EpoxyModel<?>> data) {
    // The list is stored as given. Any change to its contents afterwards is seen through this same
    // reference.
    onMutation();
    this.data = data;
    return this;
  }

  public List<? extends EpoxyModel<?>> data() {
    return this.data;
  }

  @Override
  public PlanChooseListModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanChooseListModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanChooseListModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanChooseListModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanChooseListModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PlanChooseListModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanChooseListModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanChooseListModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PlanChooseListModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanChooseListModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanChooseListModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanChooseListModel_ reset() {
    boundListener = null;
    unboundListener = null;
    // The fields are cleared before super.reset, so a reset model has no data and no listeners.
    this.data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PlanChooseListModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PlanChooseListModel_ that = (PlanChooseListModel_) o;
    // Listeners are compared by presence only, so models that differ just in which listener they
    // hold are equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // List equality compares the elements in order, so two lists with the same nested models in a
    // different order make the models unequal.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, in line with equals comparing only presence.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlanChooseListModel_{" +
        "data=" + data +
        "}" + super.toString();
  }
}
