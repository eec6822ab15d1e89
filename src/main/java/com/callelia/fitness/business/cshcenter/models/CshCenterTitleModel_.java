/*
 * Makes CshCenterTitleModel concrete and buildable. Each setter calls onMutation, stores one
 * attribute or listener, and returns this, so calls can be chained. addTo records the model for
 * validation, and the pre- and post-bind hooks check that the model has not changed since it was
 * added. equals and hashCode combine the three attributes with whether each listener is set. Epoxy
 * uses them to tell whether a model's content changed. reset clears all five fields.
 */
package com.callelia.fitness.business.cshcenter.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.dto.CustomerCategoryDTO;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Generated file. Do not modify!
 */
public class CshCenterTitleModel_ extends CshCenterTitleModel implements GeneratedModel<CshCenterTitleModel.ModelHolder>, CshCenterTitleModelBuilder {
  /**
   * Both listener fields take part in equals and hashCode only as set or unset.
   */
  private OnModelBoundListener<CshCenterTitleModel_, CshCenterTitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CshCenterTitleModel_, CshCenterTitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public CshCenterTitleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so later validation calls can detect a change
    // made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, CshCenterTitleModel.ModelHolder object,
      final int position) {
    // Throws with this message if any field in equals or hashCode changed between addTo and this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CshCenterTitleModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check below, so a listener that changes the model fails
      // that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CshCenterTitleModel_ onBind(
      OnModelBoundListener<CshCenterTitleModel_, CshCenterTitleModel.ModelHolder> listener) {
    // onMutation lets Epoxy refuse changes to a model that is already added to a controller. Every
    // setter here calls it first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CshCenterTitleModel.ModelHolder object) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CshCenterTitleModel_ onUnbind(
      OnModelUnboundListener<CshCenterTitleModel_, CshCenterTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CshCenterTitleModel_ context(SupportActivity context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * The getters only read the field, so they do not call onMutation.
   */
  public SupportActivity context() {
    return this.context;
  }

  @Override
  public CshCenterTitleModel_ workTime(String workTime) {
    onMutation();
    this.workTime = workTime;
    return this;
  }

  public String workTime() {
    return this.workTime;
  }

  @Override
  public CshCenterTitleModel_ customerCategoryDTOS(List<CustomerCategoryDTO> customerCategoryDTOS) {
    onMutation();
    this.customerCategoryDTOS = customerCategoryDTOS;
    return this;
  }

  public List<CustomerCategoryDTO> customerCategoryDTOS() {
    return this.customerCategoryDTOS;
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overloads delegate to the base class. They
   * return this as CshCenterTitleModel_ so chaining keeps the builder type.
   */
  @Override
  public CshCenterTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CshCenterTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CshCenterTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CshCenterTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CshCenterTitleModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CshCenterTitleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CshCenterTitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CshCenterTitleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CshCenterTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CshCenterTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CshCenterTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CshCenterTitleModel.ModelHolder createNewHolder() {
    // Each new view gets its own ModelHolder; its views are assigned by the holder's view binding.
    return new ModelHolder();
  }

  @Override
  public CshCenterTitleModel_ reset() {
    // Listeners and attributes are cleared before the base reset, leaving the model as if newly
    // constructed.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.workTime = null;
    this.customerCategoryDTOS = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CshCenterTitleModel_)) return false;
    if (!super.equals(o)) return false;
    CshCenterTitleModel_ that = (CshCenterTitleModel_) o;
    // Only whether a listener is set is compared. For example, two models with equal attributes
    // and different non-null bound listeners are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // SupportActivity inherits equals from Activity, so this compares identity: the same
    // attributes under another activity instance make the models unequal.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (workTime != null ? !workTime.equals(that.workTime) : that.workTime != null) {
      return false;
    }
    // List equality compares elements in order using each element's equals, so the same DTOs in a
    // different order are not equal.
    if (customerCategoryDTOS != null ? !customerCategoryDTOS.equals(that.customerCategoryDTOS) : that.customerCategoryDTOS != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, which matches the null-only comparison in
    // equals. For example, if only the bound listener is set, these two steps give
    // 31*(31*base+1)+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (workTime != null ? workTime.hashCode() : 0);
    result = 31 * result + (customerCategoryDTOS != null ? customerCategoryDTOS.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text.
    return "CshCenterTitleModel_{"
        + "context=" + context
        + ", workTime=" + workTime
        + ", customerCategoryDTOS=" + customerCategoryDTOS
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Uses the same layout as the @EpoxyModelClass annotation on CshCenterTitleModel.
    return R.layout.model_csh_center_title;
  }
}
