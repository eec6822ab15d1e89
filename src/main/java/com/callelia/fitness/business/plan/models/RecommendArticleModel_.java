/*
 * Adds chainable setters for modelFrom and item, plus optional bind and unbind listeners, to
 * RecommendArticleModel, so a controller can configure a row in one expression. Setters call
 * onMutation and return this. The hash over these fields is recorded when the model is added and
 * checked again around each bind, so all configuration has to happen before addTo.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.recommend.dto.ArticleDto;

/**
 * Generated file. Do not modify!
 */
public class RecommendArticleModel_ extends RecommendArticleModel
    implements GeneratedModel<RecommendArticleModel.ViewHolder> {
  /**
   * Only presence counts in equals and hashCode, so swapping one non-null listener for another
   * does not change either.
   */
  private OnModelBoundListener<RecommendArticleModel_, RecommendArticleModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendArticleModel_, RecommendArticleModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Taking the snapshot after super.addTo records the state as added; the two validate calls in
    // the bind hooks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RecommendArticleModel.ViewHolder object, final int position) {
    // Fails if, for example, modelFrom went from 0 to 6 after addTo, since that changes hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendArticleModel.ViewHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs even when the parent's bind returned early for a null item.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public RecommendArticleModel_ onBind(
      OnModelBoundListener<RecommendArticleModel_, RecommendArticleModel.ViewHolder> listener) {
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecommendArticleModel.ViewHolder object) {
    // The parent's unbind runs first, then the optional listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public RecommendArticleModel_ onUnbind(
      OnModelUnboundListener<RecommendArticleModel_, RecommendArticleModel.ViewHolder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Changing modelFrom after addTo trips the bind-time check; only 6 changes click behaviour in
   * the parent.
   */
  public RecommendArticleModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return modelFrom;
  }

  /**
   * The item drives both bind and onClick, and equality and hash use ArticleDto's equals and
   * hashCode.
   */
  public RecommendArticleModel_ item(ArticleDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public ArticleDto item() {
    return item;
  }

  @Override
  public RecommendArticleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendArticleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendArticleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendArticleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendArticleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendArticleModel_ layout(@LayoutRes int layoutResId) {
    super.layout(layoutResId);
    return this;
  }

  @Override
  public RecommendArticleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendArticleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendArticleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendArticleModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // 0 is the int default, so a reset model records no analytics event on click.
    modelFrom = 0;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendArticleModel_)) return false;
    if (!super.equals(o)) return false;
    RecommendArticleModel_ that = (RecommendArticleModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // modelFrom is compared by value and item through ArticleDto.equals, with two nulls counting
    // as equal.
    if (modelFrom != that.modelFrom) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // modelFrom enters the hash as is: super hash 1, no listeners, modelFrom 6 and a null item
    // give 31, 961, 29797, then 923707.
    result = 31 * result + modelFrom;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the base model's toString follows the closing brace.
    return "RecommendArticleModel_{"
        + "modelFrom=" + modelFrom
        + ", item=" + item
        + "}" + super.toString();
  }
}
