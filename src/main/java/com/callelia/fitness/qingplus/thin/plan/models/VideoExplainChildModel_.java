/*
 * Holds the data for one child row, a user and an item, and keeps it fixed from the moment the row
 * is added to an EpoxyController. The fluent setters return this for chaining, and each refuses to
 * run once the model is in use. addTo registers the model and turns on debug validation, and the
 * bind hooks later check that nothing changed. Optional bound and unbound listeners run around the
 * holder's life. equals and hashCode use the same fields in the same order, so the controller can
 * tell when a row really changed.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.thin.plan.dto.SportExplainDto;

/**
 * Model object for a view.
 */
public class VideoExplainChildModel_ extends VideoExplainChildModel
    implements GeneratedModel<VideoExplainChildModel.ViewHolder>{
  /**
   * Set through onBind and called from handlePostBind. Only whether it is set counts in equals and
   * hashCode, not which instance it is.
   */
  private OnModelBoundListener<VideoExplainChildModel_, VideoExplainChildModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and called in unbind after the base class has released the holder.
   */
  private OnModelUnboundListener<VideoExplainChildModel_, VideoExplainChildModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the controller can record the model's state as added and compare
    // it during later binds.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, VideoExplainChildModel.ViewHolder object, final int position) {
    // Fails with this message if user, item or a listener slot was changed after the model was
    // added but before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(VideoExplainChildModel.ViewHolder object, int position) {
    // The listener gets this model, the holder and the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that edits the model during binding is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public VideoExplainChildModel_ onBind(
      OnModelBoundListener<VideoExplainChildModel_, VideoExplainChildModel.ViewHolder> listener) {
    // Every setter calls this first, so all values must be set before the model is added to a
    // controller.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VideoExplainChildModel.ViewHolder object) {
    // The base unbind runs before the listener, so the listener sees a holder already released by
    // the model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public VideoExplainChildModel_ onUnbind(
      OnModelUnboundListener<VideoExplainChildModel_, VideoExplainChildModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public VideoExplainChildModel_ user(UserModel user) {
    validateMutability();
    this.user = user;
    return this;
  }

  public UserModel user() {
    return user;
  }

  public VideoExplainChildModel_ item(SportExplainDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public SportExplainDto item() {
    return item;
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
  public VideoExplainChildModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VideoExplainChildModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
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
   * Clears both listeners and both data fields before the base reset, so a reused instance keeps
   * nothing from its earlier use.
   */
  @Override
  public VideoExplainChildModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.user = null;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners compare only as set or unset, so swapping one listener for another does not count
    // as a change. user and item use their own equals, and two nulls count as equal.
    if (o == this) return true;
    if (!(o instanceof VideoExplainChildModel_)) return false;
    if (!super.equals(o)) return false;
    VideoExplainChildModel_ that = (VideoExplainChildModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same fields in the same order as equals. Each listener adds 1 at its step when set
    // and 0 otherwise, and a null user or item adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoExplainChildModel_{"
        + "user=" + user
        + ", item=" + item
        + "}"
        + super.toString();
  }
}
