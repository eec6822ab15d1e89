/*
 * Implements the left-title row model: chainable setters that record each change through
 * onMutation, a getter for every field, click-listener wrapping, and the bind, unbind and
 * validation hooks. A model is configured, added to a controller with addTo, which records its
 * state, and then bound. The pre-bind and post-bind checks compare against that record, so fields
 * used by equals and hashCode must not change in between. reset returns every field to the default
 * it starts with, including View.GONE for both visibility values.
 */
package com.callelia.fitness.qingplus.common.models;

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

public class CommonLeftTitleModel_ extends CommonLeftTitleModel
    implements GeneratedModel<CommonLeftTitleModel.CommonLeftTitleHolder>, CommonLeftTitleModelBuilder {
  /**
   * Kept in this class, not the base class; only the presence of each of these listeners takes
   * part in equality.
   */
  private OnModelBoundListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Validation is switched on after adding, so the recorded state is the one the controller
    // holds.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final CommonLeftTitleModel.CommonLeftTitleHolder holder, final int position) {
    // Reports a change made after addTo but before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CommonLeftTitleModel.CommonLeftTitleHolder holder,
      final int position) {
    // The listener runs before the final check, so a change it makes during bind is caught as
    // well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CommonLeftTitleModel_ onBind(
      OnModelBoundListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(CommonLeftTitleModel.CommonLeftTitleHolder holder) {
    // The base unbind runs first, then the unbound listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public CommonLeftTitleModel_ onUnbind(
      OnModelUnboundListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public CommonLeftTitleModel_ onClickListener(
      OnModelClickListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onClickListener) {
    onMutation();
    // A null listener clears the field instead of being wrapped, so bind passes null and the
    // action text gets no click handler.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      // The wrapper adapts the model-aware listener to a plain View.OnClickListener, so the base
      // class stores and binds it like any other; each call makes a new wrapper, and equals below
      // compares wrappers through the wrapper's own equals.
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public CommonLeftTitleModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Overwrites any wrapped listener set earlier; both overloads share one field.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public CommonLeftTitleModel_ onTitleClickListener(
      OnModelClickListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onTitleClickListener) {
    onMutation();
    if (onTitleClickListener == null) {
      this.onTitleClickListener = null;
    } else {
      // Same wrapping as above, for the handler bound to the title view.
      this.onTitleClickListener = new WrappedEpoxyModelClickListener<>(onTitleClickListener);
    }
    return this;
  }

  @Override
  public CommonLeftTitleModel_ onTitleClickListener(View.OnClickListener onTitleClickListener) {
    onMutation();
    this.onTitleClickListener = onTitleClickListener;
    return this;
  }

  public View.OnClickListener onTitleClickListener() {
    return onTitleClickListener;
  }

  @Override
  public CommonLeftTitleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public CommonLeftTitleModel_ subTitle(String subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public String subTitle() {
    return subTitle;
  }

  @Override
  public CommonLeftTitleModel_ operationText(String operationText) {
    onMutation();
    this.operationText = operationText;
    return this;
  }

  public String operationText() {
    return operationText;
  }

  @Override
  public CommonLeftTitleModel_ subTitleVisible(int subTitleVisible) {
    onMutation();
    // Expected to be a View visibility constant; bind passes it straight to setVisibility.
    this.subTitleVisible = subTitleVisible;
    return this;
  }

  public int subTitleVisible() {
    return subTitleVisible;
  }

  @Override
  public CommonLeftTitleModel_ operationVisible(int operationVisible) {
    onMutation();
    this.operationVisible = operationVisible;
    return this;
  }

  public int operationVisible() {
    return operationVisible;
  }

  @Override
  public CommonLeftTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommonLeftTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommonLeftTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CommonLeftTitleModel.CommonLeftTitleHolder createNewHolder() {
    // A fresh, empty holder; its three TextView fields must be set before bind reads them.
    return new CommonLeftTitleModel.CommonLeftTitleHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_common_left_title;
  }

  @Override
  public CommonLeftTitleModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onClickListener = null;
    onTitleClickListener = null;
    title = null;
    subTitle = null;
    operationText = null;
    // Visibility returns to View.GONE, matching the field defaults, so a reset model hides the
    // subtitle and action text again.
    subTitleVisible = View.GONE;
    operationVisible = View.GONE;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CommonLeftTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CommonLeftTitleModel_ that = (CommonLeftTitleModel_) o;
    // Bound and unbound listeners compare by presence only, while the two click listeners below
    // compare with equals, so replacing a click listener with another object counts as a change
    // unless that listener's equals says otherwise.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (onTitleClickListener != null ? !onTitleClickListener.equals(that.onTitleClickListener) : that.onTitleClickListener != null) {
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
    // The int fields compare by value; for example View.GONE against View.VISIBLE makes the two
    // models differ.
    if (subTitleVisible != that.subTitleVisible) {
      return false;
    }
    if (operationVisible != that.operationVisible) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next field's hash, using 1 or 0 for listener
    // presence and the raw int for the visibility values, matching what equals compares.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (onTitleClickListener != null ? onTitleClickListener.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
    result = 31 * result + (operationText != null ? operationText.hashCode() : 0);
    result = 31 * result + subTitleVisible;
    result = 31 * result + operationVisible;
    return result;
  }

  @Override
  public String toString() {
    // Lists every field except the bound and unbound listeners, then appends the superclass text.
    return "CommonLeftTitleModel_{" +
        "onClickListener=" + onClickListener +
        ", onTitleClickListener=" + onTitleClickListener +
        ", title=" + title +
        ", subTitle=" + subTitle +
        ", operationText=" + operationText +
        ", subTitleVisible=" + subTitleVisible +
        ", operationVisible=" + operationVisible +
        "}" + super.toString();
  }
}
