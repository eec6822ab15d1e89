/*
 * Extends RecommendHotTopicModel with chainable setters for its context, click listener, name and
 * picture URL, plus optional hooks that run after the model is bound to or unbound from its
 * holder. Each setter calls onMutation before it assigns. This lets Epoxy catch a change made
 * after the model was added to a controller. The pre-bind and post-bind steps check the same thing
 * around the actual bind. equals and hashCode cover the same attributes, so Epoxy can tell whether
 * a rebuilt model differs from the one already shown. For the two hook listeners they only look at
 * whether each one is set.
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

public class RecommendHotTopicModel_ extends RecommendHotTopicModel
    implements GeneratedModel<RecommendHotTopicModel.RecommendHotTopicHolder>, RecommendHotTopicModelBuilder {
  /**
   * Optional callbacks for bind and unbind. They are set through onBind and onUnbind and cleared
   * by reset.
   */
  private OnModelBoundListener<RecommendHotTopicModel_, RecommendHotTopicHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendHotTopicModel_, RecommendHotTopicHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Adds the model through the parent and then registers it with the controller's debug
   * validation. This starts the "not changed since added" checks used later.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the parent's bind. It fails if any attribute changed between addTo and this bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, RecommendHotTopicHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  /**
   * The bound listener runs before the second validation. If the listener itself changes the
   * model, that check reports it.
   */
  @Override
  public void handlePostBind(RecommendHotTopicHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Stores the hook that handlePostBind calls. Passing null removes it.
   */
  @Override
  public RecommendHotTopicModel_ onBind(
      OnModelBoundListener<RecommendHotTopicModel_, RecommendHotTopicHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent unbind runs first, so the listener sees the holder after it has already been
   * released.
   */
  @Override
  public void unbind(RecommendHotTopicHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public RecommendHotTopicModel_ onUnbind(
      OnModelUnboundListener<RecommendHotTopicModel_, RecommendHotTopicHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecommendHotTopicModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  /**
   * A null listener clears the click handler. Otherwise the model-aware listener is wrapped in a
   * plain View.OnClickListener, which stores it in the same field as the other overload.
   */
  @Override
  public RecommendHotTopicModel_ onClickListener(
      OnModelClickListener<RecommendHotTopicModel_, RecommendHotTopicHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stores the listener as given, replacing any wrapped listener set by the other overload.
   */
  @Override
  public RecommendHotTopicModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public RecommendHotTopicModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  @Override
  public RecommendHotTopicModel_ picUrl(String picUrl) {
    onMutation();
    this.picUrl = picUrl;
    return this;
  }

  public String picUrl() {
    return this.picUrl;
  }

  /**
   * Each id and display overload passes its arguments to the parent. It returns this typed as the
   * subclass so calls can keep chaining.
   */
  @Override
  public RecommendHotTopicModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ layout(int res) {
    super.layout(res);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendHotTopicModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendHotTopicModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Gives Epoxy a fresh, empty holder whenever it needs a new one.
   */
  @Override
  protected RecommendHotTopicHolder createNewHolder() {
    return new RecommendHotTopicHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_recommend_hot_topic;
  }

  /**
   * Clears every attribute and both hooks, then lets the parent reset its own state. The model can
   * then be reused as if new.
   */
  @Override
  public RecommendHotTopicModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    onClickListener = null;
    name = null;
    picUrl = null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal only if the parent fields match, both hooks are present or absent in the
   * same way, and context, click listener, name and picUrl are each equal or both null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RecommendHotTopicModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecommendHotTopicModel_ that = (RecommendHotTopicModel_) o;
    // Hooks are compared only by presence. Swapping one non-null bound listener for another does
    // not make two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (picUrl != null ? !picUrl.equals(that.picUrl) : that.picUrl != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the 31 * result + field pattern over the same fields equals uses. A present hook adds 1
    // and an absent one adds 0. For example, if the parent hash is h and only name is set, the
    // result works out to 31^6·h + 31·name.hashCode().
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (picUrl != null ? picUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text omits both hooks but appends the parent's own string.
    return "RecommendHotTopicModel_{"
        + "context=" + context
        + ", onClickListener=" + onClickListener
        + ", name=" + name
        + ", picUrl=" + picUrl
        + "}"
        + super.toString();
  }
}
