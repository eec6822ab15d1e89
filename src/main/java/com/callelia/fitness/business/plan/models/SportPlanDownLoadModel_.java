/*
 * Chained setters for the plan download row's name, plan id, current day and click listener, plus
 * bound and unbound callbacks; each setter calls onMutation before it writes the field and returns
 * this. Epoxy calls addTo when the controller adds the model, then handlePreBind, the base bind
 * and handlePostBind when the row is shown, and unbind when it is recycled. The pre-bind and
 * post-bind steps check that no attribute changed since the add. equals and hashCode compare name,
 * planId and currentDay by value, but the listeners only by whether they are set.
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

public class SportPlanDownLoadModel_ extends SportPlanDownLoadModel
    implements GeneratedModel<SportPlanDownLoadModel.ViewHolder> {
  /**
   * Optional callbacks that run after bind and after unbind; equals and hashCode look only at
   * whether each one is set.
   */
  private OnModelBoundListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Typed click listener kept beside the plain clickListener field so it can be rewrapped before
   * each bind; it is null whenever a plain View.OnClickListener was set directly.
   */
  private OnModelClickListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> clickListener_epoxyGeneratedModel;

  public SportPlanDownLoadModel_() {

  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the debug checks compare against the state the model had when it
    // was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportPlanDownLoadModel.ViewHolder object, final int position) {
    // Checks before the base bind that nothing changed after addTo; the position is passed along
    // for the error message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    if (clickListener_epoxyGeneratedModel != null) {
      // Runs only when the typed overload set a listener; a plain listener set through the other
      // overload is left alone, because that overload clears the typed field.
      clickListener = new WrappedEpoxyModelClickListener(clickListener_epoxyGeneratedModel);
    }
  }

  @Override
  public void handlePostBind(final SportPlanDownLoadModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound callback runs before the second state check, so a callback that changes an
      // attribute is caught by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SportPlanDownLoadModel_ onBind(
      OnModelBoundListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> listener) {
    // Setting a callback counts as a change, because equals looks at whether one is set.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanDownLoadModel.ViewHolder object) {
    // The base unbind runs first, then the unbound callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SportPlanDownLoadModel_ onUnbind(
      OnModelUnboundListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public SportPlanDownLoadModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  /**
   * Sets both listener fields together: the typed one for rewrapping in handlePreBind and the
   * wrapped one for bind; passing null clears both.
   */
  public SportPlanDownLoadModel_ clickListener(OnModelClickListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> clickListener) {
    onMutation();
    clickListener_epoxyGeneratedModel = clickListener;
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
    }
    return this;
  }

  /**
   * Clearing the typed field makes the two overloads exclusive. For example, setting a typed
   * listener and then a plain one leaves only the plain one, and handlePreBind no longer replaces
   * it.
   */
  public SportPlanDownLoadModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    this.clickListener_epoxyGeneratedModel = null;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  public SportPlanDownLoadModel_ planId(String planId) {
    onMutation();
    this.planId = planId;
    return this;
  }

  public String planId() {
    return planId;
  }

  public SportPlanDownLoadModel_ currentDay(int currentDay) {
    onMutation();
    this.currentDay = currentDay;
    return this;
  }

  public int currentDay() {
    return currentDay;
  }

  @Override
  public SportPlanDownLoadModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ id(long firstId, long secondId) {
    super.id(firstId, secondId);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanDownLoadModel_ reset() {
    // Returns every field here to its Java default (null, or 0 for currentDay) before the base
    // reset, so a reused instance keeps no old attributes or callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    name = null;
    clickListener = null;
    clickListener_epoxyGeneratedModel = null;
    planId = null;
    currentDay = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportPlanDownLoadModel_)) return false;
    if (!super.equals(o)) return false;
    SportPlanDownLoadModel_ that = (SportPlanDownLoadModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    // Two models with different non-null click listeners but equal name, planId and currentDay are
    // equal, so a new listener alone does not mark the row as changed.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (planId != null ? !planId.equals(that.planId) : that.planId != null) {
      return false;
    }
    if (currentDay != that.currentDay) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (planId != null ? planId.hashCode() : 0);
    // currentDay is added as its plain int value; for example, a day of 3 adds 3 to the running
    // total.
    result = 31 * result + currentDay;
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the bound and unbound callbacks and appends the base description.
    return "SportPlanDownLoadModel_{"
        + "name=" + name
        + ", clickListener=" + clickListener
        + ", planId=" + planId
        + ", currentDay=" + currentDay
        + "}"
        + super.toString();
  }
}
