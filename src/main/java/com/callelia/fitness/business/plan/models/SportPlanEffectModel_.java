/*
 * Extends SportPlanEffectModel with chainable setters and getters for its attributes, optional
 * bound and unbound callbacks, and the equals and hashCode that the Epoxy adapter uses to tell
 * whether a row changed. Each setter calls onMutation before writing, which lets Epoxy enforce
 * that models stay unchanged once added to a controller. The click listener is given either as a
 * plain View.OnClickListener or as a model-click listener kept in its own field and wrapped into
 * clickListener; the last setter called decides which one the row uses. When a row is shown,
 * handlePreBind, the base bind and handlePostBind run in that order.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.business.plan.dto.BonusItemDto;

public class SportPlanEffectModel_ extends SportPlanEffectModel implements GeneratedModel<SportPlanEffectModel.ViewHolder> {
  private OnModelBoundListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelClickListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> clickListener_epoxyGeneratedModel;

  /**
   * Besides adding the model, registers it for the later checks that it was not changed after
   * being added.
   */
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportPlanEffectModel.ViewHolder object, final int position) {
    // Throws with this message if the model differs from its state when it was added, before any
    // view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    // Rebuilt on every bind so that bind in SportPlanEffectModel, which runs after this hook, puts
    // a wrapper around the current model-click listener on the row.
    if (clickListener_epoxyGeneratedModel != null) {
      clickListener = new WrappedEpoxyModelClickListener(clickListener_epoxyGeneratedModel);
    }
  }

  @Override
  public void handlePostBind(SportPlanEffectModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound callback, so a callback that changes the model during bind is caught
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SportPlanEffectModel_ onBind(
      OnModelBoundListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanEffectModel.ViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public SportPlanEffectModel_ onUnbind(
      OnModelUnboundListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public SportPlanEffectModel_ clickListener(
      OnModelClickListener<SportPlanEffectModel_, SportPlanEffectModel.ViewHolder> listener) {
    onMutation();
    this.clickListener_epoxyGeneratedModel = listener;
    // Null clears both fields, so the row ends up with no click listener.
    if (listener == null) {
      this.clickListener = null;
    } else {
      // The wrapper finds the model, holder and adapter position from the clicked view.
      this.clickListener = new WrappedEpoxyModelClickListener(listener);
    }
    return this;
  }

  public SportPlanEffectModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    // Clearing the model-click listener keeps handlePreBind from replacing the plain listener set
    // here.
    this.clickListener_epoxyGeneratedModel = null;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  public SportPlanEffectModel_ item(BonusItemDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public BonusItemDto item() {
    return item;
  }

  /**
   * The id overloads only narrow the return type so calls can be chained; the id itself is what
   * the adapter uses to match this model across updates.
   */
  @Override
  public SportPlanEffectModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportPlanEffectModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanEffectModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportPlanEffectModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanEffectModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public SportPlanEffectModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  public SportPlanEffectModel_ show() {
    super.show();
    return this;
  }

  public SportPlanEffectModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public SportPlanEffectModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanEffectModel_ reset() {
    // Every attribute and callback is cleared before the base reset, so a reused instance starts
    // from an empty state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.clickListener = null;
    this.clickListener_epoxyGeneratedModel = null;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportPlanEffectModel_)) return false;
    if (!super.equals(o)) return false;
    SportPlanEffectModel_ that = (SportPlanEffectModel_) o;
    // The bound and unbound callbacks are compared only by whether they are set, so replacing one
    // non-null callback with another does not make the models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each callback adds 1 when set and 0 when not, so swapping callbacks does not
    // change the hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks are left out of the text; only the two attributes and the base description appear.
    return "SportPlanEffectModel_{"
        + "clickListener=" + clickListener
        + ", item=" + item
        + "}"
        + super.toString();
  }
}
