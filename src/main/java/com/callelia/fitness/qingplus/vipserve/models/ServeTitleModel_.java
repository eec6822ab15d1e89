/*
 * Implements the chainable builder for a title row on top of ServeTitleModel. Each attribute
 * setter calls onMutation, stores one value and returns this, and each attribute has a plain
 * getter. The values reach the screen only when bind runs. Meanwhile, equals and hashCode compare
 * them so Epoxy's diffing can tell whether a row must be redrawn. addTo records the model's hash
 * with debug validation, and handlePreBind and handlePostBind check that hash again, so an edit
 * after adding or during binding is reported.
 */
package com.callelia.fitness.qingplus.vipserve.models;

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

public class ServeTitleModel_ extends ServeTitleModel
    implements GeneratedModel<ServeTitleModel.CommonLeftTitleHolder>, ServeTitleModelBuilder {
  /**
   * Called after every bind with the model, holder and position; only whether it is set counts in
   * equals.
   */
  private OnModelBoundListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After super adds the model, this records its hash so the later validate calls can compare
    // against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ServeTitleModel.CommonLeftTitleHolder object, final int position) {
    // Fails if the hash no longer matches the one recorded in addTo, for example when a setter ran
    // between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void handlePostBind(final ServeTitleModel.CommonLeftTitleHolder object, int position) {
    // The listener runs before the final check, so a listener that edits the model is caught as
    // well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ServeTitleModel_ onBind(
      OnModelBoundListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ServeTitleModel.CommonLeftTitleHolder object) {
    // The base unbind runs before the callback, which then receives the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ServeTitleModel_ onUnbind(
      OnModelUnboundListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public ServeTitleModel_ onClickListener(
      OnModelClickListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> onClickListener) {
    // The change is flagged before it is stored. A null argument clears the listener. Otherwise
    // the model-aware callback is wrapped in WrappedEpoxyModelClickListener, which Epoxy uses to
    // hand over the bound model, its holder, the clicked view and the position on each click.
    onMutation();
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public ServeTitleModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // Stored as is; bind sets it on the whole row's itemView.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public ServeTitleModel_ onTitleClickListener(
      OnModelClickListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> onTitleClickListener) {
    onMutation();
    if (onTitleClickListener == null) {
      this.onTitleClickListener = null;
    } else {
      // Same wrapping as onClickListener, but bind attaches this one to the title text only.
      this.onTitleClickListener = new WrappedEpoxyModelClickListener<>(onTitleClickListener);
    }
    return this;
  }

  @Override
  public ServeTitleModel_ onTitleClickListener(View.OnClickListener onTitleClickListener) {
    onMutation();
    this.onTitleClickListener = onTitleClickListener;
    return this;
  }

  public View.OnClickListener onTitleClickListener() {
    return onTitleClickListener;
  }

  @Override
  public ServeTitleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public ServeTitleModel_ subTitle(String subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  public String subTitle() {
    return subTitle;
  }

  @Override
  public ServeTitleModel_ subTitleVisible(int subTitleVisible) {
    onMutation();
    // Stored without checking that it is a valid visibility constant; bind passes it straight to
    // setVisibility.
    this.subTitleVisible = subTitleVisible;
    return this;
  }

  public int subTitleVisible() {
    return subTitleVisible;
  }

  @Override
  public ServeTitleModel_ operationVisible(int operationVisible) {
    onMutation();
    this.operationVisible = operationVisible;
    return this;
  }

  public int operationVisible() {
    return operationVisible;
  }

  @Override
  public ServeTitleModel_ id(long id) {
    // Overrides only to return this class, so a chain can continue to title and the other setters;
    // Epoxy's own id handling does the work.
    super.id(id);
    return this;
  }

  @Override
  public ServeTitleModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ServeTitleModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ServeTitleModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public ServeTitleModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ServeTitleModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public ServeTitleModel_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public ServeTitleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public ServeTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ServeTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServeTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ServeTitleModel.CommonLeftTitleHolder createNewHolder() {
    // Gives Epoxy a new, empty holder to attach to a freshly inflated view.
    return new ServeTitleModel.CommonLeftTitleHolder();
  }

  @Override
  public ServeTitleModel_ reset() {
    // Clears every attribute and both callbacks before super.reset, so a reused instance starts
    // with no title, texts or handlers.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onClickListener = null;
    onTitleClickListener = null;
    title = null;
    subTitle = null;
    this.subTitleVisible = 0;
    this.operationVisible = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ServeTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ServeTitleModel_ that = (ServeTitleModel_) o;
    // The bind and unbind callbacks count only as set or unset. The click listeners, texts and
    // visibility ints are compared by value, with two nulls counting as equal. Epoxy uses this to
    // skip rebinding rows whose content has not changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (onTitleClickListener != null ? !onTitleClickListener.equals(that.onTitleClickListener) : that.onTitleClickListener != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
      return false;
    }
    if (subTitleVisible != that.subTitleVisible) {
      return false;
    }
    if (operationVisible != that.operationVisible) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals field by field, so equal models hash alike. With superclass hash h, both
    // callbacks and both listeners unset, null texts and both visibilities 8 (View.GONE), the six
    // zero steps give 31^6*h. The two visibility steps then give 31^8*h + 31*8 + 8 = 31^8*h + 256,
    // wrapping in int arithmetic.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (onTitleClickListener != null ? onTitleClickListener.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
    result = 31 * result + subTitleVisible;
    result = 31 * result + operationVisible;
    return result;
  }

  @Override
  public String toString() {
    // Lists each attribute except the bind and unbind callbacks, then appends the superclass
    // string.
    return "ServeTitleModel_{"
        + "onClickListener=" + onClickListener
        + ", onTitleClickListener=" + onTitleClickListener
        + ", title=" + title
        + ", subTitle=" + subTitle
        + ", subTitleVisible=" + subTitleVisible
        + ", operationVisible=" + operationVisible
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated unless layout() picks another.
    return R.layout.model_serve_title;
  }
}
