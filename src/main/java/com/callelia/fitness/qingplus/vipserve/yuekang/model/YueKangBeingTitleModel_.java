/*
 * Fills in the abstract title model with chainable setters and getters, bind and unbind callbacks,
 * reset, equality and hashing. Each setter calls onMutation before it writes. After addTo
 * registers the model, handlePreBind and handlePostBind throw if the hashed state, here the title
 * and showHistory, has changed. The context and the callbacks count only by nullness.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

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
public class YueKangBeingTitleModel_ extends YueKangBeingTitleModel implements GeneratedModel<YueKangBeingTitleModel.ModelHolder>, YueKangBeingTitleModelBuilder {
  /**
   * Optional callback run after each bind; only its nullness is compared.
   */
  private OnModelBoundListener<YueKangBeingTitleModel_, YueKangBeingTitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<YueKangBeingTitleModel_, YueKangBeingTitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public YueKangBeingTitleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation follows the base addTo and sets up the state checks made at bind
    // time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, YueKangBeingTitleModel.ModelHolder object, final int position) {
    // Throws with this message if the title or showHistory was changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final YueKangBeingTitleModel.ModelHolder object, int position) {
    // The listener runs before the check that follows, so a listener that flips showHistory makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YueKangBeingTitleModel_ onBind(OnModelBoundListener<YueKangBeingTitleModel_, YueKangBeingTitleModel.ModelHolder> listener) {
    // onMutation precedes each write so a change to a model already in use can be caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(YueKangBeingTitleModel.ModelHolder object) {
    // The unbind listener is called only after the base unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public YueKangBeingTitleModel_ onUnbind(OnModelUnboundListener<YueKangBeingTitleModel_, YueKangBeingTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public YueKangBeingTitleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  /**
   * Setting true and then false leaves the model as it was, because only the final value is kept
   * and compared.
   */
  @Override
  public YueKangBeingTitleModel_ showHistory(boolean showHistory) {
    onMutation();
    this.showHistory = showHistory;
    return this;
  }

  public boolean showHistory() {
    return this.showHistory;
  }

  /**
   * Each id overload returns this as YueKangBeingTitleModel_ so chained calls keep the concrete
   * type.
   */
  @Override
  public YueKangBeingTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide delegate to the base and return this.
   */
  @Override
  public YueKangBeingTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YueKangBeingTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected YueKangBeingTitleModel.ModelHolder createNewHolder() {
    // A fresh holder; bindView fills in its views.
    return new ModelHolder();
  }

  @Override
  public YueKangBeingTitleModel_ reset() {
    // Resets every field, with showHistory back to false, before the base reset runs.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.title = null;
    this.showHistory = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof YueKangBeingTitleModel_)) return false;
    // The base comparison, for state such as the id, comes first.
    if (!super.equals(o)) return false;
    YueKangBeingTitleModel_ that = (YueKangBeingTitleModel_) o;
    // The callbacks and the context count only by nullness, so two different non-null listeners
    // compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    // Null-safe title comparison: null matches only null.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (showHistory != that.showHistory) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field, wrapping in int. For example, a base
    // hash h, no callbacks, a context, title "A" (hash 65) and showHistory true give
    // (((((h*31+0)*31+0)*31+1)*31+65)*31+1).
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (showHistory ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three model fields and then the base model's string.
    return "YueKangBeingTitleModel_{"
        + "context=" + context
        + ", title=" + title
        + ", showHistory=" + showHistory
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The default layout when layout is not called, matching the class annotation.
    return R.layout.model_yuekang_being_title;
  }
}
