/*
 * Adds Epoxy bookkeeping and chainable setters on top of DietSportArticleTwoModel, a row that
 * shows an article with a title, a user, two lists of picture URLs, a click listener and a
 * blank-touch listener for an EmptyClickGridView. Each setter calls onMutation() before it writes
 * a field, so a model that is changed after being handed to a controller is caught. A controller
 * adds the model through addTo. Epoxy then calls handlePreBind, the base bind and handlePostBind
 * in that order, and calls unbind when the row is recycled. equals and hashCode decide whether a
 * rebuilt model counts as changed when the list is diffed.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyClickGridView;

import java.util.List;

/**
 * Generated file. Do not modify! 
 */
public class DietSportArticleTwoModel_ extends DietSportArticleTwoModel
    implements GeneratedModel<DietSportArticleTwoModel.DietSportArticleTwoHolder>, DietSportArticleTwoModelBuilder {
  /**
   * Optional callback that runs after every bind. It is set through onBind, and equals and
   * hashCode look only at whether it is null.
   */
  private OnModelBoundListener<DietSportArticleTwoModel_, DietSportArticleTwoHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback that runs after the base unbind when the row is recycled. It is set through
   * onUnbind.
   */
  private OnModelUnboundListener<DietSportArticleTwoModel_, DietSportArticleTwoHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, so the later validateStateHasNotChangedSinceAdded
    // calls have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DietSportArticleTwoHolder object,
      final int position) {
    // Compares the current state with the state captured in addTo. If a setter was called between
    // adding and binding, this check fails with the message given.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DietSportArticleTwoHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The callback runs after the bind has filled the holder, so it sees the finished views.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the callback, so a callback that mutates the model is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietSportArticleTwoModel_ onBind(
      OnModelBoundListener<DietSportArticleTwoModel_, DietSportArticleTwoHolder> listener) {
    // Every setter calls onMutation before it touches its field, so the check happens while the
    // old value is still in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietSportArticleTwoHolder object) {
    // The base unbind runs first, and the callback is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietSportArticleTwoModel_ onUnbind(
      OnModelUnboundListener<DietSportArticleTwoModel_, DietSportArticleTwoHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public DietSportArticleTwoModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public DietSportArticleTwoModel_ user(String user) {
    onMutation();
    this.user = user;
    return this;
  }

  public String user() {
    return this.user;
  }

  @Override
  public DietSportArticleTwoModel_ smallPicUrls(List<String> smallPicUrls) {
    onMutation();
    this.smallPicUrls = smallPicUrls;
    return this;
  }

  public List<String> smallPicUrls() {
    return this.smallPicUrls;
  }

  @Override
  public DietSportArticleTwoModel_ bigPicUrls(List<String> bigPicUrls) {
    onMutation();
    this.bigPicUrls = bigPicUrls;
    return this;
  }

  public List<String> bigPicUrls() {
    return this.bigPicUrls;
  }

  @Override
  public DietSportArticleTwoModel_ clickListener(
      OnModelClickListener<DietSportArticleTwoModel_, DietSportArticleTwoHolder> clickListener) {
    onMutation();
    // A null listener clears the field instead of being wrapped, so clickListener() returns null
    // and equals treats the row as having no listener.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // Wrapping turns the model-aware listener into the plain View.OnClickListener that this
      // field holds. Both overloads share the one field, so the last call wins.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public DietSportArticleTwoModel_ onTouchBlankPositionListener(
      EmptyClickGridView.OnTouchBlankPositionListener onTouchBlankPositionListener) {
    onMutation();
    this.onTouchBlankPositionListener = onTouchBlankPositionListener;
    return this;
  }

  public EmptyClickGridView.OnTouchBlankPositionListener onTouchBlankPositionListener() {
    return this.onTouchBlankPositionListener;
  }

  /**
   * Each id, layout, span and visibility overload forwards to the base class and only narrows the
   * return type, so calls can keep chaining.
   */
  @Override
  public DietSportArticleTwoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietSportArticleTwoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DietSportArticleTwoHolder createNewHolder() {
    return new DietSportArticleTwoHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not set another layout resource.
    return R.layout.model_diet_sport_two_article;
  }

  @Override
  public DietSportArticleTwoModel_ reset() {
    // Clears every field that this class and its setters own, then lets the base reset clear its
    // own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.title = null;
    this.user = null;
    this.smallPicUrls = null;
    this.bigPicUrls = null;
    this.clickListener = null;
    this.onTouchBlankPositionListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DietSportArticleTwoModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DietSportArticleTwoModel_ that = (DietSportArticleTwoModel_) o;
    // Listeners are compared only by whether they are present. Two models holding different
    // non-null listeners are equal, so swapping one listener for another does not mark the row as
    // changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Data fields use null-safe value checks, where null matches only null.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    // The URL lists are compared with List.equals. The same URLs in the same order match even when
    // they are in different list instances, but a reordered list does not.
    if (smallPicUrls != null ? !smallPicUrls.equals(that.smallPicUrls) : that.smallPicUrls != null) {
      return false;
    }
    if (bigPicUrls != null ? !bigPicUrls.equals(that.bigPicUrls) : that.bigPicUrls != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((onTouchBlankPositionListener == null) != (that.onTouchBlankPositionListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, and each data field adds its own hash. For
    // example, two models that differ only in which non-null clickListener they hold both add 1 at
    // that step and end with the same result.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (smallPicUrls != null ? smallPicUrls.hashCode() : 0);
    result = 31 * result + (bigPicUrls != null ? bigPicUrls.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (onTouchBlankPositionListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound callbacks are left out of the text, and the base description is
    // appended after the closing brace.
    return "DietSportArticleTwoModel_{"
        + "context=" + context
        + ", title=" + title
        + ", user=" + user
        + ", smallPicUrls=" + smallPicUrls
        + ", bigPicUrls=" + bigPicUrls
        + ", clickListener=" + clickListener
        + ", onTouchBlankPositionListener=" + onTouchBlankPositionListener
        + "}" + super.toString();
  }
}
