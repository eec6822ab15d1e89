/*
 * Describes one challenge list title row as an Epoxy model. Each builder-style setter (context,
 * title, history visibility, history click listener, bind and unbind listeners) calls onMutation()
 * before it writes, and each getter reads the stored value back. addTo registers the model and
 * records its hashCode. handlePreBind and handlePostBind compare against that record, so a change
 * made after adding, or during binding, throws instead of drawing stale data. equals and hashCode
 * feed Epoxy's diffing, and reset clears every property so the instance can be built again.
 */
package com.callelia.fitness.business.challenge.models;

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

public class ChallengeItemTilteModel_ extends ChallengeItemTilteModel
    implements GeneratedModel<ChallengeItemTilteModel.ModelHolder>, ChallengeItemTilteModelBuilder {
  /**
   * Optional callback run after each bind. equals and hashCode look only at whether it is set, so
   * passing a fresh lambda on every build does not count as a model change.
   */
  private OnModelBoundListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after the base unbind. Like the bound listener, it is compared by
   * presence only.
   */
  private OnModelUnboundListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the model is registered with the controller. It rejects a second add of the same
    // instance and records the current hashCode, which the bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ChallengeItemTilteModel.ModelHolder object,
      final int position) {
    // Throws if any property changed since addTo, because the controller's diff already used the
    // old values. When nothing changed, this does nothing.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void handlePostBind(final ChallengeItemTilteModel.ModelHolder object,
      final int position) {
    // The bound listener runs only after the base bind has filled the holder, so it sees the final
    // view state.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener so that a listener which mutates the model is caught rather than
    // silently changing it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChallengeItemTilteModel_ onBind(
      OnModelBoundListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> listener) {
    // onMutation rejects changes once the model has been added to a controller, so this setter and
    // every other one must be called while the model is being built.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChallengeItemTilteModel.ModelHolder object) {
    // The base unbind runs before the user callback, so the callback sees the holder after the
    // model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChallengeItemTilteModel_ onUnbind(
      OnModelUnboundListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public ChallengeItemTilteModel_ onHistoryClickListener(
      OnModelClickListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> listener) {
    onMutation();
    // Null clears the click handling. Otherwise the model-aware listener is wrapped into a plain
    // View.OnClickListener, so it can be set on a view and still receive this model and its holder
    // when clicked.
    if (listener == null) {
      this.onHistoryClickListener = null;
    } else {
      this.onHistoryClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ onHistoryClickListener(View.OnClickListener listener) {
    onMutation();
    // Stored as given, without wrapping. Null removes the handler.
    this.onHistoryClickListener = listener;
    return this;
  }

  public View.OnClickListener onHistoryClickListener() {
    return onHistoryClickListener;
  }

  @Override
  public ChallengeItemTilteModel_ showHistory(boolean showHistory) {
    onMutation();
    this.showHistory = showHistory;
    return this;
  }

  public boolean showHistory() {
    return showHistory;
  }

  @Override
  public ChallengeItemTilteModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public ChallengeItemTilteModel_ id(long id) {
    // Each id overload forwards to the base model and returns this, so chained calls keep this
    // type. The id is what the diff uses to match rows across builds.
    super.id(id);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ layout(int layoutRes) {
    // Replaces the layout from getDefaultLayout for this instance only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeItemTilteModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) was not called.
    return R.layout.model_challenge_item_title;
  }

  @Override
  public ChallengeItemTilteModel_ reset() {
    // Both listeners and all row properties return to their defaults (null, or false for
    // showHistory) before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onHistoryClickListener = null;
    this.showHistory = false;
    this.title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChallengeItemTilteModel_)) return false;
    if (!super.equals(o)) return false;

    ChallengeItemTilteModel_ that = (ChallengeItemTilteModel_) o;

    // Listeners are compared by presence only. Two models that both have a bound listener are
    // equal even when the listeners differ, so swapping a listener alone never triggers a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // The history listener is compared with equals. A listener object that keeps identity equality
    // therefore differs on every new instance, which makes the models unequal and causes a rebind.
    if (onHistoryClickListener != null ? !onHistoryClickListener.equals(that.onHistoryClickListener) : that.onHistoryClickListener != null) {
      return false;
    }
    if (showHistory != that.showHistory) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each listener adding 1 or 0 by presence. Each step is result = 31 *
    // result + part, and int overflow wraps. Example: base hash 7, both listeners set, null
    // context and click listener, showHistory true, null title gives 218, 6759, 209529, 6495399,
    // 201357370, then 6242078470, which wraps to 1947111174.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onHistoryClickListener != null ? onHistoryClickListener.hashCode() : 0);
    result = 31 * result + (showHistory ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind and unbind listeners are left out of the text.
    return "ChallengeItemTilteModel_{" +
        "context=" + context +
        ", onHistoryClickListener=" + onHistoryClickListener +
        ", showHistory=" + showHistory +
        ", title=" + title +
        "}" + super.toString();
  }
}
