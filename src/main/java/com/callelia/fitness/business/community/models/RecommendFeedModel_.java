/*
 * Concrete model behind RecommendFeedModelBuilder. It stores the item and optional listeners,
 * guards each setter with onMutation, and checks in handlePreBind and handlePostBind that the
 * model did not change after being added. equals and hashCode combine the base model with the item
 * and with listener presence, which is how the controller decides whether a row must be rebound.
 */
package com.callelia.fitness.business.community.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;

public class RecommendFeedModel_ extends RecommendFeedModel implements GeneratedModel<RecommendFeedModel.ViewHolder>, RecommendFeedModelBuilder {
  /**
   * Called after bind, before the post-bind validation, so changes it makes to the model are
   * detected.
   */
  private OnModelBoundListener<RecommendFeedModel_, RecommendFeedModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RecommendFeedModel_, RecommendFeedModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public RecommendFeedModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation follows the base add so that the state at add time becomes the
    // reference for the later checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RecommendFeedModel.ViewHolder dataBinding, final int position) {
    // Catches setter calls made between addTo and the bind of this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendFeedModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {

      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendFeedModel_ onBind(
      OnModelBoundListener<RecommendFeedModel_, RecommendFeedModel.ViewHolder> onModelBoundListener_)
  {
    // onMutation runs before the assignment, so a locked model is rejected before its listener
    // changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_;
    return this;
  }

  @Override
  public void unbind(final RecommendFeedModel.ViewHolder object) {
    // The base unbind runs before the listener, so the listener sees a holder that has already
    // been unbound by the model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecommendFeedModel_ onUnbind(
      OnModelUnboundListener<RecommendFeedModel_, RecommendFeedModel.ViewHolder> onModelUnboundListener_)
  {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_;
    return this;
  }

  @Override
  public RecommendFeedModel_ item(RecommendNoteVO item) {
    onMutation();
    // Stored as given. The holder later reads it directly on bind.
    this.item = item;
    return this;
  }

  /**
   * Getter with no mutation check, safe to call at any time.
   */
  public RecommendNoteVO item() {
    return this.item;
  }

  @Override
  public RecommendFeedModel_ id(long id) {
    // The overloads pass straight to the base class. Only the return type changes, to keep
    // chaining on RecommendFeedModel_.
    super.id(id);
    return this;
  }

  @Override
  public RecommendFeedModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendFeedModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendFeedModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendFeedModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public RecommendFeedModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendFeedModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendFeedModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecommendFeedModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendFeedModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendFeedModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendFeedModel_ reset() {
    // Listeners and item are cleared before super.reset, leaving the model in its default state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendFeedModel_)) return false;
    if (!super.equals(o)) return false;
    RecommendFeedModel_ that = (RecommendFeedModel_) o;
    // Listeners are compared only by presence, so two models with different non-null listeners can
    // still be equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Depends on RecommendNoteVO.equals. If that class only compares identity, an equal copy of a
    // note counts as a change.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with a base hash of 5, no listeners and a null item, the result is
    // 31×(31×(31×5+0)+0)+0 = 148955.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the item, followed by the base model's text.
    return "RecommendFeedModel_{" +
        "item=" + item +
        "}" + super.toString();
  }
}
