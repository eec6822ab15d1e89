/*
 * Extends ReplyCommentModel with chainable setters and plain getters for its context, praiseType,
 * marginLeft, item and listener fields, plus optional bound and unbound callbacks, so a controller
 * can configure a reply row in one expression. Each setter calls onMutation before it writes, and
 * equals and hashCode cover those same fields, so the checks made at add and bind time can tell
 * whether the model changed after it was added. A bind runs handlePreBind, then the parent bind,
 * then handlePostBind, which fires the bound callback. Unbind runs the parent unbind first and
 * then the unbound callback.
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

public class ReplyCommentModel_ extends ReplyCommentModel
    implements GeneratedModel<ReplyCommentModel.ReplyCommentHolder>, ReplyCommentModelBuilder {
  /**
   * Optional callback run after each bind; equals and hashCode look only at whether it is set,
   * never at which callback it is.
   */
  private OnModelBoundListener<ReplyCommentModel_, ReplyCommentModel.ReplyCommentHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after each unbind, compared in the same presence-only way.
   */
  private OnModelUnboundListener<ReplyCommentModel_, ReplyCommentModel.ReplyCommentHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model as it stands at add time, which handlePreBind and handlePostBind later
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      ReplyCommentModel.ReplyCommentHolder object, final int position) {
    // Fails with this message if any setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ReplyCommentModel.ReplyCommentHolder object, int position) {
    // The bound callback runs after the parent bind has filled the holder and receives the adapter
    // position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A setter called from bind or from the bound callback changes the model mid-bind and makes
    // this check fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ReplyCommentModel_ onBind(
      OnModelBoundListener<ReplyCommentModel_, ReplyCommentModel.ReplyCommentHolder> listener) {
    // onMutation runs before the field is written, so the base model sees the change while its
    // state is still the old one.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ReplyCommentModel.ReplyCommentHolder object) {
    super.unbind(object);
    // The unbound callback sees the holder only after the parent unbind has run on it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ReplyCommentModel_ onUnbind(
      OnModelUnboundListener<ReplyCommentModel_, ReplyCommentModel.ReplyCommentHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ReplyCommentModel_ context(Context context) {
    onMutation();
    // context is compared with equals, so passing a different Context instance counts as a change.
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ReplyCommentModel_ praiseType(int praiseType) {
    onMutation();
    this.praiseType = praiseType;
    return this;
  }

  public int praiseType() {
    return this.praiseType;
  }

  @Override
  public ReplyCommentModel_ marginLeft(int marginLeft) {
    onMutation();
    this.marginLeft = marginLeft;
    return this;
  }

  public int marginLeft() {
    return this.marginLeft;
  }

  @Override
  public ReplyCommentModel_ item(CommentVO item) {
    onMutation();
    // item takes part in equals through CommentVO.equals, so whether a new CommentVO counts as a
    // change depends on that class.
    this.item = item;
    return this;
  }

  public CommentVO item() {
    return this.item;
  }

  @Override
  public ReplyCommentModel_ listener(AdapterNotifyListener listener) {
    onMutation();
    // Only whether a listener is set matters to equals; swapping one non-null listener for another
    // leaves the model equal.
    this.listener = listener;
    return this;
  }

  public AdapterNotifyListener listener() {
    return this.listener;
  }

  @Override
  public ReplyCommentModel_ id(long id) {
    // Each id and layout overload delegates to the parent and returns this typed as
    // ReplyCommentModel_, so chained calls keep the subclass type.
    super.id(id);
    return this;
  }

  @Override
  public ReplyCommentModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ReplyCommentModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ReplyCommentModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReplyCommentModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ReplyCommentModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ReplyCommentModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ReplyCommentModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ReplyCommentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ReplyCommentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReplyCommentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ReplyCommentHolder createNewHolder() {
    return new ReplyCommentHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated unless layout(int) set another resource.
    return R.layout.reply_comment_item;
  }

  @Override
  public ReplyCommentModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.praiseType = 0;
    this.marginLeft = 0;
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
    if (!(o instanceof ReplyCommentModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReplyCommentModel_ that = (ReplyCommentModel_) o;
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
    if (marginLeft != that.marginLeft) {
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
    // Each field is folded in as 31 * result + value; with super.hashCode() of 7 and only the
    // bound listener set, the first two steps give 31 * 7 + 1 = 218, then 31 * 218 + 0 = 6758.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + praiseType;
    result = 31 * result + marginLeft;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the parent's own toString is appended after the
    // closing brace.
    return "ReplyCommentModel_{"
        + "context=" + context
        + ", praiseType=" + praiseType
        + ", marginLeft=" + marginLeft
        + ", item=" + item
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
