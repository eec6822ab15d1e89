/*
 * Extends PlanChooseListModel with a chained setter for its data list of child Epoxy models, bound
 * and unbound callbacks, and value-based equals and hashCode. The setter and the callback setters
 * call validateMutability before storing anything. The pre-bind and post-bind hooks reject any
 * change made after adding or during the bind. Because equality and hashing go through the list, a
 * change in any child model's value makes this model differ as a whole.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.List;

public class PlanChooseListModel_ extends PlanChooseListModel implements GeneratedModel<PlanChooseListModel.ViewHolder> {
  private OnModelBoundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the state at the moment of adding, against which the two bind-time checks compare.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PlanChooseListModel.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanChooseListModel.ViewHolder object, final int position) {
    // The bound callback runs after the base bind and before the post-bind check, so it must leave
    // data and the other fields untouched.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PlanChooseListModel_ onBind(OnModelBoundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> listener) {
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanChooseListModel.ViewHolder object) {
    // The base unbind comes first, then the optional callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PlanChooseListModel_ onUnbind(OnModelUnboundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The list is kept as the same reference it was passed in, so adding to or changing its entries
   * after this model joins a controller alters the hash and trips the bind-time validation.
   */
  public PlanChooseListModel_ data(List<? extends EpoxyModel<?>> data) {
    validateMutability();
    this.data = data;
    return this;
  }

  public List<? extends EpoxyModel<?>> data() {
    return data;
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
  public PlanChooseListModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanChooseListModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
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
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    // data is cleared along with both callbacks before the base reset.
    data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanChooseListModel_)) return false;
    if (!super.equals(o)) return false;
    PlanChooseListModel_ that = (PlanChooseListModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // List.equals compares element by element. Two list models are equal only when their child
    // models match pairwise in order, for example PlanChooseItemModel_ entries with equal items.
    if (data != null ? !data.equals(that.data) : that.data != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // List.hashCode is built from each element's hashCode, so a changed item in any child changes
    // this value too. A null list contributes 0.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the child list and then the base model's own description.
    return "PlanChooseListModel_{" +
        "data=" + data +
        "}" + super.toString();
  }
}
