/*
 * Extends SportPlanFreeVideoModel with chainable setters and getters for the item and the adapter
 * notify listener, optional bound and unbound callbacks, and the equals and hashCode that the
 * Epoxy adapter uses to detect changes. Every setter calls validateMutability before writing the
 * field. When a row is shown, handlePreBind checks the model, the base bind fills the views, and
 * handlePostBind runs the bound callback and checks again. unbind runs the unbound callback after
 * the base unbind.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.qingplus.thin.plan.dto.SportVideoDto;

public class SportPlanFreeVideoModel_ extends SportPlanFreeVideoModel implements GeneratedModel<SportPlanFreeVideoModel.ViewHolder> {
  private OnModelBoundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Besides adding the model, registers it for the later checks that it was not changed after
   * being added.
   */
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SportPlanFreeVideoModel.ViewHolder dataBindingHolder, final int position) {
    // Only checks that the model matches its state when added; the click handler is set inside
    // bind, so nothing is rebuilt here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SportPlanFreeVideoModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound callback so changes it makes to the model are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SportPlanFreeVideoModel_ onBind(
      OnModelBoundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> listener) {
    // validateMutability checks that the model may still be changed before the callback is stored.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanFreeVideoModel.ViewHolder holder) {
    // The base unbind runs first, then the unbound callback receives the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public SportPlanFreeVideoModel_ onUnbind(
      OnModelUnboundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public SportPlanFreeVideoModel_ item(SportVideoDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public SportVideoDto item() {
    return item;
  }

  /**
   * The listener is stored on the model and read by the click handler that bind sets, so it takes
   * effect at the next bind.
   */
  public SportPlanFreeVideoModel_ adapterNotifyListener(AdapterNotifyListener adapterNotifyListener) {
    validateMutability();
    this.adapterNotifyListener = adapterNotifyListener;
    return this;
  }

  public AdapterNotifyListener adapterNotifyListener() {
    return adapterNotifyListener;
  }

  /**
   * The id overloads only narrow the return type so calls can be chained; the id itself is what
   * the adapter uses to match this model across updates.
   */
  @Override
  public SportPlanFreeVideoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public SportPlanFreeVideoModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  public SportPlanFreeVideoModel_ show() {
    super.show();
    return this;
  }

  public SportPlanFreeVideoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public SportPlanFreeVideoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ reset() {
    // Every attribute and callback is cleared before the base reset, so a reused instance starts
    // from an empty state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.adapterNotifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportPlanFreeVideoModel_)) return false;
    if (!super.equals(o)) return false;
    SportPlanFreeVideoModel_ that = (SportPlanFreeVideoModel_) o;
    // The bound and unbound callbacks are compared only by whether they are set, so replacing one
    // non-null callback with another does not make the models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    // The notify listener is compared with equals, so passing a listener that is not equal to the
    // old one counts as a change.
    if (adapterNotifyListener != null ? !adapterNotifyListener.equals(that.adapterNotifyListener) : that.adapterNotifyListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each callback adds 1 when set and 0 when not, so swapping callbacks does not
    // change the hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (adapterNotifyListener != null ? adapterNotifyListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks are left out of the text; only the two attributes and the base description appear.
    return "SportPlanFreeVideoModel_{"
        + "item=" + item
        + ", adapterNotifyListener=" + adapterNotifyListener
        + "}"
        + super.toString();
  }
}
