/*
 * Extends SportPlanLevelModel with chaining setters for its five attributes (width, isChallenge,
 * adapterNotifyListener, planId, item), optional bind and unbind listeners, and the equality,
 * hashing and reset logic Epoxy uses to compare models. A controller fills the model through these
 * setters and the id overloads, then addTo registers it. From then on validateMutability blocks
 * setter calls, and the pre- and post-bind hooks check that the state still matches what was
 * registered. equals and hashCode cover all five attributes plus whether each listener is set, so
 * a model differing in any of them counts as changed.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanLevelDto;

/**
 * Generated file. Do not modify! 
 */
public class SportPlanLevelModel_ extends SportPlanLevelModel
    implements GeneratedModel<SportPlanLevelModel.ViewHolder> {
  /**
   * Called from handlePostBind after each bind. equals and hashCode look only at whether it is
   * null, not at which listener it is.
   */
  private OnModelBoundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SportPlanLevelModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The super call registers the model first. addWithDebugValidation then records the state that
    // the later validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder stcHolder_, final SportPlanLevelModel.ViewHolder stcHolderParam_, final int position) {
    // Runs before bind, so a setter call made after addTo but before binding fails here rather
    // than showing stale content.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * This is called right after bind(ViewHolder)
   */
  @Override
  public void handlePostBind(final SportPlanLevelModel.ViewHolder object, final int position) {
    // The listener runs before the check below. If the listener changes any attribute, the
    // "changed during the bind call" check fails.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SportPlanLevelModel_ onBind(OnModelBoundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> listener) {
    // Blocks the change once the model is added to a controller. Returns this so calls can be
    // chained.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanLevelModel.ViewHolder object) {
    // The holder is unbound by the superclass first, and only then passed to the unbind listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SportPlanLevelModel_ onUnbind(OnModelUnboundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Attribute
   */
  public SportPlanLevelModel_ width(int width) {
    // Each attribute setter follows the same order: mutability check, assign, return this. Setting
    // any attribute after addTo therefore fails in the same way.
    validateMutability();
    this.width = width;
    return this;
  }

  public int width() {
    return this.width;
  }

  /**
   * Attribute
   */
  public SportPlanLevelModel_ isChallenge(boolean isChallenge) {
    validateMutability();
    this.isChallenge = isChallenge;
    return this;
  }

  public boolean isChallenge() {
    return this.isChallenge;
  }

  /**
   * Attribute
   */
  public SportPlanLevelModel_ adapterNotifyListener(AdapterNotifyListener adapterNotifyListener) {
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
  public SportPlanLevelModel_ planId(String planId) {
    validateMutability();
    this.planId = planId;
    return this;
  }

  public String planId() {
    return this.planId;
  }

  /**
   * Attribute
   */
  public SportPlanLevelModel_ item(PlanLevelDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public PlanLevelDto item() {
    return this.item;
  }

  /**
   * Each id overload only narrows the return type to this class, so id calls can sit inside the
   * same setter chain.
   */
  @Override
  public SportPlanLevelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportPlanLevelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanLevelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportPlanLevelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanLevelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportPlanLevelModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportPlanLevelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportPlanLevelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportPlanLevelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanLevelModel_ reset() {
    // Every field this class adds goes back to its Java default before the superclass resets its
    // own state. A reused instance therefore keeps no old listener or attribute.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    width = 0;
    isChallenge = false;
    adapterNotifyListener = null;
    planId = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SportPlanLevelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SportPlanLevelModel_ that = (SportPlanLevelModel_) o;
    // Two models with different listener objects are still equal if both have one or both lack
    // one.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (width != that.width) {
      return false;
    }
    if (isChallenge != that.isChallenge) {
      return false;
    }
    // Null-safe comparison: two nulls match, and a null never matches a non-null value.
    if (adapterNotifyListener != null ? !adapterNotifyListener.equals(that.adapterNotifyListener) : that.adapterNotifyListener != null) {
      return false;
    }
    if (planId != null ? !planId.equals(that.planId) : that.planId != null) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as result = 31 * result + fieldHash, in the same order as equals.
    // Example: two models differing only in width 3 versus 4 get hashes that differ by 31^4 =
    // 923521, because four more multiplications follow the width step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + width;
    result = 31 * result + (isChallenge ? 1 : 0);
    result = 31 * result + (adapterNotifyListener != null ? adapterNotifyListener.hashCode() : 0);
    result = 31 * result + (planId != null ? planId.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the five attributes but not the listeners, then adds the superclass's own text.
    return "SportPlanLevelModel_{" +
        "width=" + width +
        ", isChallenge=" + isChallenge +
        ", adapterNotifyListener=" + adapterNotifyListener +
        ", planId=" + planId +
        ", item=" + item +
        "}" + super.toString();
  }
}
