/*
 * Concrete Epoxy model for the more-plan-scheme row that adds fluent setters, bound and unbound
 * callbacks and content equality to MorePlanSchemeModel. Both click setters write the single
 * clickListener field that bind hands to the view, so the latest call wins. Each setter calls
 * onMutation first so Epoxy can flag changes made after the model is added. equals and hashCode
 * supply the state that addTo, handlePreBind and handlePostBind compare.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Generated file. Do not modify! 
 */
public class MorePlanSchemeModel_ extends MorePlanSchemeModel
    implements GeneratedModel<View>, MorePlanSchemeModelBuilder {
  /**
   * Set through onBind and run from handlePostBind after each bind; equals looks only at whether
   * it is present.
   */
  private OnModelBoundListener<MorePlanSchemeModel_, View> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MorePlanSchemeModel_, View> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows the superclass add, so the state captured for debug validation is the one the
    // controller holds.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View object, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so any change that listener makes to this model is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MorePlanSchemeModel_ onBind(
      OnModelBoundListener<MorePlanSchemeModel_, View> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(View object) {
    // The superclass unbind clears the view's click listener before the optional unbound callback
    // runs.
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MorePlanSchemeModel_ onUnbind(
      OnModelUnboundListener<MorePlanSchemeModel_, View> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MorePlanSchemeModel_ clickListener(
      OnModelClickListener<MorePlanSchemeModel_, View> listener) {
    onMutation();
    // A null listener clears the click handler instead of wrapping null, leaving the model with no
    // handler.
    if (listener == null) {
      this.clickListener = null;
    } else {
      // The wrapper turns the model-aware listener into a View.OnClickListener and replaces any
      // handler that the other overload set.
      this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public MorePlanSchemeModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public MorePlanSchemeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MorePlanSchemeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MorePlanSchemeModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    // Clearing clickListener together with both callbacks returns the model to its defaults before
    // the superclass reset.
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MorePlanSchemeModel_)) return false;
    if (!super.equals(o)) return false;
    MorePlanSchemeModel_ that = (MorePlanSchemeModel_) o;
    // The bound and unbound callbacks match on presence only, while clickListener uses its own
    // equals, so a new listener object counts as a change unless its equals says otherwise.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses the same 31-multiplier chain over the fields that equals compares, wrapping on
    // overflow. With super hash 0, a bound listener set, no unbound listener and no click
    // listener, the steps give 1, 31, 961.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MorePlanSchemeModel_{" +
        "clickListener=" + clickListener +
        "}" + super.toString();
  }
}
