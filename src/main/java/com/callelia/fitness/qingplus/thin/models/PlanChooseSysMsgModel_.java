/*
 * Epoxy-generated subclass that turns the three attributes of the system-message model into
 * chainable setters and getters, and adds optional bind and unbind listeners. Every setter calls
 * `validateMutability`, which in Epoxy throws once the model has been added to a controller. Epoxy
 * uses `hashCode` to check at pre-bind and post-bind that the state still matches what was
 * recorded at add time. `equals` and `hashCode` cover the attributes and whether each listener is
 * set, which is how the diffing decides whether a row must rebind.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.dto.siriplanchoose.ShowDataSiriDto;

import java.util.List;

/**
 * Generated file. Do not modify! 
 */
public class PlanChooseSysMsgModel_ extends PlanChooseSysMsgModel
    implements GeneratedModel<PlanChooseSysMsgModel.MessageHolder> {
  /**
   * Only whether this listener is null takes part in equals and hashCode, not which listener it
   * is.
   */
  private OnModelBoundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the debug validation can record the model's hash for the later
    // unchanged-state checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PlanChooseSysMsgModel.MessageHolder object,
      int position) {
    // Throws if any attribute was set between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanChooseSysMsgModel.MessageHolder object, int position) {
    // The listener runs before the post-bind check, so a listener that changes the model's
    // attributes makes the check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Registering a listener also counts as a change, so it must happen before the model is added.
   */
  public PlanChooseSysMsgModel_ onBind(
      OnModelBoundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> listener) {
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanChooseSysMsgModel.MessageHolder object) {
    // The base unbind runs first; the listener then sees the holder after the model has released
    // it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PlanChooseSysMsgModel_ onUnbind(
      OnModelUnboundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the list reference as given; equals compares its contents.
   */
  public PlanChooseSysMsgModel_ schemes(List<String> schemes) {
    validateMutability();
    this.schemes = schemes;
    return this;
  }

  public List<String> schemes() {
    return schemes;
  }

  public PlanChooseSysMsgModel_ extraMarginTop(boolean extraMarginTop) {
    validateMutability();
    this.extraMarginTop = extraMarginTop;
    return this;
  }

  public boolean extraMarginTop() {
    return extraMarginTop;
  }

  public PlanChooseSysMsgModel_ item(ShowDataSiriDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public ShowDataSiriDto item() {
    return item;
  }

  @Override
  public PlanChooseSysMsgModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ reset() {
    // Clears both listeners and returns every attribute to its Java default (null, false) before
    // the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    schemes = null;
    extraMarginTop = false;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanChooseSysMsgModel_)) return false;
    if (!super.equals(o)) return false;
    PlanChooseSysMsgModel_ that = (PlanChooseSysMsgModel_) o;
    // Two models with different but non-null listeners still compare equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // List.equals compares the elements, so two separate lists holding the same strings count as
    // unchanged.
    if (schemes != null ? !schemes.equals(that.schemes) : that.schemes != null) return false;
    if (extraMarginTop != that.extraMarginTop) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows the same fields as equals; for example, extraMarginTop true adds 1 and false adds 0
    // at its step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (schemes != null ? schemes.hashCode() : 0);
    result = 31 * result + (extraMarginTop ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, so the string shows only the three data attributes and the base
    // model's fields.
    return "PlanChooseSysMsgModel_{" +
        "schemes=" + schemes +
        ", extraMarginTop=" + extraMarginTop +
        ", item=" + item +
        "}" + super.toString();
  }
}
