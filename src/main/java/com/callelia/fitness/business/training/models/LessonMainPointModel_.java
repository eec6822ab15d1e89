/*
 * Concrete Epoxy model for the main-point card: it adds fluent setters for item and userModel,
 * optional bound and unbound callbacks, and the library's checks that the model is not changed
 * after being added. addTo registers it for validation, handlePreBind checks before the bind, and
 * handlePostBind runs the bound callback and checks again. equals and hashCode define the state
 * compared by those checks and by diffing, and reset clears every field so the instance can be
 * reused.
 */
package com.callelia.fitness.business.training.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.training.vo.LessonMainPointVO;
import com.callelia.fitness.db.UserModel;

public class LessonMainPointModel_ extends LessonMainPointModel implements GeneratedModel<LessonMainPointModel.ViewHolder>, LessonMainPointModelBuilder {
  /**
   * Runs after LessonMainPointModel's unbind; like the bound callback, it counts in equals and
   * hashCode only by whether it is set.
   */
  private OnModelBoundListener<LessonMainPointModel_, LessonMainPointModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LessonMainPointModel_, LessonMainPointModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time for the later validation calls.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      LessonMainPointModel.ViewHolder dataBindingHolder, int position) {
    // Fails the bind if item, userModel or another compared field changed after the model was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LessonMainPointModel.ViewHolder object, int position) {
    // Called before the post-bind check, so a callback that changes the model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LessonMainPointModel_ onBind(
      OnModelBoundListener<LessonMainPointModel_, LessonMainPointModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LessonMainPointModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LessonMainPointModel_ onUnbind(
      OnModelUnboundListener<LessonMainPointModel_, LessonMainPointModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LessonMainPointModel_ item(LessonMainPointVO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public LessonMainPointVO item() {
    return this.item;
  }

  @Override
  public LessonMainPointModel_ userModel(UserModel userModel) {
    // As with every setter here, onMutation comes first so that writing to a model already added
    // is caught.
    onMutation();
    this.userModel = userModel;
    return this;
  }

  public UserModel userModel() {
    return this.userModel;
  }

  @Override
  public LessonMainPointModel_ id(long id) {
    // The id overloads only delegate and return this; a row needs an id that stays the same
    // between builds to be matched.
    super.id(id);
    return this;
  }

  @Override
  public LessonMainPointModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LessonMainPointModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LessonMainPointModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LessonMainPointModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LessonMainPointModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public LessonMainPointModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LessonMainPointModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public LessonMainPointModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LessonMainPointModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LessonMainPointModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LessonMainPointModel_ reset() {
    // Fields are cleared before the base reset, so a reused instance carries no old item, user or
    // callback.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    userModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LessonMainPointModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    LessonMainPointModel_ that = (LessonMainPointModel_) o;
    // Callbacks are compared by presence only, so swapping one non-null callback for another
    // leaves the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // userModel takes part in equality, so a userModel that is not equal to the previous one makes
    // the card differ and get bound again.
    if (userModel != null ? !userModel.equals(that.userModel) : that.userModel != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses the same fields as equals in the same order, each folded in with 31: callbacks add 1 or
    // 0, and item and userModel add their own hash codes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (userModel != null ? userModel.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks are left out; the base model's description follows the closing brace.
    return "LessonMainPointModel_{" +
        "item=" + item +
        ", userModel=" + userModel +
        "}" + super.toString();
  }
}
