package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Fluent builder over DietPlanHeaderModel: every setter returns this and refuses changes once the
 * model has been added to a controller.
 */
public class DietPlanHeaderModel_ extends DietPlanHeaderModel implements GeneratedModel<DietPlanHeaderModel.ViewHolder>{
  private OnModelBoundListener<DietPlanHeaderModel_, DietPlanHeaderModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DietPlanHeaderModel_, DietPlanHeaderModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time. The checks in handlePreBind and handlePostBind
    // compare against it, so any attribute change after adding is reported as an error.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DietPlanHeaderModel.ViewHolder object,
      final int position) {
    // Fails if an attribute changed between being added to the controller and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.<br> <br> <b>Note:
   * You should, in most cases, only use this if you need to handle the callback from {@link
   * EpoxyModel#bind}. The provided callback does not have any performance guarantees, so any heavy
   * work here (like creating click listeners) may cause jank.</b> In most cases you set attributes
   * on this model and handle click listeners in the model's prebound hook ({@link
   * #handlePreBind(EpoxyViewHolder, Object, int)}).
   *
   * @param listener The callback to be invoked. Pass null to remove it.
   * @see #onBind(OnModelBoundListener)
   */
  public DietPlanHeaderModel_ onBind(
      OnModelBoundListener<DietPlanHeaderModel_, DietPlanHeaderModel.ViewHolder> listener) {
    // Throws once the model is added to a controller; build a new model instead of mutating this
    // one.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePostBind(final DietPlanHeaderModel.ViewHolder object, int position) {
    // The bound listener runs before the post-bind check, so a listener that modifies this model
    // triggers that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.<br> <br> <b>Note:
   * You should only use this if you need to receive the callback from {@link EpoxyModel#unbind}. In
   * many cases you can do required cleanup in your View, such as in {@link
   * View#onViewDetachedFromWindow(View)}, instead of requiring a callback here. This will give you
   * centralized logic for handling cleanup instead of separating some logic in the view and some
   * in this model. The provided callback does not have any performance guarantees, so any heavy
   * work here (like clearing listeners) may cause jank.</b>
   *
   * @param listener The callback to be invoked. Pass null to remove it.
   * @see #onUnbind(OnModelUnboundListener)
   */
  public DietPlanHeaderModel_ onUnbind(
      OnModelUnboundListener<DietPlanHeaderModel_, DietPlanHeaderModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietPlanHeaderModel.ViewHolder object) {
    // The holder is unbound by the parent first; the listener only sees it afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public DietPlanHeaderModel_ name(String name) {
    validateMutability();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  public DietPlanHeaderModel_ planNumber(String planNumber) {
    validateMutability();
    this.planNumber = planNumber;
    return this;
  }

  public String planNumber() {
    return planNumber;
  }

  public DietPlanHeaderModel_ lisUrl(String lisUrl) {
    validateMutability();
    this.lisUrl = lisUrl;
    return this;
  }

  public String lisUrl() {
    return lisUrl;
  }

  public DietPlanHeaderModel_ imgUrl(String imgUrl) {
    validateMutability();
    this.imgUrl = imgUrl;
    return this;
  }

  public String imgUrl() {
    return imgUrl;
  }

  public DietPlanHeaderModel_ desc(String desc) {
    validateMutability();
    this.desc = desc;
    return this;
  }

  public String desc() {
    return desc;
  }

  @Override
  public DietPlanHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ id(CharSequence key, long startingId) {
    super.id(key, startingId);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ layout(@android.support.annotation.LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietPlanHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietPlanHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DietPlanHeaderModel_ reset() {
    // Own fields are cleared before super.reset, leaving the model as if newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    name = null;
    planNumber = null;
    lisUrl = null;
    imgUrl = null;
    desc = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DietPlanHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    DietPlanHeaderModel_ that = (DietPlanHeaderModel_) o;
    // Listeners count only by presence: swapping one non-null listener for another leaves the
    // model equal, so no rebind is triggered. The new listener is read at the next bind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (planNumber != null ? !planNumber.equals(that.planNumber) : that.planNumber != null) return false;
    if (lisUrl != null ? !lisUrl.equals(that.lisUrl) : that.lisUrl != null) return false;
    if (imgUrl != null ? !imgUrl.equals(that.imgUrl) : that.imgUrl != null) return false;
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Must stay in step with equals: listeners contribute only 1 or 0, matching the presence-only
    // comparison there.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (planNumber != null ? planNumber.hashCode() : 0);
    result = 31 * result + (lisUrl != null ? lisUrl.hashCode() : 0);
    result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text.
    return "DietPlanHeaderModel_{"
        + "name=" + name
        + ", planNumber=" + planNumber
        + ", lisUrl=" + lisUrl
        + ", imgUrl=" + imgUrl
        + ", desc=" + desc
        + "}"
        + super.toString();
  }
}
