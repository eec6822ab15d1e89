/*
 * Concrete Epoxy model for a suggested-user row that adds chainable setters for modelFrom, item
 * and context, plus optional bind and unbind callbacks, on top of FeedRecommendModel. Each setter
 * calls onMutation before writing, so a change made after the model is added to a controller is
 * rejected. handlePreBind and handlePostBind then check that the state has not changed since
 * addTo. equals and hashCode cover the same fields, so the controller's diffing sees a new item or
 * context as a changed model, while listeners count only by whether they are set.
 */
package com.callelia.fitness.business.focus.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.personal.vo.SuggestUserVO;

public class FeedRecommendModel_ extends FeedRecommendModel
    implements GeneratedModel<FeedRecommendModel.FeedRecommendHolder>, FeedRecommendModelBuilder {
  /**
   * Set by onBind and run from handlePostBind with this model, the holder and the adapter
   * position; reset clears it.
   */
  private OnModelBoundListener<FeedRecommendModel_, FeedRecommendModel.FeedRecommendHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set by onUnbind and run only after super.unbind has finished.
   */
  private OnModelUnboundListener<FeedRecommendModel_, FeedRecommendModel.FeedRecommendHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo: it records the added state that the later
    // validateStateHasNotChangedSinceAdded checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final FeedRecommendModel.FeedRecommendHolder object, final int position) {
    // Fails with this message if any field changed between addTo and binding; position goes into
    // the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FeedRecommendModel.FeedRecommendHolder object, int position) {
    // The listener runs before the second check, so a listener that mutates this model makes that
    // check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FeedRecommendModel_ onBind(
      OnModelBoundListener<FeedRecommendModel_, FeedRecommendModel.FeedRecommendHolder> listener) {
    // onMutation must come before the write, since it is the call that refuses changes once the
    // model is added and locked.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FeedRecommendModel.FeedRecommendHolder object) {
    // Base unbind runs first, so the listener sees the holder after FeedRecommendModel's own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FeedRecommendModel_ onUnbind(
      OnModelUnboundListener<FeedRecommendModel_, FeedRecommendModel.FeedRecommendHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FeedRecommendModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  /**
   * Plain getters like this one skip onMutation, since reading changes nothing.
   */
  public int modelFrom() {
    return this.modelFrom;
  }

  @Override
  public FeedRecommendModel_ item(SuggestUserVO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SuggestUserVO item() {
    return this.item;
  }

  @Override
  public FeedRecommendModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public FeedRecommendModel_ id(long id) {
    // This overload and the id, layout, span and visibility ones below only narrow the return
    // type, so a chain keeps access to modelFrom, item and context; the base method does the work.
    super.id(id);
    return this;
  }

  @Override
  public FeedRecommendModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeedRecommendModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeedRecommendModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeedRecommendModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FeedRecommendModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FeedRecommendModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeedRecommendModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FeedRecommendModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FeedRecommendModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeedRecommendModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FeedRecommendModel_ reset() {
    // Puts every field back to its default before super.reset clears the base state: both
    // listeners null, modelFrom 0, item and context null.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.modelFrom = 0;
    this.item = null;
    this.context = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FeedRecommendModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FeedRecommendModel_ that = (FeedRecommendModel_) o;
    // Listeners compare only by presence, so two models with different non-null listeners are
    // still equal and swapping one listener for another does not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (modelFrom != that.modelFrom) {
      return false;
    }
    // Null-safe: two nulls are equal, but one null against a value is not.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return context != null ? context.equals(that.context) : that.context == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds 1 if set and 0 if not, so a base hash h with only onBind
    // set becomes 31*h+1 after this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; the base toString is appended after the closing brace.
    return "FeedRecommendModel_{" +
        "modelFrom=" + modelFrom +
        ", item=" + item +
        ", context=" + context +
        "}" + super.toString();
  }
}
