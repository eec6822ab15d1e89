/*
 * Generated Epoxy model that extends ServeSportCourseModel with chainable setters for the context
 * and the course tag list, hooks for bind and unbind listeners, and value-based equals and
 * hashCode. Each setter calls onMutation before it writes, so a change made after the model was
 * added to a controller is reported instead of passing silently. handlePreBind and handlePostBind
 * then check that the state has not changed since the add. The class also supplies the holder
 * instance and the default layout that the base model inflates.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.vipserve.dto.SportCourseTagDTO;

import java.util.List;

/**
 * Generated file. Do not modify! 
 */
public class ServeSportCourseModel_ extends ServeSportCourseModel implements GeneratedModel<ServeSportCourseModel.ModelHolder>, ServeSportCourseModelBuilder {
  /**
   * Only whether this listener is null or set counts in equals and hashCode, so swapping one
   * listener for another does not make two models differ.
   */
  private OnModelBoundListener<ServeSportCourseModel_, ServeSportCourseModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ServeSportCourseModel_, ServeSportCourseModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public ServeSportCourseModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model with the controller for debug validation, which gives the later
    // validateStateHasNotChangedSinceAdded checks their baseline.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ServeSportCourseModel.ModelHolder object, final int position) {
    // Fails if the model's state, as seen through hashCode, differs from the state recorded when
    // it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final ServeSportCourseModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes this model during
      // binding is also caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ServeSportCourseModel_ onBind(
      OnModelBoundListener<ServeSportCourseModel_, ServeSportCourseModel.ModelHolder> listener) {
    // onMutation runs before the field is written, so setting a listener on a model that is
    // already added fails at once.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ServeSportCourseModel.ModelHolder object) {
    // The base unbind runs first and the user listener after it, so the listener sees a holder the
    // base class has finished with.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ServeSportCourseModel_ onUnbind(
      OnModelUnboundListener<ServeSportCourseModel_, ServeSportCourseModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ServeSportCourseModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ServeSportCourseModel_ courseTagDTOS(List<SportCourseTagDTO> courseTagDTOS) {
    onMutation();
    // The list is stored as given and hashCode uses the list's own hashCode, so adding an element
    // to it after the model is added changes the hash and fails validation at bind time.
    this.courseTagDTOS = courseTagDTOS;
    return this;
  }

  public List<SportCourseTagDTO> courseTagDTOS() {
    return this.courseTagDTOS;
  }

  @Override
  public ServeSportCourseModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServeSportCourseModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServeSportCourseModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ServeSportCourseModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServeSportCourseModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ServeSportCourseModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ServeSportCourseModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ServeSportCourseModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ServeSportCourseModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ServeSportCourseModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServeSportCourseModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_serve_sport_course;
  }

  @Override
  public ServeSportCourseModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // Clears the fields declared in this class and then lets the base reset clear its own state,
    // so one instance can be reused from a clean start.
    context = null;
    courseTagDTOS = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ServeSportCourseModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ServeSportCourseModel_ that = (ServeSportCourseModel_) o;
    // Compares only whether each listener is present, in line with the 1 or 0 used in hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // The tag lists are compared with List.equals, which matches element by element, so two
    // separate lists with equal tags count as equal.
    if (courseTagDTOS != null ? !courseTagDTOS.equals(that.courseTagDTOS) : that.courseTagDTOS != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field folds in as 31 * result + part. A set listener adds 1 and a null one adds 0, so
    // results 5 and 5 become 156 and 155.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (courseTagDTOS != null ? courseTagDTOS.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ServeSportCourseModel_{" +
        "context=" + context +
        ", courseTagDTOS=" + courseTagDTOS +
        "}" + super.toString();
  }
}
