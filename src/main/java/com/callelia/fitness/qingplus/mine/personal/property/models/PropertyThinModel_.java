/*
 * Extends PropertyThinModel with chainable setters and getters for its three attributes, optional
 * bound and unbound listeners, and value-based equality. Every setter and listener registration
 * first calls validateMutability(), so the model can only be changed before it is added to a
 * controller. Two hooks surround bind(): handlePreBind checks that the state is unchanged since
 * the model was added, and handlePostBind calls the bound listener and then checks the state
 * again. equals and hashCode cover the attributes and whether each listener is present, which lets
 * two models with the same data compare equal.
 */
package com.callelia.fitness.qingplus.mine.personal.property.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.personal.property.dto.ChallengeProject;

@SuppressWarnings("unchecked")
public class PropertyThinModel_ extends PropertyThinModel implements GeneratedModel<PropertyThinModel.ViewHolder> {
  /**
   * Optional callback run after each bind. It is null until onBind() is called.
   */
  private OnModelBoundListener<PropertyThinModel_, PropertyThinModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PropertyThinModel_, PropertyThinModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration comes first, then addWithDebugValidation. State recorded at this point
    // is what the later bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PropertyThinModel.ViewHolder object,
      final int position) {
    // Fails if any attribute was changed after addTo() and before this bind at the given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PropertyThinModel.ViewHolder object, final int position) {
    // The listener runs before the check on the next line. A listener that modifies the model
    // would therefore make that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PropertyThinModel_ onBind(
      OnModelBoundListener<PropertyThinModel_, PropertyThinModel.ViewHolder> listener) {
    // Throws if the model has already been added, so a listener can only be attached while the
    // model is being built.
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PropertyThinModel.ViewHolder object) {
    super.unbind(object);
    // The base unbind runs first, so the listener sees a holder that has already been unbound.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PropertyThinModel_ onUnbind(
      OnModelUnboundListener<PropertyThinModel_, PropertyThinModel.ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each setter returns this, so calls can be chained, such as
   * challengeProject(p).shareHtmlUrl(u).
   */
  public PropertyThinModel_ shareHtmlUrl(String shareHtmlUrl) {
    validateMutability();
    this.shareHtmlUrl = shareHtmlUrl;
    return this;
  }

  public String shareHtmlUrl() {
    return shareHtmlUrl;
  }

  public PropertyThinModel_ challengeProject(ChallengeProject challengeProject) {
    validateMutability();
    this.challengeProject = challengeProject;
    return this;
  }

  public ChallengeProject challengeProject() {
    return challengeProject;
  }

  public PropertyThinModel_ shareInfoParams(String shareInfoParams) {
    validateMutability();
    this.shareInfoParams = shareInfoParams;
    return this;
  }

  public String shareInfoParams() {
    return shareInfoParams;
  }

  /**
   * The id and display overrides only narrow the return type to PropertyThinModel_, which keeps
   * chains typed. The work itself is done by the superclass.
   */
  @Override
  public PropertyThinModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PropertyThinModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PropertyThinModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PropertyThinModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PropertyThinModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PropertyThinModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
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

  /**
   * Clears both listeners and all three attributes before calling the superclass reset, so a
   * reused model keeps none of its earlier data.
   */
  @Override
  public PropertyThinModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    shareHtmlUrl = null;
    challengeProject = null;
    shareInfoParams = null;
    super.reset();
    return this;
  }

  /**
   * The listeners are compared only by whether they are present. Two models that each have a
   * different non-null bound listener still count as equal if their other fields match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PropertyThinModel_)) return false;
    if (!super.equals(o)) return false;
    PropertyThinModel_ that = (PropertyThinModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (shareHtmlUrl != null ? !shareHtmlUrl.equals(that.shareHtmlUrl) : that.shareHtmlUrl != null) {
      return false;
    }
    if (challengeProject != null ? !challengeProject.equals(that.challengeProject) : that.challengeProject != null) {
      return false;
    }
    if (shareInfoParams != null ? !shareInfoParams.equals(that.shareInfoParams) : that.shareInfoParams != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: a present listener adds 1 and a missing one adds 0. Each step is result = 31 *
   * result + part, so a null attribute adds 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (shareHtmlUrl != null ? shareHtmlUrl.hashCode() : 0);
    result = 31 * result + (challengeProject != null ? challengeProject.hashCode() : 0);
    result = 31 * result + (shareInfoParams != null ? shareInfoParams.hashCode() : 0);
    return result;
  }

  /**
   * Lists the three attributes first, then appends the superclass string.
   */
  @Override
  public String toString() {
    return "PropertyThinModel_{"
        + "shareHtmlUrl=" + shareHtmlUrl
        + ", challengeProject=" + challengeProject
        + ", shareInfoParams=" + shareInfoParams
        + "}" + super.toString();
  }
}
