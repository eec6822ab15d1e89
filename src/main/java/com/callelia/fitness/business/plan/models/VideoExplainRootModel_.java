/*
 * Extends VideoExplainRootModel with optional bound and unbound listeners and chainable setters
 * for item, adapterNotifyListener and the inherited id, layout and visibility options. Each setter
 * calls onMutation before writing, so Epoxy can reject changes made after the model was added to a
 * controller. handlePreBind and handlePostBind then check that state is unchanged since adding.
 * equals and hashCode compare item by value but the listeners and adapterNotifyListener only by
 * whether they are null. Swapping one non-null listener for another therefore does not count as a
 * change when Epoxy diffs models.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.SportExplainDto;

public class VideoExplainRootModel_ extends VideoExplainRootModel implements GeneratedModel<VideoExplainRootModel.ViewHolder>, VideoExplainRootModelBuilder {
  /**
   * Called from handlePostBind after every bind; set through onBind and cleared by reset.
   */
  private OnModelBoundListener<VideoExplainRootModel_, VideoExplainRootModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoExplainRootModel_, VideoExplainRootModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super adds the model to the controller, then the debug call records the controller and
    // current state that the later validate calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final VideoExplainRootModel.ViewHolder object, final int position) {
    // Runs before the view holder is bound, so a change between adding and binding fails here
    // rather than showing stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VideoExplainRootModel.ViewHolder object, int position) {
    // The listener runs before the second check, so a listener that mutates this model makes that
    // check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VideoExplainRootModel_ onBind(
      OnModelBoundListener<VideoExplainRootModel_, VideoExplainRootModel.ViewHolder> listener) {
    // Marks the change before the field is written, so a model already added to a controller is
    // caught before it is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VideoExplainRootModel.ViewHolder object) {
    // The parent unbinds first, so the listener sees the holder after the parent's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VideoExplainRootModel_ onUnbind(
      OnModelUnboundListener<VideoExplainRootModel_, VideoExplainRootModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Plain read of the inherited field with no mutation check.
   */
  public SportExplainDto item() {
    return item;
  }

  @Override
  public VideoExplainRootModel_ item(SportExplainDto item) {
    // item is the only field that equals and hashCode compare by value, so changing it makes Epoxy
    // rebind the row.
    onMutation();
    this.item = item;
    return this;
  }

  public AdapterNotifyListener adapterNotifyListener() {
    return adapterNotifyListener;
  }

  @Override
  public VideoExplainRootModel_ adapterNotifyListener(AdapterNotifyListener adapterNotifyListener) {
    onMutation();
    this.adapterNotifyListener = adapterNotifyListener;
    return this;
  }

  @Override
  public VideoExplainRootModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoExplainRootModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoExplainRootModel_ id(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public VideoExplainRootModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoExplainRootModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public VideoExplainRootModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VideoExplainRootModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoExplainRootModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public VideoExplainRootModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoExplainRootModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoExplainRootModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VideoExplainRootModel_ reset() {
    // Every field this class adds is cleared before super.reset, so a reset model holds no item,
    // adapterNotifyListener or listener.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    adapterNotifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoExplainRootModel_)) return false;
    if (!super.equals(o)) return false;
    VideoExplainRootModel_ that = (VideoExplainRootModel_) o;
    // Only null-ness counts: two models with different non-null bound listeners still compare
    // equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Uses SportExplainDto.equals; two null items are equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((adapterNotifyListener == null) != (that.adapterNotifyListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener and adapterNotifyListener adds 1 or 0, and only item adds a
    // value-based hash, so equal models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (adapterNotifyListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out; adapterNotifyListener is printed with its own toString.
    return "VideoExplainRootModel_{"
        + "item=" + item
        + ", adapterNotifyListener=" + adapterNotifyListener
        + "}"
        + super.toString();
  }
}
