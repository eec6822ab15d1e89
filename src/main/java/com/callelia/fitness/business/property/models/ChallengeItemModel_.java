/*
 * Completes ChallengeItemModel with the setters, getters, listeners and equality that Epoxy needs.
 * Each setter calls onMutation before storing its value. addTo and the pre- and post-bind hooks
 * check that the model's state has not changed since it was added, so a model must be fully set up
 * before it goes into a controller. equals and hashCode cover the attributes and whether each
 * listener is present, and Epoxy compares these to decide whether a row needs rebinding.
 */
package com.callelia.fitness.business.property.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.business.property.dto.ChallengeProject;

/**
 * Generated file. Do not modify!
 */
public class ChallengeItemModel_ extends ChallengeItemModel implements GeneratedModel<ChallengeItemModel.ViewHolder>, ChallengeItemModelBuilder {
  /**
   * Called after each bind with the model, the holder and the position; only whether it is present
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<ChallengeItemModel_, ChallengeItemModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ChallengeItemModel_, ChallengeItemModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public ChallengeItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time, so that later validateStateHasNotChangedSinceAdded calls can
    // detect changes when debug validation is on.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ChallengeItemModel.ViewHolder object, final int position) {
    // Runs before bind and throws with this message if a setter changed the model after it was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChallengeItemModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes the model also
      // triggers the exception.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChallengeItemModel_ onBind(OnModelBoundListener<ChallengeItemModel_, ChallengeItemModel.ViewHolder> listener) {
    // onMutation lets Epoxy flag a change to a model already in a controller before the field is
    // written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChallengeItemModel.ViewHolder object) {
    // super.unbind runs first, and only then is the unbind listener told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChallengeItemModel_ onUnbind(OnModelUnboundListener<ChallengeItemModel_, ChallengeItemModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChallengeItemModel_ challengeProject(ChallengeProject challengeProject) {
    onMutation();
    this.challengeProject = challengeProject;
    return this;
  }

  /**
   * A plain getter with no onMutation call, so reading is allowed at any time.
   */
  public ChallengeProject challengeProject() {
    return this.challengeProject;
  }

  @Override
  public ChallengeItemModel_ shareInfoParams(String shareInfoParams) {
    onMutation();
    this.shareInfoParams = shareInfoParams;
    return this;
  }

  public String shareInfoParams() {
    return this.shareInfoParams;
  }

  @Override
  public ChallengeItemModel_ shareHtmlUrl(String shareHtmlUrl) {
    onMutation();
    this.shareHtmlUrl = shareHtmlUrl;
    return this;
  }

  public String shareHtmlUrl() {
    return this.shareHtmlUrl;
  }

  @Override
  public ChallengeItemModel_ withdrawalRulesUrl(String withdrawalRulesUrl) {
    onMutation();
    this.withdrawalRulesUrl = withdrawalRulesUrl;
    return this;
  }

  public String withdrawalRulesUrl() {
    return this.withdrawalRulesUrl;
  }

  @Override
  public ChallengeItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChallengeItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChallengeItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChallengeItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ChallengeItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChallengeItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ChallengeItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChallengeItemModel.ViewHolder createNewHolder() {
    return new ViewHolder();
  }

  @Override
  public ChallengeItemModel_ reset() {
    // Clears every attribute and both listeners before super.reset, leaving the model as if new.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.challengeProject = null;
    this.shareInfoParams = null;
    this.shareHtmlUrl = null;
    this.withdrawalRulesUrl = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChallengeItemModel_)) return false;
    if (!super.equals(o)) return false;
    ChallengeItemModel_ that = (ChallengeItemModel_) o;
    // Listeners are compared by presence only: two models with different non-null bind listeners
    // still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Attributes are compared with a null-safe equals, so two nulls match and a null never matches
    // a value.
    if (challengeProject != null ? !challengeProject.equals(that.challengeProject) : that.challengeProject != null) {
      return false;
    }
    if (shareInfoParams != null ? !shareInfoParams.equals(that.shareInfoParams) : that.shareInfoParams != null) {
      return false;
    }
    if (shareHtmlUrl != null ? !shareHtmlUrl.equals(that.shareHtmlUrl) : that.shareHtmlUrl != null) {
      return false;
    }
    if (withdrawalRulesUrl != null ? !withdrawalRulesUrl.equals(that.withdrawalRulesUrl) : that.withdrawalRulesUrl != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds a term: a present listener adds 1, and an absent
    // listener or a null attribute adds 0. So with r from super.hashCode and a bound listener,
    // this step gives 31*r+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (challengeProject != null ? challengeProject.hashCode() : 0);
    result = 31 * result + (shareInfoParams != null ? shareInfoParams.hashCode() : 0);
    result = 31 * result + (shareHtmlUrl != null ? shareHtmlUrl.hashCode() : 0);
    result = 31 * result + (withdrawalRulesUrl != null ? withdrawalRulesUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text.
    return "ChallengeItemModel_{"
        + "challengeProject=" + challengeProject
        + ", shareInfoParams=" + shareInfoParams
        + ", shareHtmlUrl=" + shareHtmlUrl
        + ", withdrawalRulesUrl=" + withdrawalRulesUrl
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_property_thin_list_item;
  }
}
