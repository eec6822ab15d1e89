/*
 * Concrete common-questions model holding the activity, the category list and optional bind and
 * unbind listeners. Setters call onMutation first, and the bind hooks check the state against what
 * it was when the model was added. The model must therefore be finished before it is added and
 * kept as it is afterwards. Row changes are judged by equals and hashCode, in which the category
 * list counts by its content.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.adapter.CshQuestionCommonAdapter;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;
import com.callelia.fitness.view.ScrollListView;
import java.util.ArrayList;
import java.util.List;

/**
 * Generated file. Do not modify!
 */
public class CshQuestionCommonModel_ extends CshQuestionCommonModel implements GeneratedModel<CshQuestionCommonModel.ModelHolder>, CshQuestionCommonModelBuilder {
  /**
   * Optional; when set, it runs after each bind.
   */
  private OnModelBoundListener<CshQuestionCommonModel_, CshQuestionCommonModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional; when set, it runs after each unbind.
   */
  private OnModelUnboundListener<CshQuestionCommonModel_, CshQuestionCommonModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public CshQuestionCommonModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model, then runs the debug checks for it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, CshQuestionCommonModel.ModelHolder object, final int position) {
    // Before bind, the check reports this message when the model's state differs from its state
    // when added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CshQuestionCommonModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs first and the check after it, so a listener that changes the model is
      // caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CshQuestionCommonModel_ onBind(OnModelBoundListener<CshQuestionCommonModel_, CshQuestionCommonModel.ModelHolder> listener) {
    // onMutation precedes the write, so a change to a model already in a controller is caught
    // before the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CshQuestionCommonModel.ModelHolder object) {
    // The model's own unbind runs first, then the listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CshQuestionCommonModel_ onUnbind(OnModelUnboundListener<CshQuestionCommonModel_, CshQuestionCommonModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CshQuestionCommonModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public CshQuestionCommonModel_ questionInfoRsDTOS(List<QuestionCategoryRsDTO> questionInfoRsDTOS) {
    onMutation();
    // The list is stored as given, so changing it after the model is added changes what equals and
    // hashCode see.
    this.questionInfoRsDTOS = questionInfoRsDTOS;
    return this;
  }

  public List<QuestionCategoryRsDTO> questionInfoRsDTOS() {
    return this.questionInfoRsDTOS;
  }

  @Override
  public CshQuestionCommonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CshQuestionCommonModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CshQuestionCommonModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CshQuestionCommonModel.ModelHolder createNewHolder() {
    // A fresh holder for each view created.
    return new ModelHolder();
  }

  @Override
  public CshQuestionCommonModel_ reset() {
    // The listeners and both attributes are cleared before the base reset, so a reused model
    // starts empty.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.questionInfoRsDTOS = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CshQuestionCommonModel_)) return false;
    if (!super.equals(o)) return false;
    CshQuestionCommonModel_ that = (CshQuestionCommonModel_) o;
    // The activity and listeners count only by being set or not. The list uses List.equals, so
    // lists with equal categories in the same order match, while the same categories in another
    // order make the models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    if (questionInfoRsDTOS != null ? !questionInfoRsDTOS.equals(that.questionInfoRsDTOS) : that.questionInfoRsDTOS != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Folds in the same fields as equals with factor 31; a set activity or listener adds 1, so the
    // hash ignores which activity is held.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (questionInfoRsDTOS != null ? questionInfoRsDTOS.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the activity and the list; the listeners are left out.
    return "CshQuestionCommonModel_{"
        + "context=" + context
        + ", questionInfoRsDTOS=" + questionInfoRsDTOS
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout when layout(...) was not called.
    return R.layout.model_csh_question_common;
  }
}
