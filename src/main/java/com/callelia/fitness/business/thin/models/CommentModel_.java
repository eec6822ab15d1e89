/*
 * Implements the CommentModelBuilder setters on top of CommentModel and adds the bind and unbind
 * hooks Epoxy calls. Every setter calls onMutation before writing a field. addTo records the
 * model's hash so that handlePreBind and handlePostBind can throw if the model changes after being
 * added or during binding. equals and hashCode decide when Epoxy treats two versions of a row as
 * the same: they compare item by value but the listeners only by whether one is set. reset clears
 * every own field back to null.
 */
package com.callelia.fitness.business.thin.models;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Generated file. Do not modify!
 */
public class CommentModel_ extends CommentModel implements GeneratedModel<CommentModel.ViewHolder>, CommentModelBuilder {
  private OnModelBoundListener<CommentModel_, CommentModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CommentModel_, CommentModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public CommentModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass add so the hash recorded here reflects the model exactly as it was
    // added; later changes then show up as a mismatch.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, CommentModel.ViewHolder object, final int position) {
    // Throws if hashCode now differs from the value recorded when the model was added, that is, if
    // its state changed in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CommentModel.ViewHolder object, int position) {
    // The bound listener sees the holder after CommentModel's bind has run. The hash check follows
    // the listener, so a state change made during bind or inside the listener is reported with the
    // second message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CommentModel_ onBind(OnModelBoundListener<CommentModel_, CommentModel.ViewHolder> listener) {
    // onMutation comes first, so a model already handed to a controller is refused before the
    // field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CommentModel.ViewHolder object) {
    // The unbind listener is told only after CommentModel's own unbind has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CommentModel_ onUnbind(OnModelUnboundListener<CommentModel_, CommentModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CommentModel_ item(SchemeCommentDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public SchemeCommentDto item() {
    return this.item;
  }

  @Override
  public CommentModel_ listener(AdapterNotifyListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public AdapterNotifyListener listener() {
    return this.listener;
  }

  @Override
  public CommentModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and returns this, typed as CommentModel_, so chained
    // calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public CommentModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommentModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommentModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommentModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CommentModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CommentModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommentModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CommentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CommentModel.ViewHolder createNewHolder() {
    return new ViewHolder();
  }

  @Override
  public CommentModel_ reset() {
    // Own fields are cleared before super.reset, so the model ends with no listeners and no item;
    // a reused model must be given its item again.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommentModel_)) return false;
    if (!super.equals(o)) return false;
    CommentModel_ that = (CommentModel_) o;
    // Listeners count only by presence. Two models holding different listener instances compare
    // equal, so replacing one lambda with another does not by itself make Epoxy rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // item is the one field compared by value, through SchemeCommentDto's equals; two nulls count
    // as equal.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each listener field adding 1 or 0. With super.hashCode() = 0, a bound
    // listener, no unbound listener, a null item and a set listener, the steps give 1, 31, 961 and
    // finally 29792.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CommentModel_{"
        + "item=" + item
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) call has set a layout.
    return R.layout.model_comment;
  }
}
