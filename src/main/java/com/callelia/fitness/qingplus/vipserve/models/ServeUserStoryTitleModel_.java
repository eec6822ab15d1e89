/*
 * Concrete model for the title row. It supplies a ServeUserStoryTitleModel.ModelHolder and the
 * model_serve_userstory_title layout, and adds optional bind and unbind listeners. Since the row
 * holds no data, equals and hashCode depend only on the parent's state and on whether each
 * listener is set. addTo records that state, and handlePreBind and handlePostBind throw if it has
 * changed by the time the row is bound or after the bind listener runs.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

public class ServeUserStoryTitleModel_ extends ServeUserStoryTitleModel implements GeneratedModel<ServeUserStoryTitleModel.ModelHolder>, ServeUserStoryTitleModelBuilder {
  /**
   * Both listeners start null and are set only through onBind and onUnbind.
   */
  private OnModelBoundListener<ServeUserStoryTitleModel_, ServeUserStoryTitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ServeUserStoryTitleModel_, ServeUserStoryTitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hashCode at add time, and later binds compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ServeUserStoryTitleModel.ModelHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ServeUserStoryTitleModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // This is called before the check below, so changing the model from inside the callback
      // alters the hash and fails the check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ServeUserStoryTitleModel_ onBind(
      OnModelBoundListener<ServeUserStoryTitleModel_, ServeUserStoryTitleModel.ModelHolder> listener) {
    // Lets the library reject the change if the model is already in a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ServeUserStoryTitleModel.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // Invoked after the parent's unbind.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ServeUserStoryTitleModel_ onUnbind(
      OnModelUnboundListener<ServeUserStoryTitleModel_, ServeUserStoryTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ServeUserStoryTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServeUserStoryTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServeUserStoryTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ServeUserStoryTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServeUserStoryTitleModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ServeUserStoryTitleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ServeUserStoryTitleModel_ layout(int layoutRes) {
    // Overrides the layout from getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ServeUserStoryTitleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ServeUserStoryTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ServeUserStoryTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServeUserStoryTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ServeUserStoryTitleModel.ModelHolder createNewHolder() {
    // A new holder's layout field stays null until the view binding fills it.
    return new ServeUserStoryTitleModel.ModelHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_serve_userstory_title;
  }

  @Override
  public ServeUserStoryTitleModel_ reset() {
    // Only the listeners need clearing, because this model keeps no data of its own.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ServeUserStoryTitleModel_)) return false;
    if (!super.equals(o)) return false;
    ServeUserStoryTitleModel_ that = (ServeUserStoryTitleModel_) o;
    // Presence-only comparison: two title rows with different listener objects are equal if both
    // have one or neither does.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // For example, with a parent hash of 0 and both listeners set, the result goes 1, then 31*1+1
    // = 32.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because there are no fields of its own to print.
    return "ServeUserStoryTitleModel_{" +
        "}" + super.toString();
  }
}
