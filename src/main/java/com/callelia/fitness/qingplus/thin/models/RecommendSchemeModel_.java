package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.dto.siriplanchoose.SchemeRecomDto;

/**
 * Adds fluent setters, optional bind/unbind listeners and value equality on top of
 * RecommendSchemeModel. Every setter checks mutability first, so attributes can only be changed
 * before the model is added to a controller.
 */
public class RecommendSchemeModel_ extends RecommendSchemeModel implements GeneratedModel<RecommendSchemeModel.ItemHolder>
 {
  private OnModelBoundListener<RecommendSchemeModel_, RecommendSchemeModel.ItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendSchemeModel_, RecommendSchemeModel.ItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo, so the state recorded for the debug check is the state as added;
    // later changes are caught at bind time.
    addWithDebugValidation(controller);
  }
  
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecommendSchemeModel.ItemHolder object, final int position) {
    // Fails when an attribute was changed between being added and being bound, since diffing would
    // otherwise work from stale values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }
  
  @Override
  public void handlePostBind(final RecommendSchemeModel.ItemHolder object, int position) {
    // The listener is optional; when it is null, binding proceeds with no callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener has run, so a listener that changes the model during bind is
    // caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  public RecommendSchemeModel_ onBind(
      OnModelBoundListener<RecommendSchemeModel_, RecommendSchemeModel.ItemHolder> listener) {
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }
  
  @Override
  public void unbind(RecommendSchemeModel.ItemHolder object) {
    // The base unbind runs before the listener is told, and the listener gets the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }
  
  public RecommendSchemeModel_ onUnbind(
      OnModelUnboundListener<RecommendSchemeModel_, RecommendSchemeModel.ItemHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }
  
  public RecommendSchemeModel_ enAbled(boolean enAbled) {
    validateMutability();
    this.enAbled = enAbled;
    return this;
  }

  public boolean enAbled() {
    return enAbled;
  }

  public RecommendSchemeModel_ item(SchemeRecomDto item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public SchemeRecomDto item() {
    return item;
  }

  @Override
  public RecommendSchemeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendSchemeModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendSchemeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendSchemeModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendSchemeModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendSchemeModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendSchemeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendSchemeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendSchemeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendSchemeModel_ reset() {
    // Back to defaults: both listeners dropped, enAbled false, no item, then the base state reset
    // last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    enAbled = false;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    boolean isEqual = false;

    if (o == this) {
      isEqual = true;
    } else if (o instanceof RecommendSchemeModel_ && super.equals(o)) {
      RecommendSchemeModel_ that = (RecommendSchemeModel_) o;
      // Listeners count only by presence, not identity, so swapping one non-null listener for
      // another never makes two models unequal.
      if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
          == null)) {
        return false;
      }
      if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
          == null)) {
        return false;
      }
      if (enAbled != that.enAbled) {
        return false;
      }
      // Items compare with their own equals; two null items are equal.
      if (item != null ? !item.equals(that.item) : that.item != null) {
        return false;
      }
      isEqual = true;
    }

    return isEqual;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds only 1 or 0. For example, with base hash h, both
    // listeners set, enAbled true and no item, the result is ((((h*31+1)*31+1)*31+1)*31+0).
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (enAbled ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out; only the attributes and the base state are shown.
    return "RecommendSchemeModel_{" +
        "enAbled=" + enAbled +
        ", item=" + item +
        "}" + super.toString();
  }
}
