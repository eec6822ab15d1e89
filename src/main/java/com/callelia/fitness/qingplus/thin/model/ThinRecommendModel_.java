/*
 * Concrete Epoxy model that inflates R.layout.model_thin_recomend and creates ThinRecommendHolder
 * instances. It exposes chained setters and plain getters for the click listener, context, bgUrl,
 * name and content that ThinRecommendModel.bind reads. Every setter calls onMutation before
 * writing, and equals and hashCode cover those same fields. That lets the debug validation set up
 * in addTo detect a model changed after it was added or while it was being bound. Optional bound
 * and unbound listeners are stored here and called after the base bind and unbind.
 */
package com.callelia.fitness.qingplus.thin.model;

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

public class ThinRecommendModel_ extends ThinRecommendModel
    implements GeneratedModel<ThinRecommendModel.ThinRecommendHolder>, ThinRecommendModelBuilder {
  /**
   * handlePostBind checks this listener. For equality only its presence matters.
   */
  private OnModelBoundListener<ThinRecommendModel_, ThinRecommendHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * unbind calls this listener after the base unbind.
   */
  private OnModelUnboundListener<ThinRecommendModel_, ThinRecommendHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Order matters: the base addTo adds the model, then addWithDebugValidation records its state
   * for validateStateHasNotChangedSinceAdded.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * If, say, name was set after addTo, the hash differs from the recorded one. This check then
   * reports the first message before any view is touched.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ThinRecommendHolder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The second check runs after the bound listener. A listener that calls a setter here is
   * reported with the during-bind message.
   */
  @Override
  public void handlePostBind(final ThinRecommendHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Replacing a set listener with another non-null one leaves hashCode unchanged. Going from null
   * to non-null changes it.
   */
  @Override
  public ThinRecommendModel_ onBind(
      OnModelBoundListener<ThinRecommendModel_, ThinRecommendHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener, if any, receives this model and the holder that was just unbound.
   */
  @Override
  public void unbind(ThinRecommendHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ThinRecommendModel_ onUnbind(
      OnModelUnboundListener<ThinRecommendModel_, ThinRecommendHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Wraps the model-aware listener so bind can attach it to thin_recomend_layout with
   * setOnClickListener. A null listener is stored as null, which removes the click handler on the
   * next bind.
   */
  @Override
  public ThinRecommendModel_ onClickListener(
      OnModelClickListener<ThinRecommendModel_, ThinRecommendHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stored unwrapped, and it overrides whichever listener was set before.
   */
  @Override
  public ThinRecommendModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public ThinRecommendModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  /**
   * bind passes bgUrl to StImageUtils.loadDefault. A change made after adding is caught by the
   * same validation as the other setters.
   */
  @Override
  public ThinRecommendModel_ bgUrl(String bgUrl) {
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return bgUrl;
  }

  @Override
  public ThinRecommendModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  @Override
  public ThinRecommendModel_ content(String content) {
    onMutation();
    this.content = content;
    return this;
  }

  public String content() {
    return content;
  }

  /**
   * These overrides call the EpoxyModel version and return ThinRecommendModel_, keeping the chain
   * typed to this class.
   */
  @Override
  public ThinRecommendModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ThinRecommendModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinRecommendModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThinRecommendModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinRecommendModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ThinRecommendModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinRecommendModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinRecommendModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ThinRecommendModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinRecommendModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinRecommendModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ThinRecommendHolder createNewHolder() {
    return new ThinRecommendHolder();
  }

  /**
   * This is the layout unless layout(int) sets another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.model_thin_recomend;
  }

  /**
   * Nulls the five content fields and both listeners, then runs the base reset. It returns this
   * model, ready to be filled again.
   */
  @Override
  public ThinRecommendModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onClickListener = null;
    context = null;
    bgUrl = null;
    name = null;
    content = null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal when their base state matches and they agree on which of the bound and
   * unbound listeners are set. Their click listener, context, bgUrl, name and content must also be
   * equal or both null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ThinRecommendModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ThinRecommendModel_ that = (ThinRecommendModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    return true;
  }

  /**
   * Uses the multiply-by-31 chain in int arithmetic, which may wrap. Example: with base hash 0,
   * both listeners null and only name "a" set, name adds 97 and the final content step gives 31*97
   * = 3007.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    return result;
  }

  /**
   * Whether the bound and unbound listeners are set is not printed. The base toString is appended
   * after the closing brace.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ThinRecommendModel_{");
    sb.append("onClickListener=").append(onClickListener);
    sb.append(", context=").append(context);
    sb.append(", bgUrl=").append(bgUrl);
    sb.append(", name=").append(name);
    sb.append(", content=").append(content);
    sb.append("}");
    sb.append(super.toString());
    return sb.toString();
  }
}
