/*
 * Adds builder setters, bind and unbind callbacks and value equality to
 * TraditionSportAddedRecordModel so Epoxy can diff rows and catch late changes. Every setter calls
 * onMutation before writing a field and returns this, so rows are built by chaining. addTo
 * registers the model and keeps its hash, and the pre-bind and post-bind hooks check the current
 * state against that hash, which is why equals and hashCode cover item and listener. reset clears
 * every field that this class and its parent add before the base reset runs.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;

public class TraditionSportAddedRecordModel_ extends TraditionSportAddedRecordModel
    implements GeneratedModel<TraditionSportAddedRecordModel.ViewHolder>, TraditionSportAddedRecordModelBuilder {
  /**
   * equals and hashCode only look at whether this is set, not at which listener it is, so
   * replacing one listener with another leaves the model equal.
   */
  private OnModelBoundListener<TraditionSportAddedRecordModel_, TraditionSportAddedRecordModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TraditionSportAddedRecordModel_, TraditionSportAddedRecordModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Keeps the model's hash as it was when added, which validateStateHasNotChangedSinceAdded
    // later checks against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TraditionSportAddedRecordModel.ViewHolder object, final int position) {
    // Throws with this message if any field counted in hashCode, such as item, changed after addTo
    // and before bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TraditionSportAddedRecordModel.ViewHolder object, int position) {
    // The bound callback runs after bind has filled the holder, and the check that follows also
    // catches changes the callback itself makes to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TraditionSportAddedRecordModel_ onBind(OnModelBoundListener<TraditionSportAddedRecordModel_, TraditionSportAddedRecordModel.ViewHolder> onModelBoundListener) {
    // onMutation lets Epoxy reject changes to a model that is already added to a controller while
    // models are not being built.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(TraditionSportAddedRecordModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TraditionSportAddedRecordModel_ onUnbind(OnModelUnboundListener<TraditionSportAddedRecordModel_, TraditionSportAddedRecordModel.ViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ item(TraditionSportDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public TraditionSportDto item() {
    return this.item;
  }

  @Override
  public TraditionSportAddedRecordModel_ listener(AdapterNotifyListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public AdapterNotifyListener listener() {
    return this.listener;
  }

  @Override
  public TraditionSportAddedRecordModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TraditionSportAddedRecordModel_ reset() {
    // Clears the callbacks, item and listener first, then lets super.reset clear the base model
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TraditionSportAddedRecordModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TraditionSportAddedRecordModel_ that = (TraditionSportAddedRecordModel_) o;
    // Only the presence of each callback counts, so two models that differ just in which bound or
    // unbound listener they hold still compare equal, and diffing treats them as unchanged.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // item and listener compare with their own equals, so a different record or listener object
    // marks the row as changed.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 per callback to match equals; with base hash h, only the bound listener set and
    // item and listener null, the steps give 31h+1, 961h+31, 29791h+961 and finally 923521h+29791,
    // wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TraditionSportAddedRecordModel_{"
        + "item=" + item
        + ", listener=" + listener
        + "}"
        + super.toString();
  }
}
