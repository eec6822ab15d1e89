/*
 * Extends PirzeDetailHeaderModel with chainable setters and getters for item and showMoreView,
 * chainable id, layout and visibility calls, optional bind and unbind listeners, and value
 * equality for Epoxy's change detection. Setters call onMutation before writing their field. addTo
 * enables debug validation, so the pre-bind and post-bind checks can detect changes to item or
 * showMoreView made after the model was added. Callers configure the model, add it to a
 * controller, and Epoxy then binds it, runs the bound listener, and later unbinds it and runs the
 * unbound listener.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanPrizeDetailDto;

/**
 * Generated file. Do not modify! 
 */
public class PirzeDetailHeaderModel_ extends PirzeDetailHeaderModel
    implements GeneratedModel<PirzeDetailHeaderModel.ViewHolder> {
  /**
   * Optional callback run after each bind; equality depends only on whether it is set.
   */
  private OnModelBoundListener<PirzeDetailHeaderModel_, PirzeDetailHeaderModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after each unbind; its presence, not its identity, affects equals and
   * hashCode.
   */
  private OnModelUnboundListener<PirzeDetailHeaderModel_, PirzeDetailHeaderModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state against the controller so the bind-time checks have a baseline to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PirzeDetailHeaderModel.ViewHolder object, final int position) {
    // Because item and showMoreView both feed hashCode, changing either after adding is reported
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PirzeDetailHeaderModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so state changes made inside that listener are also detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  public PirzeDetailHeaderModel_ onBind(
      OnModelBoundListener<PirzeDetailHeaderModel_, PirzeDetailHeaderModel.ViewHolder> listener) {
    // The check runs before the listener is stored, so an illegal change is reported before the
    // field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PirzeDetailHeaderModel.ViewHolder object) {
    // Superclass cleanup runs before the unbound listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound.
   */
  public PirzeDetailHeaderModel_ onUnbind(
      OnModelUnboundListener<PirzeDetailHeaderModel_, PirzeDetailHeaderModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The reference is stored as given. Changing fields on that same PlanPrizeDetailDto later does
   * not pass through onMutation.
   */
  public PirzeDetailHeaderModel_ item(PlanPrizeDetailDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public PlanPrizeDetailDto item() {
    return this.item;
  }

  /**
   * Changing this flag alters hashCode, so it counts as a model change once the model is added.
   */
  public PirzeDetailHeaderModel_ showMoreView(boolean showMoreView) {
    onMutation();
    this.showMoreView = showMoreView;
    return this;
  }

  public boolean showMoreView() {
    return this.showMoreView;
  }

  @Override
  public PirzeDetailHeaderModel_ id(long id) {
    // These overloads only return this subclass for chaining; id handling stays in the superclass.
    super.id(id);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PirzeDetailHeaderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    // False is the field's default, so after reset the model matches a new instance.
    this.showMoreView = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PirzeDetailHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PirzeDetailHeaderModel_ that = (PirzeDetailHeaderModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Item equality uses PlanPrizeDetailDto.equals, so that class decides whether Epoxy sees a
    // changed item.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (showMoreView != that.showMoreView) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    // This flag contributes in the last step, so two models that differ only in showMoreView have
    // hashes exactly 1 apart.
    result = 31 * result + (showMoreView ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Includes item and showMoreView but not the listeners, followed by the superclass's text.
    return "PirzeDetailHeaderModel_{"
        + "item=" + item
        + ", showMoreView=" + showMoreView
        + "}"
        + super.toString();
  }
}
