/*
 * Adds the Epoxy builder API to ThinAwardModel for a row backed by a ThinAwardDto: a chainable
 * item setter and getter, optional bound and unbound listeners, and id, layout and visibility
 * overrides that return this subtype. A controller takes the model through addTo; Epoxy then calls
 * handlePreBind, the parent bind and handlePostBind, and unbind when the view is released. Setters
 * check mutability first, and equals and hashCode cover the item and listener presence, so Epoxy
 * can tell when the row must be rebound.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.dto.ThinAwardDto;

public class ThinAwardModel_ extends ThinAwardModel
    implements GeneratedModel<ThinAwardModel.ViewHolder> {
  /**
   * Optional callback run after each bind; equals and hashCode only look at whether it is set, not
   * at which listener it is.
   */
  private OnModelBoundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ThinAwardModel.ViewHolder object,
      final int position) {
    // Compares the model's current state with its state at addTo, so an edit made between adding
    // and binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinAwardModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a change the listener makes to the model is
    // reported as a change during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ThinAwardModel_ onBind(
      OnModelBoundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> listener) {
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinAwardModel.ViewHolder object) {
    // The parent unbind runs before the unbound listener, so the listener sees the holder after
    // the model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ThinAwardModel_ onUnbind(
      OnModelUnboundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ThinAwardModel_ item(ThinAwardDto item) {
    // Refuses the change once the model belongs to a controller; the item field itself is declared
    // in ThinAwardModel.
    validateMutability();
    this.item = item;
    return this;
  }

  public ThinAwardDto item() {
    return item;
  }

  @Override
  public ThinAwardModel_ id(long id) {
    // Every id overload forwards to Epoxy and returns this subtype, so a chain such as
    // id(1).item(dto) keeps the ThinAwardModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public ThinAwardModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinAwardModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThinAwardModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinAwardModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinAwardModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinAwardModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinAwardModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinAwardModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ThinAwardModel_ reset() {
    // Listeners and item are cleared before the parent reset, leaving the model as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThinAwardModel_)) return false;
    if (!super.equals(o)) return false;
    ThinAwardModel_ that = (ThinAwardModel_) o;
    // Two models with different bound listeners are still equal when both have one, because only
    // presence is compared.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 at its step; with parent hash h, no item and both listeners set,
    // the result is ((31*h+1)*31+1)*31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ThinAwardModel_{"
        + "item=" + item
        + "}" + super.toString();
  }
}
