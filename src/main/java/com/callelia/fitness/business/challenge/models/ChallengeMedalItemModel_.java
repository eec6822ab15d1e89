/*
 * Concrete medal item model that Epoxy adds, binds and diffs: it sets the context, click listener
 * and ChallengeMedalDTO fields inherited from ChallengeMedalItemModel, and holds optional bound
 * and unbound callbacks. Every setter calls onMutation first, so Epoxy rejects changes to a model
 * once it is added to a controller, and the state recorded at addTo is checked again before and
 * after binding. equals and hashCode drive Epoxy's diffing, which decides whether an item is
 * rebound. Holders come from createNewHolder and the layout falls back to
 * model_challenge_medal_item.
 */
package com.callelia.fitness.business.challenge.models;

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
import com.callelia.fitness.business.challenge.dto.ChallengeMedalDTO;

public class ChallengeMedalItemModel_ extends ChallengeMedalItemModel
    implements GeneratedModel<ChallengeMedalItemModel.ModelHolder>, ChallengeMedalItemModelBuilder {
  /**
   * Optional callbacks run after bind and after unbind; equality only looks at whether they are
   * set.
   */
  private OnModelBoundListener<ChallengeMedalItemModel_, ChallengeMedalItemModel.ModelHolder> onModelBoundListener;
  private OnModelUnboundListener<ChallengeMedalItemModel_, ChallengeMedalItemModel.ModelHolder> onModelUnboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state so later validation can tell whether it was mutated after being
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChallengeMedalItemModel.ModelHolder dataBindingHolder, final int position) {
    // Runs before binding; compares against the state saved in addTo and throws with this message
    // if a setter changed the model in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChallengeMedalItemModel.ModelHolder holder, int position) {
    if (onModelBoundListener != null) {
      // The bound callback runs after the holder is filled, then the state is checked again so a
      // callback that mutates the model is caught.
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChallengeMedalItemModel_ onBind(
      OnModelBoundListener<ChallengeMedalItemModel_, ChallengeMedalItemModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ChallengeMedalItemModel.ModelHolder holder) {
    // The parent unbind runs before the unbound callback sees the holder.
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public ChallengeMedalItemModel_ onUnbind(
      OnModelUnboundListener<ChallengeMedalItemModel_, ChallengeMedalItemModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {

    return this.context;
  }

  @Override
  public ChallengeMedalItemModel_ onClickListener(
      OnModelClickListener<ChallengeMedalItemModel_, ChallengeMedalItemModel.ModelHolder> onClickListener) {
    onMutation();
    // The typed listener is wrapped so it fits the same View.OnClickListener field; null clears
    // the field instead of being wrapped.
    if (onClickListener== null) {this.onClickListener= null;} else {this.onClickListener= new WrappedEpoxyModelClickListener<>(onClickListener);}
    return this;
  }

    @Override
  public ChallengeMedalItemModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Replaces any typed listener set through the other overload, since both write one field.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {

    return this.onClickListener;
  }

  @Override
  public ChallengeMedalItemModel_ challengeMedalDTO(ChallengeMedalDTO challengeMedalDTO) {
    onMutation();
    this.challengeMedalDTO = challengeMedalDTO;
    return this;
  }

  public ChallengeMedalDTO challengeMedalDTO() {

    return this.challengeMedalDTO;
  }

  /**
   * These overrides delegate to EpoxyModel and return this class so chaining keeps the
   * medal-specific setters.
   */
  @Override
  public ChallengeMedalItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ id(CharSequence id1, CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeMedalItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChallengeMedalItemModel.ModelHolder createNewHolder() {
    return new ChallengeMedalItemModel.ModelHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout was not called on the model.
    return R.layout.model_challenge_medal_item;
  }

  @Override
  @SuppressWarnings({ "unchecked", "PointlessBooleanExpression", "SimplifiableIfStatement" })
  public ChallengeMedalItemModel_ reset() {
    // Clears this class's fields before the parent reset so the model can be reused empty.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    context = null;
    onClickListener = null;
    challengeMedalDTO = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({ "PointlessBooleanExpression", "ConstantConditions" })
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChallengeMedalItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChallengeMedalItemModel_ that = (ChallengeMedalItemModel_) o;
    // Listeners are compared only for being set or unset: swapping one bound callback for another
    // does not make two models differ.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // The click listener uses equals, so giving each rebuilt model a new listener instance makes
    // it differ and Epoxy rebinds the item.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (challengeMedalDTO != null ? !challengeMedalDTO.equals(that.challengeMedalDTO) : that.challengeMedalDTO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a set listener adds 1, an unset one 0; e.g. parent hash 2 with the bound
    // callback set gives 31*2+1=63 here, before the later fields are folded in.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (challengeMedalDTO != null ? challengeMedalDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound callbacks are left out of the text.
    return "ChallengeMedalItemModel_{" +
        "context=" + context +
        ", onClickListener=" + onClickListener +
        ", challengeMedalDTO=" + challengeMedalDTO +
        "}" + super.toString();
  }
}
