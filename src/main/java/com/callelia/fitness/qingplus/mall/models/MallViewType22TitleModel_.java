/*
 * Epoxy model for the title row: it adds chainable setters for context and a MallViewType22Dto,
 * optional bound and unbound listeners, and the equality and validation hooks Epoxy uses when
 * diffing. Once the setters have run, addTo hands the model to a controller. After that, both bind
 * checks verify that nothing changed, and unbind runs the parent's timer cleanup before the
 * unbound listener. equals and hashCode cover both attributes and whether each listener is set.
 * The layout defaults to model_mall_view_type22_title.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallViewType22Dto;

/**
 * Generated file. Do not modify! 
 */
public class MallViewType22TitleModel_ extends MallViewType22TitleModel
    implements GeneratedModel<MallViewType22TitleModel.ModelHolder>, MallViewType22TitleModelBuilder {
  /**
   * Invoked after each bind if set; only whether it is null takes part in equals and hashCode.
   */
  private OnModelBoundListener<MallViewType22TitleModel_, MallViewType22TitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MallViewType22TitleModel_, MallViewType22TitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public MallViewType22TitleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MallViewType22TitleModel.ModelHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MallViewType22TitleModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MallViewType22TitleModel_ onBind(
      OnModelBoundListener<MallViewType22TitleModel_, MallViewType22TitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MallViewType22TitleModel.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MallViewType22TitleModel_ onUnbind(
      OnModelUnboundListener<MallViewType22TitleModel_, MallViewType22TitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MallViewType22TitleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public MallViewType22TitleModel_ modelData(MallViewType22Dto modelData) {
    onMutation();
    this.modelData = modelData;
    return this;
  }

  public MallViewType22Dto modelData() {
    return this.modelData;
  }

  @Override
  public MallViewType22TitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MallViewType22TitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MallViewType22TitleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MallViewType22TitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MallViewType22TitleModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MallViewType22TitleModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MallViewType22TitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MallViewType22TitleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MallViewType22TitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MallViewType22TitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallViewType22TitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MallViewType22TitleModel.ModelHolder createNewHolder() {
    return new MallViewType22TitleModel.ModelHolder();
  }

  @Override
  public MallViewType22TitleModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.modelData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MallViewType22TitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MallViewType22TitleModel_ that = (MallViewType22TitleModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (modelData != null ? !modelData.equals(that.modelData) : that.modelData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (modelData != null ? modelData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MallViewType22TitleModel_{" +
        "context=" + context +
        ", modelData=" + modelData +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_mall_view_type22_title;
  }
}
