/*
 * Holds the settings for one filter-name row in an Epoxy list and adds the list lifecycle hooks on
 * top of CourseMarketFilterNameModel. Its setters store context, a click listener and radioItem,
 * each calling onMutation first so a change made after the model joined a controller can be
 * caught. addTo, handlePreBind and handlePostBind check that the model's state stayed the same
 * from add time through bind. Bound and unbound listeners run right after bind and unbind, and
 * equals and hashCode let Epoxy tell whether a row must be bound again.
 */
package com.callelia.fitness.business.coursemarket.models;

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
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;

public class CourseMarketFilterNameModel_ extends CourseMarketFilterNameModel
    implements GeneratedModel<CourseMarketFilterNameModel.CourseMarketFilterNameHolder>, CourseMarketFilterNameModelBuilder {
  /**
   * Set through onBind and run from handlePostBind once the view is bound; reset clears it.
   */
  private OnModelBoundListener<CourseMarketFilterNameModel_, CourseMarketFilterNameHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and run from unbind after the superclass has unbound the holder.
   */
  private OnModelUnboundListener<CourseMarketFilterNameModel_, CourseMarketFilterNameHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the controller note the model's state at add time, which the validate calls in the bind
    // hooks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CourseMarketFilterNameHolder object, final int position) {
    // Runs before bind and fails if a field seen by equals and hashCode was changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CourseMarketFilterNameHolder object, int position) {
    // The bound listener runs before the second check, so a bind or listener that alters the model
    // is caught here as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * model的绑定回调
   */
  @Override
  public CourseMarketFilterNameModel_ onBind(
      OnModelBoundListener<CourseMarketFilterNameModel_, CourseMarketFilterNameHolder> listener) {
    // onMutation must precede the write; without it a change to a model already in the controller
    // would go unnoticed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CourseMarketFilterNameHolder object) {
    super.unbind(object);
    // Runs only after super.unbind has returned.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * model的解绑回调
   */
  @Override
  public CourseMarketFilterNameModel_ onUnbind(
      OnModelUnboundListener<CourseMarketFilterNameModel_, CourseMarketFilterNameHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  /**
   * 单击事件
   *
   * @param clickListener the {@link OnModelClickListener} to call when a view built from this model is clicked. The view and its data are passed to the listener.
   */
  @Override
  public CourseMarketFilterNameModel_ onClickListener(
      OnModelClickListener<CourseMarketFilterNameModel_, CourseMarketFilterNameHolder> clickListener) {
    onMutation();
    // A null listener clears the handler; otherwise the model listener is wrapped so it can act as
    // a plain View.OnClickListener that also receives the model and holder.
    if (clickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<CourseMarketFilterNameModel_, CourseMarketFilterNameHolder>(clickListener);
    }
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Shares the onClickListener field with the overload above, so whichever is called last
    // replaces the other.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public CourseMarketFilterNameModel_ radioItem(
      FilterRadioItemModel radioItem) {
    onMutation();
    this.radioItem = radioItem;
    return this;
  }

  public FilterRadioItemModel radioItem() {
    return radioItem;
  }

  @Override
  public CourseMarketFilterNameModel_ id(long id) {
    // Each id overload defers to EpoxyModel and returns this as the subclass type so calls can be
    // chained.
    super.id(id);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseMarketFilterNameModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CourseMarketFilterNameHolder createNewHolder() {
    // Epoxy calls this for each new view it inflates from the default layout below.
    return new CourseMarketFilterNameHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_course_market_filter_name;
  }

  @Override
  public CourseMarketFilterNameModel_ reset() {
    // Clears every setter-backed field before the superclass resets its own state, so a reused
    // model starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    onClickListener = null;
    radioItem = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners count only by whether they are set, so swapping one listener for another leaves
    // two models equal, while context, onClickListener and radioItem are compared with equals.
    if (o == this) return true;
    if (!(o instanceof CourseMarketFilterNameModel_)) return false;
    if (!super.equals(o)) return false;
    CourseMarketFilterNameModel_ that = (CourseMarketFilterNameModel_) o;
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
    if (radioItem != null ? !radioItem.equals(that.radioItem) : that.radioItem != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not. With super hash h, both listeners
    // set and the three fields null, the result is ((31h+1)*31+1)*31*31*31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (radioItem != null ? radioItem.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text.
    return "CourseMarketFilterNameModel_{" +
        "context=" + context +
        ", onClickListener=" + onClickListener +
        ", radioItem=" + radioItem +
        "}" + super.toString();
  }
}
