/*
 * Concrete Epoxy model for the teacher-add row; it stores the click listener inherited from
 * FatScaleTeacherAddModel, adds optional bind and unbind callbacks, and supplies the holder and
 * default layout. Setters call onMutation before writing, and checks around the bind report a
 * model edited after being added to a controller. equals and hashCode compare the click listener
 * by its own equals but the bind and unbind callbacks only by presence, which decides whether
 * diffing rebinds the row.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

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

public class FatScaleTeacherAddModel_ extends FatScaleTeacherAddModel implements GeneratedModel<FatScaleTeacherAddModel.ModelPlaceHolder>, FatScaleTeacherAddModelBuilder {
  /**
   * Optional callback run in handlePostBind once the holder is bound; null means none.
   */
  private OnModelBoundListener<FatScaleTeacherAddModel_, FatScaleTeacherAddModel.ModelPlaceHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run from unbind after the parent's unbind logic; null means none.
   */
  private OnModelUnboundListener<FatScaleTeacherAddModel_, FatScaleTeacherAddModel.ModelPlaceHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy remember the model's state after adding it so later edits can be detected.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FatScaleTeacherAddModel.ModelPlaceHolder object, final int position) {
    // Reports an error if the model changed between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FatScaleTeacherAddModel.ModelPlaceHolder object, int position) {
    // The callback runs on the bound holder before the second state check, so edits it makes are
    // also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScaleTeacherAddModel_ onBind(
      OnModelBoundListener<FatScaleTeacherAddModel_, FatScaleTeacherAddModel.ModelPlaceHolder> listener) {
    // Flags the edit before storing it, as every setter here does.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScaleTeacherAddModel.ModelPlaceHolder object) {
    // Parent unbind first, then the optional unbind callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FatScaleTeacherAddModel_ onUnbind(
      OnModelUnboundListener<FatScaleTeacherAddModel_, FatScaleTeacherAddModel.ModelPlaceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ onClickListener(
      OnModelClickListener<FatScaleTeacherAddModel_, FatScaleTeacherAddModel.ModelPlaceHolder> listener) {
    onMutation();
    // A null listener clears the handler rather than wrapping null; otherwise the wrapper adapts
    // the model-aware callback to the View.OnClickListener that bind attaches.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ onClickListener(View.OnClickListener onClickListener) {
    // Replaces any listener set through the other overload.
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * Plain getter; it does not call onMutation.
   */
  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  /**
   * Each id overload only forwards to EpoxyModel and narrows the return type for chaining.
   */
  @Override
  public FatScaleTeacherAddModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ layout(int layoutRes) {
    // Overrides getDefaultLayout for this instance.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScaleTeacherAddModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScaleTeacherAddModel.ModelPlaceHolder createNewHolder() {
    // Returns an empty holder each time Epoxy needs a new view holder.
    return new FatScaleTeacherAddModel.ModelPlaceHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not been called.
    return R.layout.model_fatscale_teacher_add;
  }

  @Override
  public FatScaleTeacherAddModel_ reset() {
    // Clears every field this class sets, then lets EpoxyModel reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FatScaleTeacherAddModel_)) return false;
    if (!super.equals(o)) return false;

    FatScaleTeacherAddModel_ that = (FatScaleTeacherAddModel_) o;

    // Callbacks count only by presence, so replacing one with another does not mark the model as
    // changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // The click listener uses its own equals, so a new listener object that is not equal makes the
    // model count as changed and rebinds the row.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a set callback adds 1 and a missing one 0, each after multiplying by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind and unbind callbacks are left out; the parent's description follows the closing
    // brace.
    return "FatScaleTeacherAddModel_{" +
        "onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
