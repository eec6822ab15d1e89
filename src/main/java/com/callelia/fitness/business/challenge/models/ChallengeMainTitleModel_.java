/*
 * Builds a main challenge title row as an Epoxy model that holds a context, a count, a percent,
 * and optional bind and unbind callbacks. Each setter calls onMutation() before it writes, and
 * each getter returns the stored value. addTo registers the model and records its hashCode.
 * handlePreBind and handlePostBind compare against that record, so a change after adding, or
 * during binding, throws. equals and hashCode drive diffing, and reset restores the defaults so
 * the instance can be built again.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

public class ChallengeMainTitleModel_ extends ChallengeMainTitleModel
    implements GeneratedModel<ChallengeMainTitleModel.ModelHolder>, ChallengeMainTitleModelBuilder {
  /**
   * Optional post-bind callback. Equality looks only at whether it is set.
   */
  private OnModelBoundListener<ChallengeMainTitleModel_, ChallengeMainTitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChallengeMainTitleModel_, ChallengeMainTitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Rejects a second add of the same instance and records the current hashCode for the bind-time
    // checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ChallengeMainTitleModel.ModelHolder object,
      final int position) {
    // Throws when count, percent, context or listener presence changed since addTo. Otherwise it
    // does nothing.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void handlePostBind(final ChallengeMainTitleModel.ModelHolder object,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after the base bind. The check below then catches any change the callback made to the
      // model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChallengeMainTitleModel_ onBind(
      OnModelBoundListener<ChallengeMainTitleModel_, ChallengeMainTitleModel.ModelHolder> listener) {
    // onMutation throws once the model belongs to a controller, so listeners must be set while the
    // model is being built.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChallengeMainTitleModel.ModelHolder object) {
    // Base cleanup runs first, then the unbind callback with the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChallengeMainTitleModel_ onUnbind(
      OnModelUnboundListener<ChallengeMainTitleModel_, ChallengeMainTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public ChallengeMainTitleModel_ count(int count) {
    onMutation();
    this.count = count;
    return this;
  }

  public int count() {
    return count;
  }

  @Override
  public ChallengeMainTitleModel_ percent(int percent) {
    onMutation();
    // Stored as given. No range check is made, so a value outside 0 to 100 is kept.
    this.percent = percent;
    return this;
  }

  public int percent() {
    return percent;
  }

  @Override
  public ChallengeMainTitleModel_ id(long id) {
    // The id overloads only forward to the base model and return this, typed as
    // ChallengeMainTitleModel_, for chaining.
    super.id(id);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeMainTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) supplied another resource.
    return R.layout.model_challenge_main_title;
  }

  @Override
  public ChallengeMainTitleModel_ reset() {
    // Listeners and context go to null, and count and percent go to 0, before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.count = 0;
    this.percent = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChallengeMainTitleModel_)) return false;
    if (!super.equals(o)) return false;

    ChallengeMainTitleModel_ that = (ChallengeMainTitleModel_) o;

    // Listener presence, not identity, is compared, so passing new lambdas on each build does not
    // cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // count and percent are compared as ints, so any difference makes the row rebind.
    if (count != that.count) return false;
    if (percent != that.percent) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals field by field. Example: base hash 1, no listeners, null context, count 3,
    // percent 50 gives 31, 961, 29791, 923524, 28629294.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + count;
    result = 31 * result + percent;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are not printed.
    return "ChallengeMainTitleModel_{" +
        "context=" + context +
        ", count=" + count +
        ", percent=" + percent +
        "}" + super.toString();
  }
}
