/*
 * Adds chainable setters for item and clickListener to VideoExplainItemModel, along with optional
 * bind and unbind listeners and the equals, hashCode and validation hooks Epoxy relies on. Setters
 * call onMutation() first and return this. Once added to a controller, the model is registered for
 * debug validation, and the checks before and after each bind compare the current state with the
 * add-time state, so fields should not change after adding.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;

/**
 * Model for the {@link VideoExplainItemModel} class.
 */
public class VideoExplainItemModel_ extends VideoExplainItemModel
    implements GeneratedModel<VideoExplainItemModel.ViewHolder>, VideoExplainItemModelBuilder {
  /**
   * Invoked in handlePostBind before the post-bind check runs.
   */
  private OnModelBoundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final VideoExplainItemModel.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VideoExplainItemModel.ViewHolder object, int position) {
    // A bound listener that edits the model changes the state that the following check compares.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VideoExplainItemModel_ onBind(
      OnModelBoundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VideoExplainItemModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VideoExplainItemModel_ onUnbind(
      OnModelUnboundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoExplainItemModel_ item(SportExplainItemDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SportExplainItemDto item() {
    return this.item;
  }

  @Override
  public VideoExplainItemModel_ clickListener(OnModelClickListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> clickListener) {
    onMutation();
    // Null clears any listener. Otherwise the Epoxy listener is wrapped into a
    // View.OnClickListener, the only type the field holds, so this overload and the plain one
    // overwrite each other.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Stores the listener unchanged; bind attaches it to the whole row.
   */
  @Override
  public VideoExplainItemModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Reading the listener does not call onMutation(), so this is fine after the model is added.
   */
  public View.OnClickListener clickListener() {
    return this.clickListener;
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
  public VideoExplainItemModel_ id(CharSequence key1, CharSequence... extraKeys) {
    super.id(key1, extraKeys);
    return this;
  }

  @Override
  public VideoExplainItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VideoExplainItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoExplainItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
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
    // Every field this class sets goes back to null before the superclass reset, which leaves an
    // empty model ready for reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoExplainItemModel_)) return false;
    if (!super.equals(o)) return false;
    VideoExplainItemModel_ that = (VideoExplainItemModel_) o;
    // Only the presence of each listener matters, so two models with different non-null bound
    // listeners still compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // clickListener is compared with its own equals, so two wrappers or two lambdas count as equal
    // only if that method says they are.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals field for field. Example: with a superclass hash of 2, no listeners, and item
    // and clickListener null, the steps give 62, 1922, 59582 and 1847042.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind and unbind listeners are not printed; the superclass text follows the closing
    // brace.
    return "VideoExplainItemModel_{"
        + "item=" + item
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
