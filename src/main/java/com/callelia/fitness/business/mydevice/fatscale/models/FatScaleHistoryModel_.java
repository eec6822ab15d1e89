/*
 * Epoxy model subclass that gives FatScaleHistoryModel chained setters, bind and unbind hooks,
 * bind-time validation and value equality for one history row of the model_fatscale_history
 * layout. Each setter calls onMutation before it stores its value and returns this, so calls can
 * be chained while the model is still being built. After addTo places the model in a controller,
 * handlePreBind and handlePostBind check that its state has not changed since it was added.
 * handlePostBind and unbind call the optional bound and unbound listeners. equals and hashCode
 * cover all stored attributes, listeners included, so Epoxy's diffing can tell when a row must be
 * rebound.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;

public class FatScaleHistoryModel_ extends FatScaleHistoryModel
    implements GeneratedModel<FatScaleHistoryModel.FatScaleHistoryHolder>, FatScaleHistoryModelBuilder {
  /**
   * Optional callback run after each bind. equals and hashCode look only at whether it is null, so
   * replacing one listener with another does not count as a model change.
   */
  private OnModelBoundListener<FatScaleHistoryModel_, FatScaleHistoryHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run from unbind after the superclass unbind. Like the bound listener, it is
   * compared only by whether it is null.
   */
  private OnModelUnboundListener<FatScaleHistoryModel_, FatScaleHistoryHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that the checks in handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FatScaleHistoryModel.FatScaleHistoryHolder object, final int position) {
    // Fails if a setter changed the model after it was added. The message names that case so the
    // late mutation can be traced.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FatScaleHistoryModel.FatScaleHistoryHolder object, int position) {
    // The listener runs before the second check, so a listener that mutates the model is caught by
    // that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScaleHistoryModel_ onBind(
      OnModelBoundListener<FatScaleHistoryModel_, FatScaleHistoryHolder> onModelBoundListener) {
    // onMutation comes before the assignment so Epoxy can refuse a change to a model that is
    // already in a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(FatScaleHistoryModel.FatScaleHistoryHolder object) {
    // The superclass unbind runs first, so the listener sees the holder after the model's own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FatScaleHistoryModel_ onUnbind(
      OnModelUnboundListener<FatScaleHistoryModel_, FatScaleHistoryHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public FatScaleHistoryModel_ onItemClickListener(
      OnModelClickListener<FatScaleHistoryModel_, FatScaleHistoryHolder> onItemClickListener) {
    onMutation();
    // A null listener clears the field instead of being wrapped. Otherwise the wrapper turns the
    // model-aware callback into a plain View.OnClickListener, stored in the same field the
    // overload below uses.
    if (onItemClickListener == null) {
      this.onItemClickListener = null;
    } else {
      this.onItemClickListener = new WrappedEpoxyModelClickListener<>(onItemClickListener);
    }
    return this;
  }

  @Override
  public FatScaleHistoryModel_ onItemClickListener(
      View.OnClickListener onItemClickListener) {
    onMutation();
    // Stored as given, without wrapping, so the getter returns the exact listener passed in.
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public View.OnClickListener onItemClickListener() {
    return onItemClickListener;
  }

  @Override
  public FatScaleHistoryModel_ onItemLongClickListener(
      OnModelLongClickListener<FatScaleHistoryModel_, FatScaleHistoryHolder> onItemLongClickListener) {
    onMutation();
    if (onItemLongClickListener == null) {
      this.onItemLongClickListener = null;
    } else {
      // Wrapped the same way as the click listener, so both overloads share one
      // View.OnLongClickListener field.
      this.onItemLongClickListener = new WrappedEpoxyModelClickListener<>(onItemLongClickListener);
    }
    return this;
  }

  @Override
  public FatScaleHistoryModel_ onItemLongClickListener(
      View.OnLongClickListener onItemLongClickListener) {
    onMutation();
    this.onItemLongClickListener = onItemLongClickListener;
    return this;
  }

  public View.OnLongClickListener onItemLongClickListener() {
    return onItemLongClickListener;
  }

  @Override
  public FatScaleHistoryModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return context;
  }

  @Override
  public FatScaleHistoryModel_ typeface(Typeface typeface) {
    onMutation();
    this.typeface = typeface;
    return this;
  }

  public Typeface typeface() {
    return typeface;
  }

  @Override
  public FatScaleHistoryModel_ bodyDataDto(FatScaleBodyDataDto bodyDataDto) {
    onMutation();
    // Held by reference, and equals relies on FatScaleBodyDataDto's own equals to decide whether
    // the row changed.
    this.bodyDataDto = bodyDataDto;
    return this;
  }

  public FatScaleBodyDataDto bodyDataDto() {
    return bodyDataDto;
  }

  @Override
  public FatScaleHistoryModel_ isSelect(boolean isSelect) {
    onMutation();
    this.isSelect = isSelect;
    return this;
  }

  public boolean isSelect() {
    return isSelect;
  }

  @Override
  public FatScaleHistoryModel_ isCheck(boolean isCheck) {
    onMutation();
    this.isCheck = isCheck;
    return this;
  }

  public boolean isCheck() {
    return isCheck;
  }

  @Override
  public FatScaleHistoryModel_ id(long id) {
    // The id, layout, span and visibility overloads only forward to the superclass and narrow the
    // return type, so chaining keeps this builder's type.
    super.id(id);
    return this;
  }

  @Override
  public FatScaleHistoryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScaleHistoryModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FatScaleHistoryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScaleHistoryModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FatScaleHistoryModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScaleHistoryModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScaleHistoryModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FatScaleHistoryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScaleHistoryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScaleHistoryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScaleHistoryHolder createNewHolder() {
    // Called when Epoxy needs a holder for a new view. Each call returns a fresh holder.
    return new FatScaleHistoryHolder();
  }

  @Override
  public FatScaleHistoryModel_ reset() {
    // Clears every attribute back to its default before super.reset, leaving a blank model that
    // can be filled again.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    onItemClickListener = null;
    onItemLongClickListener = null;
    context = null;
    typeface = null;
    bodyDataDto = null;
    isSelect = false;
    isCheck = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another FatScaleHistoryModel_ can be equal. super.equals then compares the base model
    // state, such as id and layout.
    if (!(o instanceof FatScaleHistoryModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FatScaleHistoryModel_ that = (FatScaleHistoryModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two nulls are equal, a single null is unequal, and otherwise the
    // field's own equals decides. Wrapped click listeners therefore compare through the wrapper's
    // equals.
    if (onItemClickListener != null ? !onItemClickListener.equals(that.onItemClickListener) : that.onItemClickListener != null) {
      return false;
    }
    if (onItemLongClickListener != null ? !onItemLongClickListener.equals(that.onItemLongClickListener) : that.onItemLongClickListener != null) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (typeface != null ? !typeface.equals(that.typeface) : that.typeface != null) {
      return false;
    }
    if (bodyDataDto != null ? !bodyDataDto.equals(that.bodyDataDto) : that.bodyDataDto != null) {
      return false;
    }
    if (isSelect != that.isSelect) {
      return false;
    }
    if (isCheck != that.isCheck) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in with the multiply-by-31 step. The onBind and onUnbind listeners add
    // only 1 or 0, which matches equals checking them only for null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onItemClickListener != null ? onItemClickListener.hashCode() : 0);
    result = 31 * result + (onItemLongClickListener != null ? onItemLongClickListener.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (typeface != null ? typeface.hashCode() : 0);
    result = 31 * result + (bodyDataDto != null ? bodyDataDto.hashCode() : 0);
    result = 31 * result + (isSelect ? 1 : 0);
    result = 31 * result + (isCheck ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attributes followed by the superclass text. The bound and unbound listeners are
    // left out.
    return "FatScaleHistoryModel_{"
        + "onItemClickListener=" + onItemClickListener
        + ", onItemLongClickListener=" + onItemLongClickListener
        + ", context=" + context
        + ", typeface=" + typeface
        + ", bodyDataDto=" + bodyDataDto
        + ", isSelect=" + isSelect
        + ", isCheck=" + isCheck
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when none is set through layout(int).
    return R.layout.model_fatscale_history;
  }
}
