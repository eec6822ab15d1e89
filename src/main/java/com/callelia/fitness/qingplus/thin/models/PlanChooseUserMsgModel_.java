/*
 * Epoxy-generated subclass that exposes chainable setters and getters for `item` and `tarentoType`
 * on the user-message model, plus optional bind and unbind listeners. Setters go through
 * `validateMutability`, which makes Epoxy reject changes after the model has been added to a
 * controller. The pre-bind and post-bind hooks compare the current hash with the one recorded at
 * add time, so `hashCode` must change whenever an attribute does. `equals` and `hashCode` drive
 * the diffing that decides whether a row is rebound.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.dto.siriplanchoose.ShowDataSiriDto;

/**
 * Generated file. Do not modify! 
 */
public class PlanChooseUserMsgModel_ extends PlanChooseUserMsgModel
    implements GeneratedModel<PlanChooseUserMsgModel.MessageHolder> {
  /**
   * Only whether this listener is set counts toward equals and hashCode.
   */
  private OnModelBoundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model state after the base add; both bind hooks below compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PlanChooseUserMsgModel.MessageHolder object,
      int position) {
    // Throws if a setter was used after the model was added and before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanChooseUserMsgModel.MessageHolder object, int position) {
    // The listener fires before the post-bind check, so a change made inside it is detected and
    // throws.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Replaces any earlier listener; passing null removes it.
   */
  public PlanChooseUserMsgModel_ onBind(
      OnModelBoundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> listener) {
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanChooseUserMsgModel.MessageHolder object) {
    // The base unbind comes before the listener so the listener runs after the model has let go of
    // the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PlanChooseUserMsgModel_ onUnbind(
      OnModelUnboundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Equality later uses the DTO's own equals, so a DTO without a content-based equals compares by
   * identity.
   */
  public PlanChooseUserMsgModel_ item(ShowDataSiriDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public ShowDataSiriDto item() {
    return item;
  }

  /**
   * Plain int with no range check; its default after reset is 0.
   */
  public PlanChooseUserMsgModel_ tarentoType(int tarentoType) {
    validateMutability();
    this.tarentoType = tarentoType;
    return this;
  }

  public int tarentoType() {
    return tarentoType;
  }

  @Override
  public PlanChooseUserMsgModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ reset() {
    // Drops both listeners and resets item to null and tarentoType to 0 before the base state is
    // cleared.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    tarentoType = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanChooseUserMsgModel_)) return false;
    if (!super.equals(o)) return false;
    PlanChooseUserMsgModel_ that = (PlanChooseUserMsgModel_) o;
    // Listeners are compared only by being null or not.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (tarentoType != that.tarentoType) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    // The int goes into the hash directly; for example, changing tarentoType from 0 to 2 changes
    // the result by 2.
    result = 31 * result + tarentoType;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are omitted; only item, tarentoType and the base fields appear.
    return "PlanChooseUserMsgModel_{" +
        "item=" + item +
        ", tarentoType=" + tarentoType +
        "}" + super.toString();
  }
}
