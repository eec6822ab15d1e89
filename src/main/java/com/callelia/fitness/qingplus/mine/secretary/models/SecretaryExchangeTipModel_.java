/*
 * Subclass of SecretaryExchangeTipModel implementing Epoxy's GeneratedModel. It adds chainable
 * setters for title and secretaryInfoDto, optional bind and unbind listeners, and equals and
 * hashCode over those values. Setters call validateMutability, so they must run before the model
 * is added to a controller. The bind hooks then check that the model's state has not changed since
 * it was added.
 */
package com.callelia.fitness.qingplus.mine.secretary.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.secretary.dto.SecretaryInfoDto;

public class SecretaryExchangeTipModel_ extends SecretaryExchangeTipModel
    implements GeneratedModel<SecretaryExchangeTipModel.ViewHolder> {
  /**
   * Held only for the callbacks; equals and hashCode look at whether each listener is set, not at
   * which one.
   */
  private OnModelBoundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // After the normal add, addWithDebugValidation records the state so the later validate calls
    // can spot changes when the controller runs with debug validation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Before bind, Epoxy throws if the model was changed after being added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SecretaryExchangeTipModel.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Calls the bound listener after bind, then checks again, so a listener or bind that changes the
   * model makes Epoxy throw.
   */
  @Override
  public void handlePostBind(final SecretaryExchangeTipModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SecretaryExchangeTipModel_ onBind(
      OnModelBoundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> listener) {
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * super.unbind runs first, then the unbound listener sees the holder.
   */
  @Override
  public void unbind(SecretaryExchangeTipModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SecretaryExchangeTipModel_ onUnbind(
      OnModelUnboundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public SecretaryExchangeTipModel_ title(String title) {
    validateMutability();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  public SecretaryExchangeTipModel_ secretaryInfoDto(SecretaryInfoDto secretaryInfoDto) {
    validateMutability();
    this.secretaryInfoDto = secretaryInfoDto;
    return this;
  }

  public SecretaryInfoDto secretaryInfoDto() {
    return this.secretaryInfoDto;
  }

  /**
   * The id, layout, show and hide overrides only narrow the return type, so calls stay chainable
   * on this subclass.
   */
  @Override
  public SecretaryExchangeTipModel_ id(long id) {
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
  public SecretaryExchangeTipModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SecretaryExchangeTipModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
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

  /**
   * Clears the listeners and attributes before the base reset, leaving the model as if newly
   * created, and returns this for chaining.
   */
  @Override
  public SecretaryExchangeTipModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    title = null;
    secretaryInfoDto = null;
    super.reset();
    return this;
  }

  /**
   * Requires the same class and equal base state; the offer object is compared with
   * SecretaryInfoDto.equals, so a different instance holding the same values counts as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof SecretaryExchangeTipModel_ && super.equals(o)) {
      SecretaryExchangeTipModel_ that = (SecretaryExchangeTipModel_) o;
      if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
        return false;
      }
      if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
        return false;
      }
      if (title != null ? !title.equals(that.title) : that.title != null) {
        return false;
      }
      if (secretaryInfoDto != null ? !secretaryInfoDto.equals(that.secretaryInfoDto) : that.secretaryInfoDto != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * Mirrors equals, with each listener adding 1 or 0. For base hash h, no listeners, title "A"
   * (hash 65) and a null offer, the steps give 31h, 961h, 29791h+65 and finally 923521h+2015.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (secretaryInfoDto != null ? secretaryInfoDto.hashCode() : 0);
    return result;
  }

  /**
   * Lists only the two attributes, then appends the base model's own text.
   */
  @Override
  public String toString() {
    return "SecretaryExchangeTipModel_{"
        + "title=" + title
        + ", secretaryInfoDto=" + secretaryInfoDto
        + "}"
        + super.toString();
  }
}
