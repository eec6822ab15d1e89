/*
 * Adds chainable setters to CommentModel for its reply listener and its comment item, plus
 * optional listeners that run after bind and after unbind. Each mutating setter calls
 * validateMutability() first, which rejects changes once the model has been added to a controller.
 * addTo records the model's state, and the pre-bind and post-bind checks throw if that state
 * changed after adding or during bind. The equals and hashCode methods compare item by value but
 * compare the three listeners only by presence, so Epoxy rebinds a row when the comment changes
 * but not when a listener instance is swapped.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.qingplus.thin.dto.SchemeCommentDto;

/**
 * Generated file. Do not modify! 
 */
public class CommentModel_ extends CommentModel implements GeneratedModel<CommentModel.ViewHolder> {
  /**
   * Invoked after every bind from handlePostBind; reset() clears it.
   */
  private OnModelBoundListener<CommentModel_, CommentModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CommentModel_, CommentModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public CommentModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eh, CommentModel.ViewHolder holder,
      final int position) {
    // Throws with this message if any field feeding equals or hashCode changed since addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CommentModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This runs after the bound listener, so a listener that edits the model during bind is also
    // reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public CommentModel_ onBind(
      OnModelBoundListener<CommentModel_, CommentModel.ViewHolder> listener) {
    // This must come before the write, so a rejected change leaves the field untouched.
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CommentModel.ViewHolder holder) {
    // The base unbind runs before the unbound listener is notified.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public CommentModel_ onUnbind(
      OnModelUnboundListener<CommentModel_, CommentModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * 回复监听接口
   *
   * @param listener Model field value
   */
  public CommentModel_ listener(AdapterNotifyListener listener) {
    // The reply listener is stored as given; a null value is allowed and simply counts as absent
    // in equals.
    validateMutability();
    this.listener = listener;
    return this;
  }

  public AdapterNotifyListener listener() {
    return listener;
  }

  /**
   * 回复对象
   *
   * @param item Model field value
   */
  public CommentModel_ item(SchemeCommentDto item) {
    // Setting an equal item (per SchemeCommentDto.equals) keeps the model equal to its previous
    // version, so Epoxy will not rebind the row.
    validateMutability();
    this.item = item;
    return this;
  }

  /**
   * A plain read with no mutability check.
   */
  public SchemeCommentDto item() {
    return item;
  }

  @Override
  public CommentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommentModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommentModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommentModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommentModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CommentModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CommentModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // The attributes are nulled before super.reset(), leaving the base class to restore its own
    // state last.
    this.listener = null;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommentModel_)) return false;
    if (!super.equals(o)) return false;
    CommentModel_ that = (CommentModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // Only presence matters: two models holding different non-null reply listeners compare equal.
    if ((listener == null) != (that.listener == null)) return false;
    // The item is compared by value; two null items are equal.
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // A reply listener adds 1 to the chain, and a null one adds 0, which matches the presence
    // check in equals.
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists both attributes and then appends the base class's own string.
    return "CommentModel_{"
        + "listener=" + listener
        + ", item=" + item
        + "}" + super.toString();
  }
}
