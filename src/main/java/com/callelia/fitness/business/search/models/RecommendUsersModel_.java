/*
 * Concrete model that Epoxy controllers use. Its fluent setters return this so a model can be
 * configured inline. Each setter that changes model state calls onMutation first, and the bind
 * hooks check that nothing changed after addTo. Optional bound and unbound listeners are stored
 * here and fired after the base bind and unbind. equals and hashCode cover tarentoList and whether
 * each listener is set, and Epoxy's diffing uses them to decide whether a row must rebind.
 */
package com.callelia.fitness.business.search.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.TarentoVO;

import java.util.List;

public class RecommendUsersModel_ extends RecommendUsersModel implements GeneratedModel<RecommendUsersModel.RecommendUserViewHolder>, RecommendUsersModelBuilder {
  /**
   * Both listeners are null until onBind or onUnbind is called, and reset sets them back to null.
   */
  private OnModelBoundListener<RecommendUsersModel_, RecommendUsersModel.RecommendUserViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendUsersModel_, RecommendUsersModel.RecommendUserViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's state as it is added, so the bind-time checks below can compare against
    // it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecommendUsersModel.RecommendUserViewHolder object,
      final int position) {
    // Fails if the model's state differs from when it was added, for example if tarentoList was
    // reassigned after the controller built its models.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendUsersModel.RecommendUserViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This runs after the listener, so a listener that changes the model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendUsersModel_ onBind(
      OnModelBoundListener<RecommendUsersModel_, RecommendUsersModel.RecommendUserViewHolder> listener) {
    // onMutation lets Epoxy reject changes made once the model belongs to a controller. Every
    // state setter in this class calls it before writing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecommendUsersModel.RecommendUserViewHolder object) {
    super.unbind(object);
    // The listener runs after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecommendUsersModel_ onUnbind(
      OnModelUnboundListener<RecommendUsersModel_, RecommendUsersModel.RecommendUserViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecommendUsersModel_ tarentoList(List<TarentoVO> tarentoList) {
    // Stores the caller's list reference and does not copy it, so later changes to that list also
    // change this model's state.
    onMutation();
    this.tarentoList = tarentoList;
    return this;
  }

  /**
   * This no-argument read does not call onMutation because it changes nothing.
   */
  public List<TarentoVO> tarentoList() {
    return this.tarentoList;
  }

  /**
   * Each id, layout, span and show/hide override delegates to EpoxyModel and only narrows the
   * return type so calls can be chained.
   */
  @Override
  public RecommendUsersModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendUsersModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendUsersModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendUsersModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendUsersModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RecommendUsersModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendUsersModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendUsersModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg) {
    super.spanSizeOverride(arg);
    return this;
  }

  @Override
  public RecommendUsersModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendUsersModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendUsersModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendUsersModel_ reset() {
    // Clears the state held in this class, then lets the base class clear its own.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.tarentoList = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendUsersModel_)) return false;
    if (!super.equals(o)) return false;
    RecommendUsersModel_ that = (RecommendUsersModel_) o;
    // Only the presence of each listener counts, not which listener it is. Two models with
    // different non-null bound listeners therefore still compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Compares null-safely: two null lists are equal, but a null list and an empty list are not.
    if (tarentoList != null ? !tarentoList.equals(that.tarentoList) : that.tarentoList != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a set listener adds 1 and an unset one adds 0. For example, with base hash
    // h, both listeners set and a null list, the result is ((31h+1)*31+1)*31 = 29791h+992,
    // wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (tarentoList != null ? tarentoList.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only tarentoList, followed by the base model's description.
    return "RecommendUsersModel_{"+ "tarentoList=" + tarentoList +
        "}" + super.toString();
  }
}
