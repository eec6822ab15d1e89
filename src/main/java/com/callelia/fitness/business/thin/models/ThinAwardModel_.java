/*
 * Extends ThinAwardModel with chainable setters, optional bind and unbind listeners, and the
 * equals, hashCode and toString that Epoxy uses to diff models. The item and listener setters call
 * onMutation before writing, which lets Epoxy reject a change made after the model was added to a
 * controller. addTo records the model's state, and handlePreBind and handlePostBind compare
 * against that record before and after the holder is bound. The bind listener runs after binding,
 * and the unbind listener after the base unbind.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.ThinAwardDto;

public class ThinAwardModel_ extends ThinAwardModel implements GeneratedModel<ThinAwardModel.ViewHolder>, ThinAwardModelBuilder {
  /**
   * Equals and hashCode look only at whether each listener is null, so replacing one non-null
   * listener with another does not make the model count as changed.
   */
  private OnModelBoundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The add happens first, then the state that both validate calls later compare against is
   * recorded, so the model must not change between addTo and binding.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ThinAwardModel.ViewHolder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinAwardModel.ViewHolder object, int position) {
    // The listener gets the holder after it has been bound; changing an attribute inside the
    // listener makes the check on the next line fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThinAwardModel_ onBind(OnModelBoundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinAwardModel.ViewHolder object) {
    // The base class's unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ThinAwardModel_ onUnbind(OnModelUnboundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }


  @Override
  public ThinAwardModel_ item(ThinAwardDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public ThinAwardDto item() {
    return item;
  }

  public ThinAwardModel_ id(long id) {
    super.id(id);
    return this;
  }

  public ThinAwardModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public ThinAwardModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public ThinAwardModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public ThinAwardModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public ThinAwardModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinAwardModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public ThinAwardModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  public ThinAwardModel_ show() {
    super.show();
    return this;
  }

  public ThinAwardModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public ThinAwardModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears both listeners and the item, then lets the base class reset its own state, so the model
   * can be set up again from scratch.
   */
  public ThinAwardModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ThinAwardModel_)) {
      return false;
    }
    // The base comparison covers what EpoxyModel itself compares, such as the id.
    if (!super.equals(o)) {
      return false;
    }
    ThinAwardModel_ that = (ThinAwardModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe: two null items are equal, otherwise ThinAwardDto.equals decides.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, multiplying by 31 before each field; e.g. base hash h, a bind listener set,
    // no unbind listener and no item gives ((31h+1)*31)*31 = 29791h + 961.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the item, not the listeners, then appends the base description.
    return "ThinAwardModel_{"
        + "item=" + item
        + "}" 
        + super.toString();
  }
}
