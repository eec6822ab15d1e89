/*
 * Builds the list row for one course-market search result on top of the Epoxy model in
 * CourseMarketSearchItemModel. Each setter stores a value used when the row is bound (context,
 * click listener, title, description, picture URL, keywords) and returns the same instance, so
 * calls can be chained. Every setter calls onMutation first, which lets Epoxy refuse changes once
 * the model has been added to a controller. equals and hashCode cover all those values, so the
 * controller's diffing can decide whether an existing row must be rebound. The pre- and post-bind
 * hooks check that the model's state has not changed since it was added.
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

public class CourseMarketSearchItemModel_ extends CourseMarketSearchItemModel implements GeneratedModel<CourseMarketSearchItemModel.CourseMarketSearchItemHolder>, CourseMarketSearchItemModelBuilder {
  /**
   * Optional callback run after every bind; equals and hashCode count only whether it is set, not
   * which listener it is.
   */
  private OnModelBoundListener<CourseMarketSearchItemModel_, CourseMarketSearchItemModel.CourseMarketSearchItemHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after unbind; as with the bound listener, only whether it is set affects
   * equality.
   */
  private OnModelUnboundListener<CourseMarketSearchItemModel_, CourseMarketSearchItemModel.CourseMarketSearchItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy's debug checks note this model's state when it is added, so the later bind hooks
    // have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CourseMarketSearchItemModel.CourseMarketSearchItemHolder object, final int position) {
    // Fails with this message if any setter changed the model after it was added and before the
    // row was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CourseMarketSearchItemModel.CourseMarketSearchItemHolder object,
      int position) {
    // The bound listener runs before the check below, so a listener that changes the model during
    // binding is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CourseMarketSearchItemModel_ onBind(
      OnModelBoundListener<CourseMarketSearchItemModel_, CourseMarketSearchItemModel.CourseMarketSearchItemHolder> listener) {
    // Like every setter here, this first checks that the model may still be changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CourseMarketSearchItemModel.CourseMarketSearchItemHolder object) {
    // The parent's unbind runs before the unbound listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CourseMarketSearchItemModel_ onUnbind(
      OnModelUnboundListener<CourseMarketSearchItemModel_, CourseMarketSearchItemModel.CourseMarketSearchItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public CourseMarketSearchItemModel_ onClickListener(
      OnModelClickListener<CourseMarketSearchItemModel_, CourseMarketSearchItemModel.CourseMarketSearchItemHolder> onClickListener) {
    onMutation();
    // A null listener clears the click handler. Otherwise the model-aware listener is wrapped as a
    // plain View.OnClickListener, which is the only type the onClickListener field holds.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public CourseMarketSearchItemModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public CourseMarketSearchItemModel_ desc(String desc) {
    onMutation();
    this.desc = desc;
    return this;
  }

  public String desc() {
    return this.desc;
  }

  @Override
  public CourseMarketSearchItemModel_ picUrl(String picUrl) {
    onMutation();
    this.picUrl = picUrl;
    return this;
  }

  public String picUrl() {
    return this.picUrl;
  }

  @Override
  public CourseMarketSearchItemModel_ keywords(String keywords) {
    onMutation();
    this.keywords = keywords;
    return this;
  }

  public String keywords() {
    return this.keywords;
  }

  @Override
  public CourseMarketSearchItemModel_ id(long id) {
    // The id, layout and visibility overloads below only delegate to EpoxyModel and narrow the
    // return type, so chained calls keep access to this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CourseMarketSearchItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CourseMarketSearchItemModel.CourseMarketSearchItemHolder createNewHolder() {
    // Gives each new row view its own holder, which starts out empty.
    return new CourseMarketSearchItemModel.CourseMarketSearchItemHolder();
  }

  @Override
  public CourseMarketSearchItemModel_ reset() {
    // Clears every field this class owns, including both listeners, before the parent resets its
    // own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.onClickListener = null;
    this.title = null;
    this.desc = null;
    this.picUrl = null;
    this.keywords = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CourseMarketSearchItemModel_)) return false;
    if (!super.equals(o)) return false;
    CourseMarketSearchItemModel_ that = (CourseMarketSearchItemModel_) o;
    // Listeners are compared only by presence. Replacing one non-null bound listener with another
    // leaves the two models equal, so no rebind follows.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // The click listener is compared with its own equals, so a new listener object makes the
    // models differ unless its equals says otherwise.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }
    if (picUrl != null ? !picUrl.equals(that.picUrl) : that.picUrl != null) {
      return false;
    }
    // keywords is compared by its text, as in hashCode below, so a new search term rebinds the row.
    if (keywords != null ? !keywords.equals(that.keywords) : that.keywords != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, and each step multiplies the
    // running value by 31. For example, with both listeners set, a parent hash h becomes
    // 31*(31*h+1)+1 before the remaining fields are added.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (picUrl != null ? picUrl.hashCode() : 0);
    result = 31 * result + (keywords != null ? keywords.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The two bind listeners are left out of this text; the parent's description is appended after
    // the closing brace.
    return "CourseMarketSearchItemModel_{"
        + "context=" + context
        + ", onClickListener=" + onClickListener
        + ", title=" + title
        + ", desc=" + desc
        + ", picUrl=" + picUrl
        + ", keywords=" + keywords
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when no layout was passed to layout(int).
    return R.layout.model_course_market_search_item;
  }
}
