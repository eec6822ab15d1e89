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

/**
 * Generated file. Do not modify!
 */
public class FatScalePKBodyTypeModel_ extends FatScalePKBodyTypeModel implements GeneratedModel<FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder>, FatScalePKBodyTypeModelBuilder {
  private OnModelBoundListener<FatScalePKBodyTypeModel_, FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FatScalePKBodyTypeModel_, FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder> onModelUnboundListener_epoxyGeneratedModel;

  public FatScalePKBodyTypeModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScalePKBodyTypeModel_ onBind(OnModelBoundListener<FatScalePKBodyTypeModel_, FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FatScalePKBodyTypeModel_ onUnbind(OnModelUnboundListener<FatScalePKBodyTypeModel_, FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScalePKBodyTypeModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public FatScalePKBodyTypeModel_ first(FatScaleBodyDataDto first) {
    onMutation();
    this.first = first;
    return this;
  }

  public FatScaleBodyDataDto first() {
    return this.first;
  }

  @Override
  public FatScalePKBodyTypeModel_ second(FatScaleBodyDataDto second) {
    onMutation();
    this.second = second;
    return this;
  }

  public FatScaleBodyDataDto second() {
    return this.second;
  }

  @Override
  public FatScalePKBodyTypeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FatScalePKBodyTypeModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScalePKBodyTypeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FatScalePKBodyTypeModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScalePKBodyTypeModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FatScalePKBodyTypeModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScalePKBodyTypeModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScalePKBodyTypeModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public FatScalePKBodyTypeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScalePKBodyTypeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScalePKBodyTypeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder createNewHolder() {
    return new FatScalePKBodyTypeHolder();
  }

  @Override
  public FatScalePKBodyTypeModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.first = null;
    this.second = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FatScalePKBodyTypeModel_)) return false;
    if (!super.equals(o)) return false;
    FatScalePKBodyTypeModel_ that = (FatScalePKBodyTypeModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    if (first != null ? !first.equals(that.first) : that.first != null) {
      return false;
    }
    if (second != null ? !second.equals(that.second) : that.second != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (first != null ? first.hashCode() : 0);
    result = 31 * result + (second != null ? second.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FatScalePKBodyTypeModel_{"
        + "context=" + context
        + ", first=" + first
        + ", second=" + second
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_fatscale_pk_bodytype;
  }
}
