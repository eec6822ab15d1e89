/*
 * An Epoxy model for one course row that records a context, a list of ThinCommonItemDto items and
 * three strings, then binds them into a SportPlanProgressHolder inflated from model_thin_course.
 * Each setter calls onMutation before it writes and returns this, so calls can be chained while
 * the model is built in a controller. After addTo, handlePreBind and handlePostBind check that the
 * state recorded at add time has not changed. equals and hashCode fold in every field, so Epoxy's
 * diffing treats a change to any of them as a changed row.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.dto.ThinCommonItemDto;

import java.util.List;

public class ThinCourseModel_ extends ThinCourseModel implements GeneratedModel<ThinCourseModel.SportPlanProgressHolder>, ThinCourseModelBuilder {
  /**
   * The bound and unbound listeners are only invoked around bind and unbind. equals and hashCode
   * look at whether each one is set, not at which listener it is.
   */
  private OnModelBoundListener<ThinCourseModel_, SportPlanProgressHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ThinCourseModel_, SportPlanProgressHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller first. Only then does addWithDebugValidation record its
    // state, so the snapshot covers the model as it sits in the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportPlanProgressHolder object,
      final int position) {
    // This runs before the holder is filled. If a setter was called after addTo, this check
    // reports that the model was changed before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SportPlanProgressHolder object, int position) {
    // The bound listener runs before the second check. A listener that mutates the model during
    // bind is therefore caught by the validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThinCourseModel_ onBind(
      OnModelBoundListener<ThinCourseModel_, SportPlanProgressHolder> listener) {
    // onMutation runs before the field is written, so a change made after the model was added is
    // reported before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanProgressHolder object) {
    // The superclass unbind runs first. The unbound listener then sees the holder after the
    // model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ThinCourseModel_ onUnbind(
      OnModelUnboundListener<ThinCourseModel_, SportPlanProgressHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThinCourseModel_ context(Context context) {
    onMutation();
    // The context is folded into equals and hashCode. Passing a different Context object makes the
    // model compare unequal even when the displayed data is the same.
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ThinCourseModel_ thinCommonItemDtos(List<ThinCommonItemDto> thinCommonItemDtos) {
    onMutation();
    // The list reference is stored as given. Changing its contents after addTo alters the hashCode
    // and trips the bind-time validation.
    this.thinCommonItemDtos = thinCommonItemDtos;
    return this;
  }

  public List<ThinCommonItemDto> thinCommonItemDtos() {
    return this.thinCommonItemDtos;
  }

  @Override
  public ThinCourseModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public ThinCourseModel_ subTitle(String subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public String subTitle() {
    return this.subTitle;
  }

  @Override
  public ThinCourseModel_ operationText(String operationText) {
    onMutation();
    this.operationText = operationText;
    return this;
  }

  public String operationText() {
    return this.operationText;
  }

  @Override
  public ThinCourseModel_ id(long id) {
    // Each id overload delegates to the superclass to compute the id. It returns this so a chained
    // call keeps the ThinCourseModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public ThinCourseModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinCourseModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ThinCourseModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinCourseModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ThinCourseModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinCourseModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinCourseModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public ThinCourseModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinCourseModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinCourseModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SportPlanProgressHolder createNewHolder() {
    return new SportPlanProgressHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout() was called with another resource.
    return R.layout.model_thin_course;
  }

  @Override
  public ThinCourseModel_ reset() {
    // Every generated field is cleared before super.reset(), so a reused model starts with no
    // listeners, no context and null strings.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.thinCommonItemDtos = null;
    this.title = null;
    this.subTitle = null;
    this.operationText = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThinCourseModel_)) return false;
    if (!super.equals(o)) return false;
    ThinCourseModel_ that = (ThinCourseModel_) o;
    // Listeners are compared only by presence. Swapping one non-null bound listener for another
    // leaves two models equal, so diffing does not rebind for that change alone.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (thinCommonItemDtos != null ? !thinCommonItemDtos.equals(that.thinCommonItemDtos) : that.thinCommonItemDtos != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
      return false;
    }
    if (operationText != null ? !operationText.equals(that.operationText) : that.operationText != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step is result = 31 * result + part. For example, with super.hashCode() equal to h and
    // a bound listener set, this line gives 31h + 1; with no listener it gives 31h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (thinCommonItemDtos != null ? thinCommonItemDtos.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
    result = 31 * result + (operationText != null ? operationText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text lists the data fields and then appends the superclass text. The listeners are left
    // out.
    return "ThinCourseModel_{"
        + "context=" + context
        + ", thinCommonItemDtos=" + thinCommonItemDtos
        + ", title=" + title
        + ", subTitle=" + subTitle
        + ", operationText=" + operationText
        + "}"
        + super.toString();
  }
}
