/*
 * Generated Epoxy model for one scale-data row. Each setter calls onMutation, stores its value on
 * a field inherited from ThinScaleDataModel and returns this, so calls chain. Epoxy calls addTo
 * when the model joins a controller, then handlePreBind, bind and handlePostBind to show the row,
 * and unbind when the row is recycled. equals and hashCode decide whether Epoxy sees the model as
 * changed, and the validate calls compare against the state taken at add time.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.app.Activity;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.vipserve.dto.HealthBodyDataDto;

/**
 * Generated file. Do not modify!
 */
public class ThinScaleDataModel_ extends ThinScaleDataModel implements GeneratedModel<ThinScaleDataModel.ThinScaleDataHolder>, ThinScaleDataModelBuilder {
  /**
   * Optional callback that runs after each bind. Only whether it is set, not which listener it is,
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<ThinScaleDataModel_, ThinScaleDataModel.ThinScaleDataHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ThinScaleDataModel_, ThinScaleDataModel.ThinScaleDataHolder> onModelUnboundListener_epoxyGeneratedModel;

  public ThinScaleDataModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's hash at add time, and the validate calls below compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ThinScaleDataModel.ThinScaleDataHolder object, final int position) {
    // Throws if a hashed field changed after addTo. A change that leaves hashCode equal, such as
    // swapping one Activity for another, is not caught.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinScaleDataModel.ThinScaleDataHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so a listener that changes the model during bind
    // is also reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThinScaleDataModel_ onBind(OnModelBoundListener<ThinScaleDataModel_, ThinScaleDataModel.ThinScaleDataHolder> listener) {
    // onMutation lets Epoxy reject a change to a model already added to a controller. Every setter
    // here calls it first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinScaleDataModel.ThinScaleDataHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ThinScaleDataModel_ onUnbind(OnModelUnboundListener<ThinScaleDataModel_, ThinScaleDataModel.ThinScaleDataHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThinScaleDataModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public ThinScaleDataModel_ bodyfatRecordLogDto(HealthBodyDataDto bodyfatRecordLogDto) {
    onMutation();
    this.bodyfatRecordLogDto = bodyfatRecordLogDto;
    return this;
  }

  public HealthBodyDataDto bodyfatRecordLogDto() {
    return this.bodyfatRecordLogDto;
  }

  /**
   * Each id overload only delegates to the base model and narrows the return type, so a chain
   * keeps the generated type.
   */
  @Override
  public ThinScaleDataModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ThinScaleDataModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinScaleDataModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThinScaleDataModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinScaleDataModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ThinScaleDataModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinScaleDataModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinScaleDataModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ThinScaleDataModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinScaleDataModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinScaleDataModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ThinScaleDataModel.ThinScaleDataHolder createNewHolder() {
    return new ThinScaleDataHolder();
  }

  @Override
  public ThinScaleDataModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.bodyfatRecordLogDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThinScaleDataModel_)) return false;
    if (!super.equals(o)) return false;
    ThinScaleDataModel_ that = (ThinScaleDataModel_) o;
    // Listeners and context compare by presence only. Two models holding different Activities are
    // still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    // The record is the only attribute compared by value.
    if (bodyfatRecordLogDto != null ? !bodyfatRecordLogDto.equals(that.bodyfatRecordLogDto) : that.bodyfatRecordLogDto != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. With both listeners null, context set and no record, the result ends as
    // 923521*s + 31, where s is super.hashCode() and int overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (bodyfatRecordLogDto != null ? bodyfatRecordLogDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text.
    return "ThinScaleDataModel_{"
        + "context=" + context
        + ", bodyfatRecordLogDto=" + bodyfatRecordLogDto
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_thin_scale_data;
  }
}
