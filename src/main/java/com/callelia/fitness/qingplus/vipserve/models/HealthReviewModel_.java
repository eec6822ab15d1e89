/*
 * Concrete Epoxy model for the health review card. It stores the bind and unbind listeners, offers
 * a chainable setter and a getter for the context and user id, and fills in Epoxy's hooks for
 * holder creation, default layout, equality and hashing. Setters call onMutation first so Epoxy
 * can refuse changes after the model was added to a controller. The user id is compared and hashed
 * by value, while context and the listeners count only by null-ness, and the bind hooks use that
 * hash to detect changes between adding and binding.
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

/**
 * Generated file. Do not modify!
 */
public class HealthReviewModel_ extends HealthReviewModel implements GeneratedModel<HealthReviewModel.ModelHolder>, HealthReviewModelBuilder {
  private OnModelBoundListener<HealthReviewModel_, HealthReviewModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HealthReviewModel_, HealthReviewModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public HealthReviewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Sets up the add-time record that both validateStateHasNotChangedSinceAdded calls compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, HealthReviewModel.ModelHolder object, final int position) {
    // Fails before bind if the user id changed after addTo, or if context or a listener switched
    // between null and non-null.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HealthReviewModel.ModelHolder object, int position) {
    // The bound listener runs after bind, and the check afterwards also catches a listener that
    // changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HealthReviewModel_ onBind(OnModelBoundListener<HealthReviewModel_, HealthReviewModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HealthReviewModel.ModelHolder object) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HealthReviewModel_ onUnbind(OnModelUnboundListener<HealthReviewModel_, HealthReviewModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HealthReviewModel_ context(Context context) {
    onMutation();
    // Only null-ness of the context is compared, so replacing one non-null Context with another is
    // not seen as a change.
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public HealthReviewModel_ userId(String userId) {
    // Must be set before the model is added; a different id changes the hash and onMutation
    // refuses changes after adding.
    onMutation();
    this.userId = userId;
    return this;
  }

  public String userId() {
    return this.userId;
  }

  /**
   * Each id, layout, span, show and hide override calls the base method and only narrows the
   * return type so chains keep the attribute setters.
   */
  @Override
  public HealthReviewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HealthReviewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HealthReviewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HealthReviewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HealthReviewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HealthReviewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HealthReviewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HealthReviewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public HealthReviewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HealthReviewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HealthReviewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HealthReviewModel.ModelHolder createNewHolder() {
    // Epoxy calls this for each new view; the holder needs no lookups.
    return new ModelHolder();
  }

  @Override
  public HealthReviewModel_ reset() {
    // Clears both listeners, the context and the user id before the base reset, so a reused model
    // starts from nulls.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.userId = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HealthReviewModel_)) return false;
    if (!super.equals(o)) return false;
    HealthReviewModel_ that = (HealthReviewModel_) o;
    // Listeners and context count only by null-ness, matching their one-bit terms in hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    if (userId != null ? !userId.equals(that.userId) : that.userId != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With nothing else set, a non-null user id adds its String hash at the last step, and a
    // non-null context adds 1 at the step before, which is then multiplied by 31 once.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (userId != null ? userId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the base model's string is appended.
    return "HealthReviewModel_{"
        + "context=" + context
        + ", userId=" + userId
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Same layout as the class annotation; layout(int) replaces it for this model.
    return R.layout.model_health_review;
  }
}
