/*
 * Extends PropertyHeadModel with the chainable setters and lifecycle hooks that Epoxy uses. Each
 * setter calls validateMutability and returns this, so a model can be configured fluently until it
 * is added to a controller. Optional bound and unbound listeners run after bind and after unbind.
 * Checks before and after binding detect changes made to the model after it was added. equals,
 * hashCode and reset cover the same three fields: challengeAccount and the two listeners.
 */
package com.callelia.fitness.qingplus.mine.personal.property.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.personal.property.dto.ChallengeAccount;

public class PropertyHeadModel_ extends PropertyHeadModel
    implements GeneratedModel<PropertyHeadModel.ViewHolder> {
  /**
   * Listeners count only by presence in equals and hashCode, so swapping one non-null listener for
   * another does not make two models differ.
   */
  private OnModelBoundListener<PropertyHeadModel_, PropertyHeadModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PropertyHeadModel_, PropertyHeadModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public PropertyHeadModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added; handlePreBind and handlePostBind later
    // compare against it and report the given message if the model changed.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PropertyHeadModel.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PropertyHeadModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs after the bind, before the check that the bind call itself left
      // the model unchanged.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PropertyHeadModel_ onBind(
      OnModelBoundListener<PropertyHeadModel_, PropertyHeadModel.ViewHolder> listener) {
    // Setters call validateMutability first, so they fail once the model has been added to a
    // controller and may no longer change.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PropertyHeadModel.ViewHolder object) {
    // super.unbind runs before the listener, so the listener sees the holder after the model's own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PropertyHeadModel_ onUnbind(
      OnModelUnboundListener<PropertyHeadModel_, PropertyHeadModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public PropertyHeadModel_ challengeAccount(ChallengeAccount challengeAccount) {
    validateMutability();
    // Changing the account changes equals and hashCode, which is how a new account value makes the
    // model count as changed and get rebound.
    this.challengeAccount = challengeAccount;
    return this;
  }

  public ChallengeAccount challengeAccount() {
    return challengeAccount;
  }

  @Override
  public PropertyHeadModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PropertyHeadModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PropertyHeadModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public PropertyHeadModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PropertyHeadModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PropertyHeadModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PropertyHeadModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PropertyHeadModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PropertyHeadModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PropertyHeadModel_ reset() {
    // All three fields are cleared before super.reset, returning the model to its freshly
    // constructed state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    challengeAccount = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PropertyHeadModel_)) return false;
    if (!super.equals(o)) return false;
    PropertyHeadModel_ that = (PropertyHeadModel_) o;
    // Compares listeners by null-ness only, consistent with hashCode below adding 1 or 0 for each.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // challengeAccount is compared with its own equals, and two null accounts count as equal.
    if (challengeAccount != null ? !challengeAccount.equals(that.challengeAccount) : that.challengeAccount != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (challengeAccount != null ? challengeAccount.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the account is printed here; the remaining state comes from super.toString.
    return "PropertyHeadModel_{"
        + "challengeAccount=" + challengeAccount
        + "}"
        + super.toString();
  }
}
