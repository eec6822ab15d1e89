/*
 * Configures and validates a recommended-users title row for an Epoxy list. Each setter calls
 * onMutation and then stores its value on fields declared in RecommendUsersTitleModel, so a change
 * made after the model is added to a controller is reported instead of reaching the row silently.
 * addTo records the state, and handlePreBind and handlePostBind check it against the current
 * hashCode. equals and hashCode decide whether Epoxy's diffing treats two builds of the row as the
 * same content.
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
import com.callelia.fitness.business.community.dto.TarentoVO;

import java.util.List;

public class RecommendUsersTitleModel_ extends RecommendUsersTitleModel implements GeneratedModel<RecommendUsersTitleModel.RecommendUserViewHolder>, RecommendUsersTitleModelBuilder {
  /**
   * Set only through onBind and cleared by reset. It counts in equals and hashCode only by whether
   * it is null, so swapping one listener for another does not make the model differ.
   */
  private OnModelBoundListener<RecommendUsersTitleModel_, RecommendUserViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendUsersTitleModel_, RecommendUserViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public RecommendUsersTitleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      RecommendUserViewHolder object, final int position) {
    // Runs before the row is bound and fails with this message if any setter changed the model
    // after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(RecommendUserViewHolder object, int position) {
    // The bound listener runs first, so any change it makes to the model is caught by the check
    // that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendUsersTitleModel_ onBind(
      OnModelBoundListener<RecommendUsersTitleModel_, RecommendUserViewHolder> listener) {
    // onMutation comes before the assignment, so an illegal change is reported before the field is
    // overwritten.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecommendUserViewHolder object) {
    // The base unbind runs first, so the listener is called after the model's own unbind logic.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecommendUsersTitleModel_ onUnbind(
      OnModelUnboundListener<RecommendUsersTitleModel_, RecommendUserViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ tarentoList(List<TarentoVO> tarentoList) {
    onMutation();
    this.tarentoList = tarentoList;
    return this;
  }

  public List<TarentoVO> tarentoList() {
    return this.tarentoList;
  }

  @Override
  public RecommendUsersTitleModel_ listener(
      OnModelClickListener<RecommendUsersTitleModel_, RecommendUserViewHolder> listener) {
    onMutation();
    // Null stays null instead of being wrapped, so passing null removes the click handler. A
    // non-null listener is wrapped so that the model and holder can be passed to it on click.
    if (listener == null) {
      this.listener = null;
    } else {
      this.listener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ listener(View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public View.OnClickListener listener() {
    return this.listener;
  }

  @Override
  public RecommendUsersTitleModel_ id(long id) {
    // Each id overload forwards to the base and returns this class type, so chaining can continue
    // with the RecommendUsersTitleModel_ setters.
    super.id(id);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ layout(int res) {
    super.layout(res);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendUsersTitleModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.tarentoList = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendUsersTitleModel_)) return false;
    if (!super.equals(o)) return false;
    RecommendUsersTitleModel_ that = (RecommendUsersTitleModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Lists compare by equals, so two different list objects holding equal items in the same order
    // count as equal, and so do two nulls.
    if (tarentoList != null ? !tarentoList.equals(that.tarentoList) : that.tarentoList != null) {
      return false;
    }
    // Unlike the bind listeners, the click listener compares by equals. Unless its class overrides
    // equals, a new listener object makes the models unequal, and Epoxy's diffing then treats the
    // row as changed.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each part folds in as 31 * result + part. For example, a base hash of 0 with only the bound
    // listener set gives 31*0+1 = 1, then 31*1+0 = 31 after the unbound listener.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (tarentoList != null ? tarentoList.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecommendUsersTitleModel_{" +
        "tarentoList=" + tarentoList +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
