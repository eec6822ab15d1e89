/*
 * Concrete Epoxy model for the health management title row. It stores the bind and unbind
 * listeners, offers a chainable setter and a getter for the bonus, and fills in Epoxy's hooks for
 * holder creation, default layout, equality and hashing. Setters call onMutation first so Epoxy
 * can refuse changes after the model was added to a controller. The bonus is compared and hashed
 * by value and the listeners only by null-ness, and the bind hooks use that hash to detect changes
 * between adding and binding.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

/**
 * Generated file. Do not modify!
 */
public class HealthManageTitleModel_ extends HealthManageTitleModel implements GeneratedModel<HealthManageTitleModel.ModelHolder>, HealthManageTitleModelBuilder {
  private OnModelBoundListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public HealthManageTitleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Sets up the add-time record that both validateStateHasNotChangedSinceAdded calls compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, HealthManageTitleModel.ModelHolder object, final int position) {
    // Fails before bind if the bonus, or whether a listener is set, changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HealthManageTitleModel.ModelHolder object, int position) {
    // The bound listener runs after bind, and the check afterwards also catches a listener that
    // changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HealthManageTitleModel_ onBind(OnModelBoundListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HealthManageTitleModel.ModelHolder object) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HealthManageTitleModel_ onUnbind(OnModelUnboundListener<HealthManageTitleModel_, HealthManageTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HealthManageTitleModel_ bonus(double bonus) {
    // Any different bonus changes the hash, so it must be set before the model is added to the
    // controller.
    onMutation();
    this.bonus = bonus;
    return this;
  }

  public double bonus() {
    return this.bonus;
  }

  /**
   * Each id, layout, span, show and hide override calls the base method and only narrows the
   * return type so chains keep the bonus setter.
   */
  @Override
  public HealthManageTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HealthManageTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HealthManageTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HealthManageTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HealthManageTitleModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HealthManageTitleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HealthManageTitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HealthManageTitleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public HealthManageTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HealthManageTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HealthManageTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HealthManageTitleModel.ModelHolder createNewHolder() {
    // Epoxy calls this for each new view; the holder's bindView then finds the bonus text view.
    return new ModelHolder();
  }

  @Override
  public HealthManageTitleModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    // 0 is the same value a new instance has, so a reset model matches a fresh one.
    this.bonus = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HealthManageTitleModel_)) return false;
    if (!super.equals(o)) return false;
    HealthManageTitleModel_ that = (HealthManageTitleModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Double.compare counts NaN as equal to NaN and treats 0.0 and -0.0 as different, so hashCode
    // and equals agree for those values.
    if (Double.compare(that.bonus, bonus) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Folds the 64 bits of the double into an int by XOR of the high and low halves. For 1.0 the
    // bits are 0x3FF0000000000000, so the term is 0x3FF00000, which is 1072693248; for 0 it is 0.
    result = 31 * result + (int) (Double.doubleToLongBits(bonus) ^ (Double.doubleToLongBits(bonus) >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the base model's string is appended.
    return "HealthManageTitleModel_{"
        + "bonus=" + bonus
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Same layout as the class annotation; layout(int) replaces it for this model.
    return R.layout.model_health_manage_title;
  }
}
