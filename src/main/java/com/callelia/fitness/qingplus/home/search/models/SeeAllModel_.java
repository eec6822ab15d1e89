/*
 * Adds chainable setters and bind, unbind and click hooks to SeeAllModel for use with an Epoxy
 * controller. Every setter calls validateMutability before it changes a field. addTo registers the
 * model and then starts debug validation, and the pre-bind and post-bind hooks check that the
 * model has not changed since it was added. A click listener typed to the model is kept apart and
 * wrapped at bind time, so it receives the model, the view holder and the current adapter
 * position. equals and hashCode treat the bind and unbind listeners only as set or unset.
 */
package com.callelia.fitness.qingplus.home.search.models;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class SeeAllModel_ extends SeeAllModel
    implements GeneratedModel<SeeAllModel.ViewHolder> {
  /**
   * Called by handlePostBind after the view holder is bound, with the bind-time position.
   */
  private OnModelBoundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Model-typed click listener; the inherited itemOnClickListener holds the View.OnClickListener
   * that is actually attached, and is derived from this field when it is non-null.
   */
  private OnModelClickListener<SeeAllModel_, SeeAllModel.ViewHolder> itemOnClickListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SeeAllModel.ViewHolder object,
      final int position) {
    // Fails with this message if a setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    if (itemOnClickListener_epoxyGeneratedModel != null) {
      // Rebuilt on every bind so the wrapper captures this holder and object; the position is read
      // when the click happens, so it reflects moves made after binding rather than the bind-time
      // position argument.
      itemOnClickListener = new WrappedEpoxyModelClickListener(itemOnClickListener_epoxyGeneratedModel) {
        @Override
        protected void wrappedOnClick(View v,
            OnModelClickListener originalClickListener) {
          originalClickListener.onClick(SeeAllModel_.this, object, v, holder.getAdapterPosition());
        }
      };
    }
  }

  @Override
  public void handlePostBind(SeeAllModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SeeAllModel_ onBind(
      OnModelBoundListener<SeeAllModel_, SeeAllModel.ViewHolder> listener) {
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SeeAllModel.ViewHolder object) {
    // The superclass unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public SeeAllModel_ onUnbind(
      OnModelUnboundListener<SeeAllModel_, SeeAllModel.ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public SeeAllModel_ itemOnClickListener(
      OnModelClickListener<SeeAllModel_, SeeAllModel.ViewHolder> itemOnClickListener) {
    validateMutability();
    itemOnClickListener_epoxyGeneratedModel = itemOnClickListener;
    // Passing null clears both the model-typed listener and the attached View listener.
    if (itemOnClickListener == null) {
      this.itemOnClickListener = null;
    } else {
      // Placeholder; handlePreBind replaces it with a wrapper bound to the view holder
      this.itemOnClickListener = new WrappedEpoxyModelClickListener(itemOnClickListener_epoxyGeneratedModel) {
        @Override
        protected void wrappedOnClick(View v,
            OnModelClickListener originalClickListener) {
        }
      };
    }
    return this;
  }

  /**
   * Clearing the model-typed field keeps handlePreBind from replacing this plain listener with a
   * wrapper.
   */
  public SeeAllModel_ itemOnClickListener(android.view.View.OnClickListener itemOnClickListener) {
    validateMutability();
    this.itemOnClickListener = itemOnClickListener;
    itemOnClickListener_epoxyGeneratedModel = null;
    return this;
  }

  public android.view.View.OnClickListener itemOnClickListener() {
    return itemOnClickListener;
  }

  @Override
  public SeeAllModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SeeAllModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SeeAllModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SeeAllModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SeeAllModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SeeAllModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SeeAllModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SeeAllModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SeeAllModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SeeAllModel_ reset() {
    // All listener fields are cleared before the superclass resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    itemOnClickListener = null;
    itemOnClickListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SeeAllModel_)) return false;
    if (!super.equals(o)) return false;
    SeeAllModel_ that = (SeeAllModel_) o;
    // Only presence is compared, so two models whose bound listeners are different non-null
    // objects still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (itemOnClickListener != null ? !itemOnClickListener.equals(that.itemOnClickListener) : that.itemOnClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each of the bind and unbind listeners adds 1 if set and 0 if not, so equal
    // models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (itemOnClickListener != null ? itemOnClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SeeAllModel_{"
        + "itemOnClickListener=" + itemOnClickListener
        + "}"
        + super.toString();
  }
}
