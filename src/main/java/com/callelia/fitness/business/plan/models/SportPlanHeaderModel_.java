/*
 * Builder subclass of the plan header model that an Epoxy controller works with. Each data setter
 * calls onMutation before storing its value and returns this, so calls can be chained. Epoxy
 * drives the lifecycle. addTo registers the model for debug validation, handlePreBind and
 * handlePostBind check that no field changed since then, the bound listener runs after bind, and
 * the unbound listener runs after the base unbind. equals and hashCode fold in every field so the
 * controller's diffing can spot a changed header, and reset returns all fields to their defaults.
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
import com.callelia.fitness.business.plan.dto.SportVideoDto;

public class SportPlanHeaderModel_ extends SportPlanHeaderModel
    implements GeneratedModel<SportPlanHeaderModel.ViewHolder>, SportPlanHeaderModelBuilder {
  /**
   * Optional callback run from handlePostBind once the view is bound; set through onBind and
   * cleared by reset.
   */
  private OnModelBoundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model's current state with the controller's debug checks; the
    // validateStateHasNotChangedSinceAdded calls in the bind hooks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SportPlanHeaderModel.ViewHolder object,
      final int position) {
    // Fails if any field was set after addTo, for example a setter called on a model already in
    // the controller's list.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SportPlanHeaderModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second validation, so a listener that changes this model is
      // caught as well.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportPlanHeaderModel_ onBind(
      OnModelBoundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> listener) {
    // onMutation comes first so that setting a listener on an already added model is treated like
    // any other field change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportPlanHeaderModel.ViewHolder object) {
    // The base unbind runs before the listener, so the listener sees the holder after the model's
    // own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SportPlanHeaderModel_ onUnbind(
      OnModelUnboundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportPlanHeaderModel_ isChallenge(boolean isChallenge) {
    onMutation();
    this.isChallenge = isChallenge;
    return this;
  }

  public boolean isChallenge() {
    return isChallenge;
  }

  @Override
  public SportPlanHeaderModel_ bgUrl(String bgUrl) {
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return bgUrl;
  }

  @Override
  public SportPlanHeaderModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  @Override
  public SportPlanHeaderModel_ subName(String subName) {
    onMutation();
    this.subName = subName;
    return this;
  }

  public String subName() {
    return subName;
  }

  @Override
  public SportPlanHeaderModel_ toBeUploadNum(int toBeUploadNum) {
    onMutation();
    this.toBeUploadNum = toBeUploadNum;
    return this;
  }

  public int toBeUploadNum() {
    return toBeUploadNum;
  }

  @Override
  public SportPlanHeaderModel_ highlights(SportVideoDto highlights) {
    onMutation();
    this.highlights = highlights;
    return this;
  }

  public SportVideoDto highlights() {
    return highlights;
  }

  @Override
  public SportPlanHeaderModel_ uploadClickListener(OnModelClickListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> listener) {
    onMutation();
    // A null listener clears the field; otherwise the model-aware listener is wrapped so it fits
    // the same View.OnClickListener field as the other overload.
    if (listener == null) {
      this.uploadClickListener = null;
    } else {
      this.uploadClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SportPlanHeaderModel_ uploadClickListener(View.OnClickListener uploadClickListener) {
    onMutation();
    this.uploadClickListener = uploadClickListener;
    return this;
  }

  public View.OnClickListener uploadClickListener() {
    return uploadClickListener;
  }

  /**
   * The id, layout and visibility overloads only forward to the base model and narrow the return
   * type, so chaining keeps this builder's setters in reach.
   */
  @Override
  public SportPlanHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportPlanHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportPlanHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SportPlanHeaderModel_ reset() {
    // Every field goes back to its Java default before the base reset, including both lifecycle
    // listeners, so a reused model starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    isChallenge = false;
    bgUrl = null;
    name = null;
    subName = null;
    toBeUploadNum = 0;
    highlights = null;
    uploadClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportPlanHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    SportPlanHeaderModel_ that = (SportPlanHeaderModel_) o;
    // Bound and unbound listeners count only by presence, so two models that differ only in which
    // listener they hold compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (isChallenge != that.isChallenge) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (subName != null ? !subName.equals(that.subName) : that.subName != null) {
      return false;
    }
    if (toBeUploadNum != that.toBeUploadNum) {
      return false;
    }
    if (highlights != null ? !highlights.equals(that.highlights) : that.highlights != null) {
      return false;
    }
    // Unlike the lifecycle listeners, uploadClickListener is compared with its own equals, so
    // which listener instance is held can make two headers unequal.
    if (uploadClickListener != null ? !uploadClickListener.equals(that.uploadClickListener) : that.uploadClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each of nine steps multiplies by 31 and adds a field's share, with listeners
    // adding 1 or 0 by presence. Example: with base hash h, only isChallenge true and every other
    // field null or 0, the result is h*31^9 + 31^6 (887503681), wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isChallenge ? 1 : 0);
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (subName != null ? subName.hashCode() : 0);
    result = 31 * result + toBeUploadNum;
    result = 31 * result + (highlights != null ? highlights.hashCode() : 0);
    result = 31 * result + (uploadClickListener != null ? uploadClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out, and the base model's string is appended after
    // the closing brace.
    return "SportPlanHeaderModel_{"
        + "isChallenge=" + isChallenge
        + ", bgUrl=" + bgUrl
        + ", name=" + name
        + ", subName=" + subName
        + ", toBeUploadNum=" + toBeUploadNum
        + ", highlights=" + highlights
        + ", uploadClickListener=" + uploadClickListener
        + "}"
        + super.toString();
  }
}
