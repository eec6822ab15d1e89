/*
 * Subclass of ThinMyPlanModel that adds fluent setters and getters for its four attributes,
 * optional bound and unbound listeners, and the equals and hashCode Epoxy uses to tell models
 * apart. Every setter calls validateMutability first, so attributes may only be changed before the
 * model is added to a controller. The state recorded when the model is added is checked again
 * before binding and after binding, so any later change is reported with a message. Listeners run
 * after the base class has bound or unbound the holder.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;

public class ThinMyPlanModel_ extends ThinMyPlanModel implements GeneratedModel<ThinMyPlanModel.ViewHolder> {
  /**
   * Only whether each listener is null enters equals and hashCode, so replacing one non-null
   * listener with another does not make the model count as changed.
   */
  private OnModelBoundListener<ThinMyPlanModel_, ThinMyPlanModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ThinMyPlanModel_, ThinMyPlanModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so the later validation checks have something to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ThinMyPlanModel.ViewHolder object, final int position) {
    // Fails with the given message if the attributes changed after the model was added, before the
    // holder is filled.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinMyPlanModel.ViewHolder object, int position) {
    // The listener runs after bind, and the check that follows also catches attribute changes made
    // inside bind or the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ThinMyPlanModel_ onBind(OnModelBoundListener<ThinMyPlanModel_, ThinMyPlanModel.ViewHolder> listener) {
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinMyPlanModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ThinMyPlanModel_ onUnbind(OnModelUnboundListener<ThinMyPlanModel_, ThinMyPlanModel.ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Like the other setters, returns this so calls can chain, for example
   * model.width(300).isEdit(true).item(plan).
   */
  public ThinMyPlanModel_ width(int width) {
    validateMutability();
    this.width = width;
    return this;
  }

  public int width() {
    return width;
  }

  public ThinMyPlanModel_ modelFrom(int modelFrom) {
    validateMutability();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return modelFrom;
  }

  public ThinMyPlanModel_ isEdit(boolean isEdit) {
    validateMutability();
    this.isEdit = isEdit;
    return this;
  }

  public boolean isEdit() {
    return isEdit;
  }

  public ThinMyPlanModel_ item(PlanDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public PlanDto item() {
    return item;
  }

  /**
   * Each id overload only narrows the return type, so chaining keeps access to this class's
   * setters.
   */
  @Override
  public ThinMyPlanModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ThinMyPlanModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinMyPlanModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThinMyPlanModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinMyPlanModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinMyPlanModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinMyPlanModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinMyPlanModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinMyPlanModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ThinMyPlanModel_ reset() {
    // Clears listeners and attributes to their Java defaults before the base reset, leaving the
    // model as if newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    width = 0;
    modelFrom = 0;
    isEdit = false;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Besides the base fields, compares listener presence, the three primitive attributes, and
    // item through its own equals, with two null items counting as equal.
    if (o == this) return true;
    if (!(o instanceof ThinMyPlanModel_)) return false;
    if (!super.equals(o)) return false;
    ThinMyPlanModel_ that = (ThinMyPlanModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (width != that.width) {
      return false;
    }
    if (modelFrom != that.modelFrom) {
      return false;
    }
    if (isEdit != that.isEdit) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, with each listener counted as 1 or 0, so models that are
    // equal always hash the same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + width;
    result = 31 * result + modelFrom;
    result = 31 * result + (isEdit ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the four attributes but not the listeners, followed by the base class's text.
    return "ThinMyPlanModel_{" +
        "width=" + width +
        ", modelFrom=" + modelFrom +
        ", isEdit=" + isEdit +
        ", item=" + item +
        "}" + super.toString();
  }
}
