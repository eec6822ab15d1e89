/*
 * Extends SportPlanPaidVideoModel with chaining setters for item, adapterNotifyListener and
 * planId, optional bind and unbind listeners, and the equality, hashing and reset logic Epoxy uses
 * to compare models. A controller sets the attributes and an id, then addTo registers the model.
 * After that validateMutability blocks setter calls, and the pre- and post-bind hooks check that
 * the state is unchanged. equals and hashCode compare all three attributes plus whether each
 * listener is set.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.qingplus.thin.plan.dto.SportVideoDto;

/**
 * Generated file. Do not modify! 
 */
public class SportPlanPaidVideoModel_ extends SportPlanPaidVideoModel
    implements GeneratedModel<SportPlanPaidVideoModel.ViewHolder> {
  /**
   * Invoked in handlePostBind. Only its presence, not its identity, counts in equals and hashCode.
   */
  private OnModelBoundListener<SportPlanPaidVideoModel_, SportPlanPaidVideoModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SportPlanPaidVideoModel_, SportPlanPaidVideoModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SportPlanPaidVideoModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the registered state that the two validateStateHasNotChangedSinceAdded calls later
    // compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder stcHolder_, final SportPlanPaidVideoModel.ViewHolder stcHolderParam_, final int position) {
    // Fails if any setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * This is called right after bind(ViewHolder)
   */
  @Override
  public void handlePostBind(final SportPlanPaidVideoModel.ViewHolder object, final int position) {
    // The listener runs before the check, so a listener that changes an attribute makes the
    // "changed during the bind call" check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SportPlanPaidVideoModel_ onBind(OnModelBoundListener<SportPlanPaidVideoModel_, SportPlanPaidVideoModel.ViewHolder> listener) {
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanPaidVideoModel.ViewHolder object) {
    // The holder is unbound by the superclass before the unbind listener sees it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SportPlanPaidVideoModel_ onUnbind(OnModelUnboundListener<SportPlanPaidVideoModel_, SportPlanPaidVideoModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Attribute
   */
  public SportPlanPaidVideoModel_ item(SportVideoDto item) {
    // Each attribute setter checks mutability before assigning and returns this. Setting item
    // after addTo therefore fails just like the other setters.
    validateMutability();
    this.item = item;
    return this;
  }

  public SportVideoDto item() {
    return this.item;
  }

  /**
   * Attribute
   */
  public SportPlanPaidVideoModel_ adapterNotifyListener(AdapterNotifyListener adapterNotifyListener) {
    validateMutability();
    this.adapterNotifyListener = adapterNotifyListener;
    return this;
  }

  public AdapterNotifyListener adapterNotifyListener() {
    return this.adapterNotifyListener;
  }

  /**
   * Attribute
   */
  public SportPlanPaidVideoModel_ planId(String planId) {
    validateMutability();
    this.planId = planId;
    return this;
  }

  public String planId() {
    return this.planId;
  }

  /**
   * The id, layout, show and hide overrides only narrow the return type so they fit into the
   * setter chain.
   */
  @Override
  public SportPlanPaidVideoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanPaidVideoModel_ reset() {
    // Clears every field this class adds, then lets the superclass reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    adapterNotifyListener = null;
    planId = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SportPlanPaidVideoModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SportPlanPaidVideoModel_ that = (SportPlanPaidVideoModel_) o;
    // Different listener instances still compare equal; only a null versus a non-null listener
    // makes a difference.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe: two null items are equal, and a null never equals a non-null item.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (adapterNotifyListener != null ? !adapterNotifyListener.equals(that.adapterNotifyListener) : that.adapterNotifyListener != null) {
      return false;
    }
    if (planId != null ? !planId.equals(that.planId) : that.planId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals, using result = 31 * result + fieldHash.
    // Example: if item's hash rises by 1, the result rises by 31^2 = 961, since two more steps
    // follow it.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (adapterNotifyListener != null ? adapterNotifyListener.hashCode() : 0);
    result = 31 * result + (planId != null ? planId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three attributes but not the listeners, then adds the superclass's text.
    return "SportPlanPaidVideoModel_{" +
        "item=" + item +
        ", adapterNotifyListener=" + adapterNotifyListener +
        ", planId=" + planId +
        "}" + super.toString();
  }
}
