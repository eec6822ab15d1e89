/*
 * Carries the activity and photo list for one comparison card and ties BodyFileComparePhotoModel
 * into Epoxy's model lifecycle. The data and listener setters call onMutation before assigning,
 * and equals and hashCode cover exactly those fields. Epoxy's diffing therefore sees a new photo
 * list as a change, while a swapped listener counts only if it goes from set to unset or back.
 * addTo, handlePreBind and handlePostBind check that this state is unchanged from adding to
 * binding and across the bind.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;

import java.util.List;

public class BodyFileComparePhotoModel_ extends BodyFileComparePhotoModel
    implements GeneratedModel<BodyFileComparePhotoModel.BodyFileComparePhotoHolder>, BodyFileComparePhotoModelBuilder {
  /**
   * Invoked from handlePostBind with the model, holder and position; reset clears it.
   */
  private OnModelBoundListener<BodyFileComparePhotoModel_, BodyFileComparePhotoModel.BodyFileComparePhotoHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BodyFileComparePhotoModel_, BodyFileComparePhotoModel.BodyFileComparePhotoHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug checks begin only after super.addTo has attached the model.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      BodyFileComparePhotoModel.BodyFileComparePhotoHolder object, final int position) {
    // Reports this message if context, the list or listener presence changed after addTo, for
    // instance by adding to bodyphotoDtos in place, since that changes the list's hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BodyFileComparePhotoModel.BodyFileComparePhotoHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs before the second check, so a listener that edits the model is caught with the
      // during-bind message.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BodyFileComparePhotoModel_ onBind(
      OnModelBoundListener<BodyFileComparePhotoModel_, BodyFileComparePhotoModel.BodyFileComparePhotoHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BodyFileComparePhotoModel.BodyFileComparePhotoHolder object) {
    // super.unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BodyFileComparePhotoModel_ onUnbind(
      OnModelUnboundListener<BodyFileComparePhotoModel_, BodyFileComparePhotoModel.BodyFileComparePhotoHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BodyFileComparePhotoModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public BodyFileComparePhotoModel_ bodyphotoDtos(List<BodyPhotoDto> bodyphotoDtos) {
    // The list reference is stored as given, so later changes to the caller's list alter this
    // model's equals and hashCode.
    onMutation();
    this.bodyphotoDtos = bodyphotoDtos;
    return this;
  }

  public List<BodyPhotoDto> bodyphotoDtos() {
    return this.bodyphotoDtos;
  }

  @Override
  public BodyFileComparePhotoModel_ id(long id) {
    // These overloads only forward to EpoxyModel and return the concrete type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public BodyFileComparePhotoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BodyFileComparePhotoModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BodyFileComparePhotoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BodyFileComparePhotoModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public BodyFileComparePhotoModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BodyFileComparePhotoModel_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public BodyFileComparePhotoModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public BodyFileComparePhotoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BodyFileComparePhotoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BodyFileComparePhotoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BodyFileComparePhotoHolder createNewHolder() {
    // A new empty holder for each created view.
    return new BodyFileComparePhotoHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_bodyfile_compare_photo;
  }

  @Override
  public BodyFileComparePhotoModel_ reset() {
    // Clears all four fields this class adds before super.reset, with no onMutation call.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.bodyphotoDtos = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BodyFileComparePhotoModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BodyFileComparePhotoModel_ that = (BodyFileComparePhotoModel_) o;
    // Only presence is compared, so two different non-null bound listeners count as equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // List equality goes element by element, so two lists holding equal BodyPhotoDto entries in
    // the same order match.
    if (bodyphotoDtos != null ? !bodyphotoDtos.equals(that.bodyphotoDtos) : that.bodyphotoDtos != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A present listener adds 1; with super.hashCode() = 7 and only a bound listener, result is
    // 31*7+1 = 218, then 31*218+0 = 6758 after the unset unbind listener.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (bodyphotoDtos != null ? bodyphotoDtos.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are omitted, and the superclass text follows the closing brace.
    return "BodyFileComparePhotoModel_{"
        + "context=" + context
        + ", bodyphotoDtos=" + bodyphotoDtos
        + "}"
        + super.toString();
  }
}
