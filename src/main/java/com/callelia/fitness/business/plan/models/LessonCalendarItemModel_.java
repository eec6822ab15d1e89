/*
 * Epoxy model for one lesson calendar day that adds fluent setters for the day number, the click
 * listener and the flag, plus optional bound and unbound callbacks, to LessonCalendarItemModel.
 * Every attribute setter calls onMutation before writing its field, so Epoxy can catch changes
 * made after the model was added to a controller. The equals and hashCode pair defines when two
 * models count as the same content. addTo, handlePreBind and handlePostBind rely on that pair to
 * check that the state did not shift between adding and binding.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify! 
 */
public class LessonCalendarItemModel_ extends LessonCalendarItemModel
    implements GeneratedModel<LessonCalendarItemModel.Holder>, LessonCalendarItemModelBuilder {
  /**
   * Optional callback that handlePostBind runs after each bind; only whether it is set counts in
   * equals and hashCode.
   */
  private OnModelBoundListener<LessonCalendarItemModel_, LessonCalendarItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LessonCalendarItemModel_, LessonCalendarItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass add, so the state the controller now holds can serve as the
    // reference for the later validateStateHasNotChangedSinceAdded checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LessonCalendarItemModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LessonCalendarItemModel.Holder object, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so a listener that changes this model's
      // fields makes that check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LessonCalendarItemModel_ onBind(
      OnModelBoundListener<LessonCalendarItemModel_, LessonCalendarItemModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LessonCalendarItemModel.Holder object) {
    // The superclass unbind runs first, and only then does the unbound listener, if any, receive
    // the holder.
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LessonCalendarItemModel_ onUnbind(
      OnModelUnboundListener<LessonCalendarItemModel_, LessonCalendarItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LessonCalendarItemModel_ displayDay(int displayDay) {
    onMutation();
    // No range check is made, so any int is stored as given, including the 0 that reset leaves.
    this.displayDay = displayDay;
    return this;
  }

  public int displayDay() {
    return displayDay;
  }

  @Override
  public LessonCalendarItemModel_ dayClickListener(DayClickListener dayClickListener) {
    onMutation();
    this.dayClickListener = dayClickListener;
    return this;
  }

  public DayClickListener dayClickListener() {
    return dayClickListener;
  }

  @Override
  public LessonCalendarItemModel_ flag(String flag) {
    onMutation();
    this.flag = flag;
    return this;
  }

  public String flag() {
    return flag;
  }

  @Override
  public LessonCalendarItemModel_ id(long id) {
    // The id overloads only forward to EpoxyModel and narrow the return type, so chained calls
    // keep this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public LessonCalendarItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LessonCalendarItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LessonCalendarItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LessonCalendarItemModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public LessonCalendarItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LessonCalendarItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LessonCalendarItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LessonCalendarItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LessonCalendarItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LessonCalendarItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LessonCalendarItemModel_ reset() {
    // Puts every attribute back to 0 or null before the superclass reset, so a reused model
    // carries nothing from its last use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    displayDay = 0;
    dayClickListener = null;
    flag = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LessonCalendarItemModel_)) return false;
    if (!super.equals(o)) return false;
    LessonCalendarItemModel_ that = (LessonCalendarItemModel_) o;
    // Listeners compare only by presence, so two models holding different non-null bound listeners
    // still count as equal, and swapping one listener for another is not seen as a content change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (displayDay != that.displayDay) {
      return false;
    }
    // dayClickListener and flag use a null-safe equals: two nulls match, and null never matches a
    // non-null value.
    if (dayClickListener != null ? !dayClickListener.equals(that.dayClickListener) : that.dayClickListener != null) {
      return false;
    }
    if (flag != null ? !flag.equals(that.flag) : that.flag != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field, wrapping on int overflow. Example with
    // super hash 0, no listeners, displayDay 3, no click listener and no flag: 0, 0, 0, 3, 93,
    // 2883.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + displayDay;
    result = 31 * result + (dayClickListener != null ? dayClickListener.hashCode() : 0);
    result = 31 * result + (flag != null ? flag.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind and unbind callbacks are left out of the text, and the superclass string is
    // appended after the closing brace.
    return "LessonCalendarItemModel_{" +
        "displayDay=" + displayDay +
        ", dayClickListener=" + dayClickListener +
        ", flag=" + flag +
        "}" + super.toString();
  }
}
