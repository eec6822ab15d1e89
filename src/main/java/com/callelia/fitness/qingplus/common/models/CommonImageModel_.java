/*
 * Describes one Epoxy list item that holds a Context and an image URL, and adds the hooks that
 * keep it consistent with its controller. Each setter records the change through onMutation and
 * returns the same model, so calls can be chained. addTo registers the model and records its
 * state, and the pre-bind and post-bind checks compare against that record, so every field that
 * feeds equals and hashCode must stay fixed from add until bind finishes. reset clears every field
 * back to null.
 */
package com.callelia.fitness.qingplus.common.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class CommonImageModel_ extends CommonImageModel
    implements GeneratedModel<CommonImageModel.ModelHolder>, CommonImageModelBuilder {
  /**
   * Only whether this listener is set counts toward equals and hashCode, not which listener it is.
   */
  private OnModelBoundListener<CommonImageModel_, CommonImageModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CommonImageModel_, CommonImageModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Validation is switched on after adding, so the state it records is the one the controller
    // holds; later checks compare against this.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final CommonImageModel.ModelHolder holder, final int position) {
    // Runs before bind; a change to any field used by hashCode after addTo makes this check report
    // the message above.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CommonImageModel.ModelHolder holder, final int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // the bind call is also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CommonImageModel_ onBind(
      OnModelBoundListener<CommonImageModel_, CommonImageModel.ModelHolder> onModelBoundListener) {
    // onMutation comes before the assignment, so Epoxy can check that the model may still change
    // before its state moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(CommonImageModel.ModelHolder holder) {
    // The superclass unbind runs first and the listener is told afterwards, so the listener sees
    // the holder once the base class is done with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public CommonImageModel_ onUnbind(
      OnModelUnboundListener<CommonImageModel_, CommonImageModel.ModelHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public CommonImageModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public CommonImageModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public CommonImageModel_ id(long id) {
    // The id, layout, span and show or hide overrides only forward to the superclass and narrow
    // the return type, so chained calls keep this class.
    super.id(id);
    return this;
  }

  @Override
  public CommonImageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommonImageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommonImageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommonImageModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CommonImageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CommonImageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommonImageModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CommonImageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommonImageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommonImageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CommonImageModel.ModelHolder createNewHolder() {
    // A fresh, empty holder is made for each view Epoxy creates with the default layout below.
    return new CommonImageModel.ModelHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return com.callelia.fitness.R.layout.model_common_image;
  }

  @Override
  public CommonImageModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // Fields are cleared before super.reset, so the model returns to the state of a newly built
    // one; context and imageUrl have no other default.
    context = null;
    imageUrl = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CommonImageModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CommonImageModel_ that = (CommonImageModel_) o;
    // Listeners compare by presence only: two models with different non-null bound listeners still
    // count as equal, so replacing one listener with another is not seen as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: both null counts as equal, exactly one null counts as different.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with a bound listener set and no unbound listener, these two steps add 1 and then 0
    // after each multiplication by 31, matching the presence-only rule in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the context and URL are listed; the listeners are left out, and the superclass text
    // follows the closing brace.
    return "CommonImageModel_{" +
        "context=" + context +
        ", imageUrl=" + imageUrl +
        "}" + super.toString();
  }
}
