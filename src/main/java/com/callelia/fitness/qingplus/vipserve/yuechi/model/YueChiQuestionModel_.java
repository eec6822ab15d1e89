/*
 * Epoxy model subclass of YueChiQuestionModel that adds fluent setters, bind and unbind hooks and
 * change checks. Every attribute setter calls onMutation before writing, so Epoxy can reject edits
 * once the model sits in a controller; addTo records the model and handlePreBind and
 * handlePostBind verify it did not change afterwards. equals and hashCode decide whether Epoxy
 * rebinds a row: context and listeners count only by being null or not, diagQuestionDTO counts by
 * value. Unless layout() is called, rows inflate model_yuechi_question.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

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
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionDTO;

/**
 * Generated file. Do not modify!
 */
public class YueChiQuestionModel_ extends YueChiQuestionModel implements GeneratedModel<YueChiQuestionModel.ModelHolder>, YueChiQuestionModelBuilder {
  /**
   * Called from handlePostBind with this model, the holder and the adapter position after the row
   * is bound.
   */
  private OnModelBoundListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the parent's unbind has run.
   */
  private OnModelUnboundListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public YueChiQuestionModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Epoxy's debug check: remembers this model's state at the moment it is added so later
    // validations can compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, YueChiQuestionModel.ModelHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the second check, so a listener that alters the model during
   * binding is also caught.
   */
  @Override
  public void handlePostBind(final YueChiQuestionModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YueChiQuestionModel_ onBind(OnModelBoundListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> listener) {
    // onMutation comes before the assignment so a model already added to a controller is rejected
    // before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(YueChiQuestionModel.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public YueChiQuestionModel_ onUnbind(OnModelUnboundListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public YueChiQuestionModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public YueChiQuestionModel_ diagQuestionDTO(DiagQuestionDTO diagQuestionDTO) {
    onMutation();
    this.diagQuestionDTO = diagQuestionDTO;
    return this;
  }

  public DiagQuestionDTO diagQuestionDTO() {
    return this.diagQuestionDTO;
  }

  @Override
  public YueChiQuestionModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * A null listener clears the field; otherwise the callback is wrapped so it receives this model,
   * the holder, the clicked view and the position instead of just the view.
   */
  @Override
  public YueChiQuestionModel_ clickListener(final OnModelClickListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  /**
   * Each id, layout, span and visibility overload below only forwards to EpoxyModel and returns
   * this typed as YueChiQuestionModel_, keeping chained calls on this type.
   */
  @Override
  public YueChiQuestionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YueChiQuestionModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YueChiQuestionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public YueChiQuestionModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YueChiQuestionModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public YueChiQuestionModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YueChiQuestionModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YueChiQuestionModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public YueChiQuestionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YueChiQuestionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YueChiQuestionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected YueChiQuestionModel.ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  /**
   * Clears every attribute of this class before the parent resets its own fields, so a reused
   * instance carries no old listener, context or question.
   */
  @Override
  public YueChiQuestionModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.diagQuestionDTO = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  /**
   * Two models with different non-null click listeners or contexts are equal here; only a changed
   * diagQuestionDTO or a field switching between null and non-null makes them differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof YueChiQuestionModel_)) return false;
    if (!super.equals(o)) return false;
    YueChiQuestionModel_ that = (YueChiQuestionModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    if (diagQuestionDTO != null ? !diagQuestionDTO.equals(that.diagQuestionDTO) : that.diagQuestionDTO != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: presence fields add 1 or 0 and the question adds its own hash. With parent
    // hash h, all fields set and question hash q: ((((31h+1)·31+1)·31+1)·31+q)·31+1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (diagQuestionDTO != null ? diagQuestionDTO.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Omits the bound and unbound listeners.
    return "YueChiQuestionModel_{"
        + "context=" + context
        + ", diagQuestionDTO=" + diagQuestionDTO
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_yuechi_question;
  }
}
