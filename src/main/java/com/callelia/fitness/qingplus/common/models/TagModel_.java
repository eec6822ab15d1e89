/*
 * Adds chainable setters, change tracking and value equality to TagModel so Epoxy can compare and
 * rebind rows. Every setter calls onMutation before writing a field. addTo records the model's
 * state when it is added to a controller, and the pre-bind and post-bind hooks check that state
 * again. Optional bound and unbound listeners run around TagModel's bind and unbind. equals,
 * hashCode and toString cover the row fields, which lets a controller decide whether a row needs
 * rebinding.
 */
package com.callelia.fitness.qingplus.common.models;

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

/**
 * Generated file. Do not modify! */
public class TagModel_ extends TagModel implements
    GeneratedModel<TagModel.TagHolder>, TagModelBuilder {
  /**
   * Runs after each bind with the model, the holder and the adapter position.
   */
  private OnModelBoundListener<TagModel_, TagModel.TagHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TagModel_, TagModel.TagHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first, then addWithDebugValidation runs, so later checks can compare the
    // model's state against its state at this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TagModel.TagHolder object, int position) {
    // Catches edits made between adding the model and binding it, reported with the adapter
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TagModel.TagHolder object, int position) {
    // The bound listener runs after TagModel.bind has filled the views. The check that follows
    // also catches edits made by the listener itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TagModel_ onBind(
      OnModelBoundListener<TagModel_, TagModel.TagHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(TagModel.TagHolder object) {
    // Super runs first, so the listener sees a holder whose click listener has already been
    // cleared.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TagModel_ onUnbind(
      OnModelUnboundListener<TagModel_, TagModel.TagHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public TagModel_ name(String name) {
    // onMutation lets Epoxy flag a change to a model that was already added to a controller. The
    // same pattern repeats in every setter below.
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  @Override
  public TagModel_ remark(String remark) {
    onMutation();
    this.remark = remark;
    return this;
  }

  public String remark() {
    return remark;
  }

  @Override
  public TagModel_ type(int type) {
    onMutation();
    this.type = type;
    return this;
  }

  public int type() {
    return type;
  }

  @Override
  public TagModel_ backgroundColor(int backgroundColor) {
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  public int backgroundColor() {
    return backgroundColor;
  }

  @Override
  public TagModel_ textColor(int textColor) {
    onMutation();
    this.textColor = textColor;
    return this;
  }

  public int textColor() {
    return textColor;
  }

  @Override
  public TagModel_ textSize(int textSize) {
    onMutation();
    this.textSize = textSize;
    return this;
  }

  public int textSize() {
    return textSize;
  }

  @Override
  public TagModel_ viewHeight(int viewHeight) {
    onMutation();
    this.viewHeight = viewHeight;
    return this;
  }

  public int viewHeight() {
    return viewHeight;
  }

  @Override
  public TagModel_ clickListener(
      OnModelClickListener<TagModel_, TagModel.TagHolder> clickListener) {
    onMutation();
    // The model-aware listener is wrapped so it fits the single View.OnClickListener field. Null
    // clears the field, and bind then falls back to routing by type.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public TagModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // Stored as is, replacing any listener set through the other overload.
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public TagModel_ isHotTopic(boolean isHotTopic) {
    onMutation();
    this.isHotTopic = isHotTopic;
    return this;
  }

  public boolean isHotTopic() {
    return isHotTopic;
  }

  @Override
  public TagModel_ remarkDrawable(Drawable remarkDrawable) {
    onMutation();
    this.remarkDrawable = remarkDrawable;
    return this;
  }

  public Drawable remarkDrawable() {
    return remarkDrawable;
  }

  @Override
  public TagModel_ remarkTextColor(int remarkTextColor) {
    onMutation();
    this.remarkTextColor = remarkTextColor;
    return this;
  }

  public int remarkTextColor() {
    return remarkTextColor;
  }

  @Override
  public TagModel_ id(long id) {
    // The id, layout, span and visibility overrides only delegate to EpoxyModel and narrow the
    // return type, so calls can chain on TagModel_.
    super.id(id);
    return this;
  }

  @Override
  public TagModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TagModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TagModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TagModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TagModel_ id(CharSequence key, CharSequence... value) {
    super.id(key, value);
    return this;
  }

  @Override
  public TagModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TagModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TagModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TagModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TagModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TagModel_ reset() {
    // Fields are cleared to zero or null, not to TagModel's initial values. textSize, viewHeight
    // and textColor become 0 and remarkDrawable becomes null, so a reset model bound without
    // setting them again gives a zero-height row.
    name = null;
    remark = null;
    type = 0;
    backgroundColor = 0;
    textColor = 0;
    textSize = 0;
    viewHeight = 0;
    clickListener = null;
    isHotTopic = false;
    remarkDrawable = null;
    remarkTextColor = 0;
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Only TagModel_ instances can be equal, and super.equals compares the base model's state
    // first.
    if (!(o instanceof TagModel_)) return false;
    if (!super.equals(o)) return false;
    TagModel_ that = (TagModel_) o;
    // Bound and unbound listeners are compared only by whether they are set, so swapping one
    // listener for another does not make models unequal. hashCode mirrors this with 1 or 0.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (remark != null ? !remark.equals(that.remark) : that.remark != null) {
      return false;
    }
    if (type != that.type) {
      return false;
    }
    if (backgroundColor != that.backgroundColor) {
      return false;
    }
    if (textColor != that.textColor) {
      return false;
    }
    if (textSize != that.textSize) {
      return false;
    }
    if (viewHeight != that.viewHeight) {
      return false;
    }
    // The click listener is compared with its own equals, so a fresh listener object on each build
    // makes otherwise identical models unequal and causes a rebind.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (isHotTopic != that.isHotTopic) {
      return false;
    }
    if (remarkDrawable != null ? !remarkDrawable.equals(that.remarkDrawable) : that.remarkDrawable != null) {
      return false;
    }
    if (remarkTextColor != that.remarkTextColor) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in with the usual multiply-by-31 step, using the same null and boolean
    // handling as equals, so equal models hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (remark != null ? remark.hashCode() : 0);
    result = 31 * result + type;
    result = 31 * result + backgroundColor;
    result = 31 * result + textColor;
    result = 31 * result + textSize;
    result = 31 * result + viewHeight;
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (isHotTopic ? 1 : 0);
    result = 31 * result + (remarkDrawable != null ? remarkDrawable.hashCode() : 0);
    result = 31 * result + remarkTextColor;
    return result;
  }

  @Override
  public String toString() {
    // Lists every field except the two listeners, then appends the base model's string.
    return "TagModel_{" +
        "name=" + name +
        ", remark=" + remark +
        ", type=" + type +
        ", backgroundColor=" + backgroundColor +
        ", textColor=" + textColor +
        ", textSize=" + textSize +
        ", viewHeight=" + viewHeight +
        ", clickListener=" + clickListener +
        ", isHotTopic=" + isHotTopic +
        ", remarkDrawable=" + remarkDrawable +
        ", remarkTextColor=" + remarkTextColor +
        "}" + super.toString();
  }
}
