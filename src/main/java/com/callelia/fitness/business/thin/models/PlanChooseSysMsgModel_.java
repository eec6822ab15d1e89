/*
 * Chain-style Epoxy model for a plan-choose system message that carries a ShowDataSiriDto item, an
 * extra-top-margin flag and a list of scheme strings, all held in fields inherited from
 * PlanChooseSysMsgModel. Each setter calls onMutation before assigning and returns this, so
 * callers build the model in one chain and then add it to an EpoxyController. Optional bound and
 * unbound listeners are stored here and fired around the holder's bind and unbind. equals,
 * hashCode and toString cover the three data fields plus whether each listener is set, and Epoxy's
 * diffing and its changed-after-added checks compare exactly that.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.siriplanchoose.ShowDataSiriDto;

import java.util.List;

public class PlanChooseSysMsgModel_ extends PlanChooseSysMsgModel
    implements GeneratedModel<PlanChooseSysMsgModel.MessageHolder>, PlanChooseSysMsgModelBuilder {
  /**
   * Called from handlePostBind after each bind with the model, holder and position; null means no
   * callback.
   */
  private OnModelBoundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after super.unbind returns; null means no callback.
   */
  private OnModelUnboundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered with the controller first, then addWithDebugValidation records that
    // controller and the model's hash code at this moment, which the
    // validateStateHasNotChangedSinceAdded calls below compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      PlanChooseSysMsgModel.MessageHolder dataBindingHolder, final int position) {
    // Throws with this message if the hash code no longer matches the one recorded on add, which
    // happens when a setter changed item, extraMarginTop, schemes or set or cleared a listener in
    // between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanChooseSysMsgModel.MessageHolder object, int position) {
    // The listener runs before the second check, so a listener that changes this model's data is
    // caught by the same validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanChooseSysMsgModel_ onBind(
      OnModelBoundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> listener) {
    // onMutation comes before the assignment so a change to a model already added to a controller
    // is rejected before the field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanChooseSysMsgModel.MessageHolder object) {
    // The superclass unbind runs before the listener, so the callback sees the holder after the
    // model's own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanChooseSysMsgModel_ onUnbind(
      OnModelUnboundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ item(ShowDataSiriDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public ShowDataSiriDto item() {
    return this.item;
  }

  @Override
  public PlanChooseSysMsgModel_ extraMarginTop(boolean extraMarginTop) {
    onMutation();
    this.extraMarginTop = extraMarginTop;
    return this;
  }

  public boolean extraMarginTop() {
    return this.extraMarginTop;
  }

  @Override
  public PlanChooseSysMsgModel_ schemes(List<String> schemes) {
    onMutation();
    // The list reference is stored as given; equals later uses List.equals, so two models with
    // element-wise equal lists compare equal.
    this.schemes = schemes;
    return this;
  }

  public List<String> schemes() {
    return this.schemes;
  }

  @Override
  public PlanChooseSysMsgModel_ id(long id) {
    // The id overloads only narrow the return type to this class so a chain keeps access to the
    // setters above; the id itself is set by the superclass.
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
  public PlanChooseSysMsgModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanChooseSysMsgModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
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
    // Listeners and data go back to null and false before the superclass resets its own state, so
    // a reused instance starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    extraMarginTop = false;
    schemes = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanChooseSysMsgModel_)) return false;
    if (!super.equals(o)) return false;
    PlanChooseSysMsgModel_ that = (PlanChooseSysMsgModel_) o;
    // Listeners count only by presence: two models holding different listener objects compare
    // equal, so swapping one listener for another does not make Epoxy see a changed model.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // item and schemes use their own equals, with two nulls counting as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (extraMarginTop != that.extraMarginTop) {
      return false;
    }
    if (schemes != null ? !schemes.equals(that.schemes) : that.schemes != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching equals. Example with super.hashCode()
    // of 0, no listeners, null item and schemes, extraMarginTop true: 0, 0, 0, then 31*0+1 = 1,
    // then 31*1+0 = 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (extraMarginTop ? 1 : 0);
    result = 31 * result + (schemes != null ? schemes.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; the superclass text follows the closing brace.
    return "PlanChooseSysMsgModel_{"
        + "item=" + item
        + ", extraMarginTop=" + extraMarginTop
        + ", schemes=" + schemes
        + "}"
        + super.toString();
  }
}
