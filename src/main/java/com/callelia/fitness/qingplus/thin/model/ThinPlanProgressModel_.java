/*
 * Adds fluent setters and getters to ThinPlanProgressModel's attributes, plus bound and unbound
 * callbacks, for building this list item inside an EpoxyController. Every setter calls onMutation
 * before writing a field, so the base model can refuse changes once the model is in use. After
 * addTo registers the model, handlePreBind and handlePostBind check that nothing changed between
 * adding and binding, and again during binding. equals and hashCode compare every attribute by
 * value, but the two lifecycle listeners only by whether they are set.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.dto.ThinCommonItemDto;

public class ThinPlanProgressModel_ extends ThinPlanProgressModel
    implements GeneratedModel<ThinPlanProgressModel.SportPlanProgressHolder>, ThinPlanProgressModelBuilder {
  /**
   * Set through onBind and called from handlePostBind; equals and hashCode only look at whether it
   * is null.
   */
  private OnModelBoundListener<ThinPlanProgressModel_, ThinPlanProgressModel.SportPlanProgressHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and called from unbind after the base unbind has finished.
   */
  private OnModelUnboundListener<ThinPlanProgressModel_, ThinPlanProgressModel.SportPlanProgressHolder> onModelUnboundListener_epoxyGeneratedModel;
 
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the later validateStateHasNotChangedSinceAdded checks have the
    // state from the moment of adding to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ThinPlanProgressModel.SportPlanProgressHolder object,
      final int position) {
    // Only validation happens here; a setter called after the model was added makes this check
    // fail before any view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinPlanProgressModel.SportPlanProgressHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes the model during bind
      // is caught by it.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThinPlanProgressModel_ onBind(
      OnModelBoundListener<ThinPlanProgressModel_, ThinPlanProgressModel.SportPlanProgressHolder> onModelBoundListener) {
    // onMutation comes before the field write, the same pattern as every setter in this class.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ThinPlanProgressModel.SportPlanProgressHolder object) {
    // The base unbind runs first, so the listener sees the holder after the model has already
    // released it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ThinPlanProgressModel_ onUnbind(
      OnModelUnboundListener<ThinPlanProgressModel_, ThinPlanProgressModel.SportPlanProgressHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public ThinPlanProgressModel_ onClickListener(
      OnModelClickListener<ThinPlanProgressModel_, ThinPlanProgressModel.SportPlanProgressHolder> onClickListener) {
    onMutation();
    // Passing null clears the click handler. Any other listener is wrapped into a
    // View.OnClickListener. Both overloads write the same field, so whichever is called last wins.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public ThinPlanProgressModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * Getters skip onMutation because they change nothing, so they are safe to call after the model
   * is added.
   */
  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public ThinPlanProgressModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public ThinPlanProgressModel_ sportCommonItemDto(ThinCommonItemDto sportCommonItemDto) {
    onMutation();
    this.sportCommonItemDto = sportCommonItemDto;
    return this;
  }

  public ThinCommonItemDto sportCommonItemDto() {
    return sportCommonItemDto;
  }

  @Override
  public ThinPlanProgressModel_ dietCommonItemDto(ThinCommonItemDto dietCommonItemDto) {
    onMutation();
    this.dietCommonItemDto = dietCommonItemDto;
    return this;
  }

  public ThinCommonItemDto dietCommonItemDto() {
    return dietCommonItemDto;
  }

  @Override
  public ThinPlanProgressModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public ThinPlanProgressModel_ subTitle(String subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public String subTitle() {
    return subTitle;
  }

  @Override
  public ThinPlanProgressModel_ planId(String planId) {
    onMutation();
    this.planId = planId;
    return this;
  }

  public String planId() {
    return planId;
  }

  @Override
  public ThinPlanProgressModel_ id(long id) {
    // Each id overload defers to the base model and only narrows the return type, so a chain such
    // as id(5).title("a") keeps this class's setters in reach.
    super.id(id);
    return this;
  }

  @Override
  public ThinPlanProgressModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinPlanProgressModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThinPlanProgressModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinPlanProgressModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ThinPlanProgressModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinPlanProgressModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinPlanProgressModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ThinPlanProgressModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinPlanProgressModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinPlanProgressModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ThinPlanProgressModel.SportPlanProgressHolder createNewHolder() {
    // A fresh holder is made for each view the model is bound to; none is shared.
    return new ThinPlanProgressModel.SportPlanProgressHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) has set another resource.
    return R.layout.model_thin_plan_progress;
  }

  @Override
  public ThinPlanProgressModel_ reset() {
    // Every listener and attribute is cleared before the base reset. A later equals against a
    // fresh model then compares only null fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onClickListener = null;
    context = null;
    sportCommonItemDto = null;
    dietCommonItemDto = null;
    title = null;
    subTitle = null;
    planId = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThinPlanProgressModel_)) return false;
    // Base equality is checked first, and only models of this exact subclass can match.
    if (!super.equals(o)) return false;
    ThinPlanProgressModel_ that = (ThinPlanProgressModel_) o;
    // An XOR on nullness: two models with different bound listeners still count as equal if both
    // have one. The click listener below, by contrast, is compared with equals.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null)) {
      return false;
    }
    if ((context != null ? !context.equals(that.context) : that.context != null)) {
      return false;
    }
    if ((sportCommonItemDto != null ? !sportCommonItemDto.equals(that.sportCommonItemDto) : that.sportCommonItemDto != null)) {
      return false;
    }
    if ((dietCommonItemDto != null ? !dietCommonItemDto.equals(that.dietCommonItemDto) : that.dietCommonItemDto != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null)) {
      return false;
    }
    if ((planId != null ? !planId.equals(that.planId) : that.planId != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each listener adds 1 if set and 0 if not. For example, a base hash of 7
    // with only the bound listener set becomes 31*7+1 = 218, then 31*218+0 = 6758.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (sportCommonItemDto != null ? sportCommonItemDto.hashCode() : 0);
    result = 31 * result + (dietCommonItemDto != null ? dietCommonItemDto.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
    result = 31 * result + (planId != null ? planId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out. The base model's own text follows the closing
    // brace.
    return "ThinPlanProgressModel_{" +
        "onClickListener=" + onClickListener +
        ", context=" + context +
        ", sportCommonItemDto=" + sportCommonItemDto +
        ", dietCommonItemDto=" + dietCommonItemDto +
        ", title=" + title +
        ", subTitle=" + subTitle +
        ", planId=" + planId +
        "}" + super.toString();
  }
}
