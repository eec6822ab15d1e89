/*
 * Adds to GroupEntryModel the setters, bind hooks and equality that let the model be configured
 * and diffed in an Epoxy controller. Every setter calls onMutation before writing a field, so
 * Epoxy can reject changes made after the model was added. addTo records the model's state, and
 * handlePreBind and handlePostBind check that it has not changed since. equals and hashCode cover
 * data and the click listener, which decides whether a row with the same id must be rebound.
 * Optional callbacks run after bind and after unbind.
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
import com.callelia.fitness.business.plan.dto.GroupEntryDto;

public class GroupEntryModel_ extends GroupEntryModel
    implements GeneratedModel<GroupEntryModel.ViewHolder>, GroupEntryModelBuilder {
  /**
   * equals compares this only by whether it is set, so replacing one non-null callback with
   * another does not by itself count as a change.
   */
  private OnModelBoundListener<GroupEntryModel_, GroupEntryModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GroupEntryModel_, GroupEntryModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so that the state recorded for validation matches what the
    // controller holds.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GroupEntryModel.ViewHolder object, final int position) {
    // Catches edits made between addTo and bind, such as calling data(...) on a model that is
    // already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GroupEntryModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs before the post-bind check, so a bound callback that changes the model makes that
      // check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GroupEntryModel_ onBind(
      OnModelBoundListener<GroupEntryModel_, GroupEntryModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GroupEntryModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GroupEntryModel_ onUnbind(
      OnModelUnboundListener<GroupEntryModel_, GroupEntryModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GroupEntryModel_ data(GroupEntryDto data) {
    onMutation();
    this.data = data;
    return this;
  }

  public GroupEntryDto data() {
    return this.data;
  }

  @Override
  public GroupEntryModel_ listener(
      OnModelClickListener<GroupEntryModel_, GroupEntryModel.ViewHolder> listener) {
    onMutation();
    // Null clears the field instead of wrapping it, so bindData then removes the close button's
    // click action.
    if (listener == null) {
      this.listener = null;
    } else {
      // Both listener setters write the same field, so whichever one runs last decides the close
      // action.
      this.listener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public GroupEntryModel_ listener(View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public View.OnClickListener listener() {
    return this.listener;
  }

  @Override
  public GroupEntryModel_ id(long id) {
    // The id overloads only narrow the return type to GroupEntryModel_, so chained calls keep
    // access to data and listener.
    super.id(id);
    return this;
  }

  @Override
  public GroupEntryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GroupEntryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GroupEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GroupEntryModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GroupEntryModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GroupEntryModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GroupEntryModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GroupEntryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GroupEntryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GroupEntryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GroupEntryModel_ reset() {
    // Clears this class's fields before super.reset, returning the model to the state of a new
    // instance.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    data = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GroupEntryModel_)) return false;
    if (!super.equals(o)) return false;
    GroupEntryModel_ that = (GroupEntryModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // data is compared with GroupEntryDto.equals. If that method is not overridden, only the same
    // instance counts as equal, and a freshly built DTO forces a rebind.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    // A new lambda passed on each build is never equal to the previous one, so the row is rebound.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each callback adds only 1 or 0, while data and listener add their own
    // hashes, so models that are equal also hash equally.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the bound and unbound callbacks, matching their presence-only role in equals.
    return "GroupEntryModel_{" +
        "data=" + data +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
