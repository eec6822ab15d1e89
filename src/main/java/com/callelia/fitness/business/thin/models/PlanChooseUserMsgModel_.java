/*
 * Chain-style Epoxy model for the user's own message in plan choosing, holding a ShowDataSiriDto
 * item and an int tarentoType in fields declared by PlanChooseUserMsgModel. Each setter calls
 * onMutation, assigns and returns this, so the model is built in one chain and then added to an
 * EpoxyController, which records its state. Optional bound and unbound listeners fire after bind
 * and after unbind. equals and hashCode cover item, tarentoType and whether each listener is set,
 * and Epoxy's diffing and its changed-after-added checks use exactly that.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.siriplanchoose.ShowDataSiriDto;

public class PlanChooseUserMsgModel_ extends PlanChooseUserMsgModel
    implements GeneratedModel<PlanChooseUserMsgModel.MessageHolder>, PlanChooseUserMsgModelBuilder {
  /**
   * Fired from handlePostBind with the model, holder and adapter position; null disables it.
   */
  private OnModelBoundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Fired from unbind once the superclass unbind has run; null disables it.
   */
  private OnModelUnboundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the controller and the current hash code; the two validate
    // calls below compare against that value.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      PlanChooseUserMsgModel.MessageHolder dataBindingHolder, final int position) {
    // Throws with this message if a setter changed item or tarentoType, or set or cleared a
    // listener, after the model was added, since each of those alters hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanChooseUserMsgModel.MessageHolder object, int position) {
    // The listener runs before the check, so a listener that mutates the model is reported as a
    // change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanChooseUserMsgModel_ onBind(
      OnModelBoundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> listener) {
    // Rejects the change if the model is already in a controller, before the field is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanChooseUserMsgModel.MessageHolder object) {
    // Superclass unbind runs first, so the listener sees the holder after the model's own unbind
    // work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanChooseUserMsgModel_ onUnbind(
      OnModelUnboundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ item(ShowDataSiriDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public ShowDataSiriDto item() {
    return this.item;
  }

  @Override
  public PlanChooseUserMsgModel_ tarentoType(int tarentoType) {
    onMutation();
    // Stored as given with no range check; bind passes it straight to the icon loader.
    this.tarentoType = tarentoType;
    return this;
  }

  public int tarentoType() {
    return this.tarentoType;
  }

  @Override
  public PlanChooseUserMsgModel_ id(long id) {
    // The id overloads delegate to the superclass and only narrow the return type so the chain
    // stays on this class.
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
  public PlanChooseUserMsgModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanChooseUserMsgModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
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
    // Listeners, item and tarentoType return to null and 0 before the superclass resets its state.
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
    // Listeners compare by presence only, so two models holding different listener objects are
    // still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (tarentoType != that.tarentoType) {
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
    // tarentoType is added as is. Example with super.hashCode() of 0, no listeners, null item,
    // tarentoType 2: the first three steps give 0, then 31*0+2 = 2.
    result = 31 * result + tarentoType;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are omitted; the superclass text is appended after the closing brace.
    return "PlanChooseUserMsgModel_{"
        + "item=" + item
        + ", tarentoType=" + tarentoType
        + "}"
        + super.toString();
  }
}
