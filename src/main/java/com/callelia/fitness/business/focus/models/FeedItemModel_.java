/*
 * An Epoxy model subclass for FeedItemModel that holds the modelFrom, item and isHideComment
 * fields plus optional bind and unbind listeners. Setters run onMutation before changing state so
 * Epoxy can catch edits made after adding. The bind hooks check that state did not change between
 * add and bind, and then during bind. equals and hashCode cover the data fields and whether each
 * listener is present, which Epoxy uses to decide whether a row needs rebinding.
 */
package com.callelia.fitness.business.focus.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.personal.vo.NoteVO;

public class FeedItemModel_ extends FeedItemModel
    implements GeneratedModel<FeedItemModel.FeedItemHolder>,
            FeedItemModelBuilder {
  /**
   * Set by onBind and called in handlePostBind after the base bind, with the model, holder and
   * position.
   */
  private OnModelBoundListener<FeedItemModel_, FeedItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FeedItemModel_, FeedItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added so the later bind checks have something to
    // compare against.
    addWithDebugValidation(controller);

  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FeedItemHolder object,
      final int position) {
    // Runs before binding; it fails if a setter changed the model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final FeedItemHolder object, int position) {
    // The listener runs before the second check, so a listener that changes the model makes that
    // check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FeedItemModel_ onBind(
      OnModelBoundListener<FeedItemModel_, FeedItemHolder> listener) {
    onMutation();
    // onMutation lets Epoxy reject this change if the model was already added to a controller.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }


  @Override
  public void unbind(FeedItemHolder object) {
    super.unbind(object);
    // The base unbind runs first, then the optional listener.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }
  @Override
  public FeedItemModel_ onUnbind(
      OnModelUnboundListener<FeedItemModel_, FeedItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }





  @Override
  public FeedItemModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  /**
   * Plain getters with no onMutation call, since they do not change state.
   */
  public int modelFrom() {
    return this.modelFrom;
  }

  @Override
  public FeedItemModel_ item(NoteVO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public NoteVO item() {
    return this.item;
  }

  @Override
  public FeedItemModel_ isHideComment(boolean isHideComment) {
    onMutation();
    this.isHideComment = isHideComment;
    return this;
  }

  public boolean isHideComment() {
    return this.isHideComment;
  }

  public FeedItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  public FeedItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public FeedItemModel_ id(long id, long secondId) {
    super.id(id, secondId);
    return this;
  }

  public FeedItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  public FeedItemModel_ id(CharSequence id, CharSequence... secondIds) {
    super.id(id, secondIds);
    return this;
  }

  public FeedItemModel_ id(CharSequence id, long secondId) {
    super.id(id, secondId);
    return this;
  }

  public FeedItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public FeedItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public FeedItemModel_ show() {
    super.show();
    return this;
  }

  public FeedItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public FeedItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns every generated field to its default before the base reset: listeners null, modelFrom
   * 0, item null and isHideComment false.
   */
  @Override
  public FeedItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.modelFrom = 0;
    this.item = null;
    this.isHideComment = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FeedItemModel_)) return false;
    // The base equals is checked first, so differing base model state makes the models unequal.
    if (!super.equals(o)) return false;
    FeedItemModel_ that = (FeedItemModel_) o;
    // Listeners count only by presence: two models with different non-null listeners are still
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (modelFrom != that.modelFrom) {
      return false;
    }
    // item is compared with NoteVO.equals, and two null items are equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (isHideComment != that.isHideComment) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term mirrors a check in equals, using 1 or 0 for listener presence, so equal models
    // always hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (isHideComment ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the three data fields, then appends the base model's text.
    return "FeedItemModel_{" +
        "modelFrom=" + modelFrom +
        ", item=" + item +
        ", isHideComment=" + isHideComment +
        "}" + super.toString();
  }
}
