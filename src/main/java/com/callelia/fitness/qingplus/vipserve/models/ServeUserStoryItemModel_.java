/*
 * Concrete list row model for one user story item. It holds a Context and a UserStoryItemDTO set
 * through chained setters, supplies the holder and the model_serve_userstory_item layout, and runs
 * optional bind and unbind listeners. Each setter calls onMutation() first, so the library can
 * refuse edits to a model already added to a controller. addTo records the model's state, and
 * handlePreBind and handlePostBind then check that it is unchanged. That check rests on equals and
 * hashCode, which cover the listeners only by presence and the two data fields by value.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.vipserve.dto.UserStoryItemDTO;

public class ServeUserStoryItemModel_ extends ServeUserStoryItemModel implements GeneratedModel<ServeUserStoryItemModel.ModelHolder>, ServeUserStoryItemModelBuilder {
  /**
   * Optional callbacks, where null means none. They count in equals and hashCode only as set or
   * unset.
   */
  private OnModelBoundListener<ServeUserStoryItemModel_, ServeUserStoryItemModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ServeUserStoryItemModel_, ServeUserStoryItemModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After registering with the controller, this records the current hashCode so that later binds
    // can detect changes made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ServeUserStoryItemModel.ModelHolder object, final int position) {
    // Throws if the state hashed in hashCode differs from what was recorded when the model was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ServeUserStoryItemModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check below, so a listener that changes context or the
      // DTO makes the check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ServeUserStoryItemModel_ onBind(
      OnModelBoundListener<ServeUserStoryItemModel_, ServeUserStoryItemModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ServeUserStoryItemModel.ModelHolder object) {
    // The unbound listener is called only after the parent's unbind has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ServeUserStoryItemModel_ onUnbind(
      OnModelUnboundListener<ServeUserStoryItemModel_, ServeUserStoryItemModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ServeUserStoryItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public ServeUserStoryItemModel_ userStoryItemDTO(UserStoryItemDTO userStoryItemDTO) {
    onMutation();
    this.userStoryItemDTO = userStoryItemDTO;
    return this;
  }

  public UserStoryItemDTO userStoryItemDTO() {
    return this.userStoryItemDTO;
  }

  @Override
  public ServeUserStoryItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServeUserStoryItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServeUserStoryItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ServeUserStoryItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServeUserStoryItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ServeUserStoryItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ServeUserStoryItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ServeUserStoryItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ServeUserStoryItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ServeUserStoryItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServeUserStoryItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ServeUserStoryItemModel.ModelHolder createNewHolder() {
    return new ServeUserStoryItemModel.ModelHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) has set another resource.
    return R.layout.model_serve_userstory_item;
  }

  @Override
  public ServeUserStoryItemModel_ reset() {
    // Clears both listeners and both data fields before the parent's reset, so the model is left
    // with no listeners and no data.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.userStoryItemDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ServeUserStoryItemModel_)) return false;
    if (!super.equals(o)) return false;
    ServeUserStoryItemModel_ that = (ServeUserStoryItemModel_) o;
    // Listeners are compared only by whether each is set, so two models with different listener
    // objects still count as equal when both have one.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // context and userStoryItemDTO are compared with their own equals, and two nulls count as
    // equal.
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (userStoryItemDTO != null ? !userStoryItemDTO.equals(that.userStoryItemDTO) : that.userStoryItemDTO != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, and each field adds its hash or 0 for null. For example, with a
    // parent hash of 0, a bound listener set and everything else null, the result goes 1, 31, 961,
    // 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (userStoryItemDTO != null ? userStoryItemDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the two data fields and leaves the listeners out.
    return "ServeUserStoryItemModel_{" +
        "context=" + context +
        ", userStoryItemDTO=" + userStoryItemDTO +
        "}" + super.toString();
  }
}
