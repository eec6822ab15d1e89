/*
 * Holds the concrete row state and the bind lifecycle for BottomUrlTextModel. The setters for
 * text, click listener and the bind and unbind callbacks call onMutation first and return this, so
 * they chain. handlePreBind and handlePostBind call validateStateHasNotChangedSinceAdded to catch
 * a model that was changed after being added or during bind. equals and hashCode use the text and
 * click listener, but only whether each callback is set. reset clears all four before the base
 * reset.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.LayoutRes;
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

/**
 * Build a BottomUrlTextModel by setting the fields or by using the
 * builder pattern with methods from {@link BottomUrlTextModelBuilder}.
 */
public class BottomUrlTextModel_ extends BottomUrlTextModel
    implements GeneratedModel<BottomUrlTextModel.BottomUrlTextHolder>, BottomUrlTextModelBuilder {
  /**
   * Optional callbacks run after bind and after unbind; null means none.
   */
  private OnModelBoundListener<BottomUrlTextModel_, BottomUrlTextModel.BottomUrlTextHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BottomUrlTextModel_, BottomUrlTextModel.BottomUrlTextHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BottomUrlTextModel.BottomUrlTextHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BottomUrlTextModel.BottomUrlTextHolder object, int position) {
    // The state check comes after the callback, so a change made inside the callback is also
    // reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BottomUrlTextModel_ onBind(
      OnModelBoundListener<BottomUrlTextModel_, BottomUrlTextHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BottomUrlTextModel.BottomUrlTextHolder object) {
    super.unbind(object);
    // The base unbind runs first; the optional callback then receives this model and the holder.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BottomUrlTextModel_ onUnbind(
      OnModelUnboundListener<BottomUrlTextModel_, BottomUrlTextHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BottomUrlTextModel_ onClickListener(
      OnModelClickListener<BottomUrlTextModel_, BottomUrlTextHolder> onClickListener) {
    onMutation();
    // A null model click listener clears the attribute. Otherwise it is wrapped in
    // WrappedEpoxyModelClickListener, so the stored value is still a View.OnClickListener that
    // bind can pass to setOnClickListener.
    if (onClickListener == null) {
      super.onClickListener = null;
    } else {
      super.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public BottomUrlTextModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    super.onClickListener = onClickListener;
    return this;
  }

  /**
   * Returns the stored listener, which may be the wrapper from the model-aware setter rather than
   * the object that was passed in.
   */
  public View.OnClickListener onClickListener() {
    return super.onClickListener;
  }

  @Override
  public BottomUrlTextModel_ text(String text) {
    onMutation();
    super.text = text;
    return this;
  }

  public String text() {
    return super.text;
  }

  /**
   * The id, layout, span and visibility overrides from here on only delegate to EpoxyModel and
   * narrow the return type, so chains keep BottomUrlTextModel_.
   */
  @Override
  public BottomUrlTextModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BottomUrlTextModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BottomUrlTextModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BottomUrlTextModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BottomUrlTextModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BottomUrlTextModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public BottomUrlTextModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BottomUrlTextModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BottomUrlTextModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BottomUrlTextModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomUrlTextModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BottomUrlTextModel.BottomUrlTextHolder createNewHolder() {
    return new BottomUrlTextModel.BottomUrlTextHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Matches the layout named in the @EpoxyModelClass annotation on BottomUrlTextModel.
    return R.layout.view_five_day_diet;
  }

  @Override
  public BottomUrlTextModel_ reset() {
    // This class's fields are cleared before super.reset, so the whole model returns to its unset
    // state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    super.onClickListener = null;
    super.text = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BottomUrlTextModel_)) return false;
    if (!super.equals(o)) return false;
    BottomUrlTextModel_ that = (BottomUrlTextModel_)o;
    // Callbacks count only by presence, so two models with different bound callbacks still compare
    // equal. The click listener is compared with equals, so creating a new listener object each
    // time makes otherwise identical models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (super.onClickListener != null ? !super.onClickListener.equals(that.onClickListener) : that.onClickListener != null) return false;
    if (super.text != null ? !super.text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each callback adding 1 or 0. For a base hash h with no callbacks, no
    // listener and no text, the result is 31*31*31*31*h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (super.onClickListener != null ? super.onClickListener.hashCode() : 0);
    result = 31 * result + (super.text != null ? super.text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the text and listener are printed, followed by the base model's string.
    return "BottomUrlTextModel_{onClickListener=" + super.onClickListener
        + ", text=" + super.text
        + "}" + super.toString();
  }
}
