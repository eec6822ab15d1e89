/*
 * Adds to GridRecyclerViewModel the setters and getters for data, spaceItemDecoration, color and
 * spanCount, plus optional bound and unbound listeners, and wires them into Epoxy's add, bind and
 * unbind cycle. Each setter calls onMutation before it writes, so Epoxy can detect a change to a
 * model already added to a controller. addTo records the model's state through
 * addWithDebugValidation. handlePreBind checks that state before binding, and handlePostBind runs
 * the bound listener and checks again. equals and hashCode drive Epoxy's diffing: they compare
 * data and spaceItemDecoration with their own equals, the ints by value, and the listeners only by
 * whether each is set.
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

public class GridRecyclerViewModel_ extends GridRecyclerViewModel
    implements GeneratedModel<GridRecyclerViewModel.ViewHolder>, GridRecyclerViewModelBuilder {

  /**
   * Run from handlePostBind once the holder is bound. Only its presence takes part in equals and
   * hashCode.
   */
  private OnModelBoundListener<GridRecyclerViewModel_, GridRecyclerViewModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GridRecyclerViewModel_, GridRecyclerViewModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public GridRecyclerViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the state after super.addTo has attached the model, for the two validation calls
    // below.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GridRecyclerViewModel.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GridRecyclerViewModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check comes after the listener, so a listener that changes this model during bind is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GridRecyclerViewModel_ onBind(
      OnModelBoundListener<GridRecyclerViewModel_, GridRecyclerViewModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GridRecyclerViewModel.ViewHolder object) {
    // The parent unbind removes the decoration and clears the shared adapter before the unbound
    // listener receives the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GridRecyclerViewModel_ onUnbind(
      OnModelUnboundListener<GridRecyclerViewModel_, GridRecyclerViewModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GridRecyclerViewModel_ data(List<? extends EpoxyModel<?>> data) {
    onMutation();
    // Stores the list reference as given. Every bind passes this same list to the nested adapter.
    this.data = data;
    return this;
  }

  public List<? extends EpoxyModel<?>> data() {
    return data;
  }

  @Override
  public GridRecyclerViewModel_ spaceItemDecoration(SpacesItemDecoration spaceItemDecoration) {
    onMutation();
    this.spaceItemDecoration = spaceItemDecoration;
    return this;
  }

  public SpacesItemDecoration spaceItemDecoration() {
    return spaceItemDecoration;
  }

  @Override
  public GridRecyclerViewModel_ color(int color) {
    onMutation();
    this.color = color;
    return this;
  }

  public int color() {
    return color;
  }

  @Override
  public GridRecyclerViewModel_ spanCount(int spanCount) {
    onMutation();
    // A value below 1 is stored as given here, but it will be rejected by GridLayoutManager when
    // bindView builds it.
    this.spanCount = spanCount;
    return this;
  }

  public int spanCount() {
    return spanCount;
  }

  @Override
  public GridRecyclerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GridRecyclerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GridRecyclerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GridRecyclerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GridRecyclerViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GridRecyclerViewModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public GridRecyclerViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GridRecyclerViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GridRecyclerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GridRecyclerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GridRecyclerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GridRecyclerViewModel_ reset() {
    // Also returns spanCount to 0, so a reset model needs a spanCount again before a new holder's
    // bindView runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.data = null;
    this.spaceItemDecoration = null;
    this.color = 0;
    this.spanCount = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GridRecyclerViewModel_)) return false;
    if (!super.equals(o)) return false;
    GridRecyclerViewModel_ that = (GridRecyclerViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // List.equals compares element by element, so two distinct lists that hold equal child models
    // leave the grid models equal.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (spaceItemDecoration != null ? !spaceItemDecoration.equals(that.spaceItemDecoration) : that.spaceItemDecoration != null) {
      return false;
    }
    if (color != that.color) {
      return false;
    }
    if (spanCount != that.spanCount) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result =  super.hashCode();
    // Worked example: a set bound listener contributes 1 here, and four more multiplications by 31
    // follow. With everything else the same, it raises the hash by 31^4 = 923521, before int
    // wrap-around.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (spaceItemDecoration != null ? spaceItemDecoration.hashCode() : 0);
    result = 31 * result + color;
    result = 31 * result + spanCount;
    return result;
  }

  @Override
  public String toString() {
    // Lists the four grid fields, then appends the base model's description.
    return "GridRecyclerViewModel_{" +
        "data=" + data +
        ", spaceItemDecoration=" + spaceItemDecoration +
        ", color=" + color +
        ", spanCount=" + spanCount +
        "}" + super.toString();
  }
}
