/*
 * Adds Epoxy's lifecycle hooks and a chainable setter for type on top of
 * CourseMarketFilterTypeModel, whose bind writes type into the row's text. Setters call onMutation
 * before writing so a change after the model joined a controller is detected. addTo records the
 * state that handlePreBind and handlePostBind check again, and the bound and unbound listeners run
 * just after bind and unbind. equals and hashCode cover type and whether each listener is set,
 * which is what decides if a row is rebound.
 */
package com.callelia.fitness.business.coursemarket.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

public class CourseMarketFilterTypeModel_ extends CourseMarketFilterTypeModel
    implements GeneratedModel<CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder>, CourseMarketFilterTypeModelBuilder {
  /**
   * Set through onBind; called from handlePostBind with the model, holder and adapter position.
   */
  private OnModelBoundListener<CourseMarketFilterTypeModel_, CourseMarketFilterTypeHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind; called from unbind once the superclass has finished.
   */
  private OnModelUnboundListener<CourseMarketFilterTypeModel_, CourseMarketFilterTypeHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Addition to the controller comes first, then the current state is noted for the checks made
    // before and after bind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CourseMarketFilterTypeHolder object, final int position) {
    // Fails before bind if type or a listener was changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CourseMarketFilterTypeHolder object, int position) {
    // A listener that changes the model here trips the check on the next line.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /** model的绑定回调 */
  @Override
  public CourseMarketFilterTypeModel_ onBind(
      OnModelBoundListener<CourseMarketFilterTypeModel_, CourseMarketFilterTypeHolder> listener) {
    // Every setter calls onMutation before writing so a late change to an added model is caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CourseMarketFilterTypeHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /** model的解绑回调 */
  @Override
  public CourseMarketFilterTypeModel_ onUnbind(
      OnModelUnboundListener<CourseMarketFilterTypeModel_, CourseMarketFilterTypeHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ type(String type) {
    // Stored as given; a null type is allowed and reset sets it back to null.
    onMutation();
    this.type = type;
    return this;
  }

  /**
   * Getter with no mutation check, since reading does not change state.
   */
  public String type() {
    return type;
  }

  @Override
  public CourseMarketFilterTypeModel_ id(long id) {
    // The id overloads pass through to EpoxyModel and narrow the return type so chained calls keep
    // the subclass.
    super.id(id);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseMarketFilterTypeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CourseMarketFilterTypeHolder createNewHolder() {
    // Each new view from the layout below gets a fresh holder.
    return new CourseMarketFilterTypeHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_course_market_filter_type;
  }

  @Override
  public CourseMarketFilterTypeModel_ reset() {
    // Every setter-backed field is nulled before super.reset, so the model can be reused from an
    // empty state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    type = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CourseMarketFilterTypeModel_)) return false;
    if (!super.equals(o)) return false;
    CourseMarketFilterTypeModel_ that = (CourseMarketFilterTypeModel_) o;
    // Listeners are compared only by presence, so two models with different listener objects but
    // the same type are equal and no rebind is triggered.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals. With super hash h and both listeners set, type "A" (hash 65) gives
    // ((31h+1)*31+1)*31+65.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only type is listed; the listeners are not part of the text.
    return "CourseMarketFilterTypeModel_{" +
        "type=" + type +
        "}" + super.toString();
  }
}
