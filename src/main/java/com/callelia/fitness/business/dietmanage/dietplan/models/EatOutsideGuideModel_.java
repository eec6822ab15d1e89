/*
 * Generated concrete model for the eating-out guide row. Its setters call onMutation before
 * writing, so Epoxy's debug validation can catch changes made after the model is added. addTo
 * turns that validation on, and the bind hooks run the check. equals and hashCode tell a rebuilt
 * row from the old one: the listeners count only by whether they are set, and the DTO counts
 * through its equals.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietplan.dto.EatOutsideGuideDto;

/**
 * Generated file. Do not modify!
 */
public class EatOutsideGuideModel_ extends EatOutsideGuideModel implements GeneratedModel<EatOutsideGuideModel.EatOutsideGuideHolder>, EatOutsideGuideModelBuilder {
  /**
   * Called from handlePostBind when it is set.
   */
  private OnModelBoundListener<EatOutsideGuideModel_, EatOutsideGuideModel.EatOutsideGuideHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind, after the base unbind, when it is set.
   */
  private OnModelUnboundListener<EatOutsideGuideModel_, EatOutsideGuideModel.EatOutsideGuideHolder> onModelUnboundListener_epoxyGeneratedModel;

  public EatOutsideGuideModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Turning validation on right after the add lets the bind hooks catch any setter used
    // afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, EatOutsideGuideModel.EatOutsideGuideHolder object, final int position) {
    // A setter called between addTo and this bind makes this throw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EatOutsideGuideModel.EatOutsideGuideHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so the check also catches edits the listener
      // makes to the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EatOutsideGuideModel_ onBind(OnModelBoundListener<EatOutsideGuideModel_, EatOutsideGuideModel.EatOutsideGuideHolder> listener) {
    // onMutation comes before the write, so an added model is rejected before it changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EatOutsideGuideModel.EatOutsideGuideHolder object) {
    // The base unbind runs first; the listener sees the holder afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EatOutsideGuideModel_ onUnbind(OnModelUnboundListener<EatOutsideGuideModel_, EatOutsideGuideModel.EatOutsideGuideHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EatOutsideGuideModel_ data(EatOutsideGuideDto data) {
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so reading never counts as a change.
   */
  public EatOutsideGuideDto data() {
    return this.data;
  }

  /**
   * These overrides, down to hide, call the base method and only narrow the return type, so a
   * chain of calls keeps the builder methods.
   */
  @Override
  public EatOutsideGuideModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EatOutsideGuideModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EatOutsideGuideModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected EatOutsideGuideModel.EatOutsideGuideHolder createNewHolder() {
    // Returns the same holder class as EatOutsideGuideModel.createNewHolder.
    return new EatOutsideGuideHolder();
  }

  @Override
  public EatOutsideGuideModel_ reset() {
    // Clears both listeners and the DTO before the base reset, so a reused model starts empty.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EatOutsideGuideModel_)) return false;
    if (!super.equals(o)) return false;
    EatOutsideGuideModel_ that = (EatOutsideGuideModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // EatOutsideGuideDto does not override equals, so this compares references: a new DTO with the
    // same fields counts as a change and rebinds the row.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // The DTO's identity hash is used here for the same reason; with both listeners null and a DTO
    // whose hash is d, the result is 29791 times super.hashCode() plus d.
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text.
    return "EatOutsideGuideModel_{"
        + "data=" + data
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The same layout the base class returns.
    return R.layout.model_eat_outside_guide;
  }
}
