/*
 * Holds the data for one body-degree card and ties BodyFileBodydegreeModel into Epoxy's model
 * lifecycle. Fluent setters record context, bodyDegreeDto, user and the bind and unbind listeners.
 * Each of these data and listener setters calls onMutation before assigning, so Epoxy can catch
 * edits made after the model has joined a controller. addTo, handlePreBind and handlePostBind then
 * check that the state seen through equals and hashCode stays the same from adding to binding and
 * across the bind itself.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;

public class BodyFileBodydegreeModel_ extends BodyFileBodydegreeModel
    implements GeneratedModel<BodyFileBodydegreeModel.BodyFileBodydegreeHolder>, BodyFileBodydegreeModelBuilder {
  /**
   * Invoked from handlePostBind with this model, the holder and the adapter position; reset clears
   * it.
   */
  private OnModelBoundListener<BodyFileBodydegreeModel_, BodyFileBodydegreeModel.BodyFileBodydegreeHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Invoked from unbind after super.unbind has run; reset clears it.
   */
  private OnModelUnboundListener<BodyFileBodydegreeModel_, BodyFileBodydegreeModel.BodyFileBodydegreeHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation starts only after super.addTo has attached the model, and the later
    // validateStateHasNotChangedSinceAdded calls compare against the state captured here.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      BodyFileBodydegreeModel.BodyFileBodydegreeHolder object, final int position) {
    // Reports this message if context, bodyDegreeDto, user or listener presence changed after
    // addTo, for example a setter called on a model already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(BodyFileBodydegreeModel.BodyFileBodydegreeHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes this model is
      // reported with the during-bind message.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BodyFileBodydegreeModel_ onBind(
      OnModelBoundListener<BodyFileBodydegreeModel_, BodyFileBodydegreeModel.BodyFileBodydegreeHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BodyFileBodydegreeModel.BodyFileBodydegreeHolder object) {
    // The superclass unbind runs first, so the listener sees the holder after the model's own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BodyFileBodydegreeModel_ onUnbind(
      OnModelUnboundListener<BodyFileBodydegreeModel_, BodyFileBodydegreeModel.BodyFileBodydegreeHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ context(Activity context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so reading never counts as a change.
   */
  public Activity context() {
    return this.context;
  }

  @Override
  public BodyFileBodydegreeModel_ bodyDegreeDto(BodyDegreeDto bodyDegreeDto) {
    onMutation();
    this.bodyDegreeDto = bodyDegreeDto;
    return this;
  }

  public BodyDegreeDto bodyDegreeDto() {
    return this.bodyDegreeDto;
  }

  @Override
  public BodyFileBodydegreeModel_ user(UserModel user) {
    onMutation();
    this.user = user;
    return this;
  }

  public UserModel user() {
    return this.user;
  }

  @Override
  public BodyFileBodydegreeModel_ id(long id) {
    // The id overloads only forward to EpoxyModel and return this as BodyFileBodydegreeModel_, so
    // chained calls keep access to the setters declared here.
    super.id(id);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BodyFileBodydegreeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BodyFileBodydegreeHolder createNewHolder() {
    return new BodyFileBodydegreeHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_bodyfile_bodydegree;
  }

  @Override
  public BodyFileBodydegreeModel_ reset() {
    // Clears every field this class adds, listeners included, before super.reset clears the base
    // state; reset itself makes no onMutation call.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.bodyDegreeDto = null;
    this.user = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BodyFileBodydegreeModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BodyFileBodydegreeModel_ that = (BodyFileBodydegreeModel_) o;
    // Listeners are compared only by whether they are set, so two models with different non-null
    // listeners are still equal and swapping one listener for another is not a content change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Context, dto and user use their own equals; two nulls match, while null against non-null
    // does not.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (bodyDegreeDto != null ? !bodyDegreeDto.equals(that.bodyDegreeDto) : that.bodyDegreeDto != null) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds just 1 when present, matching equals; for example, with super.hashCode()
    // = 10 and a bound listener, result is 31*10+1 = 311 before the next step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (bodyDegreeDto != null ? bodyDegreeDto.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the superclass description follows the closing
    // brace.
    return "BodyFileBodydegreeModel_{"
        + "context=" + context
        + ", bodyDegreeDto=" + bodyDegreeDto
        + ", user=" + user
        + "}"
        + super.toString();
  }
}
