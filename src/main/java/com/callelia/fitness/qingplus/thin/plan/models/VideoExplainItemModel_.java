/*
 * Wraps the item model with chainable setters, bind hooks and equality checks for an
 * EpoxyController. A click listener can be given as a plain View.OnClickListener or as a typed
 * OnModelClickListener. In the typed case, clickListener(...) stores it and puts a placeholder
 * wrapper in the base field. handlePreBind, which runs before the base bind, then swaps in a
 * wrapper tied to the holder, and the base bind puts that wrapper on the row. The setters refuse
 * to run once the model is in use, and the bind hooks check that the model's state has not changed
 * since it was added.
 */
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
import com.callelia.fitness.qingplus.thin.plan.dto.SportExplainItemDto;

/**
 * Model object for a view.
 */
public class VideoExplainItemModel_ extends VideoExplainItemModel
    implements GeneratedModel<VideoExplainItemModel.ViewHolder>{
  /**
   * The typed listener, stored so handlePreBind can wrap it again with the bound holder. It stays
   * null when the plain View.OnClickListener overload is used.
   */
  private OnModelClickListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> clickListener_epoxyGeneratedModel;
  private OnModelBoundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the controller record the state as added, for the checks in handlePreBind and
    // handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, VideoExplainItemModel.ViewHolder object, final int position) {
    // The check runs before the wrapper is replaced, so replacing it does not count as a change.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    if (clickListener_epoxyGeneratedModel != null) {
      // A new wrapper on every bind, capturing this holder, so clicks report the holder in use
      // rather than one from an earlier bind.
      clickListener = new WrappedEpoxyModelClickListener(clickListener_epoxyGeneratedModel) {
        @Override
        protected void wrappedOnClick(View v, OnModelClickListener originalClickListener) {
          // Reads the adapter position when the click happens, not the bind position, so the index
          // stays right if rows moved without a rebind.
          originalClickListener.onClick(VideoExplainItemModel_.this, object, v, holder.getAdapterPosition());
        }
      };
    }
  }

  @Override
  public void handlePostBind(VideoExplainItemModel.ViewHolder object, int position) {
    // The listener gets this model, the holder and the bind position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so changes made inside the listener are caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public VideoExplainItemModel_ onBind(
      OnModelBoundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> listener) {
    // Every setter checks first, so listeners and data must be set before the model is added.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VideoExplainItemModel.ViewHolder object) {
    // The base unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public VideoExplainItemModel_ onUnbind(
      OnModelUnboundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public VideoExplainItemModel_ item(SportExplainItemDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public SportExplainItemDto item() {
    return item;
  }

  public VideoExplainItemModel_ clickListener(
      OnModelClickListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> clickListener) {
    // The placeholder makes the base field non-null, so equals and hashCode notice that a listener
    // is set even before any bind. Passing null clears both the typed and the plain listener.
    validateMutability();
    this.clickListener_epoxyGeneratedModel = clickListener;
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener(clickListener) {
        @Override
        protected void wrappedOnClick(View v, OnModelClickListener originalClickListener) {
          // Placeholder; handlePreBind replaces it with a listener bound to the holder.
        }
      };
    }
    return this;
  }

  public VideoExplainItemModel_ clickListener(View.OnClickListener clickListener) {
    // Clears the typed listener so that handlePreBind does not overwrite the plain one given here.
    validateMutability();
    this.clickListener = clickListener;
    clickListener_epoxyGeneratedModel = null;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public VideoExplainItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoExplainItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoExplainItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideoExplainItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoExplainItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VideoExplainItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoExplainItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoExplainItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoExplainItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VideoExplainItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.clickListener = null;
    clickListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Bound and unbound listeners compare only as set or unset, while clickListener uses its own
    // equals. Nulls on both sides count as equal.
    if (o == this) return true;
    if (!(o instanceof VideoExplainItemModel_)) return false;
    if (!super.equals(o)) return false;
    VideoExplainItemModel_ that = (VideoExplainItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built with factor 31 from the same fields as equals. A set listener adds 1 at its step and
    // an unset one adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoExplainItemModel_{"
        + "item=" + item
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
