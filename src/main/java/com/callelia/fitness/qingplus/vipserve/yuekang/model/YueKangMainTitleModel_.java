/*
 * Fills in the abstract header model with chainable setters and getters, bind and unbind
 * callbacks, reset, equality and hashing. Each setter calls onMutation before it writes. After
 * addTo registers the model, handlePreBind and handlePostBind throw if count or percent changed.
 * equals and hashCode compare both numbers by value but the context and the listeners only by
 * nullness.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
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
public class YueKangMainTitleModel_ extends YueKangMainTitleModel implements GeneratedModel<YueKangMainTitleModel.ModelHolder>, YueKangMainTitleModelBuilder {
  /**
   * Optional callback run after each bind; only its nullness is compared.
   */
  private OnModelBoundListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public YueKangMainTitleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation runs after the base addTo and sets up the bind-time state checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, YueKangMainTitleModel.ModelHolder object, final int position) {
    // Throws with this message if count or percent changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final YueKangMainTitleModel.ModelHolder object, int position) {
    // The listener runs before the check that follows, so a listener that alters count or percent
    // makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YueKangMainTitleModel_ onBind(OnModelBoundListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> listener) {
    // onMutation precedes each write so a change to a model already in use can be caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(YueKangMainTitleModel.ModelHolder object) {
    // The unbind listener is called only after the base unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public YueKangMainTitleModel_ onUnbind(OnModelUnboundListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public YueKangMainTitleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public YueKangMainTitleModel_ count(int count) {
    onMutation();
    this.count = count;
    return this;
  }

  public int count() {
    return this.count;
  }

  @Override
  public YueKangMainTitleModel_ percent(double percent) {
    onMutation();
    this.percent = percent;
    return this;
  }

  public double percent() {
    return this.percent;
  }

  @Override
  public YueKangMainTitleModel_ onQuestionListener(View.OnClickListener onQuestionListener) {
    onMutation();
    this.onQuestionListener = onQuestionListener;
    return this;
  }

  public View.OnClickListener onQuestionListener() {
    return this.onQuestionListener;
  }

  /**
   * Each id overload returns this as YueKangMainTitleModel_ so chained calls keep the concrete
   * type.
   */
  @Override
  public YueKangMainTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide delegate to the base and return this.
   */
  @Override
  public YueKangMainTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YueKangMainTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YueKangMainTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected YueKangMainTitleModel.ModelHolder createNewHolder() {
    // A fresh holder; bindView fills in its views.
    return new ModelHolder();
  }

  @Override
  public YueKangMainTitleModel_ reset() {
    // Zeroes count and percent and clears the rest before the base reset, so a reset model would
    // display "0" and "0%".
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.count = 0;
    this.percent = 0;
    this.onQuestionListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof YueKangMainTitleModel_)) return false;
    // The base comparison, for state such as the id, comes first.
    if (!super.equals(o)) return false;
    YueKangMainTitleModel_ that = (YueKangMainTitleModel_) o;
    // The callbacks, the context and the question listener count only by nullness.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    if (count != that.count) {
      return false;
    }
    // Double.compare rather than ==, so NaN equals NaN while 0.0 and -0.0 differ.
    if (Double.compare(that.percent, percent) != 0) {
      return false;
    }
    if ((onQuestionListener == null) != (that.onQuestionListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field, wrapping in int, with null-or-not fields
    // adding 1 or 0 as equals compares them.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    // count is added as it is; any int overflow in the sum just wraps.
    result = 31 * result + count;
    // The same mix as Double.hashCode: the high and low 32 bits of the bit pattern are XORed. 0.0
    // adds 0 while -0.0 adds a nonzero value, which agrees with equals telling them apart.
    result = 31 * result + (int) (Double.doubleToLongBits(percent) ^ (Double.doubleToLongBits(percent) >>> 32));
    result = 31 * result + (onQuestionListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the four model fields, then the base model's string.
    return "YueKangMainTitleModel_{"
        + "context=" + context
        + ", count=" + count
        + ", percent=" + percent
        + ", onQuestionListener=" + onQuestionListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The default layout when layout is not called, matching the class annotation.
    return R.layout.model_yuekang_main_title;
  }
}
