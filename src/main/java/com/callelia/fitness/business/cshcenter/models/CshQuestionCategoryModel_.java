/*
 * Concrete category model that stores the two attributes plus optional bind and unbind listeners,
 * and ties them into the library's checks. Every setter calls onMutation before writing. The bind
 * hooks check that the state has not changed since the model was added, so a model must be fully
 * set before it is added and left alone afterwards. equals and hashCode decide whether a row
 * counts as changed.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.adapter.CshQuestionCategoryAdapter;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.view.ScrollGridView;
import java.util.ArrayList;

/**
 * Generated file. Do not modify!
 */
public class CshQuestionCategoryModel_ extends CshQuestionCategoryModel implements GeneratedModel<CshQuestionCategoryModel.ModelHolder>, CshQuestionCategoryModelBuilder {
  /**
   * Optional; when set, it runs after each bind.
   */
  private OnModelBoundListener<CshQuestionCategoryModel_, CshQuestionCategoryModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CshQuestionCategoryModel_, CshQuestionCategoryModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public CshQuestionCategoryModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added first and then checked by addWithDebugValidation.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, CshQuestionCategoryModel.ModelHolder object, final int position) {
    // Runs before bind; the check reports this message when the model's state differs from its
    // state when added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CshQuestionCategoryModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a change it makes to the model is caught as
      // a change during bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CshQuestionCategoryModel_ onBind(OnModelBoundListener<CshQuestionCategoryModel_, CshQuestionCategoryModel.ModelHolder> listener) {
    // onMutation comes before the write, so a change to a model already in a controller is caught
    // before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CshQuestionCategoryModel.ModelHolder object) {
    // The model's own unbind runs first, then the listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CshQuestionCategoryModel_ onUnbind(OnModelUnboundListener<CshQuestionCategoryModel_, CshQuestionCategoryModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Plain getter that pairs with the chained setter above and has no side effects.
   */
  public Activity context() {
    return this.context;
  }

  @Override
  public CshQuestionCategoryModel_ questionCategoryRsDTO(QuestionCategoryRsDTO questionCategoryRsDTO) {
    onMutation();
    this.questionCategoryRsDTO = questionCategoryRsDTO;
    return this;
  }

  public QuestionCategoryRsDTO questionCategoryRsDTO() {
    return this.questionCategoryRsDTO;
  }

  @Override
  public CshQuestionCategoryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CshQuestionCategoryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CshQuestionCategoryModel.ModelHolder createNewHolder() {
    // A fresh holder for each view created.
    return new ModelHolder();
  }

  @Override
  public CshQuestionCategoryModel_ reset() {
    // The listeners and both attributes are cleared before the base reset, so a reused model keeps
    // no DTO or Activity.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.questionCategoryRsDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CshQuestionCategoryModel_)) return false;
    if (!super.equals(o)) return false;
    CshQuestionCategoryModel_ that = (CshQuestionCategoryModel_) o;
    // The listeners and the Activity count only by being set or not, and the DTO uses its own
    // equals. Two models with different activities but equal DTOs, the same listener presence and
    // equal base fields are equal, so swapping only the activity is not seen as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    if (questionCategoryRsDTO != null ? !questionCategoryRsDTO.equals(that.questionCategoryRsDTO) : that.questionCategoryRsDTO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each step multiplies by 31, a set listener or activity adds 1, and the DTO
    // adds its hash. With a base hash of 7 and only a DTO with hash h, the result is 6464647 + h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (questionCategoryRsDTO != null ? questionCategoryRsDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The activity prints through its own toString; the listeners are left out.
    return "CshQuestionCategoryModel_{"
        + "context=" + context
        + ", questionCategoryRsDTO=" + questionCategoryRsDTO
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(...) has not set another layout.
    return R.layout.model_csh_question_category;
  }
}
