/*
 * Builds and binds an Epoxy list item that shows an ElectronicRecipeDto inside an Activity
 * context. Callers chain the setters, such as id, context, electronicRecipeDto and the listeners,
 * and then add the model to an EpoxyController. Each field setter calls onMutation first, so a
 * change made after the model was added is caught. During a bind, handlePreBind checks the model's
 * state, and handlePostBind fires the optional bound listener and checks again. equals and
 * hashCode cover the data fields and whether each listener is set, and Epoxy's diffing and its
 * change checks rely on them.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.personal.vo.ElectronicRecipeDto;

/**
 * Generated file. Do not modify! 
 */
public class ElectronicRecipeModel_ extends ElectronicRecipeModel
    implements GeneratedModel<ElectronicRecipeModel.MyVipServiceHolder>, ElectronicRecipeModelBuilder {
  /**
   * Set through onBind and called from handlePostBind. Only whether it is null takes part in
   * equals and hashCode.
   */
  private OnModelBoundListener<ElectronicRecipeModel_, ElectronicRecipeModel.MyVipServiceHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ElectronicRecipeModel_, ElectronicRecipeModel.MyVipServiceHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, which the validate calls in
    // handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ElectronicRecipeModel.MyVipServiceHolder object, final int position) {
    // Throws with this message if a setter changed the model after addTo, because the current
    // state no longer matches the one recorded by addWithDebugValidation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ElectronicRecipeModel.MyVipServiceHolder object,
      int position) {
    // The bound listener is optional; with none set, the bind ends with the validation check
    // alone.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that changes the model while it is being bound is
    // reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ElectronicRecipeModel_ onBind(
      OnModelBoundListener<ElectronicRecipeModel_, ElectronicRecipeModel.MyVipServiceHolder> listener)
   {
    // Every setter calls onMutation before writing its field, so writing to a model that is
    // already added to a controller is rejected rather than silently ignored by the diff.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final ElectronicRecipeModel.MyVipServiceHolder object) {
    // The superclass unbind runs first, and only then is the optional unbound listener notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ElectronicRecipeModel_ onUnbind(
      OnModelUnboundListener<ElectronicRecipeModel_, ElectronicRecipeModel.MyVipServiceHolder> listener)
   {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ElectronicRecipeModel_ context(Activity context) {
    onMutation();
    // Compared with Activity.equals in equals, so passing a different Activity instance makes the
    // model differ and triggers a rebind.
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public ElectronicRecipeModel_ electronicRecipeDto(
      ElectronicRecipeDto electronicRecipeDto) {
    onMutation();
    // The DTO's own equals and hashCode decide whether Epoxy sees new data and rebinds the item.
    this.electronicRecipeDto = electronicRecipeDto;
    return this;
  }

  public ElectronicRecipeDto electronicRecipeDto() {
    return this.electronicRecipeDto;
  }

  @Override
  public ElectronicRecipeModel_ id(long id) {
    // The id, layout, span and visibility overloads only delegate to EpoxyModel and narrow the
    // return type so that chained calls keep this concrete class.
    super.id(id);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ElectronicRecipeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ElectronicRecipeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ElectronicRecipeModel.MyVipServiceHolder createNewHolder() {
    // Epoxy asks for a fresh holder for each view it creates for this model type.
    return new ElectronicRecipeModel.MyVipServiceHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) was not called with another resource id.
    return R.layout.model_electronic_recipe;
  }

  @Override
  public ElectronicRecipeModel_ reset() {
    // Clears the fields declared in this class before super.reset clears the base state, so a
    // reused model starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    electronicRecipeDto = null;

    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ElectronicRecipeModel_)) return false;
    if (!super.equals(o)) return false;
    ElectronicRecipeModel_ that = (ElectronicRecipeModel_) o;
    // Listeners count only as set or unset, so two models compare equal even when each build
    // passes a new lambda instance.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (electronicRecipeDto != null ? !electronicRecipeDto.equals(that.electronicRecipeDto) : that.electronicRecipeDto != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
      int result = super.hashCode();
      // Each field folds in as result = 31 * result + part. For example, with a superclass hash h,
      // a bound listener set and no unbound listener, the first two steps give 31 * (31 * h + 1) +
      // 0.
      result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
      result = 31 * result + (context != null ? context.hashCode() : 0);
      result = 31 * result + (electronicRecipeDto != null ? electronicRecipeDto.hashCode() : 0);
      return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; only the two data fields and the superclass string
    // appear.
    return "ElectronicRecipeModel_{"
        + "context=" + context
        + ", electronicRecipeDto=" + electronicRecipeDto
        + "}"
        + super.toString();
  }
}
