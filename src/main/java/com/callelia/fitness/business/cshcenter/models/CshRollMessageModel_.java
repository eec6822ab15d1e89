/*
 * A RecyclerView model for the rolling-message row that stores a context, an item click listener
 * and a message list, plus optional bind and unbind callbacks. Every setter calls onMutation
 * before assigning, so Epoxy can reject changes made after the model joined a controller. addTo
 * records the model's state, and both bind hooks check that state again to catch later mutation.
 * equals and hashCode decide when Epoxy treats two models as changed, and reset restores every
 * field to null.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.callelia.fitness.R;

import java.util.List;

public class CshRollMessageModel_ extends CshRollMessageModel
    implements GeneratedModel<CshRollMessageModel.CshRollMessageHolder>, CshRollMessageModelBuilder {
  /**
   * Equality and hashing look only at whether this callback is null, not at which instance it is.
   * Swapping one callback for another therefore does not count as a model change.
   */
  private OnModelBoundListener<CshRollMessageModel_, CshRollMessageHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CshRollMessageModel_, CshRollMessageHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The controller add comes first and then the debug validation step, which captures the current
   * state so the later bind checks can compare against it.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * This runs before the holder is bound. It catches a setter call made between the add and the
   * bind, while the model was waiting in the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CshRollMessageHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs before the validation check. If that callback changes the model during
   * bind, the check right after it detects the change.
   */
  @Override
  public void handlePostBind(final CshRollMessageHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Null clears the callback. Because equality only compares null-ness, a non-null callback
   * replaced by another non-null one leaves equals unchanged.
   */
  @Override
  public CshRollMessageModel_ onBind(
      OnModelBoundListener<CshRollMessageModel_, CshRollMessageHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbind runs first, so the unbound callback sees the holder after the base model
   * has released it.
   */
  @Override
  public void unbind(CshRollMessageHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CshRollMessageModel_ onUnbind(
      OnModelUnboundListener<CshRollMessageModel_, CshRollMessageHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Here and in the other setters, onMutation must precede the assignment so that mutation of an
   * already-added model is reported before the field changes.
   */
  @Override
  public CshRollMessageModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public CshRollMessageModel_ onItemClickListener(OnItemClickListener onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public OnItemClickListener onItemClickListener() {
    return onItemClickListener;
  }

  @Override
  public CshRollMessageModel_ messageList(List<String> messageList) {
    onMutation();
    this.messageList = messageList;
    return this;
  }

  public List<String> messageList() {
    return messageList;
  }

  /**
   * The id overloads only narrow the return type to this class so builder chains keep their type.
   * The id itself is stored by EpoxyModel.
   */
  @Override
  public CshRollMessageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CshRollMessageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CshRollMessageModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CshRollMessageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CshRollMessageModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CshRollMessageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CshRollMessageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CshRollMessageModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public CshRollMessageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CshRollMessageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CshRollMessageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CshRollMessageHolder createNewHolder() {
    return new CshRollMessageHolder();
  }

  /**
   * Epoxy uses this layout when layout(int) has not been called on the model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.model_csh_roll_message;
  }

  /**
   * All three fields and both callbacks are cleared before super.reset(), which returns the model
   * to its just-constructed state for reuse.
   */
  @Override
  public CshRollMessageModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    onItemClickListener = null;
    messageList = null;
    super.reset();
    return this;
  }

  /**
   * The superclass comparison of id, layout and other base state must pass before the subclass
   * fields are compared. Context, listener and list use their own equals, so two different list
   * instances with equal strings count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CshRollMessageModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CshRollMessageModel_ that = (CshRollMessageModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onItemClickListener != null ? !onItemClickListener.equals(that.onItemClickListener) : that.onItemClickListener != null) {
      return false;
    }
    if (messageList != null ? !messageList.equals(that.messageList) : that.messageList != null) {
      return false;
    }
    return true;
  }

  /**
   * This mirrors equals: the callbacks add 1 or 0 depending on whether they are set, and the other
   * fields add their own hash codes. For example, two models that differ only in which non-null
   * bound callback they hold get the same hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? onItemClickListener.hashCode() : 0);
    result = 31 * result + (messageList != null ? messageList.hashCode() : 0);
    return result;
  }

  /**
   * The bind and unbind callbacks are left out here, and the base model's description is appended
   * at the end.
   */
  @Override
  public String toString() {
    return "CshRollMessageModel_{"
        + "context=" + context
        + ", onItemClickListener=" + onItemClickListener
        + ", messageList=" + messageList
        + "}"
        + super.toString();
  }
}
