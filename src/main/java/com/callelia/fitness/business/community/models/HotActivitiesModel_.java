/*
 * Generated Epoxy model that supplies the setters, getters, equality and default layout for
 * HotActivitiesModel. Each data setter calls onMutation before writing, so Epoxy can reject
 * changes made after the model was added to a controller. equals and hashCode capture the model's
 * state: the controller diffs models with them, and the pre-bind and post-bind checks compare
 * against them. Bound and unbound listeners set here run after the base bind and unbind.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.R;

/**
 * Generated file. Do not modify!
 */
public class HotActivitiesModel_ extends HotActivitiesModel implements GeneratedModel<HotActivitiesModel.HotActivitiesHolder>, HotActivitiesModelBuilder {
  private OnModelBoundListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs the debug checks after the base add, so they see the model as it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HotActivitiesModel.HotActivitiesHolder object, final int position) {
    // Fails if any field that counts in hashCode changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HotActivitiesModel.HotActivitiesHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The user's bound listener runs after bind has filled the holder. The check after it also
      // catches changes that this listener makes to the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HotActivitiesModel_ onBind(
      OnModelBoundListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> listener) {
    // Every setter calls this first, so mutating a model that is already added is detected before
    // the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HotActivitiesModel.HotActivitiesHolder object) {
    // The base unbind runs before the unbound listener, and the listener receives the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HotActivitiesModel_ onUnbind(
      OnModelUnboundListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HotActivitiesModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public HotActivitiesModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  @Override
  public HotActivitiesModel_ activityState(int activityState) {
    onMutation();
    this.activityState = activityState;
    return this;
  }

  public int activityState() {
    return this.activityState;
  }

  @Override
  public HotActivitiesModel_ bgUrl(String bgUrl) {
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return this.bgUrl;
  }

  @Override
  public HotActivitiesModel_ clickListener(
      OnModelClickListener<HotActivitiesModel_, HotActivitiesModel.HotActivitiesHolder> clickListener) {
    onMutation();
    // A null listener clears the click handler. A non-null one is wrapped so it can be set
    // directly on the card view.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public HotActivitiesModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // A plain listener is stored as it is, with no model or holder passed on click.
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public HotActivitiesModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HotActivitiesModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HotActivitiesModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HotActivitiesModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HotActivitiesModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HotActivitiesModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HotActivitiesModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HotActivitiesModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HotActivitiesModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HotActivitiesModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HotActivitiesModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HotActivitiesHolder createNewHolder() {
    return new HotActivitiesHolder();
  }

  @Override
  public HotActivitiesModel_ reset() {
    // Returns every field to its default: null, and 0 for activityState, which bind shows as
    // "未开始". super.reset then clears the base model's own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.name = null;
    this.activityState = 0;
    this.bgUrl = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HotActivitiesModel_)) return false;
    if (!super.equals(o)) return false;
    HotActivitiesModel_ that = (HotActivitiesModel_) o;
    // Listeners are compared only by whether they are set. Swapping one non-null listener for
    // another leaves the models equal, so no rebind follows.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Context, name, activityState and bgUrl are compared by value, treating two nulls as equal.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (activityState != that.activityState) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the same fields as equals with the usual 31 multiplier. Example: two models that
    // differ only in activityState 0 versus 1 differ in the last-but-two step, so their hashes
    // differ.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + activityState;
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HotActivitiesModel_{" +
        "context=" + context +
        ", name=" + name +
        ", activityState=" + activityState +
        ", bgUrl=" + bgUrl +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when layout() was not called.
    return R.layout.model_hot_activites;
  }
}
