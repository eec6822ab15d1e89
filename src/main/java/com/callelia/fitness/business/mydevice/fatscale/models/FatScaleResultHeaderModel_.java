/*
 * Concrete Epoxy model for the measurement header. It adds chained setters and getters for each
 * attribute, optional bind and unbind listeners, and equals and hashCode over the attributes. Each
 * setter first calls onMutation, which in Epoxy refuses changes to a model already added to a
 * controller. addTo records the model's state, and the pre-bind and post-bind hooks check that
 * this state has not changed since. Epoxy's diffing compares equals and hashCode, so a value that
 * takes no part in them does not by itself cause a rebind.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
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
public class FatScaleResultHeaderModel_ extends FatScaleResultHeaderModel implements GeneratedModel<FatScaleResultHeaderModel.FatScaleResultHeaderHolder>, FatScaleResultHeaderModelBuilder {
  private OnModelBoundListener<FatScaleResultHeaderModel_, FatScaleResultHeaderModel.FatScaleResultHeaderHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FatScaleResultHeaderModel_, FatScaleResultHeaderModel.FatScaleResultHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  public FatScaleResultHeaderModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's hash at the moment it is added; the later validation calls compare
    // against that hash.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, FatScaleResultHeaderModel.FatScaleResultHeaderHolder object, final int position) {
    // Throws if any attribute changed between addTo and this bind, for example when a setter is
    // called after the controller's build has finished.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FatScaleResultHeaderModel.FatScaleResultHeaderHolder object, int position) {
    // Called after FatScaleResultHeaderModel.bind has filled the views, so the listener sees the
    // final view state.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A listener that changes the model makes this check fail, so listeners must not call the
    // setters.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FatScaleResultHeaderModel_ onBind(OnModelBoundListener<FatScaleResultHeaderModel_, FatScaleResultHeaderModel.FatScaleResultHeaderHolder> listener) {
    // onMutation runs before the field is assigned, so a model that was already added is refused
    // before any of its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FatScaleResultHeaderModel.FatScaleResultHeaderHolder object) {
    // The unbind listener runs after the base unbind and receives the row and the holder, but no
    // position.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FatScaleResultHeaderModel_ onUnbind(OnModelUnboundListener<FatScaleResultHeaderModel_, FatScaleResultHeaderModel.FatScaleResultHeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ context(Activity context) {
    onMutation();
    // Only whether context is null takes part in equals and hashCode, so swapping one Activity for
    // another does not count as a change.
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public FatScaleResultHeaderModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  @Override
  public FatScaleResultHeaderModel_ sex(String sex) {
    onMutation();
    this.sex = sex;
    return this;
  }

  public String sex() {
    return this.sex;
  }

  @Override
  public FatScaleResultHeaderModel_ avatarUrl(String avatarUrl) {
    onMutation();
    this.avatarUrl = avatarUrl;
    return this;
  }

  public String avatarUrl() {
    return this.avatarUrl;
  }

  @Override
  public FatScaleResultHeaderModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public String time() {
    return this.time;
  }

  @Override
  public FatScaleResultHeaderModel_ id(long id) {
    // The base model sets the id; this override only narrows the return type so the call can be
    // chained.
    super.id(id);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScaleResultHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScaleResultHeaderModel.FatScaleResultHeaderHolder createNewHolder() {
    return new FatScaleResultHeaderHolder();
  }

  @Override
  public FatScaleResultHeaderModel_ reset() {
    // Clears every attribute and both listeners before the base reset, so a reused model starts
    // from nulls.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.name = null;
    this.sex = null;
    this.avatarUrl = null;
    this.time = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FatScaleResultHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    FatScaleResultHeaderModel_ that = (FatScaleResultHeaderModel_) o;
    // Listeners count only by whether they are set: two models holding different non-null
    // listeners still compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    // Strings compare by value, and null equals only null: name "A" matches "A", but "A" does not
    // match null.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (sex != null ? !sex.equals(that.sex) : that.sex != null) {
      return false;
    }
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each presence-only field adds 1 or 0, and each string adds its own hash.
    // Example: with super.hashCode() = 0 and only the bound listener set, result is 31*0+1 = 1,
    // and six more steps of 31*result give 31^6 = 887503681. Larger values wrap silently in int
    // arithmetic, which does no harm to hashing.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (sex != null ? sex.hashCode() : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text; the base model's own description is appended after
    // the closing brace.
    return "FatScaleResultHeaderModel_{"
        + "context=" + context
        + ", name=" + name
        + ", sex=" + sex
        + ", avatarUrl=" + avatarUrl
        + ", time=" + time
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Returns the same layout as FatScaleResultHeaderModel, so the holder's view ids resolve
    // against model_fatscale_result_header either way.
    return R.layout.model_fatscale_result_header;
  }
}
