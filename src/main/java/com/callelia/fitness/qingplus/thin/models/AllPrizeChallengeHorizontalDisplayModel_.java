/*
 * Extends the plan card model with chained setters and the Epoxy GeneratedModel hooks. Each setter
 * calls validateMutability before writing, so properties can change only before the model is added
 * to a controller. handlePreBind and handlePostBind then check that the model's state has not
 * changed since it was added. Optional bound and unbound listeners run after the base bind and
 * unbind. equals and hashCode cover the plan and whether each listener is set, and Epoxy compares
 * models by these when the list is rebuilt.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;

/**
 * Model based on {@link AllPrizeChallengeHorizontalDisplayModel}.<br>
 * <br>
 */
public class AllPrizeChallengeHorizontalDisplayModel_ extends AllPrizeChallengeHorizontalDisplayModel
    implements GeneratedModel<AllPrizeChallengeHorizontalDisplayModel.ViewHolder> {
  /**
   * It is called from handlePostBind with this model, the holder and the adapter position, and
   * reset clears it.
   */
  private OnModelBoundListener<AllPrizeChallengeHorizontalDisplayModel_, AllPrizeChallengeHorizontalDisplayModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AllPrizeChallengeHorizontalDisplayModel_, AllPrizeChallengeHorizontalDisplayModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This is called after super.addTo, once the controller holds the model, so later changes to
    // the model can be detected.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AllPrizeChallengeHorizontalDisplayModel.ViewHolder object,
      final int position) {
    // This runs before binding, and any change made between addTo and now makes the check fail
    // with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AllPrizeChallengeHorizontalDisplayModel.ViewHolder object, int position) {
    // The bound listener runs after the base bind has already filled the views.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check comes after the listener, so a listener that changes the model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public AllPrizeChallengeHorizontalDisplayModel_ onBind(
      OnModelBoundListener<AllPrizeChallengeHorizontalDisplayModel_, AllPrizeChallengeHorizontalDisplayModel.ViewHolder> listener) {
    // Like every setter here, this refuses changes once the model has been added to a controller.
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AllPrizeChallengeHorizontalDisplayModel.ViewHolder object) {
    super.unbind(object);
    // The unbound listener runs after super.unbind and gets no position.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public AllPrizeChallengeHorizontalDisplayModel_ onUnbind(
      OnModelUnboundListener<AllPrizeChallengeHorizontalDisplayModel_, AllPrizeChallengeHorizontalDisplayModel.ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * This sets the plan the card shows and returns this so that calls can be chained.
   */
  public AllPrizeChallengeHorizontalDisplayModel_ item(PlanDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public PlanDto item() {
    return item;
  }

  /**
   * Each id overload only narrows the return type to this class, so a chain can go on to item and
   * the listeners.
   */
  @Override
  public AllPrizeChallengeHorizontalDisplayModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AllPrizeChallengeHorizontalDisplayModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AllPrizeChallengeHorizontalDisplayModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AllPrizeChallengeHorizontalDisplayModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AllPrizeChallengeHorizontalDisplayModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AllPrizeChallengeHorizontalDisplayModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AllPrizeChallengeHorizontalDisplayModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AllPrizeChallengeHorizontalDisplayModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AllPrizeChallengeHorizontalDisplayModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AllPrizeChallengeHorizontalDisplayModel_ reset() {
    // The fields of this class are cleared before super.reset clears the base state, which leaves
    // the model as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AllPrizeChallengeHorizontalDisplayModel_)) return false;
    if (!super.equals(o)) return false;
    AllPrizeChallengeHorizontalDisplayModel_ that = (AllPrizeChallengeHorizontalDisplayModel_) o;
    // Listeners are compared only by whether they are set, so swapping one non-null listener for
    // another does not make the models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) { return false; }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) { return false; }
    // The plan is compared through PlanDto.equals, and two null plans count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) { return false; }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash follows equals: it adds 1 or 0 for each listener and then the plan's own hash,
    // combined with the factor 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the plan is listed here, and the listeners are left out.
    return "AllPrizeChallengeHorizontalDisplayModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
