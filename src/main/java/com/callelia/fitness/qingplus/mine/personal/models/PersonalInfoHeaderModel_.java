/*
 * Builds the Epoxy list model for the personal info header, carrying a PersonalSpaceVO, a
 * CustomerServiceVO and optional bind and unbind callbacks. Each setter calls onMutation before
 * writing and returns this, so calls chain and Epoxy's debug validation can refuse changes made
 * after the model was added to a controller. addTo records the model, then handlePreBind and
 * handlePostBind check that hashCode still matches the value seen at add time, which is why equals
 * and hashCode cover every settable field. reset clears all of that state so the instance can be
 * reused.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;

public class PersonalInfoHeaderModel_ extends PersonalInfoHeaderModel
        implements GeneratedModel<PersonalInfoHeaderModel.PersonalInfoHeader>,
        PersonalInfoHeaderModelBuilder {
  /**
   * Called from handlePostBind after the view is bound; equals and hashCode count only whether it
   * is set, so replacing one non-null listener with another does not make the model differ.
   */
  private OnModelBoundListener<PersonalInfoHeaderModel_, PersonalInfoHeaderModel.PersonalInfoHeader> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PersonalInfoHeaderModel_, PersonalInfoHeaderModel.PersonalInfoHeader> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo adds the model, and addWithDebugValidation then records its hash for the
    // later bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      PersonalInfoHeaderModel.PersonalInfoHeader object, int position) {
    // Fails with this message if any field changed between addTo and binding, since the recorded
    // hash would no longer match.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(PersonalInfoHeaderModel.PersonalInfoHeader object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that mutates the model is caught
      // by it.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PersonalInfoHeaderModel_ onBind(
      OnModelBoundListener<PersonalInfoHeaderModel_, PersonalInfoHeaderModel.PersonalInfoHeader> listener) {
    // onMutation must come before the write so a change to an already added model is rejected
    // before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PersonalInfoHeaderModel.PersonalInfoHeader object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PersonalInfoHeaderModel_ onUnbind(
      OnModelUnboundListener<PersonalInfoHeaderModel_, PersonalInfoHeaderModel.PersonalInfoHeader> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ personalVO(PersonalSpaceVO personalVO) {
    onMutation();
    this.personalVO = personalVO;
    return this;
  }

  public PersonalSpaceVO personalVO() {
    return personalVO;
  }

  @Override
  public PersonalInfoHeaderModel_ customerServiceVO(CustomerServiceVO customerServiceVO) {
    onMutation();
    this.customerServiceVO = customerServiceVO;
    return this;
  }

  public CustomerServiceVO customerServiceVO() {
    return customerServiceVO;
  }

  @Override
  public PersonalInfoHeaderModel_ id(long id) {
    // Each id and display overload only forwards to the base class and narrows the return type to
    // PersonalInfoHeaderModel_, so chains keep access to personalVO and customerServiceVO.
    super.id(id);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PersonalInfoHeaderModel_ reset() {
    // Listeners and data are cleared before super.reset so a reused instance starts from the same
    // null state as a new one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    personalVO = null;
    customerServiceVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PersonalInfoHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PersonalInfoHeaderModel_ that = (PersonalInfoHeaderModel_) o;
    // Listeners are compared by presence only: two models with different non-null bound listeners
    // still count as equal, so a diff will not rebind just for a new callback.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (personalVO != null ? !personalVO.equals(that.personalVO) : that.personalVO != null) {
      return false;
    }
    if (customerServiceVO != null ? !customerServiceVO.equals(that.customerServiceVO) : that.customerServiceVO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 when a listener is set and 0 otherwise, matching equals; for example with result r
    // and a bound listener, this step gives 31*r + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (personalVO != null ? personalVO.hashCode() : 0);
    result = 31 * result + (customerServiceVO != null ? customerServiceVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; the base class description is appended after the closing
    // brace.
    return "PersonalInfoHeaderModel_{" +
        "personalVO=" + personalVO +
        ", customerServiceVO=" + customerServiceVO +
        "}" + super.toString();
  }
}
