/*
 * Defines the chainable model class used to add a hot-activity sport item, extending
 * ThinHotActivitiySportModel, to an Epoxy controller. Its setters fill the context, click
 * listener, name, time and picUrl fields, plus optional bind and unbind callbacks. Each setter
 * calls onMutation before writing, so Epoxy can detect a change made after the model was added.
 * addTo records the model's state, and handlePreBind and handlePostBind compare against it around
 * each bind. equals and hashCode cover every attribute, so Epoxy's diffing redraws the item when
 * name, time or picUrl change.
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

public class ThinHotActivitiySportModel_ extends ThinHotActivitiySportModel
    implements GeneratedModel<ThinHotActivitiySportModel.ThinHotActivitiySportHolder>,
    ThinHotActivitiySportModelBuilder {
  /**
   * Called from handlePostBind after the view has been bound. Only whether it is set counts toward
   * equals and hashCode, not which listener it is.
   */
  private OnModelBoundListener<ThinHotActivitiySportModel_, ThinHotActivitiySportHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ThinHotActivitiySportModel_, ThinHotActivitiySportHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the saved state includes the model as added, which the later
    // validate calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ThinHotActivitiySportHolder object, final int position) {
    // Fails the bind if any attribute was changed after addTo, because the item on screen would no
    // longer match the diffed model.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final ThinHotActivitiySportHolder object, int position) {
    // The bound listener is optional; with none set only the validation below runs.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Repeated after the listener runs, so a listener that edits the model during bind also fails
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThinHotActivitiySportModel_ onBind(
      OnModelBoundListener<ThinHotActivitiySportModel_, ThinHotActivitiySportHolder> listener) {
    // onMutation comes before the assignment so a model that is already added is checked before
    // its listener is replaced.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinHotActivitiySportHolder object) {
    // The base unbind runs first, then the optional unbound listener sees the holder after that
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ThinHotActivitiySportModel_ onUnbind(
      OnModelUnboundListener<ThinHotActivitiySportModel_, ThinHotActivitiySportHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public ThinHotActivitiySportModel_ onClickListener(
      OnModelClickListener<ThinHotActivitiySportModel_, ThinHotActivitiySportHolder> listener) {
    onMutation();
    // A null listener clears the field. Otherwise the typed listener is wrapped into a
    // View.OnClickListener so both overloads share one field.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Stored as given and replaces any wrapped listener set earlier; only the last call of either
    // overload is kept.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public ThinHotActivitiySportModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  @Override
  public ThinHotActivitiySportModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public String time() {
    return time;
  }

  @Override
  public ThinHotActivitiySportModel_ picUrl(String picUrl) {
    onMutation();
    this.picUrl = picUrl;
    return this;
  }

  public String picUrl() {
    return picUrl;
  }

  @Override
  public ThinHotActivitiySportModel_ id(long id) {
    // Each id overload only delegates to the base id logic and narrows the return type so calls
    // can keep chaining on this class.
    super.id(id);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ layout(int layoutRes) {
    // Overrides the layout from getDefaultLayout for this instance only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinHotActivitiySportModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ThinHotActivitiySportHolder createNewHolder() {
    return new ThinHotActivitiySportHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() was never called on this model.
    return R.layout.model_thin_hot_activity_sport;
  }

  @Override
  public ThinHotActivitiySportModel_ reset() {
    // Clears every attribute of this class before the base reset, so a reused instance starts with
    // no listeners, context or text.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    onClickListener = null;
    name = null;
    time = null;
    picUrl = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThinHotActivitiySportModel_)) return false;
    if (!super.equals(o)) return false;
    ThinHotActivitiySportModel_ that = (ThinHotActivitiySportModel_) o;
    // Bound and unbound listeners are compared by presence only: swapping one non-null listener
    // for another leaves two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (time != null ? !time.equals(that.time) : that.time != null) return false;
    if (picUrl != null ? !picUrl.equals(that.picUrl) : that.picUrl != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 for the listeners, matching the presence-only check in equals so equal models
    // hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (picUrl != null ? picUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Bind and unbind listeners are left out; the base model's string is appended after the
    // closing brace.
    return "ThinHotActivitiySportModel_{" +
        "context=" + context +
        ", onClickListener=" + onClickListener +
        ", name=" + name +
        ", time=" + time +
        ", picUrl=" + picUrl +
        "}" + super.toString();
  }
}
