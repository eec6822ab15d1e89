/*
 * Extends HotCourseModel with the builder setters, bind and unbind callbacks, and the value
 * equality that Epoxy uses to compare models. Every setter calls onMutation before it writes a
 * field, so a change made after the model was added to a controller can be rejected, and
 * handlePreBind and handlePostBind check the same state around each bind. equals and hashCode
 * compare the item, modelFrom and only whether each listener is set. Two models that differ only
 * in their listener instances therefore count as equal.
 */
package com.callelia.fitness.business.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.CustomEventUtil;

/**
 * Generated file. Do not modify!
 */
public class HotCourseModel_ extends HotCourseModel implements GeneratedModel<View>, HotCourseModelBuilder {
  /**
   * Called from handlePostBind once the base bind has run; null means there is no callback.
   */
  private OnModelBoundListener<HotCourseModel_, View> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HotCourseModel_, View> onModelUnboundListener_epoxyGeneratedModel;

  public HotCourseModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the validateStateHasNotChangedSinceAdded checks in the bind hooks compare against the
    // state the model had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, View object, final int position) {
    // Fails before binding if a field changed after addTo, rather than showing stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after HotCourseModel.bind, so the listener sees the picture, the name and the click
      // listener already set.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener as well, so a listener that mutates the model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HotCourseModel_ onBind(OnModelBoundListener<HotCourseModel_, View> listener) {
    // onMutation comes first, so a model that is already added fails before its listener is
    // replaced.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(View object) {
    // The base unbind clears the click listener before the unbound callback runs.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HotCourseModel_ onUnbind(OnModelUnboundListener<HotCourseModel_, View> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HotCourseModel_ item(PlanDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * The plain getters skip onMutation, because reading does not change the model.
   */
  public PlanDto item() {
    return this.item;
  }

  @Override
  public HotCourseModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return this.modelFrom;
  }

  @Override
  public HotCourseModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and only narrows the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public HotCourseModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HotCourseModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HotCourseModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HotCourseModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HotCourseModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HotCourseModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HotCourseModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public HotCourseModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HotCourseModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HotCourseModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HotCourseModel_ reset() {
    // Returns every field to its default, listeners and item included, before the base reset runs.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.modelFrom = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HotCourseModel_)) return false;
    if (!super.equals(o)) return false;
    HotCourseModel_ that = (HotCourseModel_) o;
    // Only whether a listener is set counts, not which one, so new listener objects on each build
    // do not make models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe: two null items are equal, while a null item and a non-null item are not.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (modelFrom != that.modelFrom) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a listener adds 1 when present and 0 otherwise, so models that are equal
    // also hash equally.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + modelFrom;
    return result;
  }

  @Override
  public String toString() {
    // Lists item and modelFrom but leaves out the listeners.
    return "HotCourseModel_{"
        + "item=" + item
        + ", modelFrom=" + modelFrom
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_hot_course;
  }
}
