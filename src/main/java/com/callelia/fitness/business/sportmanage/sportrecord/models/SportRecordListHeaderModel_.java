/*
 * Concrete header model with chainable setters, bind hooks and equality used to decide whether a
 * row needs rebinding. Each setter calls onMutation first, and handlePreBind and handlePostBind
 * check that the model did not change since it was added. equals and hashCode compare cal by value
 * but only the presence of context and each listener. A row therefore rebinds when its kcal figure
 * changes or a listener appears or disappears. reset returns each attribute to its default before
 * the base reset.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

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
public class SportRecordListHeaderModel_ extends SportRecordListHeaderModel implements GeneratedModel<SportRecordListHeaderModel.SportRecordListHeaderHolder>, SportRecordListHeaderModelBuilder {
  /**
   * Optional callback after each bind, typed with this class so the listener gets the concrete
   * model.
   */
  private OnModelBoundListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.SportRecordListHeaderHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.SportRecordListHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SportRecordListHeaderModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the later validateStateHasNotChangedSinceAdded checks compare against the state at this
    // point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SportRecordListHeaderModel.SportRecordListHeaderHolder object, final int position) {
    // Throws if an attribute changed between addTo and bind; the position goes into the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SportRecordListHeaderModel.SportRecordListHeaderHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SportRecordListHeaderModel_ onBind(OnModelBoundListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.SportRecordListHeaderHolder> listener) {
    // onMutation lets Epoxy reject a change made after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SportRecordListHeaderModel.SportRecordListHeaderHolder object) {
    // The base unbind runs first, then the optional listener with model and holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SportRecordListHeaderModel_ onUnbind(OnModelUnboundListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.SportRecordListHeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * The no-argument overloads read the attribute values back.
   */
  public Context context() {
    return this.context;
  }

  @Override
  public SportRecordListHeaderModel_ cal(int cal) {
    onMutation();
    this.cal = cal;
    return this;
  }

  public int cal() {
    return this.cal;
  }

  @Override
  public SportRecordListHeaderModel_ onAddClickListener(View.OnClickListener onAddClickListener) {
    onMutation();
    this.onAddClickListener = onAddClickListener;
    return this;
  }

  public View.OnClickListener onAddClickListener() {
    return this.onAddClickListener;
  }

  @Override
  public SportRecordListHeaderModel_ onQuestionClickListener(View.OnClickListener onQuestionClickListener) {
    onMutation();
    this.onQuestionClickListener = onQuestionClickListener;
    return this;
  }

  public View.OnClickListener onQuestionClickListener() {
    return this.onQuestionClickListener;
  }

  @Override
  public SportRecordListHeaderModel_ id(long id) {
    // The id, layout, span and show overloads only forward to the base and narrow the return type,
    // so chaining keeps this class.
    super.id(id);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SportRecordListHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SportRecordListHeaderModel.SportRecordListHeaderHolder createNewHolder() {
    return new SportRecordListHeaderHolder();
  }

  @Override
  public SportRecordListHeaderModel_ reset() {
    // Nulls every listener and attribute and sets cal to 0 before the base clears its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.cal = 0;
    this.onAddClickListener = null;
    this.onQuestionClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SportRecordListHeaderModel_)) return false;
    // The base comparison runs first.
    if (!super.equals(o)) return false;
    SportRecordListHeaderModel_ that = (SportRecordListHeaderModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Context and listeners match if both are null or both are set; only cal is compared by value.
    // E.g. two headers with cal 350 and different click lambdas are equal, so the row is not
    // rebound.
    if ((context == null) != (that.context == null)) {
      return false;
    }
    if (cal != that.cal) {
      return false;
    }
    if ((onAddClickListener == null) != (that.onAddClickListener == null)) {
      return false;
    }
    if ((onQuestionClickListener == null) != (that.onQuestionClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each nullable field adds 1 or 0 and cal adds its value, stepped by the factor 31, matching
    // equals so equal models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + cal;
    result = 31 * result + (onAddClickListener != null ? 1 : 0);
    result = 31 * result + (onQuestionClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attributes but not the bound and unbound listeners, then appends the base text.
    return "SportRecordListHeaderModel_{"
        + "context=" + context
        + ", cal=" + cal
        + ", onAddClickListener=" + onAddClickListener
        + ", onQuestionClickListener=" + onQuestionClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Same layout as the parent.
    return R.layout.model_sport_record_list_header;
  }
}
