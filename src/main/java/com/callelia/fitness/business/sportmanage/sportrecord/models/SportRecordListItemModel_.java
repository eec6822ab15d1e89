/*
 * Extends SportRecordListItemModel with chainable setters for the delete-click listener, context
 * and record item, plus optional bound and unbound callbacks, so an EpoxyController can build one
 * sport-record row. Each setter calls onMutation before it writes. After addTo has run,
 * handlePreBind and handlePostBind check that the model's state is unchanged, before and after
 * binding. equals and hashCode cover the same attributes, so Epoxy's diffing treats a change to
 * any of them as a row that needs rebinding. reset nulls every field and then calls the base
 * reset, so the instance can be configured again from scratch.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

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
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;

public class SportRecordListItemModel_ extends SportRecordListItemModel
    implements GeneratedModel<SportRecordListItemModel.ModelPlaceHolder>, SportRecordListItemModelBuilder {
  /**
   * Optional callback run after each bind. equals and hashCode look only at whether it is set, so
   * replacing one bound listener with another does not make models unequal.
   */
  private OnModelBoundListener<SportRecordListItemModel_, ModelPlaceHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SportRecordListItemModel_, ModelPlaceHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SportRecordListItemModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug validation after adding it. The two bind-time checks
    // below compare against the state recorded here.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ModelPlaceHolder object,
      final int position) {
    // Fails with this message if any setter ran after addTo, because the diff was computed from
    // the state the model had when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ModelPlaceHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs after the holder has been bound, and before the check on the next line.
      // If the listener calls a setter, that check fails with the "during the bind call" message.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportRecordListItemModel_ onBind(
      OnModelBoundListener<SportRecordListItemModel_, ModelPlaceHolder> listener) {
    // onMutation comes before the write so that Epoxy can reject the change if the model is
    // already in a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ModelPlaceHolder object) {
    // The base unbind runs first, so the unbound listener sees a holder that has already been
    // released by the model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SportRecordListItemModel_ onUnbind(
      OnModelUnboundListener<SportRecordListItemModel_, ModelPlaceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportRecordListItemModel_ onDeleteClickListener(
      OnModelClickListener<SportRecordListItemModel_, ModelPlaceHolder> listener) {
    onMutation();
    // A null model listener clears the field. Otherwise the listener is wrapped, so a click
    // reports this model, its holder and the position, not just the view. Both overloads write the
    // same field, so the later call wins.
    if (listener == null) {
      this.onDeleteClickListener = null;
    } else {
      this.onDeleteClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SportRecordListItemModel_ onDeleteClickListener(
      View.OnClickListener onDeleteClickListener) {
    onMutation();
    // A plain view listener is stored as given. It replaces any wrapped listener set by the other
    // overload.
    this.onDeleteClickListener = onDeleteClickListener;
    return this;
  }

  public View.OnClickListener onDeleteClickListener() {
    return onDeleteClickListener;
  }

  @Override
  public SportRecordListItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public SportRecordListItemModel_ item(SportRecordItemDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SportRecordItemDto item() {
    return item;
  }

  @Override
  public SportRecordListItemModel_ id(long id) {
    // Each id overload defers to the base and returns this for chaining, e.g. new
    // SportRecordListItemModel_().id(5).item(dto).context(ctx).
    super.id(id);
    return this;
  }

  @Override
  public SportRecordListItemModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public SportRecordListItemModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public SportRecordListItemModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public SportRecordListItemModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public SportRecordListItemModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public SportRecordListItemModel_ layout(int arg0) {
    // Overrides the resource that getDefaultLayout supplies.
    super.layout(arg0);
    return this;
  }

  @Override
  public SportRecordListItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public SportRecordListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportRecordListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportRecordListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelPlaceHolder createNewHolder() {
    return new ModelPlaceHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout() has not been called.
    return R.layout.model_sport_record_list_item;
  }

  @Override
  public SportRecordListItemModel_ reset() {
    // Clears this class's listeners and attributes first, then lets the base reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onDeleteClickListener = null;
    context = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportRecordListItemModel_)) return false;
    if (!super.equals(o)) return false;
    SportRecordListItemModel_ that = (SportRecordListItemModel_) o;
    // Compares only whether the bound listener is present: two models that each have some bound
    // listener pass this check even if the listeners differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The delete listener is compared with its own equals. A listener type that keeps Object's
    // identity equals therefore makes a model built with a new instance unequal, and the row
    // rebinds.
    if (onDeleteClickListener != null ? !onDeleteClickListener.equals(that.onDeleteClickListener) : that.onDeleteClickListener != null) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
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
    // Mirrors equals by adding 1 or 0 for each bound or unbound listener, so models that equals
    // treats as the same also hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onDeleteClickListener != null ? onDeleteClickListener.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound callbacks are left out of the text.
    return "SportRecordListItemModel_{"
        + "onDeleteClickListener=" + onDeleteClickListener
        + ", context=" + context
        + ", item=" + item
        + "}"
        + super.toString();
  }
}
