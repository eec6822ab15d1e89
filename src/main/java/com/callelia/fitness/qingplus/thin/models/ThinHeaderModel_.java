/*
 * Adds the Epoxy builder API to ThinHeaderModel: setters and getters for buyUrl, item and
 * schemeFirstUrl, optional bound and unbound listeners, and id, layout and visibility overrides
 * that return this subtype. A controller takes the model through addTo; Epoxy then calls
 * handlePreBind, the parent bind that fills the holder, and handlePostBind, and later unbind. The
 * setters check mutability, and equals, hashCode and toString cover all three attributes, so
 * Epoxy's diffing notices when any of them changes.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.dto.BonusInformationDto;

public class ThinHeaderModel_ extends ThinHeaderModel
    implements GeneratedModel<ThinHeaderModel.ThinHeaderHolder> {
  /**
   * Called after each bind with the model, holder and position; only its presence takes part in
   * equals and hashCode.
   */
  private OnModelBoundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ThinHeaderModel.ThinHeaderHolder object, final int position) {
    // Fails if an attribute changed after addTo, for example a buyUrl set on a model the
    // controller already holds.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinHeaderModel.ThinHeaderHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so edits the listener makes to the model are caught as a
    // change during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ThinHeaderModel_ onBind(
      OnModelBoundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> listener) {
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinHeaderModel.ThinHeaderHolder object) {
    // The parent unbind, which unregisters the model from the default RxBus, runs before the
    // unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ThinHeaderModel_ onUnbind(
      OnModelUnboundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ThinHeaderModel_ buyUrl(String buyUrl) {
    // All three attribute setters check mutability before writing; each new value reaches the
    // holder on the next bind.
    validateMutability();
    this.buyUrl = buyUrl;
    return this;
  }

  public String buyUrl() {
    return buyUrl;
  }

  public ThinHeaderModel_ item(BonusInformationDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public BonusInformationDto item() {
    return item;
  }

  public ThinHeaderModel_ schemeFirstUrl(String schemeFirstUrl) {
    validateMutability();
    this.schemeFirstUrl = schemeFirstUrl;
    return this;
  }

  public String schemeFirstUrl() {
    return schemeFirstUrl;
  }

  @Override
  public ThinHeaderModel_ id(long id) {
    // The overrides return ThinHeaderModel_ so an id call can start a chain such as
    // id("header").item(dto).buyUrl(url).
    super.id(id);
    return this;
  }

  @Override
  public ThinHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThinHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ThinHeaderModel_ reset() {
    // Listeners and all three attributes are cleared before the parent reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    buyUrl = null;
    item = null;
    schemeFirstUrl = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThinHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    ThinHeaderModel_ that = (ThinHeaderModel_) o;
    // Listeners are compared by null-ness only; the attributes by equals, with two nulls counting
    // as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (buyUrl != null ? !buyUrl.equals(that.buyUrl) : that.buyUrl != null) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (schemeFirstUrl != null ? !schemeFirstUrl.equals(that.schemeFirstUrl) : that.schemeFirstUrl != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With parent hash h, both listeners set and all attributes null, the result is h*31^5 + 31^4
    // + 31^3 in int arithmetic, which wraps on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (buyUrl != null ? buyUrl.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (schemeFirstUrl != null ? schemeFirstUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ThinHeaderModel_{"
        + "buyUrl=" + buyUrl
        + ", item=" + item
        + ", schemeFirstUrl=" + schemeFirstUrl
        + "}" + super.toString();
  }
}
