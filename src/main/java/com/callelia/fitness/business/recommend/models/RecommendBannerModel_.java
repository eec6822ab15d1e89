/*
 * Concrete banner model: it stores builder values in the fields RecommendBannerModel reads, runs
 * optional bind and unbind listeners around the base behaviour, and defines equality and hashing
 * over those values. Each setter calls onMutation before writing. Epoxy checks before and after
 * bind that the model's state has not changed since it was added. equals and hashCode let Epoxy
 * tell whether a row needs rebinding when models are rebuilt.
 */
package com.callelia.fitness.business.recommend.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.RecommendBannerDto;

import java.util.List;

/**
 * desc: 推荐模块banner
 */
public class RecommendBannerModel_ extends RecommendBannerModel
    implements GeneratedModel<RecommendBannerModel.ViewHolder>, RecommendBannerModelBuilder {
  /**
   * Optional callback run after each bind; null means none.
   */
  private OnModelBoundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RecommendBannerModel.ViewHolder object, final int position) {
    // Fails with this message if fields changed after the model was added; Epoxy runs this before
    // the base bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendBannerModel.ViewHolder object, final int position) {
    // The listener runs before the check below, so a field it changes is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendBannerModel_ onBind(
      OnModelBoundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> listener_) {
    // Marks a change first; Epoxy's onMutation rejects edits to a model already added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener_;
    return this;
  }

  @Override
  public void unbind(RecommendBannerModel.ViewHolder object) {
    // Base unbind runs first and stops the slide handler; only then is the unbind listener told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecommendBannerModel_ onUnbind(
      OnModelUnboundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> listener_) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener_;
    return this;
  }

  @Override
  public RecommendBannerModel_ mRecommendBannerDtos(List<RecommendBannerDto> mRecommendBannerDtos) {
    onMutation();
    this.mRecommendBannerDtos = mRecommendBannerDtos;
    return this;
  }

  public List<RecommendBannerDto> mRecommendBannerDtos() {
    return this.mRecommendBannerDtos;
  }

  @Override
  public RecommendBannerModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public RecommendBannerModel_ height(int height) {
    onMutation();
    this.height = height;
    return this;
  }

  public int height() {
    return this.height;
  }

  /**
   * The id overloads forward to EpoxyModel and only narrow the return type for chaining.
   */
  @Override
  public RecommendBannerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(CharSequence charSequence, CharSequence... otherKeys) {
    super.id(charSequence, otherKeys);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(CharSequence charSequence, long id) {
    super.id(charSequence, id);
    return this;
  }

  @Override
  public RecommendBannerModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendBannerModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RecommendBannerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendBannerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendBannerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendBannerModel_ reset() {
    // Clears the listeners and all banner fields back to their defaults before the base reset;
    // height returns to 0, so bind would not resize.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    mRecommendBannerDtos = null;
    context = null;
    height = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RecommendBannerModel_)) return false;
    if (!super.equals(o)) return false;

    RecommendBannerModel_ that = (RecommendBannerModel_) o;

    // Listeners are compared only by presence, so two models with different non-null listeners
    // still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Entry lists compare with List.equals, so equal contents in different list objects match.
    if (mRecommendBannerDtos != null ? !mRecommendBannerDtos.equals(that.mRecommendBannerDtos) : that.mRecommendBannerDtos != null) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (height != that.height) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds only 1 or 0, so hash and equality agree.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (mRecommendBannerDtos != null ? mRecommendBannerDtos.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + height;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text.
    return "RecommendBannerModel_{" +
        "mRecommendBannerDtos=" + mRecommendBannerDtos +
        ", context=" + context +
        ", height=" + height +
        "}" + super.toString();
  }
}
