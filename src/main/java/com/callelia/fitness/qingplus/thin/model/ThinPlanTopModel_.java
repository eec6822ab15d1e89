/*
 * Epoxy model that inflates R.layout.model_thin_plan_top and carries a click listener, a Context
 * and two DTOs held in fields of ThinPlanTopModel. Each chained setter calls onMutation before it
 * writes a field, so Epoxy can flag a change made after the model was added to a controller. addTo
 * records the model's state through debug validation, and handlePreBind and handlePostBind later
 * compare against that record. This is why equals and hashCode cover every field the setters
 * touch. Optional bound and unbound listeners are kept here and run after bind and after unbind.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.dto.ThinTopDto;
import com.callelia.fitness.qingplus.thin.dto.ThinTopTargetDto;

public class ThinPlanTopModel_ extends ThinPlanTopModel
    implements GeneratedModel<ThinPlanTopModel.ModelHolder>, ThinPlanTopModelBuilder {
  /**
   * Only this subclass holds this listener. equals and hashCode look only at whether it is set,
   * not at which listener it is.
   */
  private OnModelBoundListener<ThinPlanTopModel_, ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ThinPlanTopModel_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The base addTo runs first. addWithDebugValidation then records the model's state at this
   * moment for the later validate checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the holder is bound. It fails if any field counted in hashCode changed after
   * addTo, for example thinTopDto being reassigned after the controller built its list.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ModelHolder dataBindingHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs first and the check is repeated after it, so a listener or bind that
   * mutates the model is caught.
   */
  @Override
  public void handlePostBind(final ModelHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation comes before the write so that a model already added can be flagged. Passing null
   * removes the listener.
   */
  @Override
  public ThinPlanTopModel_ onBind(
      OnModelBoundListener<ThinPlanTopModel_, ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener runs only after super.unbind has finished with the holder.
   */
  @Override
  public void unbind(ModelHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ThinPlanTopModel_ onUnbind(
      OnModelUnboundListener<ThinPlanTopModel_, ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A model-aware listener is wrapped in WrappedEpoxyModelClickListener so it fits the plain
   * View.OnClickListener field. A null listener clears the field instead of being wrapped.
   */
  @Override
  public ThinPlanTopModel_ onClickListener(
      OnModelClickListener<ThinPlanTopModel_, ModelHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stores the listener as given, with no wrapping. It replaces any listener set earlier through
   * either overload.
   */
  @Override
  public ThinPlanTopModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public ThinPlanTopModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public ThinPlanTopModel_ thinTopDto(ThinTopDto thinTopDto) {
    onMutation();
    this.thinTopDto = thinTopDto;
    return this;
  }

  public ThinTopDto thinTopDto() {
    return thinTopDto;
  }

  @Override
  public ThinPlanTopModel_ thinTopTargetDto(ThinTopTargetDto thinTopTargetDto) {
    onMutation();
    this.thinTopTargetDto = thinTopTargetDto;
    return this;
  }

  public ThinTopTargetDto thinTopTargetDto() {
    return thinTopTargetDto;
  }

  /**
   * The id overloads, layout, spanSizeOverride, show and hide only delegate to EpoxyModel. They
   * narrow the return type to ThinPlanTopModel_ so chains keep the concrete type.
   */
  @Override
  public ThinPlanTopModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ThinPlanTopModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinPlanTopModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThinPlanTopModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinPlanTopModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ThinPlanTopModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinPlanTopModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinPlanTopModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ThinPlanTopModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinPlanTopModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinPlanTopModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each call returns a new, empty ModelHolder.
   */
  @Override
  protected ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  /**
   * Used unless layout(int) was called with another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.model_thin_plan_top;
  }

  /**
   * Clears every field set through the chained setters, including both listeners, before the base
   * reset. It returns this so the model can be refilled in a chain.
   */
  @Override
  public ThinPlanTopModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onClickListener = null;
    context = null;
    thinTopDto = null;
    thinTopTargetDto = null;
    super.reset();
    return this;
  }

  /**
   * Checks run in this order: identity, type, base state, presence of the bound and unbound
   * listeners, then value equality of the other four fields, where null equals only null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ThinPlanTopModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ThinPlanTopModel_ that = (ThinPlanTopModel_) o;
    // Only the null state counts, so two models with different bound listeners compare equal as
    // long as both have one.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (thinTopDto != null ? !thinTopDto.equals(that.thinTopDto) : that.thinTopDto != null) {
      return false;
    }
    if (thinTopTargetDto != null ? !thinTopTargetDto.equals(that.thinTopTargetDto) : that.thinTopTargetDto != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0, and each other field adds its hashCode or 0.
   * Example: with base hash h, a bound listener set and every other field null, the result is
   * 31^6*h + 31^5 in wrapping int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (thinTopDto != null ? thinTopDto.hashCode() : 0);
    result = 31 * result + (thinTopTargetDto != null ? thinTopTargetDto.hashCode() : 0);
    return result;
  }

  /**
   * Lists the four content fields, then appends the base toString. The bound and unbound listeners
   * are left out.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ThinPlanTopModel_{");
    sb.append("onClickListener=").append(onClickListener);
    sb.append(", context=").append(context);
    sb.append(", thinTopDto=").append(thinTopDto);
    sb.append(", thinTopTargetDto=").append(thinTopTargetDto);
    sb.append("}");
    sb.append(super.toString());
    return sb.toString();
  }
}
