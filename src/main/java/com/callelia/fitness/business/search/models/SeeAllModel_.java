/*
 * Epoxy model for a "see all" item. It extends SeeAllModel with optional bind and unbind callbacks
 * and a click listener, each set through a chainable setter that returns the same instance. Every
 * setter calls onMutation first, so the base model can check that the model is not changed after
 * being added. addTo records the model's state, and handlePreBind and handlePostBind compare
 * against that record around binding. The callbacks and the listener take part in equals and
 * hashCode, so changing them makes the controller see a different model.
 */
package com.callelia.fitness.business.search.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class SeeAllModel_ extends SeeAllModel
    implements GeneratedModel<SeeAllModel.ViewHolder>, SeeAllModelBuilder {
  /**
   * Invoked from handlePostBind once the holder is bound. In equals and hashCode only its presence
   * counts, not which callback it is.
   */
  private OnModelBoundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first. addWithDebugValidation then records the state that the
    // two bind checks below compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      SeeAllModel.ViewHolder dataBinding, final int position) {
    // Runs before binding. The message tells the two checks apart by the window in which the
    // change happened.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SeeAllModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The callback runs before the second check, so a change the callback makes to this model is
      // also caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SeeAllModel_ onBind(
      OnModelBoundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(SeeAllModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SeeAllModel_ onUnbind(
      OnModelUnboundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SeeAllModel_ itemOnClickListener(
      OnModelClickListener<SeeAllModel_, SeeAllModel.ViewHolder> itemOnClickListener) {
    onMutation();
    // Null clears the listener. Otherwise the model-aware listener is wrapped so it fits the
    // inherited View.OnClickListener field.
    if (itemOnClickListener == null) {
      this.itemOnClickListener = null;
    } else {
      this.itemOnClickListener = new WrappedEpoxyModelClickListener<>(itemOnClickListener);
    }
    return this;
  }

  @Override
  public SeeAllModel_ itemOnClickListener(View.OnClickListener itemOnClickListener) {
    onMutation();
    // Stored as is, with no wrapping, unlike the overload above.
    this.itemOnClickListener = itemOnClickListener;
    return this;
  }

  public View.OnClickListener itemOnClickListener() {
    return itemOnClickListener;
  }

  @Override
  public SeeAllModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SeeAllModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SeeAllModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SeeAllModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SeeAllModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SeeAllModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SeeAllModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SeeAllModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SeeAllModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SeeAllModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SeeAllModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SeeAllModel_ reset() {
    // This class's callbacks and the inherited click listener are cleared before the base reset,
    // so none of them survive a reuse of the model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    itemOnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SeeAllModel_)) return false;
    if (!super.equals(o)) return false;
    SeeAllModel_ that = (SeeAllModel_) o;
    // Two models that each hold a different bound callback still compare equal; only null versus
    // non-null matters here. The click listener below, by contrast, is compared with equals.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (itemOnClickListener != null ? !itemOnClickListener.equals(that.itemOnClickListener) : that.itemOnClickListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked example: with a base hash of 0, only the bound callback set and no click listener,
    // the result goes 1, then 31, then 961.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (itemOnClickListener != null ? itemOnClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener's own toString comes first, followed by the base model's description.
    return "SeeAllModel_{"
        + "itemOnClickListener=" + itemOnClickListener
        + "}"
        + super.toString();
  }
}
