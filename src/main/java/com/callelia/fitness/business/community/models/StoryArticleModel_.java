/*
 * Extends StoryArticleModel with fluent setters for its context, title, background URL, user and
 * click listener, plus bind and unbind listener hooks. Every setter calls onMutation before
 * writing, so Epoxy can report a change made after the model was added to a controller. equals and
 * hashCode compare the three strings by value, but compare the context and the listeners only by
 * whether they are set. The model inflates model_story_article unless another layout is given.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;

/**
 * Generated file. Do not modify!
 */
public class StoryArticleModel_ extends StoryArticleModel implements GeneratedModel<StoryArticleModel.StoryArticleHolder>, StoryArticleModelBuilder {
  /**
   * Called after each bind with this model, the holder and the position. It is null unless onBind
   * set it.
   */
  private OnModelBoundListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> onModelUnboundListener_epoxyGeneratedModel;

  public StoryArticleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the normal add, the debug check records the model's state, so the pre-bind and
    // post-bind checks can tell whether the model changed.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, StoryArticleModel.StoryArticleHolder object, final int position) {
    // Runs before binding. It raises the given message if the model's state differs from the state
    // recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final StoryArticleModel.StoryArticleHolder object, int position) {
    // The listener runs first, and the check comes after it, so a change made inside the bind or
    // the listener is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StoryArticleModel_ onBind(OnModelBoundListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StoryArticleModel.StoryArticleHolder object) {
    // The base unbind runs before the optional unbound listener, so the listener sees the holder
    // after it was cleared.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public StoryArticleModel_ onUnbind(OnModelUnboundListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StoryArticleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public StoryArticleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public StoryArticleModel_ bgUrl(String bgUrl) {
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return this.bgUrl;
  }

  @Override
  public StoryArticleModel_ user(String user) {
    onMutation();
    this.user = user;
    return this;
  }

  public String user() {
    return this.user;
  }

  @Override
  public StoryArticleModel_ clickListener(
      OnModelClickListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> clickListener) {
    onMutation();
    // A null clears the listener. A model click listener is wrapped so it still receives this
    // model and its holder when used as a plain View.OnClickListener.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public StoryArticleModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public StoryArticleModel_ id(long id) {
    // Each id overload only forwards to the base and returns this, so it keeps the chain typed as
    // StoryArticleModel_.
    super.id(id);
    return this;
  }

  @Override
  public StoryArticleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StoryArticleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StoryArticleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StoryArticleModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public StoryArticleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StoryArticleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StoryArticleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public StoryArticleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StoryArticleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StoryArticleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected StoryArticleModel.StoryArticleHolder createNewHolder() {
    return new StoryArticleHolder();
  }

  @Override
  public StoryArticleModel_ reset() {
    // Clears every field this class adds, including the listeners, before the base reset, so a
    // reused model keeps no old text or callback.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.title = null;
    this.bgUrl = null;
    this.user = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoryArticleModel_)) return false;
    if (!super.equals(o)) return false;
    StoryArticleModel_ that = (StoryArticleModel_) o;
    // The context and the listeners count only by presence. Two models with title "A" and
    // different click listeners are therefore equal, and swapping the listener alone is not seen
    // as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    // The strings are compared by value, with two nulls counting as equal.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence-only field adds 1 or 0 and each string adds its own hash. This matches equals,
    // so equal models always hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out. The base class's text follows the closing
    // brace.
    return "StoryArticleModel_{"
        + "context=" + context
        + ", title=" + title
        + ", bgUrl=" + bgUrl
        + ", user=" + user
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) was not called.
    return R.layout.model_story_article;
  }
}
