/*
 * Concrete Epoxy model for the fat-scale result row; it writes the Activity and two data objects
 * into fields inherited from FatScaleResultModel, adds optional bind and unbind callbacks, and
 * supplies the holder and default layout. Every setter calls onMutation before writing, and
 * handlePreBind and handlePostBind repeat a state check around the bind, so a model edited after
 * being added to a controller is reported. equals and hashCode cover the data fields and only the
 * presence of the callbacks, which decides whether Epoxy's diffing treats the row as changed.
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
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleResultItemDto;

public class FatScaleResultModel_ extends FatScaleResultModel implements GeneratedModel<FatScaleResultModel.FatScaleResultHolder>, FatScaleResultModelBuilder {
  /**
   * Optional callback run in handlePostBind once the holder is bound; null means none is run.
   */
  private OnModelBoundListener<FatScaleResultModel_, FatScaleResultModel.FatScaleResultHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run from unbind after the parent's unbind logic; null means none is run.
   */
  private OnModelUnboundListener<FatScaleResultModel_, FatScaleResultModel.FatScaleResultHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first; addWithDebugValidation then lets Epoxy remember its state
    // so later edits can be caught.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FatScaleResultModel.FatScaleResultHolder object, final int position) {
    // Reports an error if the model's state differs from what was recorded when it was added to
    // the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FatScaleResultModel.FatScaleResultHolder object, int position) {
    // The callback sees the fully bound holder; the check after it catches a bind or callback that
    // altered the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScaleResultModel_ onBind(
      OnModelBoundListener<FatScaleResultModel_, FatScaleResultModel.FatScaleResultHolder> listener) {
    // onMutation must run before the field changes so an edit to a model already added to a
    // controller is flagged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScaleResultModel.FatScaleResultHolder object) {
    // Parent unbind runs first, then the optional unbind callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FatScaleResultModel_ onUnbind(
      OnModelUnboundListener<FatScaleResultModel_, FatScaleResultModel.FatScaleResultHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScaleResultModel_ context(Activity context) {
    onMutation();
    // The field belongs to FatScaleResultModel; the setter only stores the reference.
    this.context = context;
    return this;
  }

  /**
   * Plain getter; unlike the setter it does not call onMutation.
   */
  public Activity context() {
    return context;
  }

  @Override
  public FatScaleResultModel_ fatScaleResultItemDto(
      FatScaleResultItemDto fatScaleResultItemDto) {
    onMutation();
    this.fatScaleResultItemDto = fatScaleResultItemDto;
    return this;
  }

  public FatScaleResultItemDto fatScaleResultItemDto() {
    return fatScaleResultItemDto;
  }

  @Override
  public FatScaleResultModel_ bodyDataDto(FatScaleBodyDataDto bodyDataDto) {
    onMutation();
    this.bodyDataDto = bodyDataDto;
    return this;
  }

  public FatScaleBodyDataDto bodyDataDto() {
    return bodyDataDto;
  }

  /**
   * Each id overload only forwards to EpoxyModel and narrows the return type so chained calls keep
   * this class.
   */
  @Override
  public FatScaleResultModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FatScaleResultModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScaleResultModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FatScaleResultModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScaleResultModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public FatScaleResultModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public FatScaleResultModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScaleResultModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FatScaleResultModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScaleResultModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScaleResultModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScaleResultModel.FatScaleResultHolder createNewHolder() {
    // Returns an empty holder each time Epoxy needs a new view holder.
    return new FatScaleResultModel.FatScaleResultHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not been called.
    return R.layout.model_fatscale_result;
  }

  @Override
  public FatScaleResultModel_ reset() {
    // Clears every field this class sets, then lets EpoxyModel reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.fatScaleResultItemDto = null;
    this.bodyDataDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FatScaleResultModel_)) return false;
    if (!super.equals(o)) return false;

    FatScaleResultModel_ that = (FatScaleResultModel_) o;

    // Callbacks are compared only by whether they are set, so swapping one lambda for another does
    // not count as a change and does not force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // The Activity and both data objects use their own equals; two nulls match, one null does not.
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (fatScaleResultItemDto != null ? !fatScaleResultItemDto.equals(that.fatScaleResultItemDto) : that.fatScaleResultItemDto != null) return false;
    if (bodyDataDto != null ? !bodyDataDto.equals(that.bodyDataDto) : that.bodyDataDto != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so equal models hash alike: with only the bound callback set, this step adds
    // 1 and the next adds 0, each after multiplying by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (fatScaleResultItemDto != null ? fatScaleResultItemDto.hashCode() : 0);
    result = 31 * result + (bodyDataDto != null ? bodyDataDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks are left out of the text; the parent's description follows the closing brace.
    return "FatScaleResultModel_{" +
        "context=" + context +
        ", fatScaleResultItemDto=" + fatScaleResultItemDto +
        ", bodyDataDto=" + bodyDataDto +
        "}" + super.toString();
  }
}
