/*
 * Holds the data for one list row: an Activity, two FatScaleBodyDataDto records and a
 * FatScaleDataTypeEnums value. These are kept in fields of FatScalePKDataModel and laid out by
 * model_fatscale_pk_data unless layout() picks another resource. Every setter calls onMutation
 * before writing, so all attributes must be set before the model is added to a controller. addTo
 * records the model's hash, and the pre- and post-bind hooks check against it to catch later
 * changes.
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
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;

public class FatScalePKDataModel_ extends FatScalePKDataModel
    implements GeneratedModel<FatScalePKDataModel.FatScalePKHolder>, FatScalePKDataModelBuilder {
  /**
   * Optional callback that handlePostBind invokes after every bind with this model, the holder and
   * the adapter position; null means nothing runs.
   */
  private OnModelBoundListener<FatScalePKDataModel_, FatScalePKDataModel.FatScalePKHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback invoked from unbind once the superclass has finished its own unbind work.
   */
  private OnModelUnboundListener<FatScalePKDataModel_, FatScalePKDataModel.FatScalePKHolder> onModelUnboundListener_epoxyGeneratedModel;

  public FatScalePKDataModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's hash at the moment of adding, which the two validate calls below use as
    // their baseline.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, FatScalePKDataModel.FatScalePKHolder holder,
      int position) {
    // Throws with this message if hashCode no longer matches the value recorded in addTo, meaning
    // a setter or direct field write ran after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FatScalePKDataModel.FatScalePKHolder object, int position) {
    // The listener runs first so that the following check also catches a listener that changes the
    // model while handling the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScalePKDataModel_ onBind(
      OnModelBoundListener<FatScalePKDataModel_, FatScalePKDataModel.FatScalePKHolder> listener) {
    // onMutation rejects this call once the model has been added to a controller; a late listener
    // would also shift the hash by its presence bit.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScalePKDataModel.FatScalePKHolder holder) {
    super.unbind(holder);
    // The listener sees the holder only after the superclass has unbound it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FatScalePKDataModel_ onUnbind(
      OnModelUnboundListener<FatScalePKDataModel_, FatScalePKDataModel.FatScalePKHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScalePKDataModel_ context(Activity context) {
    onMutation();
    // Activity does not override equals, so two models built for different Activity instances
    // never compare equal.
    this.context = context;
    return this;
  }

  public Activity context() {
    return context;
  }

  @Override
  public FatScalePKDataModel_ first(FatScaleBodyDataDto first) {
    onMutation();
    this.first = first;
    return this;
  }

  public FatScaleBodyDataDto first() {
    return first;
  }

  @Override
  public FatScalePKDataModel_ second(FatScaleBodyDataDto second) {
    onMutation();
    this.second = second;
    return this;
  }

  public FatScaleBodyDataDto second() {
    return second;
  }

  @Override
  public FatScalePKDataModel_ fatScaleDataTypeEnums(
      FatScaleDataTypeEnums fatScaleDataTypeEnums) {
    onMutation();
    this.fatScaleDataTypeEnums = fatScaleDataTypeEnums;
    return this;
  }

  public FatScaleDataTypeEnums fatScaleDataTypeEnums() {
    return fatScaleDataTypeEnums;
  }

  /**
   * The id overloads only narrow the return type to this class so a chain can continue with the
   * attribute setters; the id itself is worked out by the superclass.
   */
  @Override
  public FatScalePKDataModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FatScalePKDataModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScalePKDataModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FatScalePKDataModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScalePKDataModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public FatScalePKDataModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FatScalePKDataModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScalePKDataModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FatScalePKDataModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScalePKDataModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScalePKDataModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScalePKDataModel.FatScalePKHolder createNewHolder() {
    return new FatScalePKDataModel.FatScalePKHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_fatscale_pk_data;
  }

  @Override
  public FatScalePKDataModel_ reset() {
    // Returns the model to its empty state so it can be filled again: both listeners and all four
    // data fields are cleared before the superclass reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.first = null;
    this.second = null;
    this.fatScaleDataTypeEnums = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FatScalePKDataModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FatScalePKDataModel_ that = (FatScalePKDataModel_) o;
    // Listeners count only by presence, so two models holding different non-null bound listeners
    // still compare equal, and swapping one listener for another never makes the model look
    // changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (first != null ? !first.equals(that.first) : that.first != null) {
      return false;
    }
    if (second != null ? !second.equals(that.second) : that.second != null) {
      return false;
    }
    if (fatScaleDataTypeEnums != null ? !fatScaleDataTypeEnums.equals(that.fatScaleDataTypeEnums) : that.fatScaleDataTypeEnums != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds 1 or 0, and each data field adds its own hash or 0 for
    // null. With super hash h and only the bound listener set, these two steps give 31 * (31 * h +
    // 1) + 0 = 961 * h + 31, with int overflow wrapping.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (first != null ? first.hashCode() : 0);
    result = 31 * result + (second != null ? second.hashCode() : 0);
    result = 31 * result + (fatScaleDataTypeEnums != null ? fatScaleDataTypeEnums.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FatScalePKDataModel_{" +
        "context=" + context +
        ", first=" + first +
        ", second=" + second +
        ", fatScaleDataTypeEnums=" + fatScaleDataTypeEnums +
        "}" + super.toString();
  }
}
