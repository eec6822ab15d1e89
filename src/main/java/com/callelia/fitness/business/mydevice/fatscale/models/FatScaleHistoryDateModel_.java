/*
 * Concrete date-row model whose setters store context, date and the bound and unbound listeners.
 * Each setter first calls onMutation, so Epoxy can reject changes made after the model was added
 * to a controller. addTo adds the model with debug validation. handlePreBind and handlePostBind
 * recheck that the state did not change around the bind, and the bound listener fires between the
 * two checks. equals and hashCode compare context and date but only the presence of each listener,
 * which decides when the controller's diffing sees a row as changed.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

public class FatScaleHistoryDateModel_ extends FatScaleHistoryDateModel
    implements GeneratedModel<FatScaleHistoryDateModel.FatScaleHistoryDateHolder>, FatScaleHistoryDateModelBuilder {
  /**
   * Optional callbacks, null when unset; they fire after bind and after unbind.
   */
  private OnModelBoundListener<FatScaleHistoryDateModel_, FatScaleHistoryDateHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FatScaleHistoryDateModel_, FatScaleHistoryDateHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FatScaleHistoryDateHolder data, final int position) {
    // Runs before bind, so a change made between addTo and binding is reported with the row
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FatScaleHistoryDateHolder data, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, data, position);
    }
    // Runs after the listener, so a listener that changes the model during binding is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScaleHistoryDateModel_ onBind(
      OnModelBoundListener<FatScaleHistoryDateModel_, FatScaleHistoryDateHolder> listener) {
    // onMutation comes before the write, so a model already added to a controller is rejected
    // before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScaleHistoryDateHolder holder) {
    // The base unbind runs first, and the unbound listener then sees the holder after that
    // cleanup.
    super.unbind(holder);

    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FatScaleHistoryDateModel_ onUnbind(
      OnModelUnboundListener<FatScaleHistoryDateModel_, FatScaleHistoryDateHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ context(android.app.Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Plain getter with no onMutation call, because it changes nothing.
   */
  public android.app.Activity context() {
    return context;
  }

  @Override
  public FatScaleHistoryDateModel_ date(String date) {
    onMutation();
    this.date = date;
    return this;
  }

  public String date() {
    return date;
  }

  @Override
  public FatScaleHistoryDateModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScaleHistoryDateModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScaleHistoryDateHolder createNewHolder() {
    // Epoxy asks for a fresh, empty holder here; its views are filled in when the holder is
    // attached to an inflated view.
    return new FatScaleHistoryDateHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the row layout when layout() was never called.
    return R.layout.model_fatscale_history_date;
  }

  @Override
  public FatScaleHistoryDateModel_ reset() {
    // Clears this model's own fields before the base reset, so listeners, context and date all
    // return to null.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.date = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FatScaleHistoryDateModel_)) {
      return false;
    }
    // The base fields must match as well before this model's own fields are compared.
    if (!super.equals(o)) return false;

    FatScaleHistoryDateModel_ that = (FatScaleHistoryDateModel_) o;

    // Listeners are compared only for presence. Two models with different non-null listeners are
    // equal, so swapping one listener for another does not mark the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Context and date use equals, and null matches only null.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 per listener to match the presence-only check in equals. For example, with base
    // hash h and only the bound listener set, the next two steps give 31*h+1, then 31*(31*h+1)+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists context and date, followed by the base string; the listeners are left out.
    return "FatScaleHistoryDateModel_{" +
        "context=" + context +
        ", date=" + date +
        "}" + super.toString();
  }
}
