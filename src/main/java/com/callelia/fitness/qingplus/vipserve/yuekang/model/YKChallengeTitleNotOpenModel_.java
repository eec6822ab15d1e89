/*
 * Fills in the abstract title model with chainable setters and getters, bind and unbind callbacks,
 * reset, equality and hashing. Each field setter calls onMutation before writing, so the base
 * model can check that the change is allowed. addTo registers the model with a controller, and
 * handlePreBind and handlePostBind then check that its state has not changed since then. equals
 * and hashCode compare the title by value but the context and every listener only by nullness, and
 * both the bind-time checks and any comparison of models rely on that.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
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
public class YKChallengeTitleNotOpenModel_ extends YKChallengeTitleNotOpenModel implements GeneratedModel<YKChallengeTitleNotOpenModel.ModelHolder>, YKChallengeTitleNotOpenModelBuilder {
  /**
   * Optional callback run after each bind; only its nullness takes part in equals and hashCode.
   */
  private OnModelBoundListener<YKChallengeTitleNotOpenModel_, YKChallengeTitleNotOpenModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<YKChallengeTitleNotOpenModel_, YKChallengeTitleNotOpenModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public YKChallengeTitleNotOpenModel_() {
    super();
  }

  /**
   * The base addTo runs first, then addWithDebugValidation registers the model for the state
   * checks made in handlePreBind and handlePostBind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Throws with this message if the model's hashed state differs from when it was added. Setting a
   * new title trips it; swapping a listener for another non-null one does not, because the hash
   * does not change.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, YKChallengeTitleNotOpenModel.ModelHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final YKChallengeTitleNotOpenModel.ModelHolder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the title makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YKChallengeTitleNotOpenModel_ onBind(OnModelBoundListener<YKChallengeTitleNotOpenModel_, YKChallengeTitleNotOpenModel.ModelHolder> listener) {
    // onMutation comes before the write so a change to a model already in use can be caught; every
    // setter below keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(YKChallengeTitleNotOpenModel.ModelHolder object) {
    // The unbound listener is told only after the base unbind has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public YKChallengeTitleNotOpenModel_ onUnbind(OnModelUnboundListener<YKChallengeTitleNotOpenModel_, YKChallengeTitleNotOpenModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public YKChallengeTitleNotOpenModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public YKChallengeTitleNotOpenModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public YKChallengeTitleNotOpenModel_ onRuleClickListener(View.OnClickListener onRuleClickListener) {
    onMutation();
    this.onRuleClickListener = onRuleClickListener;
    return this;
  }

  public View.OnClickListener onRuleClickListener() {
    return this.onRuleClickListener;
  }

  @Override
  public YKChallengeTitleNotOpenModel_ onSenvenClickListener(View.OnClickListener onSenvenClickListener) {
    onMutation();
    this.onSenvenClickListener = onSenvenClickListener;
    return this;
  }

  public View.OnClickListener onSenvenClickListener() {
    return this.onSenvenClickListener;
  }

  /**
   * Each id overload forwards to the base and returns this typed as YKChallengeTitleNotOpenModel_,
   * so chained calls keep the concrete type.
   */
  @Override
  public YKChallengeTitleNotOpenModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YKChallengeTitleNotOpenModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YKChallengeTitleNotOpenModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public YKChallengeTitleNotOpenModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YKChallengeTitleNotOpenModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public YKChallengeTitleNotOpenModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YKChallengeTitleNotOpenModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YKChallengeTitleNotOpenModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide pass to the base and return this for chaining.
   */
  @Override
  public YKChallengeTitleNotOpenModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YKChallengeTitleNotOpenModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YKChallengeTitleNotOpenModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Supplies an empty holder; bindView fills its views later.
   */
  @Override
  protected YKChallengeTitleNotOpenModel.ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  public YKChallengeTitleNotOpenModel_ reset() {
    // Every field goes back to its default before the base reset, so an instance that is reused
    // keeps no title or listener.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.title = null;
    this.onRuleClickListener = null;
    this.onSenvenClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof YKChallengeTitleNotOpenModel_)) return false;
    // The base comparison runs first, covering state such as the id; models that differ there stop
    // here.
    if (!super.equals(o)) return false;
    YKChallengeTitleNotOpenModel_ that = (YKChallengeTitleNotOpenModel_) o;
    // The callbacks, the context and the click listeners count only by nullness. Two models that
    // each have a non-null rule listener are equal here even if the listeners are different
    // objects.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    // Null-safe: a null title equals only null, and otherwise String.equals decides.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((onRuleClickListener == null) != (that.onRuleClickListener == null)) {
      return false;
    }
    if ((onSenvenClickListener == null) != (that.onSenvenClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each field with the usual 31 multiplier, in wrapping
    // int arithmetic. A non-null listener or context adds 1 and a null one adds 0, matching
    // equals. Example with base hash h, no bind callbacks, a context, title "A" (hash 65) and both
    // click listeners set: ((((((h*31+0)*31+0)*31+1)*31+65)*31+1)*31+1).
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onRuleClickListener != null ? 1 : 0);
    result = 31 * result + (onSenvenClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the four model fields and then the base model's own string.
    return "YKChallengeTitleNotOpenModel_{"
        + "context=" + context
        + ", title=" + title
        + ", onRuleClickListener=" + onRuleClickListener
        + ", onSenvenClickListener=" + onSenvenClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout is never called; it is the same layout named in the class annotation.
    return R.layout.model_yk_challenge_title_notopen;
  }
}
