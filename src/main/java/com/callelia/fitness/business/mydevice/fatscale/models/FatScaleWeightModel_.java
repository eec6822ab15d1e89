/*
 * Concrete Epoxy model for the fat scale weight row, which adds attribute setters, listener hooks
 * and value equality to FatScaleWeightModel. Each setter calls onMutation before it writes a
 * field. The pre-bind and post-bind hooks check that the model's state has not changed since it
 * was added to a controller or during bind. equals and hashCode compare the attributes and whether
 * each listener is set, and Epoxy uses them to decide whether a row must be bound again. reset
 * clears every attribute and listener so the instance can be reused.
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
import com.callelia.fitness.business.mydevice.fatscale.dto.MetricalDataDto;

public class FatScaleWeightModel_ extends FatScaleWeightModel
    implements GeneratedModel<FatScaleWeightModel.FatScaleWeightHolder>, FatScaleWeightModelBuilder {
  /**
   * Optional callbacks that run after bind and after unbind; in equals only whether each one is
   * set counts.
   */
  private OnModelBoundListener<FatScaleWeightModel_, FatScaleWeightModel.FatScaleWeightHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FatScaleWeightModel_, FatScaleWeightModel.FatScaleWeightHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the controller check later that the model was not changed after it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FatScaleWeightModel.FatScaleWeightHolder object, final int position) {
    // Runs before FatScaleWeightModel.bind and fails if any attribute has changed since addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FatScaleWeightModel.FatScaleWeightHolder object, final int position) {
    // The bound listener runs after bind has set the views, and the check below then catches
    // changes made either by bind or by the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScaleWeightModel_ onBind(
      OnModelBoundListener<FatScaleWeightModel_, FatScaleWeightModel.FatScaleWeightHolder> listener) {
    // onMutation runs before the write, so a change to a model that is already added to a
    // controller gets reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScaleWeightModel.FatScaleWeightHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FatScaleWeightModel_ onUnbind(
      OnModelUnboundListener<FatScaleWeightModel_, FatScaleWeightModel.FatScaleWeightHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScaleWeightModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * The getters return the current attribute and do not call onMutation.
   */
  public Activity context() {
    return this.context;
  }

  @Override
  public FatScaleWeightModel_ metricalDataDto(MetricalDataDto metricalDataDto) {
    onMutation();
    this.metricalDataDto = metricalDataDto;
    return this;
  }

  public MetricalDataDto metricalDataDto() {
    return this.metricalDataDto;
  }

  @Override
  public FatScaleWeightModel_ deviceType(String deviceType) {
    onMutation();
    this.deviceType = deviceType;
    return this;
  }

  public String deviceType() {
    return this.deviceType;
  }

  @Override
  public FatScaleWeightModel_ id(long id) {
    // The id overloads only delegate to EpoxyModel and narrow the return type, so chained calls
    // keep the generated type.
    super.id(id);
    return this;
  }

  @Override
  public FatScaleWeightModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScaleWeightModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FatScaleWeightModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScaleWeightModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public FatScaleWeightModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScaleWeightModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScaleWeightModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FatScaleWeightModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScaleWeightModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScaleWeightModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScaleWeightModel.FatScaleWeightHolder createNewHolder() {
    return new FatScaleWeightModel.FatScaleWeightHolder();
  }

  @Override
  public FatScaleWeightModel_ reset() {
    // Both listeners and all three attributes go back to null, and then super.reset clears Epoxy's
    // own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.metricalDataDto = null;
    this.deviceType = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // A model of another class is never equal to this one, and super.equals compares Epoxy's base
    // fields before the attributes here.
    if (!(o instanceof FatScaleWeightModel_)) return false;
    if (!super.equals(o)) return false;
    FatScaleWeightModel_ that = (FatScaleWeightModel_) o;
    // Listeners compare only on whether each one is set, so swapping one listener for another does
    // not make two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // context is compared with equals, which for an Activity means the same instance;
    // metricalDataDto relies on its own equals.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (metricalDataDto != null ? !metricalDataDto.equals(that.metricalDataDto) : that.metricalDataDto != null) {
      return false;
    }
    if (deviceType != null ? !deviceType.equals(that.deviceType) : that.deviceType != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when it is set and 0 when it is not, which matches the presence check
    // in equals. For example, a model with only a bound listener adds 1 at this step and 0 at the
    // next.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (metricalDataDto != null ? metricalDataDto.hashCode() : 0);
    result = 31 * result + (deviceType != null ? deviceType.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text, and super.toString is appended after the closing
    // brace.
    return "FatScaleWeightModel_{" +
        "context=" + context +
        ", metricalDataDto=" + metricalDataDto +
        ", deviceType=" + deviceType +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Returns the same layout that the @EpoxyModelClass annotation on FatScaleWeightModel names.
    return R.layout.model_fatscale_weight;
  }
}
