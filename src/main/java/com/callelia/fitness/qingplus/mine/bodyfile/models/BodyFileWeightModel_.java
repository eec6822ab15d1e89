/*
 * Wraps BodyFileWeightModel so a screen can build it with chainable setters for the activity
 * context and a weight value, attach bound and unbound listeners, and let an Epoxy controller tell
 * models apart by value. A controller adds the model through addTo, Epoxy makes a holder with
 * createNewHolder and inflates getDefaultLayout, and binding is followed by handlePostBind, which
 * runs the bound listener. Every setter calls onMutation before writing a field. The pre-bind and
 * post-bind checks then fail if the model's state changes after it was added or while it is being
 * bound.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

public class BodyFileWeightModel_ extends BodyFileWeightModel
    implements GeneratedModel<BodyFileWeightModel.BodyFileWeightHolder>, BodyFileWeightModelBuilder {
  /**
   * Only whether this listener is null takes part in equals and hashCode, so replacing one
   * listener with another does not make the model count as changed.
   */
  private OnModelBoundListener<BodyFileWeightModel_, BodyFileWeightModel.BodyFileWeightHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BodyFileWeightModel_, BodyFileWeightModel.BodyFileWeightHolder> onModelUnboundListener_epoxyGeneratedModel;

  public BodyFileWeightModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy's debug validation remember the model's state at add time, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, BodyFileWeightModel.BodyFileWeightHolder object,
      final int position) {
    // Fails if any attribute was set between addTo and this bind, for example calling weight(70.5)
    // on a model already handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BodyFileWeightModel.BodyFileWeightHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so a listener that changes this model trips
      // the check below.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BodyFileWeightModel_ onBind(
      OnModelBoundListener<BodyFileWeightModel_, BodyFileWeightModel.BodyFileWeightHolder> listener) {
    // onMutation comes first so that Epoxy can refuse the change when the model has already been
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BodyFileWeightModel.BodyFileWeightHolder object) {
    // The superclass unbind runs first, so the listener sees the holder after the superclass has
    // finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BodyFileWeightModel_ onUnbind(
      OnModelUnboundListener<BodyFileWeightModel_, BodyFileWeightModel.BodyFileWeightHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BodyFileWeightModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return context;
  }

  @Override
  public BodyFileWeightModel_ weight(double weight) {
    onMutation();
    // The weight is kept as a double, and reset sets it back to 0.0.
    this.weight = weight;
    return this;
  }

  public double weight() {
    return weight;
  }

  @Override
  public BodyFileWeightModel_ id(long id) {
    // Each id overload delegates to the superclass and returns this typed as BodyFileWeightModel_,
    // so a chain such as id(1).weight(60) keeps the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public BodyFileWeightModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public BodyFileWeightModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public BodyFileWeightModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public BodyFileWeightModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public BodyFileWeightModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public BodyFileWeightModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public BodyFileWeightModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public BodyFileWeightModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BodyFileWeightModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BodyFileWeightModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BodyFileWeightModel.BodyFileWeightHolder createNewHolder() {
    // Each call returns a new, empty holder; Epoxy fills it from the inflated layout.
    return new BodyFileWeightModel.BodyFileWeightHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated when no other layout has been set through layout(int).
    return R.layout.model_bodyfile_weight;
  }

  @Override
  public BodyFileWeightModel_ reset() {
    // Listeners and attributes return to their defaults (null and 0.0) before the superclass
    // resets its own state, so the model can be reused as if newly made.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    weight = 0.00;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BodyFileWeightModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BodyFileWeightModel_ that = (BodyFileWeightModel_) o;
    // Listeners are compared only by whether they are present, matching the 1 or 0 they add in
    // hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The context is compared with equals, and a null context matches only another null context.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // Double.compare is used instead of ==, so NaN equals NaN while 0.0 and -0.0 differ; for
    // example, weights 0.0 and -0.0 make two models unequal.
    if (Double.compare(that.weight, weight) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 for listener presence, which keeps hashCode consistent with the presence-only
    // test in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    long temp;
    temp = Double.doubleToLongBits(weight);
    // Folds the 64-bit pattern of the double into an int by XORing its high and low halves; a
    // weight of 0.0 has all bits zero and adds nothing here.
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text; only the context and the weight appear before the
    // superclass string.
    return "BodyFileWeightModel_{" +
        "context=" + context +
        ", weight=" + weight +
        "}" + super.toString();
  }
}
