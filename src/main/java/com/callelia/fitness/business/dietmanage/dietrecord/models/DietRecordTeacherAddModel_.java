/*
 * Adds Epoxy's listener, id and visibility methods to DietRecordTeacherAddModel, whose view is the
 * model_diet_record_teacher_add layout held by a ModelPlaceHolder. Each builder method calls
 * onMutation before its change and returns this with the concrete type, so calls can be chained.
 * addTo registers the model with a controller, and the pre-bind and post-bind hooks check that its
 * state, as hashCode sees it, has not changed since then. equals and hashCode take in the three
 * listener fields, so Epoxy's diffing treats a change in them as a model change.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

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

public class DietRecordTeacherAddModel_ extends DietRecordTeacherAddModel
    implements GeneratedModel<DietRecordTeacherAddModel.ModelPlaceHolder>, DietRecordTeacherAddModelBuilder {
  private OnModelBoundListener<DietRecordTeacherAddModel_, ModelPlaceHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DietRecordTeacherAddModel_, ModelPlaceHolder> onModelUnboundListener_epoxyGeneratedModel;

  public DietRecordTeacherAddModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the controller and the hash code at adding time when debug
    // validation is on. The later validateStateHasNotChangedSinceAdded calls compare against
    // these.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ModelPlaceHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ModelPlaceHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that changes this model's
      // state is caught with the "during the bind call" message.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietRecordTeacherAddModel_ onBind(
      OnModelBoundListener<DietRecordTeacherAddModel_, ModelPlaceHolder> listener) {
    // onMutation runs before the field changes, so Epoxy can reject a change to a model that was
    // already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ModelPlaceHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietRecordTeacherAddModel_ onUnbind(
      OnModelUnboundListener<DietRecordTeacherAddModel_, ModelPlaceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ onClickListener(
      OnModelClickListener<DietRecordTeacherAddModel_, ModelPlaceHolder> listener) {
    onMutation();
    // A null listener clears the click handler. Otherwise the model listener is wrapped in a
    // View.OnClickListener that passes it the model, its holder, the view and the adapter
    // position.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ onClickListener(
      View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public DietRecordTeacherAddModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietRecordTeacherAddModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelPlaceHolder createNewHolder() {
    return new ModelPlaceHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_diet_record_teacher_add;
  }

  @Override
  public DietRecordTeacherAddModel_ reset() {
    // The three listeners are cleared here and the base fields in super.reset, so a reset model
    // can be reused as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DietRecordTeacherAddModel_)) return false;
    if (!super.equals(o)) return false;
    DietRecordTeacherAddModel_ that = (DietRecordTeacherAddModel_) o;
    // The bound and unbound listeners are compared only by whether they are set, so replacing one
    // non-null listener with another does not make two models differ. The click listener is
    // compared with equals.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // hashCode follows equals. With super hash h, a bound listener set, no unbound listener and no
    // click listener, the result is 31*(31*(31h+1)+0)+0 = 29791h+961.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the click listener is printed; the bound and unbound listeners are left out.
    return "DietRecordTeacherAddModel_{"
        + "onClickListener=" + onClickListener
        + "}"
        + super.toString();
  }
}
