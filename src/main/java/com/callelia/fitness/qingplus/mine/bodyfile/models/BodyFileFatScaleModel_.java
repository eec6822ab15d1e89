package com.callelia.fitness.qingplus.mine.bodyfile.models;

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
 * Generated file. Do not edit.
 */
public class BodyFileFatScaleModel_ extends BodyFileFatScaleModel implements GeneratedModel<BodyFileFatScaleModel.BodyFileFatScaleHolder>, BodyFileFatScaleModelBuilder {
  private OnModelBoundListener<BodyFileFatScaleModel_, BodyFileFatScaleHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BodyFileFatScaleModel_, BodyFileFatScaleHolder> onModelUnboundListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BodyFileFatScaleHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BodyFileFatScaleHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BodyFileFatScaleModel_ onBind(
      OnModelBoundListener<BodyFileFatScaleModel_, BodyFileFatScaleHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BodyFileFatScaleHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BodyFileFatScaleModel_ onUnbind(
      OnModelUnboundListener<BodyFileFatScaleModel_, BodyFileFatScaleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public BodyFileFatScaleModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return context;
  }

  public BodyFileFatScaleModel_ fatScaleBodyDataDto(FatScaleBodyDataDto fatScaleBodyDataDto) {
    onMutation();
    this.fatScaleBodyDataDto = fatScaleBodyDataDto;
    return this;
  }

  public FatScaleBodyDataDto fatScaleBodyDataDto() {
    return fatScaleBodyDataDto;
  }

  // Epoxy synthesized
  @Override
  public BodyFileFatScaleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BodyFileFatScaleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BodyFileFatScaleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BodyFileFatScaleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BodyFileFatScaleModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public BodyFileFatScaleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BodyFileFatScaleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BodyFileFatScaleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BodyFileFatScaleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BodyFileFatScaleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BodyFileFatScaleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BodyFileFatScaleHolder createNewHolder() {
    return new BodyFileFatScaleHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_bodyfile_fatscale;
  }

  @Override
  public BodyFileFatScaleModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.fatScaleBodyDataDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BodyFileFatScaleModel_)) return false;
    if (!super.equals(o)) return false;
    BodyFileFatScaleModel_ that = (BodyFileFatScaleModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (fatScaleBodyDataDto != null ? !fatScaleBodyDataDto.equals(that.fatScaleBodyDataDto) : that.fatScaleBodyDataDto != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (fatScaleBodyDataDto != null ? fatScaleBodyDataDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BodyFileFatScaleModel_{"
        + "context=" + context
        + ", fatScaleBodyDataDto=" + fatScaleBodyDataDto
        + "}"
        + super.toString();
  }
}
