/*
 * Completes ServeDietRecipeModel for Epoxy. It holds the bound and unbound listeners, offers
 * chained setters for context, yueChiDTO, id, layout and visibility, and supplies the holder and
 * default layout. The setters defined here for listeners, context and yueChiDTO call onMutation
 * first, which lets Epoxy reject changes made after the model joins a controller. equals and
 * hashCode cover the model's state. Epoxy uses them to decide whether a rebind is needed and,
 * through the validation calls, whether the model changed after being added or during binding.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDTO;

public class ServeDietRecipeModel_ extends ServeDietRecipeModel
    implements GeneratedModel<ServeDietRecipeModel.ModelHolder>, ServeDietRecipeModelBuilder {
  private OnModelBoundListener<ServeDietRecipeModel_, ServeDietRecipeModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ServeDietRecipeModel_, ServeDietRecipeModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time; the later validateStateHasNotChangedSinceAdded calls
    // compare against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ServeDietRecipeModel.ModelHolder object,
      final int position) {
    // Runs before bind, so a change made after add but before binding is reported with this
    // message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ServeDietRecipeModel.ModelHolder object, int position) {
    // The listener runs before the check below, so a listener that changes the model is caught as
    // a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ServeDietRecipeModel_ onBind(
      OnModelBoundListener<ServeDietRecipeModel_, ServeDietRecipeModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ServeDietRecipeModel.ModelHolder holder) {
    // super.unbind runs first, so the listener sees the holder after the model's own unbind work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ServeDietRecipeModel_ onUnbind(
      OnModelUnboundListener<ServeDietRecipeModel_, ServeDietRecipeModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ServeDietRecipeModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public ServeDietRecipeModel_ yueChiDTO(YueChiDTO yueChiDTO) {
    onMutation();
    this.yueChiDTO = yueChiDTO;
    return this;
  }

  public YueChiDTO yueChiDTO() {
    return yueChiDTO;
  }

  @Override
  public ServeDietRecipeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServeDietRecipeModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServeDietRecipeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ServeDietRecipeModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServeDietRecipeModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ServeDietRecipeModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public ServeDietRecipeModel_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public ServeDietRecipeModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ServeDietRecipeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ServeDietRecipeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServeDietRecipeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  public ServeDietRecipeModel_ reset() {
    // Clears this class's fields before super.reset, which leaves the model with no listeners and
    // no data, as if newly made.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    yueChiDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ServeDietRecipeModel_)) return false;
    if (!super.equals(o)) return false;
    ServeDietRecipeModel_ that = (ServeDietRecipeModel_) o;
    // Listeners count only by presence. Two models with different non-null bound listeners are
    // still equal, so swapping one listener for another does not make the models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // context and yueChiDTO compare through their own equals, so whether a DTO change is noticed
    // depends on YueChiDTO.equals.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (yueChiDTO != null ? !yueChiDTO.equals(that.yueChiDTO) : that.yueChiDTO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with super.hashCode() equal to 0, only the bound listener set, and both data fields
    // null, result goes 1, then 31, 961 and 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (yueChiDTO != null ? yueChiDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ServeDietRecipeModel_{" +
        "context=" + context +
        ", yueChiDTO=" + yueChiDTO +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout was never called on this model.
    return R.layout.model_serve_diet_recipe;
  }
}
