/*
 * Concrete Epoxy model for one fat-scale measurement row, built on FatScaleMeasureModel. It adds
 * chainable setters for context, metricalDataDto and user, optional bind and unbind listeners, the
 * default layout model_fatscale_measure, and holder creation. Each setter calls onMutation before
 * writing, and equals and hashCode cover every field, so Epoxy's diffing and debug checks see any
 * data change. addTo records the model's state when it joins a controller, and handlePreBind and
 * handlePostBind compare against that record, so the model must not be altered once added.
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
import com.callelia.fitness.business.mydevice.fatscale.dto.MetricalDataDto;
import com.callelia.fitness.db.UserModel;

public class FatScaleMeasureModel_ extends FatScaleMeasureModel
    implements GeneratedModel<FatScaleMeasureModel.FatScaleMeasureHolder>, FatScaleMeasureModelBuilder {
  /**
   * For equals and hashCode only whether a listener is set counts, so two models with different
   * non-null listeners compare equal.
   */
  private OnModelBoundListener<FatScaleMeasureModel_, FatScaleMeasureModel.FatScaleMeasureHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FatScaleMeasureModel_, FatScaleMeasureModel.FatScaleMeasureHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after the base add, and with debug validation on, Epoxy snapshots the hash here
    // for the two later bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FatScaleMeasureModel.FatScaleMeasureHolder object, final int position) {
    // This runs before bind and fails if any setter ran between addTo and now, because the hash
    // would then differ from the snapshot.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FatScaleMeasureModel.FatScaleMeasureHolder object,
      int position) {
    // The listener runs after bind, and the check that follows also catches changes made by bind
    // or by the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public FatScaleMeasureModel_ onBind(
      OnModelBoundListener<FatScaleMeasureModel_, FatScaleMeasureModel.FatScaleMeasureHolder> listener) {
    // onMutation comes before the write so Epoxy can reject changes to a model already added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final FatScaleMeasureModel.FatScaleMeasureHolder object) {
    // The base unbind runs first, so the listener sees the holder after the model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public FatScaleMeasureModel_ onUnbind(
      OnModelUnboundListener<FatScaleMeasureModel_, FatScaleMeasureModel.FatScaleMeasureHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScaleMeasureModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public FatScaleMeasureModel_ metricalDataDto(MetricalDataDto metricalDataDto) {
    onMutation();
    this.metricalDataDto = metricalDataDto;
    return this;
  }

  public MetricalDataDto metricalDataDto() {
    return this.metricalDataDto;
  }

  @Override
  public FatScaleMeasureModel_ user(UserModel user) {
    onMutation();
    this.user = user;
    return this;
  }

  public UserModel user() {
    return this.user;
  }

  @Override
  public FatScaleMeasureModel_ id(long id) {
    // The id overloads only delegate, narrowing the return type so a chain can still reach the
    // data setters.
    super.id(id);
    return this;
  }

  @Override
  public FatScaleMeasureModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScaleMeasureModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FatScaleMeasureModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScaleMeasureModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FatScaleMeasureModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScaleMeasureModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScaleMeasureModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public FatScaleMeasureModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScaleMeasureModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScaleMeasureModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScaleMeasureModel.FatScaleMeasureHolder createNewHolder() {
    return new FatScaleMeasureModel.FatScaleMeasureHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_fatscale_measure;
  }

  @Override
  public FatScaleMeasureModel_ reset() {
    // Clears both listeners and the three data fields, then lets the base class reset its own
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    metricalDataDto = null;
    user = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof FatScaleMeasureModel_)) {
      return false;
    }

    // The base comparison runs first. Listeners are then compared by presence only, and the data
    // fields by their own equals, with null equal only to null.
    if (!super.equals(o)) {
      return false;
    }

    FatScaleMeasureModel_ that = (FatScaleMeasureModel_) o;

    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (metricalDataDto != null ? !metricalDataDto.equals(that.metricalDataDto) : that.metricalDataDto != null) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next part, with a set listener adding 1 and a null
    // one adding 0. Example: base 5, both listeners set and all data null gives
    // ((((5*31+1)*31+1)*31)*31)*31 = 144099067.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (metricalDataDto != null ? metricalDataDto.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base class's description follows the closing
    // brace.
    return "FatScaleMeasureModel_{" +
        "context=" + context +
        ", metricalDataDto=" + metricalDataDto +
        ", user=" + user +
        "}" + super.toString();
  }
}
