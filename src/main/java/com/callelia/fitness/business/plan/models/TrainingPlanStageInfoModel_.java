/*
 * Extends TrainingPlanStageInfoModel with chainable setters for dto, dayClickListener and
 * notifyListener, optional bind and unbind listeners, and value-based equality for Epoxy diffing.
 * Each setter calls onMutation first, so debug validation can report changes made between addTo
 * and bind or during bind. Bind follows the order handlePreBind, superclass bind, handlePostBind;
 * unbind runs the superclass, which unregisters the holder from RxBus, before the unbound
 * listener. Only the listeners' presence and the three data fields take part in equals and
 * hashCode, so the fold state toggled by clicks never makes two models differ.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;

public class TrainingPlanStageInfoModel_ extends TrainingPlanStageInfoModel implements GeneratedModel<TrainingPlanStageInfoModel.ViewHolder>, TrainingPlanStageInfoModelBuilder {
  /**
   * Set only through onBind and read in handlePostBind after the superclass bind has filled the
   * holder.
   */
  private OnModelBoundListener<TrainingPlanStageInfoModel_, TrainingPlanStageInfoModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TrainingPlanStageInfoModel_, TrainingPlanStageInfoModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first; the following call then records its state for later validation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TrainingPlanStageInfoModel.ViewHolder object, final int position) {
    // Under debug validation, this throws if dto or either listener changed after addTo, before
    // the stale state reaches the views.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TrainingPlanStageInfoModel.ViewHolder object, int position) {
    // Runs after the holder is registered and filled, so the listener sees bound views.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TrainingPlanStageInfoModel_ onBind(
      OnModelBoundListener<TrainingPlanStageInfoModel_, TrainingPlanStageInfoModel.ViewHolder> listener) {
    // Marks the mutation before storing, so changing the hook on an added model is caught under
    // validation.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TrainingPlanStageInfoModel.ViewHolder object) {
    // The superclass unregisters the holder from RxBus before the listener runs.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TrainingPlanStageInfoModel_ onUnbind(
      OnModelUnboundListener<TrainingPlanStageInfoModel_, TrainingPlanStageInfoModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ dto(TrainingPlanDetailDto dto) {
    // dto is read by bind without a null check, so it must be set before the model is bound.
    onMutation();
    this.dto = dto;
    return this;
  }

  public TrainingPlanDetailDto dto() {
    return this.dto;
  }

  @Override
  public TrainingPlanStageInfoModel_ dayClickListener(
      LessonCalendarItemModel.DayClickListener dayClickListener) {
    // The holder reads the selected day from this listener in bindData, so it must be non-null
    // before bind.
    onMutation();
    this.dayClickListener = dayClickListener;
    return this;
  }

  public LessonCalendarItemModel.DayClickListener dayClickListener() {
    return this.dayClickListener;
  }

  @Override
  public TrainingPlanStageInfoModel_ notifyListener(AdapterNotifyListener notifyListener) {
    // Stored for the fold click handler, which checks it for null before notifying the adapter.
    onMutation();
    this.notifyListener = notifyListener;
    return this;
  }

  /**
   * Plain getter that does not call onMutation.
   */
  public AdapterNotifyListener notifyListener() {
    return this.notifyListener;
  }

  @Override
  public TrainingPlanStageInfoModel_ id(long id) {
    // Each id overload delegates to the base model and returns this type, so the chain keeps the
    // stage-info setters.
    super.id(id);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TrainingPlanStageInfoModel_ reset() {
    // Clears the listeners and all three data fields before the superclass reset; isOpen is
    // private to the superclass and is not touched here.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.dto = null;
    this.dayClickListener = null;
    this.notifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TrainingPlanStageInfoModel_)) return false;
    if (!super.equals(o)) return false;

    TrainingPlanStageInfoModel_ that = (TrainingPlanStageInfoModel_) o;
    // Compared only by presence, so two non-null hooks of any kind count as the same.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A null dto equals only a null dto; otherwise TrainingPlanDetailDto's equals decides.
    if (dto != null ? !dto.equals(that.dto) : that.dto != null) {
      return false;
    }
    if (dayClickListener != null ? !dayClickListener.equals(that.dayClickListener) : that.dayClickListener != null) {
      return false;
    }
    // notifyListener is compared with its own equals, so passing a different instance makes the
    // model differ from its earlier copy.
    if (notifyListener != null ? !notifyListener.equals(that.notifyListener) : that.notifyListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching equals; with both set, the two steps
    // give (31 * result + 1) * 31 + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dto != null ? dto.hashCode() : 0);
    result = 31 * result + (dayClickListener != null ? dayClickListener.hashCode() : 0);
    // A null notifyListener adds 0, the same as a null dto or listener above.
    result = 31 * result + (notifyListener != null ? notifyListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three data fields and then the superclass string; the listeners are left out.
    return "TrainingPlanStageInfoModel_{"
        + "dto=" + dto
        + ", dayClickListener=" + dayClickListener
        + ", notifyListener=" + notifyListener
        + "}"
        + super.toString();
  }
}
