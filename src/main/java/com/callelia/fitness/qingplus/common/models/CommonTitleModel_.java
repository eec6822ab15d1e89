/*
 * Adds chainable setters and getters to CommonTitleModel for its title, operation text, operation
 * visibility, two click listeners and bind and unbind callbacks, and each setter returns this.
 * Each setter that changes state calls onMutation before it writes, so Epoxy can reject a change
 * to a model that is already added to a controller. addTo records a baseline of the model's state,
 * and handlePreBind and handlePostBind check against it. equals and hashCode cover every
 * attribute, so the controller's diffing can tell when a row must be bound again.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class CommonTitleModel_ extends CommonTitleModel implements GeneratedModel<CommonTitleModel.ViewHolder>, CommonTitleModelBuilder {
  /**
   * Set through onBind and cleared by reset. handlePostBind calls it after each bind with this
   * model, its holder and the adapter position.
   */
  private OnModelBoundListener<CommonTitleModel_, CommonTitleModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and cleared by reset. unbind calls it after the base unbind has run.
   */
  private OnModelUnboundListener<CommonTitleModel_, CommonTitleModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public CommonTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommonTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommonTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommonTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommonTitleModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CommonTitleModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * The base add runs first. addWithDebugValidation then records the model's current state, which
   * the later validateStateHasNotChangedSinceAdded calls compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public CommonTitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommonTitleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final CommonTitleModel.ViewHolder object, final int position) {
    // Runs before binding. Epoxy throws here if any attribute changed between addTo and this bind,
    // for example a title set after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CommonTitleModel.ViewHolder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // the bind is caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CommonTitleModel_ onBind(
      OnModelBoundListener<CommonTitleModel_, CommonTitleModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CommonTitleModel.ViewHolder object) {
    // The base unbind runs first, so the listener sees a holder that is already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CommonTitleModel_ onUnbind(
      OnModelUnboundListener<CommonTitleModel_, CommonTitleModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CommonTitleModel_ onClickListener(
      OnModelClickListener<CommonTitleModel_, CommonTitleModel.ViewHolder> onClickListener) {
    onMutation();
    // A null listener clears the handler. A non-null one is wrapped into a View.OnClickListener
    // that passes the model, holder and position to the callback. Both overloads write the same
    // field, so the last call wins.
    if (onClickListener == null) {
      super.onClickListener = null;
    } else {
      super.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public CommonTitleModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    super.onClickListener = onClickListener;
    return this;
  }

  /**
   * Returns whatever was last stored. After the model-aware overload, this is the wrapper and not
   * the callback that was passed in.
   */
  public View.OnClickListener onClickListener() {
    return super.onClickListener;
  }

  @Override
  public CommonTitleModel_ onTitleClickListener(
      OnModelClickListener<CommonTitleModel_, CommonTitleModel.ViewHolder> onTitleClickListener) {
    onMutation();
    // Follows the same null-or-wrap rule as onClickListener, applied to the title listener.
    if (onTitleClickListener == null) {
      super.onTitleClickListener = null;
    } else {
      super.onTitleClickListener = new WrappedEpoxyModelClickListener<>(onTitleClickListener);
    }
    return this;
  }

  @Override
  public CommonTitleModel_ onTitleClickListener(
      View.OnClickListener onTitleClickListener) {
    onMutation();
    super.onTitleClickListener = onTitleClickListener;
    return this;
  }

  public View.OnClickListener onTitleClickListener() {
    return super.onTitleClickListener;
  }

  @Override
  public CommonTitleModel_ title(String title) {
    onMutation();
    super.title = title;
    return this;
  }

  public String title() {
    return super.title;
  }

  @Override
  public CommonTitleModel_ operationText(String operationText) {
    onMutation();
    super.operationText = operationText;
    return this;
  }

  public String operationText() {
    return super.operationText;
  }

  @Override
  public CommonTitleModel_ operationVisible(int operationVisible) {
    onMutation();
    super.operationVisible = operationVisible;
    return this;
  }

  public int operationVisible() {
    return super.operationVisible;
  }

  @Override
  public CommonTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommonTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Hide this model from view.
   */
  @Override
  public CommonTitleModel_ hide() {
    super.hide();
    return this;
  }


  @Override
  public CommonTitleModel_ reset() {
    // Clears both callbacks, both click listeners and every text attribute, and sets
    // operationVisible to 0 before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onClickListener = null;
    onTitleClickListener = null;
    title = null;
    operationText = null;
    operationVisible = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommonTitleModel_)) return false;
    if (!super.equals(o)) return false;
    CommonTitleModel_ that = (CommonTitleModel_) o;
    // The bound and unbound listeners count only by presence. Two models that each have one are
    // equal even when the listener objects differ, so building again with fresh lambdas does not
    // count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;
    if (onTitleClickListener != null ? !onTitleClickListener.equals(that.onTitleClickListener) : that.onTitleClickListener != null) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (operationText != null ? !operationText.equals(that.operationText) : that.operationText != null) return false;
    if (operationVisible != that.operationVisible) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each field with the 31 multiplier. A listener that is
    // present adds 1, which matches equals. For example, with only the bound listener set, the
    // first two steps give 31 * (31 * base + 1) + 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (onTitleClickListener != null ? onTitleClickListener.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (operationText != null ? operationText.hashCode() : 0);
    result = 31 * result + operationVisible;
    return result;
  }

  @Override
  public String toString() {
    // The bind and unbind listeners are left out of the text, and the base class string is
    // appended after the closing brace.
    return "CommonTitleModel_{" +
        "onClickListener=" + onClickListener +
        ", onTitleClickListener=" + onTitleClickListener +
        ", title=" + title +
        ", operationText=" + operationText +
        ", operationVisible=" + operationVisible +
        "}" + super.toString();
  }
}
