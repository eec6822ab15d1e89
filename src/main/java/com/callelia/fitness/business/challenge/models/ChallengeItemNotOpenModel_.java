/*
 * Epoxy-generated concrete model for the not-open challenge card. It implements the builder
 * interface with setters that call onMutation and return this, and it supplies the holder and the
 * default model_challenge_item_notopen layout. It also wraps ChallengeItemNotOpenModel's bind with
 * validation and callbacks: addTo records the state when the model joins a controller, and
 * handlePreBind and handlePostBind check that no setter ran after adding or during bind. equals
 * and hashCode cover the base state, listener presence and the three data fields, which decides
 * whether Epoxy rebinds a card after diffing.
 */
package com.callelia.fitness.business.challenge.models;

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
import com.callelia.fitness.business.challenge.dto.ChallengeProjectDTO;

public class ChallengeItemNotOpenModel_ extends ChallengeItemNotOpenModel
    implements GeneratedModel<ChallengeItemNotOpenModel.ModelHolder>, ChallengeItemNotOpenModelBuilder {
  /**
   * Set by onBind and compared only as present or absent in equals and hashCode.
   */
  private OnModelBoundListener<ChallengeItemNotOpenModel_, ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChallengeItemNotOpenModel_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the state that the validation calls in handlePreBind and handlePostBind compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ModelHolder object,
      final int position) {
    // Reports an error if a setter ran after addTo, because the controller's diff already used the
    // earlier state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ModelHolder object, int position) {
    // Runs after bind has filled the views. The check that follows also catches changes that bind
    // or this listener makes to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChallengeItemNotOpenModel_ onBind(
      OnModelBoundListener<ChallengeItemNotOpenModel_, ModelHolder> listener) {
    // onMutation rejects changes to a model that is already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ModelHolder holder) {
    super.unbind(holder);
    // Called only after the parent's unbind has run, with the same holder.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ChallengeItemNotOpenModel_ onUnbind(
      OnModelUnboundListener<ChallengeItemNotOpenModel_, ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ChallengeItemNotOpenModel_ onDetailClickListener(
      OnModelClickListener<ChallengeItemNotOpenModel_, ModelHolder> onDetailClickListener) {
    onMutation();
    // A null argument clears the field, so bind then sets a null click listener on the card.
    if (onDetailClickListener == null) {
      this.onDetailClickListener = null;
    } else {
      // Wrapping turns the Epoxy callback into a View.OnClickListener that bind can attach to the
      // card, and the wrapper passes the model, the holder, the clicked view and the position to
      // that callback.
      this.onDetailClickListener = new WrappedEpoxyModelClickListener<>(onDetailClickListener);
    }
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ onDetailClickListener(
      View.OnClickListener onDetailClickListener) {
    onMutation();
    // Writes the same field as the other overload, so whichever of the two is called last wins.
    this.onDetailClickListener = onDetailClickListener;
    return this;
  }

  /**
   * Returns the stored listener, which is the wrapper when the Epoxy overload was used.
   */
  public View.OnClickListener onDetailClickListener() {
    return this.onDetailClickListener;
  }

  @Override
  public ChallengeItemNotOpenModel_ challengeProjectDTO(ChallengeProjectDTO challengeProjectDTO) {
    onMutation();
    this.challengeProjectDTO = challengeProjectDTO;
    return this;
  }

  public ChallengeProjectDTO challengeProjectDTO() {
    return this.challengeProjectDTO;
  }

  @Override
  public ChallengeItemNotOpenModel_ id(long id) {
    // The id, layout, span and visibility overrides only delegate to EpoxyModel and narrow the
    // return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeItemNotOpenModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    // Called by Epoxy to make a holder for each newly created view.
    return new ModelHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) overrides it. Any layout used must contain the five ids the
    // ViewBinding looks up.
    return R.layout.model_challenge_item_notopen;
  }

  @Override
  public ChallengeItemNotOpenModel_ reset() {
    // Clears every field, including the parent's data fields, before super.reset restores the base
    // state, so a reused instance keeps no old project or listener.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onDetailClickListener = null;
    this.challengeProjectDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChallengeItemNotOpenModel_)) return false;
    // super.equals covers the base id, layout and shown state.
    if (!super.equals(o)) return false;

    ChallengeItemNotOpenModel_ that = (ChallengeItemNotOpenModel_) o;

    // The bound and unbound listeners compare only by presence, so a new listener object on each
    // build does not make the model differ and force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    // The detail listener is compared with its own equals rather than by presence, so whether a
    // new listener object counts as a change depends on that equals.
    if (onDetailClickListener != null ? !onDetailClickListener.equals(that.onDetailClickListener) : that.onDetailClickListener != null) return false;
    if (challengeProjectDTO != null ? !challengeProjectDTO.equals(that.challengeProjectDTO) : that.challengeProjectDTO != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence adds 1 or 0 to keep hashCode consistent with equals. With both listeners set and
    // base hash h, the value becomes 31*h+1, then 31*(31*h+1)+1, before the data fields are mixed
    // in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onDetailClickListener != null ? onDetailClickListener.hashCode() : 0);
    result = 31 * result + (challengeProjectDTO != null ? challengeProjectDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the bound and unbound listeners and appends the base model's description.
    return "ChallengeItemNotOpenModel_{" +
        "context=" + context +
        ", onDetailClickListener=" + onDetailClickListener +
        ", challengeProjectDTO=" + challengeProjectDTO +
        "}" + super.toString();
  }
}
