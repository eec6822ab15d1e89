/*
 * Concrete Epoxy model for a course market item. Each setter records a mutation with Epoxy and
 * stores a field on the abstract parent, whose bind then pushes the values into the holder. Adding
 * the model to a controller captures its state, and the pre-bind and post-bind hooks compare
 * against it, so a model must not change after it is added. equals and hashCode cover every
 * display field but only the presence of the bind and unbind listeners, and reset returns every
 * field to null before delegating to Epoxy.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class CourseMarketItemModel_ extends CourseMarketItemModel
    implements GeneratedModel<CourseMarketItemModel.CourseMarketItemHolder>, CourseMarketItemModelBuilder {
  /**
   * Optional callbacks that run after bind and after unbind; null means none.
   */
  private OnModelBoundListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * super.addTo adds the model, then addWithDebugValidation records its current state so later
   * validation can detect changes.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CourseMarketItemModel.CourseMarketItemHolder object, final int position) {
    // Validation compares the model's hashCode now with the one recorded at add time, which is why
    // hashCode includes every field; a difference is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CourseMarketItemModel.CourseMarketItemHolder object,
      final int position) {
    // The bound listener runs after the parent's bind, and validation comes after it, so a
    // listener that changes the model during bind is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CourseMarketItemModel_ onBind(
      OnModelBoundListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> listener) {
    // Recorded as a mutation first so Epoxy can flag a change made after the model was added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CourseMarketItemModel.CourseMarketItemHolder object) {
    // The parent unbind runs before the unbind listener sees the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CourseMarketItemModel_ onUnbind(
      OnModelUnboundListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Context is stored with the other fields and later passed to the image helper during bind; it
   * also takes part in equals and hashCode.
   */
  @Override
  public CourseMarketItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * The plain getters return the stored values and record no mutation.
   */
  public Context context() {
    return context;
  }

  @Override
  public CourseMarketItemModel_ onClickListener(
      OnModelClickListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> listener) {
    onMutation();
    // A null listener clears the click field; otherwise it is wrapped so the card's plain click
    // events reach the model-aware callback.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CourseMarketItemModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Writes the same field as the other overload, replacing whatever that one set.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public CourseMarketItemModel_ pic(String pic) {
    onMutation();
    this.pic = pic;
    return this;
  }

  public String pic() {
    return pic;
  }

  @Override
  public CourseMarketItemModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public CourseMarketItemModel_ desc(String desc) {
    onMutation();
    this.desc = desc;
    return this;
  }

  public String desc() {
    return desc;
  }

  @Override
  public CourseMarketItemModel_ progress(String progress) {
    onMutation();
    this.progress = progress;
    return this;
  }

  public String progress() {
    return progress;
  }

  @Override
  public CourseMarketItemModel_ statusName(String statusName) {
    onMutation();
    this.statusName = statusName;
    return this;
  }

  public String statusName() {
    return statusName;
  }

  @Override
  public CourseMarketItemModel_ statusBackgroundDrawable(Drawable statusBackgroundDrawable) {
    onMutation();
    this.statusBackgroundDrawable = statusBackgroundDrawable;
    return this;
  }

  public Drawable statusBackgroundDrawable() {
    return statusBackgroundDrawable;
  }

  @Override
  public CourseMarketItemModel_ newBackgroundDrawable(Drawable newBackgroundDrawable) {
    onMutation();
    this.newBackgroundDrawable = newBackgroundDrawable;
    return this;
  }

  public Drawable newBackgroundDrawable() {
    return newBackgroundDrawable;
  }

  /**
   * Each id, layout, span and visibility override only delegates to Epoxy and narrows the return
   * type so chaining keeps the concrete model.
   */
  @Override
  public CourseMarketItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CourseMarketItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseMarketItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CourseMarketItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseMarketItemModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public CourseMarketItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CourseMarketItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CourseMarketItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CourseMarketItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseMarketItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseMarketItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns a fresh holder whose views the binding class then fills.
   */
  @Override
  protected CourseMarketItemModel.CourseMarketItemHolder createNewHolder() {
    return new CourseMarketItemModel.CourseMarketItemHolder();
  }

  /**
   * Used whenever layout was not called.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.model_course_market_item;
  }

  /**
   * Listeners and fields are cleared here before super.reset resets Epoxy's own settings on the
   * model.
   */
  @Override
  public CourseMarketItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    onClickListener = null;
    pic = null;
    title = null;
    desc = null;
    progress = null;
    statusName = null;
    statusBackgroundDrawable = null;
    newBackgroundDrawable = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof lets a subclass of this model pass, and super.equals then checks the base model's
    // own fields.
    if (!(o instanceof CourseMarketItemModel_)) return false;
    if (!super.equals(o)) return false;
    CourseMarketItemModel_ that = (CourseMarketItemModel_) o;
    // Listeners are compared only by whether they are set, so swapping one bound listener for
    // another leaves the models equal and Epoxy's diff sees no change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A null field equals only a null field; otherwise the field's own equals decides.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (pic != null ? !pic.equals(that.pic) : that.pic != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    if (progress != null ? !progress.equals(that.progress) : that.progress != null) {
      return false;
    }
    if (statusName != null ? !statusName.equals(that.statusName) : that.statusName != null) {
      return false;
    }
    if (statusBackgroundDrawable != null ? !statusBackgroundDrawable.equals(that.statusBackgroundDrawable) : that.statusBackgroundDrawable != null) {
      return false;
    }
    if (newBackgroundDrawable != null ? !newBackgroundDrawable.equals(that.newBackgroundDrawable) : that.newBackgroundDrawable != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step is 31 times the running value plus the field's contribution. With only a bound
    // listener set and super giving s, this line yields 31s + 1, and a null field adds 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (pic != null ? pic.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (progress != null ? progress.hashCode() : 0);
    result = 31 * result + (statusName != null ? statusName.hashCode() : 0);
    result = 31 * result + (statusBackgroundDrawable != null ? statusBackgroundDrawable.hashCode() : 0);
    result = 31 * result + (newBackgroundDrawable != null ? newBackgroundDrawable.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the display fields and the click listener but leaves out the bind and unbind
    // listeners, then appends the parent's text.
    return "CourseMarketItemModel_{"
        + "context=" + context
        + ", onClickListener=" + onClickListener
        + ", pic=" + pic
        + ", title=" + title
        + ", desc=" + desc
        + ", progress=" + progress
        + ", statusName=" + statusName
        + ", statusBackgroundDrawable=" + statusBackgroundDrawable
        + ", newBackgroundDrawable=" + newBackgroundDrawable
        + "}"
        + super.toString();
  }
}
