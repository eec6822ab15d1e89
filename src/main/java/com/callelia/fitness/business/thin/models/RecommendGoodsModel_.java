package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.RecommendGoodsDto;

/**
 * Generated file. Do Not Edit!
 */
public class RecommendGoodsModel_ extends RecommendGoodsModel implements GeneratedModel<RecommendGoodsModel.ViewHolder>{

  private OnModelBoundListener<RecommendGoodsModel_, RecommendGoodsModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendGoodsModel_, RecommendGoodsModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eph, RecommendGoodsModel.ViewHolder entityHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendGoodsModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public RecommendGoodsModel_ onBind(OnModelBoundListener<RecommendGoodsModel_, RecommendGoodsModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecommendGoodsModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public RecommendGoodsModel_ onUnbind(OnModelUnboundListener<RecommendGoodsModel_, RecommendGoodsModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public RecommendGoodsModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return this.modelFrom;
  }

  public RecommendGoodsModel_ item(RecommendGoodsDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public RecommendGoodsDto item() {
    return this.item;
  }
  @Override
  public RecommendGoodsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendGoodsModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendGoodsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendGoodsModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendGoodsModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendGoodsModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public RecommendGoodsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendGoodsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendGoodsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendGoodsModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    modelFrom = 0;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendGoodsModel_)) return false;
    if (!super.equals(o)) return false;
    RecommendGoodsModel_ that = (RecommendGoodsModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (modelFrom != that.modelFrom) {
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
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecommendGoodsModel_{" +
        "modelFrom=" + modelFrom +
        ", item=" + item +
        "}" + super.toString();
  }
}
