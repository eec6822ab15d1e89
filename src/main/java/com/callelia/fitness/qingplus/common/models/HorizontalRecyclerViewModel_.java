/*
 * Wraps HorizontalRecyclerViewModel in a chainable setter API for an Epoxy controller. Each setter
 * calls onMutation() before it writes a field. Adding the model to a controller records its state,
 * and the pre-bind and post-bind hooks fail if that state has changed since. equals and hashCode
 * cover every field set here, so diffing and those checks see any edit, and reset returns all of
 * them to defaults.
 */
package com.callelia.fitness.qingplus.common.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;

import java.util.List;

public class HorizontalRecyclerViewModel_ extends HorizontalRecyclerViewModel
    implements GeneratedModel<HorizontalRecyclerViewModel.HorizontalRecyclerHolder>, HorizontalRecyclerViewModelBuilder {
  /**
   * Optional callback invoked from handlePostBind. Only whether it is set, not which instance it
   * is, counts in equals and hashCode.
   */
  private OnModelBoundListener<HorizontalRecyclerViewModel_, HorizontalRecyclerViewModel.HorizontalRecyclerHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HorizontalRecyclerViewModel_, HorizontalRecyclerViewModel.HorizontalRecyclerHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo. When the controller has debug validation on, this records the state
    // that the later bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HorizontalRecyclerViewModel.HorizontalRecyclerHolder object, final int position) {
    // Rejects the bind if a field changed between addTo and this bind, for example data replaced
    // after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HorizontalRecyclerViewModel.HorizontalRecyclerHolder object, int position) {
    // The listener runs before the second check, so a listener that edits the model is caught too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HorizontalRecyclerViewModel_ onBind(
      OnModelBoundListener<HorizontalRecyclerViewModel_, HorizontalRecyclerViewModel.HorizontalRecyclerHolder> listener) {
    // onMutation comes before the write, so a change to a model that has already been added is
    // stopped before the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HorizontalRecyclerViewModel.HorizontalRecyclerHolder object) {
    // The base class unbind runs first, and the unbound listener only afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HorizontalRecyclerViewModel_ onUnbind(OnModelUnboundListener<HorizontalRecyclerViewModel_, HorizontalRecyclerViewModel.HorizontalRecyclerHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ data(List<? extends EpoxyModel<?>> data) {
    onMutation();
    this.data = data;
    return this;
  }

  public List<? extends EpoxyModel<?>> data() {
    return this.data;
  }

  @Override
  public HorizontalRecyclerViewModel_ spaceItemDecoration(
      SpacesItemDecoration spaceItemDecoration) {
    onMutation();
    this.spaceItemDecoration = spaceItemDecoration;
    return this;
  }

  public SpacesItemDecoration spaceItemDecoration() {
    return this.spaceItemDecoration;
  }

  @Override
  public HorizontalRecyclerViewModel_ color(int color) {
    onMutation();
    this.color = color;
    return this;
  }

  public int color() {
    return this.color;
  }

  @Override
  public HorizontalRecyclerViewModel_ enableDiffing(boolean enableDiffing) {
    onMutation();
    this.enableDiffing = enableDiffing;
    return this;
  }

  public boolean enableDiffing() {
    return this.enableDiffing;
  }

  @Override
  public EpoxyModel<?> getModel(int position) {
    return super.getModel(position);
  }

  @Override
  public HorizontalRecyclerViewModel_ id(long id) {
    // Each id, layout, show and hide override delegates to the base class and returns this as the
    // concrete type, so a call chain keeps access to this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HorizontalRecyclerViewModel_ reset() {
    // Sets every field this class adds back to its Java default (null, 0, false), then lets
    // super.reset clear the base state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.data = null;
    this.spaceItemDecoration = null;
    this.color = 0;
    this.enableDiffing = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HorizontalRecyclerViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HorizontalRecyclerViewModel_ that = (HorizontalRecyclerViewModel_) o;
    // Listeners are compared only as null versus non-null. Two models holding different non-null
    // listeners are still equal, so passing a new listener instance alone is not seen as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // List.equals compares element by element, so the child models' own equals decides whether two
    // lists match.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (spaceItemDecoration != null ? !spaceItemDecoration.equals(that.spaceItemDecoration) : that.spaceItemDecoration != null) {
      return false;
    }
    if (color != that.color) {
      return false;
    }
    if (enableDiffing != that.enableDiffing) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in with the multiplier 31, and a set listener adds 1. For example, a
    // base hash of 7 with only a bound listener set gives 31*7+1 = 218 after this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (spaceItemDecoration != null ? spaceItemDecoration.hashCode() : 0);
    result = 31 * result + color;
    result = 31 * result + (enableDiffing ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base class string follows after the closing
    // brace.
    return "HorizontalRecyclerViewModel_{"
        + "data=" + data
        + ", spaceItemDecoration=" + spaceItemDecoration
        + ", color=" + color
        + ", enableDiffing=" + enableDiffing
        + "}"
        + super.toString();
  }
}
