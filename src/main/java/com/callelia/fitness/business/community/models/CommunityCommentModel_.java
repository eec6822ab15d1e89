/*
 * Concrete Epoxy model for a top-level comment row. It stores the configuration fields of
 * CommunityCommentModel through chained setters, supplies the row layout and a fresh
 * ReplyCommentHolder, and defines equality for Epoxy's diffing. Every setter calls onMutation()
 * before changing a field, which lets Epoxy reject changes made after the model has been added to
 * a controller. Binding runs in the order handlePreBind, then the inherited bind, then
 * handlePostBind, with optional bound and unbound callbacks.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.vo.CommentVO;

public class CommunityCommentModel_ extends CommunityCommentModel implements GeneratedModel<CommunityCommentModel.ReplyCommentHolder>, CommunityCommentModelBuilder {
  /**
   * Optional callbacks. They take part in equals and hashCode only through whether they are set.
   */
  private OnModelBoundListener<CommunityCommentModel_, CommunityCommentModel.ReplyCommentHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CommunityCommentModel_, CommunityCommentModel.ReplyCommentHolder> onModelUnboundListener_epoxyGeneratedModel;

  public CommunityCommentModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds debug-time checks so that changes to this model after it was added can be reported.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder,
      final CommunityCommentModel.ReplyCommentHolder dataBinding, final int position) {
    // Throws if a field changed between being added and this bind, since the diff would then have
    // run on stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CommunityCommentModel.ReplyCommentHolder object, int position) {
    // The bound callback runs after bind() has filled the views. The state check then ensures that
    // neither bind() nor the callback mutated the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CommunityCommentModel_ onBind(
      OnModelBoundListener<CommunityCommentModel_, CommunityCommentModel.ReplyCommentHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CommunityCommentModel.ReplyCommentHolder holder) {
    // The unbound callback runs after the base unbind, with the holder the model was bound to.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public CommunityCommentModel_ onUnbind(
      OnModelUnboundListener<CommunityCommentModel_, CommunityCommentModel.ReplyCommentHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CommunityCommentModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Getters read the fields without triggering the mutation check.
   */
  public Context context() {
    return context;
  }

  @Override
  public CommunityCommentModel_ praiseType(int praiseType) {
    onMutation();
    this.praiseType = praiseType;
    return this;
  }

  public int praiseType() {
    return praiseType;
  }

  @Override
  public CommunityCommentModel_ item(CommentVO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public CommentVO item() {
    return item;
  }

  @Override
  public CommunityCommentModel_ listener(AdapterNotifyListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public AdapterNotifyListener listener() {
    return listener;
  }

  @Override
  public CommunityCommentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommunityCommentModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommunityCommentModel_ id(long idPart1, long idPart2) {
    super.id(idPart1, idPart2);
    return this;
  }

  @Override
  public CommunityCommentModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommunityCommentModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CommunityCommentModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CommunityCommentModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommunityCommentModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CommunityCommentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommunityCommentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommunityCommentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CommunityCommentModel.ReplyCommentHolder createNewHolder() {
    return new CommunityCommentModel.ReplyCommentHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) is not called. It must contain every id that the holder binding
    // looks up.
    return R.layout.model_community_comment;
  }

  @Override
  public CommunityCommentModel_ reset() {
    // Returns all fields to their defaults, with praiseType set to 0, before the base reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.praiseType = 0;
    this.item = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CommunityCommentModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CommunityCommentModel_ that = (CommunityCommentModel_) o;
    // Listeners are compared only by being null or not. Swapping one listener for another
    // therefore leaves the models equal and will not by itself make Epoxy rebind the row. context
    // and item use their own equals.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (praiseType != that.praiseType) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    // hashCode mirrors equals: each listener adds only 1 or 0, and praiseType is added directly.
    result = 31 * result + praiseType;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Omits the bound and unbound callbacks.
    return "CommunityCommentModel_{" +
        "context=" + context +
        ", praiseType=" + praiseType +
        ", item=" + item +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
