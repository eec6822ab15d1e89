/*
 * The concrete Epoxy model for the exchange-tip row. It adds the builder setters, optional bound
 * and unbound listeners, and equals/hashCode, which Epoxy uses to decide whether a row must be
 * rebound. Each content or listener setter calls onMutation before assigning. Epoxy uses that
 * check to reject changes made after the model has been added to a controller, so configure the
 * model before addTo. handlePreBind and handlePostBind check that the model's state has not
 * changed since it was added.
 */
package com.callelia.fitness.business.secretary.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.secretary.dto.SecretaryInfoDto;

public class SecretaryExchangeTipModel_ extends SecretaryExchangeTipModel implements GeneratedModel<SecretaryExchangeTipModel.ViewHolder>, SecretaryExchangeTipModelBuilder {
  /**
   * Optional callback run after each bind; null means none.
   */
  private OnModelBoundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after each unbind; null means none.
   */
  private OnModelUnboundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SecretaryExchangeTipModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which the later validation checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SecretaryExchangeTipModel.ViewHolder object, final int position) {
    // Throws with this message if a setter changed the model after it was added to the controller
    // but before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SecretaryExchangeTipModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs after bind. The check below then catches any mutation made by bind or by
      // the listener.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SecretaryExchangeTipModel_ onBind(
      OnModelBoundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> listener) {
    // onMutation runs before the assignment, so a rejected change leaves the field untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SecretaryExchangeTipModel.ViewHolder holder) {
    // The base unbind runs first, then the listener, so the listener sees the holder after
    // unbinding.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SecretaryExchangeTipModel_ onUnbind(
      OnModelUnboundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ title(String title) {
    onMutation();
    // super.title is the same inherited field that bind reads.
    super.title = title;
    return this;
  }

  /**
   * The no-argument overload is a getter, separate from the builder setter.
   */
  public String title() {
    return super.title;
  }

  @Override
  public SecretaryExchangeTipModel_ secretaryInfoDto(SecretaryInfoDto secretaryInfoDto) {
    onMutation();
    super.secretaryInfoDto = secretaryInfoDto;
    return this;
  }

  public SecretaryInfoDto secretaryInfoDto() {
    return super.secretaryInfoDto;
  }

  @Override
  public SecretaryExchangeTipModel_ id(long id) {
    // These overrides narrow the return type to this class, so a chain can go on to title or
    // secretaryInfoDto after an id call.
    super.id(id);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ reset() {
    // Clears both listeners and the content fields, then lets the base class restore its own
    // defaults, so the model can be configured again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    title = null;
    secretaryInfoDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SecretaryExchangeTipModel_)) return false;
    // The base comparison covers Epoxy's own state before this class's fields are checked.
    if (!super.equals(o)) return false;
    SecretaryExchangeTipModel_ that = (SecretaryExchangeTipModel_) o;
    // Only whether a listener is present is compared, not which one. Swapping one listener lambda
    // for another therefore does not count as a change and does not force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    // Relies on SecretaryInfoDto's value equality, so a new dto with the same four strings counts
    // as unchanged.
    if (secretaryInfoDto != null ? !secretaryInfoDto.equals(that.secretaryInfoDto) : that.secretaryInfoDto != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if present, otherwise 0. For example, a base hash h
    // with only the bound listener set becomes 31*h+1 after this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (secretaryInfoDto != null ? secretaryInfoDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; only content fields and the base model's description
    // appear.
    return "SecretaryExchangeTipModel_{" +
        "title=" + title +
        ", secretaryInfoDto=" + secretaryInfoDto +
        "}" + super.toString();
  }
}
