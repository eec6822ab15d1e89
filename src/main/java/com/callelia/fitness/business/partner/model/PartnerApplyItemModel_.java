/*
 * Holds the data for one partner-invitation row in an Epoxy list: four click listeners, a Context,
 * an InvitationVO and four button flags. Each value is set through a chaining setter that first
 * calls onMutation, so Epoxy can flag edits made after the model was added to a controller. The
 * controller calls addTo, then handlePreBind, the inherited bind and handlePostBind while binding,
 * and unbind later; the pre and post hooks check that the state still matches what was added.
 * equals and hashCode feed Epoxy's diffing and compare listeners only by whether they are set.
 */
package com.callelia.fitness.business.partner.model;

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
import com.callelia.fitness.business.partner.vo.InvitationVO;

public class PartnerApplyItemModel_ extends PartnerApplyItemModel
    implements GeneratedModel<PartnerApplyItemModel.PartnerApplyTipHolder>, PartnerApplyItemModelBuilder {
  /**
   * Optional callback run from handlePostBind after each bind; set through onBind and cleared by
   * reset.
   */
  private OnModelBoundListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback run from unbind after the base unbind logic; set through onUnbind and
   * cleared by reset.
   */
  private OnModelUnboundListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model while recording its current state, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PartnerApplyItemModel.PartnerApplyTipHolder viewHolder, final int position) {
    // Fails with this message if the state differs from when the model was added, which catches
    // setters called between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PartnerApplyItemModel.PartnerApplyTipHolder object,
      int position) {
    // The bound listener runs before the second check, so a listener that changes the model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PartnerApplyItemModel_ onBind(
      OnModelBoundListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener) {
    // Setting this listener counts as a mutation because whether it is set takes part in equals
    // and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PartnerApplyItemModel.PartnerApplyTipHolder object) {
    // Base unbind runs first, so the unbound listener sees the holder after the base cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PartnerApplyItemModel_ onUnbind(
      OnModelUnboundListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PartnerApplyItemModel_ onAvatarClickListener(
      OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener) {
    onMutation();
    // A null listener clears the field; otherwise the model-aware callback is wrapped into a plain
    // View.OnClickListener that forwards the model and its holder to it.
    if (listener == null) {
      this.onAvatarClickListener = null;
    } else {
      this.onAvatarClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PartnerApplyItemModel_ onAvatarClickListener(View.OnClickListener listener) {
    onMutation();
    this.onAvatarClickListener = listener;
    return this;
  }

  /**
   * No-argument getter that returns whichever listener form was stored last.
   */
  public View.OnClickListener onAvatarClickListener() {
    return onAvatarClickListener;
  }

  @Override
  public PartnerApplyItemModel_ onAcceptApplyClickListener(
      OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener) {
    onMutation();
    // Same null-or-wrap rule as for the avatar listener.
    if (listener == null) {
      this.onAcceptApplyClickListener = null;
    } else {
      this.onAcceptApplyClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PartnerApplyItemModel_ onAcceptApplyClickListener(View.OnClickListener listener) {
    onMutation();
    this.onAcceptApplyClickListener = listener;
    return this;
  }

  public View.OnClickListener onAcceptApplyClickListener() {
    return onAcceptApplyClickListener;
  }

  @Override
  public PartnerApplyItemModel_ onIgnoreApplyClickListener(
      OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onIgnoreApplyClickListener = null;
    } else {
      this.onIgnoreApplyClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PartnerApplyItemModel_ onIgnoreApplyClickListener(View.OnClickListener listener) {
    onMutation();
    this.onIgnoreApplyClickListener = listener;
    return this;
  }

  public View.OnClickListener onIgnoreApplyClickListener() {
    return onIgnoreApplyClickListener;
  }

  @Override
  public PartnerApplyItemModel_ onSendApplyClickListener(
      OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onSendApplyClickListener = null;
    } else {
      this.onSendApplyClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public PartnerApplyItemModel_ onSendApplyClickListener(View.OnClickListener listener) {
    onMutation();
    this.onSendApplyClickListener = listener;
    return this;
  }

  public View.OnClickListener onSendApplyClickListener() {
    return onSendApplyClickListener;
  }

  @Override
  public PartnerApplyItemModel_ context(Context context) {
    onMutation();
    // Unlike the listeners, the Context takes part in equals and hashCode through its own equals
    // and hashCode.
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public PartnerApplyItemModel_ item(InvitationVO item) {
    onMutation();
    // The InvitationVO is compared through its own equals, so that method decides whether Epoxy
    // sees the row as changed when the item is replaced.
    this.item = item;
    return this;
  }

  public InvitationVO item() {
    return item;
  }

  @Override
  public PartnerApplyItemModel_ showAcceptButton(boolean showAcceptButton) {
    onMutation();
    // The four button flags default to false after reset and are compared and hashed as plain
    // booleans.
    this.showAcceptButton = showAcceptButton;
    return this;
  }

  public boolean showAcceptButton() {
    return showAcceptButton;
  }

  @Override
  public PartnerApplyItemModel_ showIgnoreButton(boolean showIgnoreButton) {
    onMutation();
    this.showIgnoreButton = showIgnoreButton;
    return this;
  }

  public boolean showIgnoreButton() {
    return showIgnoreButton;
  }

  @Override
  public PartnerApplyItemModel_ showSendButton(boolean showSendButton) {
    onMutation();
    this.showSendButton = showSendButton;
    return this;
  }

  public boolean showSendButton() {
    return showSendButton;
  }

  @Override
  public PartnerApplyItemModel_ disableSendButton(boolean disableSendButton) {
    onMutation();
    this.disableSendButton = disableSendButton;
    return this;
  }

  public boolean disableSendButton() {
    return disableSendButton;
  }

  @Override
  public PartnerApplyItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PartnerApplyItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PartnerApplyItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PartnerApplyItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PartnerApplyItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PartnerApplyItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PartnerApplyItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PartnerApplyItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  protected PartnerApplyItemModel.PartnerApplyTipHolder createNewHolder() {
    return new PartnerApplyItemModel.PartnerApplyTipHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) was never called.
    return R.layout.model_partner_apply_item;
  }

  @Override
  public PartnerApplyItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PartnerApplyItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PartnerApplyItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PartnerApplyItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onAvatarClickListener = null;
    onAcceptApplyClickListener = null;
    onIgnoreApplyClickListener = null;
    onSendApplyClickListener = null;
    context = null;
    item = null;
    showAcceptButton = false;
    showIgnoreButton = false;
    showSendButton = false;
    disableSendButton = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof admits this class and its subclasses; super.equals then compares the base model's
    // own state before any field here.
    if (!(o instanceof PartnerApplyItemModel_)) return false;
    if (!super.equals(o)) return false;

    PartnerApplyItemModel_ that = (PartnerApplyItemModel_) o;
    // Listeners are compared only by being set or not, so two models holding different lambdas are
    // equal and swapping one listener for another does not make Epoxy rebind, while adding or
    // removing one does.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onAvatarClickListener == null) != (that.onAvatarClickListener == null)) {
      return false;
    }
    if ((onAcceptApplyClickListener == null) != (that.onAcceptApplyClickListener == null)) {
      return false;
    }
    if ((onIgnoreApplyClickListener == null) != (that.onIgnoreApplyClickListener == null)) {
      return false;
    }
    if ((onSendApplyClickListener == null) != (that.onSendApplyClickListener == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (showAcceptButton != that.showAcceptButton) {
      return false;
    }
    if (showIgnoreButton != that.showIgnoreButton) {
      return false;
    }
    if (showSendButton != that.showSendButton) {
      return false;
    }
    if (disableSendButton != that.disableSendButton) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: set listeners add 1, objects add their own hash, true flags add 1, and each
    // step multiplies by 31 with silent int wraparound. Example with base hash 0 and only
    // showSendButton true: result stays 0 until that step gives 1, and the disableSendButton step
    // gives 31 * 1 + 0 = 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onAvatarClickListener != null ? 1 : 0);
    result = 31 * result + (onAcceptApplyClickListener != null ? 1 : 0);
    result = 31 * result + (onIgnoreApplyClickListener != null ? 1 : 0);
    result = 31 * result + (onSendApplyClickListener != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (showAcceptButton ? 1 : 0);
    result = 31 * result + (showIgnoreButton ? 1 : 0);
    result = 31 * result + (showSendButton ? 1 : 0);
    result = 31 * result + (disableSendButton ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the click listeners, context, item and flags but leaves out the bound and unbound
    // listeners, then appends the base model's text.
    return "PartnerApplyItemModel_{"
        + "onAvatarClickListener=" + onAvatarClickListener
        + ", onAcceptApplyClickListener=" + onAcceptApplyClickListener
        + ", onIgnoreApplyClickListener=" + onIgnoreApplyClickListener
        + ", onSendApplyClickListener=" + onSendApplyClickListener
        + ", context=" + context
        + ", item=" + item
        + ", showAcceptButton=" + showAcceptButton
        + ", showIgnoreButton=" + showIgnoreButton
        + ", showSendButton=" + showSendButton
        + ", disableSendButton=" + disableSendButton
        + "}"
        + super.toString();
  }
}
