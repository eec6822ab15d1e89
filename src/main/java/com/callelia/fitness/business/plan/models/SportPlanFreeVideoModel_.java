/*
 * Extends SportPlanFreeVideoModel with builder-style setters, bind and unbind callbacks and change
 * checks for an Epoxy list. The four setters defined here each call onMutation first, then assign
 * the field and return this typed as the subclass. addTo records the model's state, and the
 * pre-bind and post-bind hooks check that the state has not changed, so item and
 * adapterNotifyListener must be set before the model is added. equals and hashCode drive Epoxy's
 * diffing and treat the two listeners only by whether they are present.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.SportVideoDto;

public class SportPlanFreeVideoModel_ extends SportPlanFreeVideoModel implements GeneratedModel<SportPlanFreeVideoModel.ViewHolder>, SportPlanFreeVideoModelBuilder {
  /**
   * Invoked from handlePostBind after each bind; it stays null unless onBind was given a listener.
   */
  private OnModelBoundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The model is added through the superclass first, and addWithDebugValidation then records its
   * current state so the later validate calls have something to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the view is bound and fails with this message if the model's state differs from
   * what addTo recorded.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SportPlanFreeVideoModel.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that changes this model's fields is
   * caught by the validation that follows.
   */
  @Override
  public void handlePostBind(final SportPlanFreeVideoModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
       onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position); 
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation comes before the assignment so Epoxy can reject the change on a model that is
   * already in use.
   */
  @Override
  public SportPlanFreeVideoModel_ onBind(OnModelBoundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbind runs first, so the listener sees the holder after the model's own
   * cleanup.
   */
  @Override
  public void unbind(SportPlanFreeVideoModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
       onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object); 
    }
  }

  @Override
  public SportPlanFreeVideoModel_ onUnbind(
      OnModelUnboundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ item(SportVideoDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * These getters do no mutation check and return whatever the setters stored, which is null after
   * reset.
   */
  public SportVideoDto item() {
    return this.item;
  }

  @Override
  public SportPlanFreeVideoModel_ adapterNotifyListener(
      AdapterNotifyListener adapterNotifyListener) {
    onMutation();
    this.adapterNotifyListener = adapterNotifyListener;
    return this;
  }

  public AdapterNotifyListener adapterNotifyListener() {
    return this.adapterNotifyListener;
  }

  /**
   * The id, layout, span and visibility overrides only forward to Epoxy and return this narrowed
   * to this class, so a chain keeps access to item and adapterNotifyListener.
   */
  @Override
  public SportPlanFreeVideoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportPlanFreeVideoModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears both listeners and both data fields, then lets the superclass reset its own state.
   */
  @Override
  public SportPlanFreeVideoModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.adapterNotifyListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportPlanFreeVideoModel_)) return false;
    if (!super.equals(o)) return false;
    SportPlanFreeVideoModel_ that = (SportPlanFreeVideoModel_) o;
    // Listeners count only by presence: two models with different non-null bound listeners still
    // compare equal, so swapping one listener for another does not by itself make Epoxy see a
    // change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (adapterNotifyListener != null ? !adapterNotifyListener.equals(that.adapterNotifyListener) : that.adapterNotifyListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // This matches equals, with each listener adding 1 or 0. If s is the superclass hash and only
    // the bound listener is set, these two steps give 31 * (31 * s + 1) + 0, and int overflow
    // wraps silently.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (item != null ? item.hashCode() : 0);
    _result = 31 * _result + (adapterNotifyListener != null ? adapterNotifyListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; the superclass string is appended after the closing
    // brace.
    return "SportPlanFreeVideoModel_{" +
        "item=" + item +
        ", adapterNotifyListener=" + adapterNotifyListener +
        "}" + super.toString();
  }
}
