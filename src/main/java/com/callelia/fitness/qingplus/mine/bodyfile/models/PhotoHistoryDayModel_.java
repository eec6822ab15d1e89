/*
 * Builds PhotoHistoryDayModel rows with chainable setters for context, day, month and the photo
 * list, together with bound and unbound listeners and value-based equals and hashCode. An Epoxy
 * controller takes the model through addTo, creates a PhotoHistoryDayHolder and inflates
 * model_photo_history_day, then calls bind and handlePostBind. Each setter calls onMutation before
 * it writes, and the pre-bind and post-bind checks fail when the attributes change after the model
 * was added or during bind. Because equals covers all four attributes, Epoxy treats two rows as
 * the same content only when the context, both labels and the photo lists match.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;

import java.util.ArrayList;

public class PhotoHistoryDayModel_ extends PhotoHistoryDayModel
    implements GeneratedModel<PhotoHistoryDayModel.PhotoHistoryDayHolder>, PhotoHistoryDayModelBuilder {
  /**
   * Stored only for calling; its presence, not its identity, counts in equals and hashCode.
   */
  private OnModelBoundListener<PhotoHistoryDayModel_, PhotoHistoryDayModel.PhotoHistoryDayHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PhotoHistoryDayModel_, PhotoHistoryDayModel.PhotoHistoryDayHolder> onModelUnboundListener_epoxyGeneratedModel;

  public PhotoHistoryDayModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record the added state so that the pre-bind and post-bind checks can detect later
    // changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      PhotoHistoryDayModel.PhotoHistoryDayHolder object, final int position) {
    // Fails when a setter ran after addTo, for example day("12") on a model the controller already
    // holds.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PhotoHistoryDayModel.PhotoHistoryDayHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that sets an attribute on
      // this model trips it.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PhotoHistoryDayModel_ onBind(
      OnModelBoundListener<PhotoHistoryDayModel_, PhotoHistoryDayModel.PhotoHistoryDayHolder> listener) {
    // onMutation comes before the write, which lets Epoxy refuse changes to a model that is
    // already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PhotoHistoryDayModel.PhotoHistoryDayHolder object) {
    // Holder cleanup in the superclass happens before the listener hears about the unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PhotoHistoryDayModel_ onUnbind(
      OnModelUnboundListener<PhotoHistoryDayModel_, PhotoHistoryDayModel.PhotoHistoryDayHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ context(Activity context) {
    onMutation();
    // Stored on the superclass field that bind reads for fonts, the adapter and starting the
    // pager.
    this.context = context;
    return this;
  }

  public Activity context() {
    return context;
  }

  @Override
  public PhotoHistoryDayModel_ day(String day) {
    onMutation();
    // Plain text for the day label; null is allowed and is also the reset value.
    this.day = day;
    return this;
  }

  public String day() {
    return day;
  }

  @Override
  public PhotoHistoryDayModel_ month(String month) {
    onMutation();
    this.month = month;
    return this;
  }

  public String month() {
    return month;
  }

  @Override
  public PhotoHistoryDayModel_ bodyphotoDtos(ArrayList<BodyPhotoDto> bodyphotoDtos) {
    onMutation();
    // The list itself is kept, not a copy, so the tap handler later receives this same list.
    this.bodyphotoDtos = bodyphotoDtos;
    return this;
  }

  public ArrayList<BodyPhotoDto> bodyphotoDtos() {
    return bodyphotoDtos;
  }

  @Override
  public PhotoHistoryDayModel_ id(long id) {
    // The id overloads delegate to the superclass and return this as PhotoHistoryDayModel_, so
    // chains keep access to day, month and the other setters.
    super.id(id);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PhotoHistoryDayModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PhotoHistoryDayModel.PhotoHistoryDayHolder createNewHolder() {
    // Each call creates an empty holder whose view fields are filled when binding attaches it to
    // the inflated layout.
    return new PhotoHistoryDayModel.PhotoHistoryDayHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // The same layout as the @EpoxyModelClass annotation on the superclass, used when no layout is
    // set by layout(int).
    return R.layout.model_photo_history_day;
  }

  @Override
  public PhotoHistoryDayModel_ reset() {
    // Puts listeners and all four attributes back to null before the superclass resets, so a
    // reused model starts empty and would bind as a hidden row.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    day = null;
    month = null;
    bodyphotoDtos = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PhotoHistoryDayModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PhotoHistoryDayModel_ that = (PhotoHistoryDayModel_) o;
    // Listeners are compared by presence only, in line with the 1 or 0 they contribute to
    // hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    // The labels are compared as strings with null-aware checks, so a null day equals only another
    // null day.
    if (day != null ? !day.equals(that.day) : that.day != null) {
      return false;
    }
    if (month != null ? !month.equals(that.month) : that.month != null) {
      return false;
    }
    // ArrayList.equals compares size and then elements pairwise with their equals; for example,
    // lists of 2 and 3 photos are never equal.
    if (bodyphotoDtos != null ? !bodyphotoDtos.equals(that.bodyphotoDtos) : that.bodyphotoDtos != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 for each listener, so hashCode agrees with the presence-only test in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (day != null ? day.hashCode() : 0);
    result = 31 * result + (month != null ? month.hashCode() : 0);
    // The list's hashCode is built from its elements, so the hash changes whenever the list
    // contents change.
    result = 31 * result + (bodyphotoDtos != null ? bodyphotoDtos.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text; the four attributes appear before the superclass
    // string.
    return "PhotoHistoryDayModel_{" +
        "context=" + context +
        ", day=" + day +
        ", month=" + month +
        ", bodyphotoDtos=" + bodyphotoDtos +
        "}" + super.toString();
  }
}
