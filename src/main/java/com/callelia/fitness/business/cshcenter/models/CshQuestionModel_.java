/*
 * Generated concrete model for the question row. Each attribute setter calls onMutation before it
 * stores the value, so Epoxy's debug validation can catch edits made after the model was added.
 * addTo registers the model and then turns that validation on, and the pre-bind and post-bind
 * hooks run the check. equals and hashCode decide whether a rebuilt row differs from the old one:
 * the listeners and context count only by whether they are set, and the DTO counts through its own
 * equals.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.CshAnswerActivity;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;

/**
 * Generated file. Do not modify!
 */
public class CshQuestionModel_ extends CshQuestionModel implements GeneratedModel<CshQuestionModel.ModelHolder>, CshQuestionModelBuilder {
  /**
   * Optional; handlePostBind calls it when it is set.
   */
  private OnModelBoundListener<CshQuestionModel_, CshQuestionModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional; unbind calls it after the base unbind when it is set.
   */
  private OnModelUnboundListener<CshQuestionModel_, CshQuestionModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public CshQuestionModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Turns on the check that the bind hooks run later, so any setter used after this point is
    // caught.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, CshQuestionModel.ModelHolder object, final int position) {
    // Runs before bind; a setter called between addTo and this point makes this throw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CshQuestionModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so the check also catches edits the listener
      // makes to the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CshQuestionModel_ onBind(OnModelBoundListener<CshQuestionModel_, CshQuestionModel.ModelHolder> listener) {
    // onMutation comes before the write, so a model that was already added is rejected before it
    // changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CshQuestionModel.ModelHolder object) {
    // The base unbind runs first; the listener then sees the holder in the state the model leaves
    // it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CshQuestionModel_ onUnbind(OnModelUnboundListener<CshQuestionModel_, CshQuestionModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CshQuestionModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so reading never counts as a change.
   */
  public Activity context() {
    return this.context;
  }

  @Override
  public CshQuestionModel_ questionInfoDTO(QuestionInfoDTO questionInfoDTO) {
    onMutation();
    this.questionInfoDTO = questionInfoDTO;
    return this;
  }

  public QuestionInfoDTO questionInfoDTO() {
    return this.questionInfoDTO;
  }

  /**
   * These overrides, down to hide, call the base method and only narrow the return type, so a
   * chain of calls keeps the builder methods.
   */
  @Override
  public CshQuestionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CshQuestionModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CshQuestionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CshQuestionModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CshQuestionModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CshQuestionModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CshQuestionModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CshQuestionModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CshQuestionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CshQuestionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CshQuestionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CshQuestionModel.ModelHolder createNewHolder() {
    // Returns a new holder for each new view.
    return new ModelHolder();
  }

  @Override
  public CshQuestionModel_ reset() {
    // Clears every attribute and both listeners before the base reset, so a reused model starts
    // empty.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.questionInfoDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CshQuestionModel_)) return false;
    // The base model's state, such as id and layout, is compared first.
    if (!super.equals(o)) return false;
    CshQuestionModel_ that = (CshQuestionModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Only whether context is set counts, so swapping one Activity for another does not make the
    // model differ.
    if ((context == null) != (that.context == null)) {
      return false;
    }
    // The DTO is compared null-safely through QuestionInfoDTO.equals.
    if (questionInfoDTO != null ? !questionInfoDTO.equals(that.questionInfoDTO) : that.questionInfoDTO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with no listeners, context set and a null DTO, the result is 923521 times
    // super.hashCode() plus 31, since each step multiplies by 31 and the context step adds 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (questionInfoDTO != null ? questionInfoDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text.
    return "CshQuestionModel_{"
        + "context=" + context
        + ", questionInfoDTO=" + questionInfoDTO
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The same layout that the annotation on CshQuestionModel names.
    return R.layout.adapter_csh_question_common_list_item;
  }
}
