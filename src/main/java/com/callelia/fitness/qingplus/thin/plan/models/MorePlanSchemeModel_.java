package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Fluent builder over MorePlanSchemeModel: every setter returns this and refuses changes once the
 * model has been added to a controller.
 */
public class MorePlanSchemeModel_ extends MorePlanSchemeModel implements GeneratedModel<View>{
  private OnModelBoundListener<MorePlanSchemeModel_, View> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MorePlanSchemeModel_, View> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelClickListener<MorePlanSchemeModel_, View> clickListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so the pre-bind and post-bind checks can detect later
    // changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View object, final int position) {
    // Fails if the model changed between being added and being bound. This check runs before the
    // click listener is rebuilt below.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    // When the listener came from the OnModelClickListener setter, it is rebuilt at each bind.
    // Clicks then report this model, the bound view and the holder's adapter position read at
    // click time, not at bind time.
    if (clickListener_epoxyGeneratedModel != null) { this.clickListener = new WrappedEpoxyModelClickListener(clickListener_epoxyGeneratedModel) {  @Override  protected void wrappedOnClick(View v,     OnModelClickListener originalClickListener) {

      originalClickListener.onClick(MorePlanSchemeModel_.this, object, v, holder.getAdapterPosition());}}; }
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
  public MorePlanSchemeModel_ onBind(
      OnModelBoundListener<MorePlanSchemeModel_, View> listener) {
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePostBind(final View object, int position) {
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
  public MorePlanSchemeModel_ onUnbind(
      OnModelUnboundListener<MorePlanSchemeModel_, View> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(View object) {
    // The parent unbind clears the view's click listener before the unbound listener is called.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Keeps the original listener so handlePreBind can wrap it with the bound view and holder. The
   * two clickListener setters overwrite each other; the last call wins.
   */
  public MorePlanSchemeModel_ clickListener(
      OnModelClickListener<MorePlanSchemeModel_, View> listener) {
    validateMutability();
    this.clickListener_epoxyGeneratedModel = listener;
    if (listener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener(listener){  @Override  protected void wrappedOnClick(View v,     OnModelClickListener originalClickListener) {}
    };
    }
    return this;
  }
  public MorePlanSchemeModel_ clickListener(View.OnClickListener clickListener) {
    validateMutability();
    this.clickListener = clickListener;
    // Dropping the model listener stops handlePreBind from replacing this plain listener at bind
    // time.
    this.clickListener_epoxyGeneratedModel = null;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public MorePlanSchemeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ id(CharSequence key, long startingId) {
    super.id(key, startingId);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ layout(@android.support.annotation.LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MorePlanSchemeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MorePlanSchemeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MorePlanSchemeModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // Both click fields are cleared together so no stale wrapper survives a reset.
    clickListener = null;
    clickListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MorePlanSchemeModel_)) return false;
    if (!super.equals(o)) return false;
    MorePlanSchemeModel_ that = (MorePlanSchemeModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // The click listener is compared by equals, unlike the bound and unbound listeners, which
    // count only by presence.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Must stay in step with equals: the click listener contributes its own hash, the other
    // listeners only 1 or 0.
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MorePlanSchemeModel_{"
        + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
