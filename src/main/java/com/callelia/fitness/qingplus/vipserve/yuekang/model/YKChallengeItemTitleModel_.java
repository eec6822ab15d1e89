/*
 * Holds a title row's context, rule click listener and title text for an Epoxy list, and adds
 * chained setters over them. Every setter calls onMutation before writing, and addTo records the
 * state that handlePreBind and handlePostBind later check, so the model must not change once it
 * has been added. equals and hashCode decide what counts as a change, reset returns the model to
 * empty, and getDefaultLayout names the row layout used when none is set.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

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

public class YKChallengeItemTitleModel_ extends YKChallengeItemTitleModel implements GeneratedModel<YKChallengeItemTitleModel.ModelHolder>, YKChallengeItemTitleModelBuilder {
  /**
   * Bind callback; equals and hashCode only check whether it is set.
   */
  private OnModelBoundListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Unbind callback, invoked from unbind; only its presence counts for equality.
   */
  private OnModelUnboundListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Records the model's state at add time, after the base class has added it.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Fails with this message if the model changed between being added and this bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final YKChallengeItemTitleModel.ModelHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Calls the bind listener before checking again, so edits made inside the listener are caught
   * too.
   */
  @Override
  public void handlePostBind(final YKChallengeItemTitleModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Null removes the callback. Replacing one non-null listener with another does not alter
   * equality.
   */
  @Override
  public YKChallengeItemTitleModel_ onBind(
      OnModelBoundListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Base unbind work comes first, then the unbind callback if one is set.
   */
  @Override
  public void unbind(YKChallengeItemTitleModel.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public YKChallengeItemTitleModel_ onUnbind(
      OnModelUnboundListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  /**
   * A model-aware listener is wrapped into a View.OnClickListener before being stored, and bind
   * then attaches it to the button. Null stores null instead of a wrapper.
   */
  @Override
  public YKChallengeItemTitleModel_ onRuleClickListener(
      OnModelClickListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onRuleClickListener = null;
    } else {
      this.onRuleClickListener = new WrappedEpoxyModelClickListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder>(listener);
    }
    return this;
  }

  /**
   * Stores the plain listener as given. Whichever of the two overloads was called last wins.
   */
  @Override
  public YKChallengeItemTitleModel_ onRuleClickListener(View.OnClickListener listener) {
    onMutation();
    this.onRuleClickListener = listener;
    return this;
  }

  public View.OnClickListener onRuleClickListener() {
    return this.onRuleClickListener;
  }

  /**
   * This is the title that bind shows; null shows empty text.
   */
  @Override
  public YKChallengeItemTitleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  /**
   * These overloads only call the base method and return this as the concrete type.
   */
  @Override
  public YKChallengeItemTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YKChallengeItemTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected YKChallengeItemTitleModel.ModelHolder createNewHolder() {
    return new YKChallengeItemTitleModel.ModelHolder();
  }

  /**
   * Clears every field declared here and both lifecycle callbacks before the base reset.
   */
  @Override
  public YKChallengeItemTitleModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onRuleClickListener = null;
    this.title = null;
    super.reset();
    return this;
  }

  /**
   * Title and context use their own equals. A listener set through the model-aware overload is
   * compared as its wrapper object.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof YKChallengeItemTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    YKChallengeItemTitleModel_ that = (YKChallengeItemTitleModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onRuleClickListener != null ? !onRuleClickListener.equals(that.onRuleClickListener) : that.onRuleClickListener != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals field by field: callback presence adds 1 or 0, and the other fields add their
   * hash or 0. With base hash 2, no callbacks, no context or listener and title "a" (hash 97), the
   * steps give 62, 1922, 59582, 1847042 and then 57258302 + 97 = 57258399.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onRuleClickListener != null ? onRuleClickListener.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  /**
   * Leaves out the two lifecycle callbacks and appends the base description.
   */
  @Override
  public String toString() {
    return "YKChallengeItemTitleModel_{"
        + "context=" + context
        + ", onRuleClickListener=" + onRuleClickListener
        + ", title=" + title
        + "}"
        + super.toString();
  }

  /**
   * Layout used unless layout(int) set another.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.model_yk_challenge_item_title;
  }
}
