/*
 * Epoxy model that carries a context and a MallSeckillDetailDto, plus optional bound and unbound
 * listeners, and supplies the equality and validation hooks Epoxy uses to diff items. A controller
 * fills it through the chainable setters and then calls addTo. From then on, handlePreBind and
 * handlePostBind check that its state has not changed, and unbind forwards to the unbound
 * listener. equals and hashCode cover both attributes and whether each listener is set, so they
 * decide when Epoxy treats two instances as the same row. The layout defaults to
 * model_mall_view_type22_item.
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
import com.callelia.fitness.qingplus.mall.dto.MallSeckillDetailDto;

/**
 * Generated file. Do not modify! 
 */
public class MallViewType22ItemModel_ extends MallViewType22ItemModel
    implements GeneratedModel<MallViewType22ItemModel.ModelHolder>, MallViewType22ItemModelBuilder {
  /**
   * Called after every bind when non-null; for equals and hashCode only its presence matters, not
   * which listener it is.
   */
  private OnModelBoundListener<MallViewType22ItemModel_, MallViewType22ItemModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MallViewType22ItemModel_, MallViewType22ItemModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public MallViewType22ItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MallViewType22ItemModel.ModelHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MallViewType22ItemModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MallViewType22ItemModel_ onBind(
      OnModelBoundListener<MallViewType22ItemModel_, MallViewType22ItemModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MallViewType22ItemModel.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MallViewType22ItemModel_ onUnbind(
      OnModelUnboundListener<MallViewType22ItemModel_, MallViewType22ItemModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MallViewType22ItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public MallViewType22ItemModel_ modelData(MallSeckillDetailDto modelData) {
    onMutation();
    this.modelData = modelData;
    return this;
  }

  public MallSeckillDetailDto modelData() {
    return this.modelData;
  }

  @Override
  public MallViewType22ItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MallViewType22ItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallViewType22ItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MallViewType22ItemModel.ModelHolder createNewHolder() {
    return new MallViewType22ItemModel.ModelHolder();
  }

  @Override
  public MallViewType22ItemModel_ reset() {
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
    if (!(o instanceof MallViewType22ItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MallViewType22ItemModel_ that = (MallViewType22ItemModel_) o;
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
    return "MallViewType22ItemModel_{" +
        "context=" + context +
        ", modelData=" + modelData +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_mall_view_type22_item;
  }
}
