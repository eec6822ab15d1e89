/*
 * Concrete row model handed to a controller. It adds chainable setters, getters and bind/unbind
 * listener hooks on top of PropertyThinModel, and defines equals and hashCode over its data. Each
 * setter calls onMutation before writing. Epoxy's bind-time checks compare the model with its
 * state at the time it was added, so a field changed after addTo is reported. Binding runs
 * handlePreBind, then the base bind, then handlePostBind.
 */
package com.callelia.fitness.business.property.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.property.dto.ChallengeProject;

public class PropertyThinModel_ extends PropertyThinModel implements GeneratedModel<PropertyThinModel.ViewHolder>, PropertyThinModelBuilder {
  /**
   * Held only here, not in the base class; reset clears it, and equals and hashCode look only at
   * whether it is set.
   */
  private OnModelBoundListener<PropertyThinModel_, PropertyThinModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PropertyThinModel_, PropertyThinModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at this point, so that later validation checks have something to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PropertyThinModel.ViewHolder object, final int position) {
    // Fails if a setter was called between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PropertyThinModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a change made during bind, including one made inside the
    // listener, is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PropertyThinModel_ onBind(OnModelBoundListener<PropertyThinModel_, PropertyThinModel.ViewHolder> listener) {
    // Placed before the write so Epoxy can flag a change to a model that is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PropertyThinModel.ViewHolder object) {
    // The base unbind runs first; the unbound listener is called after it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PropertyThinModel_ onUnbind(OnModelUnboundListener<PropertyThinModel_, PropertyThinModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PropertyThinModel_ challengeProject(ChallengeProject challengeProject) {
    onMutation();
    // Writes the field declared in PropertyThinModel, which bind reads.
    super.challengeProject=challengeProject ;
    return this;
  }

  public ChallengeProject challengeProject() {
    return super.challengeProject;
  }

  @Override
  public PropertyThinModel_ shareInfoParams(String shareInfoParams) {
    onMutation();
    super.shareInfoParams=shareInfoParams ;
    return this;
  }

  public String shareInfoParams() {
    return super.shareInfoParams;
  }

  @Override
  public PropertyThinModel_ shareHtmlUrl(String shareHtmlUrl) {
    onMutation();
    super.shareHtmlUrl=shareHtmlUrl ;
    return this;
  }

  public String shareHtmlUrl() {
    return super.shareHtmlUrl;
  }

  @Override
  public PropertyThinModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PropertyThinModel_ id(Number... key) {
    super.id(key);
    return this;
  }

  @Override
  public PropertyThinModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public PropertyThinModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PropertyThinModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PropertyThinModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PropertyThinModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PropertyThinModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PropertyThinModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PropertyThinModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PropertyThinModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PropertyThinModel_ reset() {
    // Clears every value this class's setters own before the base reset, so a reused model starts
    // with no data and no listeners.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.challengeProject=null;
    this.shareInfoParams=null;
    this.shareHtmlUrl=null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PropertyThinModel_)) return false;
    if (!super.equals(o)) return false;
    PropertyThinModel_ that = (PropertyThinModel_) o;
    // Listeners count only by presence, so two models with different non-null listeners still
    // compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (challengeProject != null ? !challengeProject.equals(that.challengeProject) : that.challengeProject != null) {
      return false;
    }
    if (shareInfoParams != null ? !shareInfoParams.equals(that.shareInfoParams) : that.shareInfoParams != null) {
      return false;
    }
    if (shareHtmlUrl != null ? !shareHtmlUrl.equals(that.shareHtmlUrl) : that.shareHtmlUrl != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 or 0 for each listener and each field's own hash. For example,
    // with base hash h, only the bound listener set and everything else null, the result is
    // (31h+1)·31·31·31·31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (challengeProject != null ? challengeProject.hashCode() : 0);
    result = 31 * result + (shareInfoParams != null ? shareInfoParams.hashCode() : 0);
    result = 31 * result + (shareHtmlUrl != null ? shareHtmlUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Appends the base description after the three data fields; the listeners are left out.
    return "PropertyThinModel_{" +
        "challengeProject=" + challengeProject +
        ", shareInfoParams=" + shareInfoParams +
        ", shareHtmlUrl=" + shareHtmlUrl +
        "}" + super.toString();
  }
}
