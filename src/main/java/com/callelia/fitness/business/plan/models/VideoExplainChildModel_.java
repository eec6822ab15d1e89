/*
 * Extends VideoExplainChildModel with chainable setters for its item and user fields, optional
 * bind and unbind listeners, and the equality, hashing and validation hooks Epoxy uses for
 * diffing. Each setter calls onMutation() before writing a field and returns this, so calls can be
 * chained while a controller builds its models. The checks before and after binding compare the
 * model's current state with its state when it was added, and equals and hashCode read the same
 * fields, so item and user should not change once the model is added.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.SportExplainDto;
import com.callelia.fitness.db.UserModel;

/**
 * Model for the {@link VideoExplainChildModel} class.
 */
public class VideoExplainChildModel_ extends VideoExplainChildModel
    implements GeneratedModel<VideoExplainChildModel.ViewHolder>, VideoExplainChildModelBuilder {
  /**
   * Called from handlePostBind once the holder is bound; only whether it is set, not which
   * listener it is, takes part in equals and hashCode.
   */
  private OnModelBoundListener<VideoExplainChildModel_, VideoExplainChildModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the superclass has unbound the holder.
   */
  private OnModelUnboundListener<VideoExplainChildModel_, VideoExplainChildModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Adds the model to the controller, then registers it for debug validation so the add-time state
   * can be checked again around binding.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final VideoExplainChildModel.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener runs before the check, so a listener that changes item or user alters the state
   * that the check then compares.
   */
  @Override
  public void handlePostBind(final VideoExplainChildModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VideoExplainChildModel_ onBind(
      OnModelBoundListener<VideoExplainChildModel_, VideoExplainChildModel.ViewHolder> listener) {
    // onMutation() runs before the field is written so Epoxy can catch edits to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VideoExplainChildModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VideoExplainChildModel_ onUnbind(
      OnModelUnboundListener<VideoExplainChildModel_, VideoExplainChildModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoExplainChildModel_ item(SportExplainDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * This getter does not call onMutation(), so reading the field after the model is added is fine.
   */
  public SportExplainDto item() {
    return this.item;
  }

  @Override
  public VideoExplainChildModel_ user(UserModel user) {
    onMutation();
    this.user = user;
    return this;
  }

  public UserModel user() {
    return this.user;
  }

  @Override
  public VideoExplainChildModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoExplainChildModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoExplainChildModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideoExplainChildModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoExplainChildModel_ id(CharSequence key1, CharSequence... extraKeys) {
    super.id(key1, extraKeys);
    return this;
  }

  @Override
  public VideoExplainChildModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VideoExplainChildModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoExplainChildModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public VideoExplainChildModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoExplainChildModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoExplainChildModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears both listeners and both data fields before the superclass resets its own state, so a
   * reused instance starts with no item, user or listener.
   */
  @Override
  public VideoExplainChildModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    user = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoExplainChildModel_)) return false;
    if (!super.equals(o)) return false;
    VideoExplainChildModel_ that = (VideoExplainChildModel_) o;
    // Listeners are compared only by being null or not, so swapping one non-null listener for
    // another leaves two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // item and user are compared with their own equals, and two nulls count as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, and each data field adds its hash or 0. With a
    // superclass hash of 0, only the bound listener set, and item and user null, the steps give 1,
    // 31, 961 and 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only item and user, then appends the superclass text; the listeners are left out.
    return "VideoExplainChildModel_{"
        + "item=" + item
        + ", user=" + user
        + "}"
        + super.toString();
  }
}
