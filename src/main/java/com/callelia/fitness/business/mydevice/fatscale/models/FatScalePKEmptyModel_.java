/*
 * Completes FatScalePKEmptyModel for use in an Epoxy controller. It adds chained setters for the
 * Activity and state, optional bind and unbind listeners, a holder factory and the default layout
 * model_fatscale_pk_empty. Each setter calls onMutation before writing, so the model must be fully
 * configured before it is added. addTo stores the model's hash, and the hooks around bind compare
 * against it to detect changes made after adding or during bind.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

public class FatScalePKEmptyModel_ extends FatScalePKEmptyModel
    implements GeneratedModel<FatScalePKEmptyModel.FatScalePKEmptyHolder>, FatScalePKEmptyModelBuilder {
  /**
   * Invoked from handlePostBind after each bind with this model, the holder and the position;
   * stays null unless onBind sets it.
   */
  private OnModelBoundListener<FatScalePKEmptyModel_, FatScalePKEmptyModel.FatScalePKEmptyHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Invoked at the end of unbind, after the superclass unbind.
   */
  private OnModelUnboundListener<FatScalePKEmptyModel_, FatScalePKEmptyModel.FatScalePKEmptyHolder> onModelUnboundListener_epoxyGeneratedModel;

  public FatScalePKEmptyModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Takes the hash snapshot that handlePreBind and handlePostBind later compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, FatScalePKEmptyModel.FatScalePKEmptyHolder holder,
      int position) {
    // Fires when a setter or field write changed the hash between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FatScalePKEmptyModel.FatScalePKEmptyHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that alters the model also fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScalePKEmptyModel_ onBind(
      OnModelBoundListener<FatScalePKEmptyModel_, FatScalePKEmptyModel.FatScalePKEmptyHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScalePKEmptyModel.FatScalePKEmptyHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FatScalePKEmptyModel_ onUnbind(
      OnModelUnboundListener<FatScalePKEmptyModel_, FatScalePKEmptyModel.FatScalePKEmptyHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ context(Activity context) {
    onMutation();
    // bind uses the Activity for resources and as the launcher, so it must be non-null before the
    // model is bound.
    this.context = context;
    return this;
  }

  public Activity context() {
    return context;
  }

  @Override
  public FatScalePKEmptyModel_ state(int state) {
    // Only 1 and 2 change what bind shows; writing it after adding fails in onMutation.
    onMutation();
    this.state = state;
    return this;
  }

  public int state() {
    return state;
  }

  @Override
  public FatScalePKEmptyModel_ id(long id) {
    // Each id overload forwards to the superclass and returns this class so the chain keeps its
    // attribute setters.
    super.id(id);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScalePKEmptyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScalePKEmptyModel.FatScalePKEmptyHolder createNewHolder() {
    return new FatScalePKEmptyModel.FatScalePKEmptyHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout when layout() has not chosen one; it must contain the four ids the holder
    // binding looks up.
    return R.layout.model_fatscale_pk_empty;
  }

  @Override
  public FatScalePKEmptyModel_ reset() {
    // Puts the model back to its defaults: both listeners and the Activity become null and state
    // returns to 0, for which bind sets no content.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.state = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FatScalePKEmptyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FatScalePKEmptyModel_ that = (FatScalePKEmptyModel_) o;
    // Only whether each listener is set is compared, so replacing one listener with another leaves
    // equality unchanged.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (state != that.state) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built the same way as equals. With super hash h, no listeners, a null Activity and state 2,
    // the steps run h, 31 * h, 961 * h, 29791 * h and end at 923521 * h + 2, with int overflow
    // wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + state;
    return result;
  }

  @Override
  public String toString() {
    return "FatScalePKEmptyModel_{" +
        "context=" + context +
        ", state=" + state +
        "}" + super.toString();
  }
}
