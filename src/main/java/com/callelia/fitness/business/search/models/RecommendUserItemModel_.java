/*
 * Concrete Epoxy model for a recommended user. It adds chainable setters for item, from and the
 * bind and unbind listeners, runs those listeners around binding, and defines equals and hashCode
 * so Epoxy can tell when a row changed. Setters call onMutation before writing. The pre- and
 * post-bind hooks check that the model was not altered after it was added to a controller.
 */
package com.callelia.fitness.business.search.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.TarentoVO;

public class RecommendUserItemModel_ extends RecommendUserItemModel implements GeneratedModel<RecommendUserItemModel.ViewHolder>, RecommendUserItemModelBuilder {
  private OnModelBoundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  
  private OnModelUnboundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  
  @Override
  public RecommendUserItemModel_ from(int from) {
    // onMutation comes before the write so that Epoxy can reject changes to a model already added
    // to a controller, instead of letting the list and the model diverge.
    onMutation();
    this.from = from;
    return this;
  }
  
  public int from() {
    return this.from;
  }
  
  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo adds the model first. addWithDebugValidation then records its state so the bind
    // checks can detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
  
  @Override
  public RecommendUserItemModel_ id(long id) {
    super.id(id);
    return this;
  }
  
  @Override
  public RecommendUserItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }
  
  @Override
  public RecommendUserItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }
  
  @Override
  public RecommendUserItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
  
  @Override
  public RecommendUserItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }
  
  @Override
  public RecommendUserItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }
  
  @Override
  public RecommendUserItemModel_ item(TarentoVO item) {
    onMutation();
    this.item = item;
    return this;
  }
  
  public TarentoVO item() {
    return this.item;
  }
  
  @Override
  public RecommendUserItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }
  
  @Override
  public RecommendUserItemModel_ onBind(OnModelBoundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }
  
  @Override
  public RecommendUserItemModel_ onUnbind(OnModelUnboundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }
  
  @Override
  public RecommendUserItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
  
  @Override
  public RecommendUserItemModel_ hide() {
    super.hide();
    return this;
  }
  
  @Override
  public RecommendUserItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }
  
  @Override
  public RecommendUserItemModel_ show() {
    super.show();
    return this;
  }
  
  @Override
  public int hashCode() {
    // Listeners add only 1 or 0, by presence, so replacing one listener with another leaves the
    // hash unchanged. item contributes its own hashCode, and from is added last, so from 1 versus
    // 2 shifts the result by exactly 1.
    return (((super.hashCode() * 31 + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.item != null ? this.item.hashCode() : 0)) * 31 + this.from;
  }
  
  @Override
  public void handlePostBind(RecommendUserItemModel.ViewHolder holder, int position) {
    OnModelBoundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
    // The bound listener runs before the check, so a listener that changes the model makes the
    // check below fail for this position.
    if (onModelBoundListener != null)
      onModelBoundListener.onModelBound(this, holder, position); 
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, RecommendUserItemModel.ViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
  
  @Override
  public RecommendUserItemModel_ reset() {
    // Clears every field this class adds, restoring from to 0, then lets the superclass reset its
    // own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.from = 0;
    super.reset();
    return this;
  }
  
  @Override
  public void unbind(RecommendUserItemModel.ViewHolder holder) {
    // The superclass unbind runs first; then the unbound listener, if set, receives this model and
    // the holder.
    super.unbind(holder);
    OnModelUnboundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
    if (onModelUnboundListener != null)
      onModelUnboundListener.onModelUnbound(this, holder); 
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (!(o instanceof RecommendUserItemModel_))
      return false; 
    if (!super.equals(o))
      return false; 
    RecommendUserItemModel_ that = (RecommendUserItemModel_) o;
    // As in hashCode, listeners are compared only by whether each is set, so models differing just
    // in listener instances count as equal.
    if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
      return false;
    if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
      return false;
    // A null item equals only a null item; otherwise TarentoVO.equals decides.
    TarentoVO tarentoVO = this.item;
    if (tarentoVO != null) {
      if (!tarentoVO.equals(that.item))
        return false; 
    } else if (that.item != null) {
      return false;
    } 
    return this.from == that.from;
  }
  
  @Override
  public String toString() {
    return "RecommendUserItemModel_{item=" + this.item + ", from=" + this.from + "}" + super.toString();
  }
}
