/*
 * Implements the PlanItemV62ModelBuilder setters over PlanItemV62Model, whose one attribute here
 * is the PlanDto data, plus optional bind and unbind callbacks. Setters pass through onMutation
 * before writing, and addTo records the hash the model had when it was added. handlePreBind and
 * handlePostBind compare against that hash, so a change after adding or during binding throws.
 * equals and hashCode are built from data and from whether each callback is set; they tell Epoxy
 * whether a row needs rebinding.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.Utils;

/**
 * Generated file. Do not modify!
 */
public class PlanItemV62Model_ extends PlanItemV62Model implements GeneratedModel<PlanItemV62Model.Holder>, PlanItemV62ModelBuilder {
  private OnModelBoundListener<PlanItemV62Model_, PlanItemV62Model.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PlanItemV62Model_, PlanItemV62Model.Holder> onModelUnboundListener_epoxyGeneratedModel;

  public PlanItemV62Model_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Placed after super.addTo so the recorded hash reflects the model exactly as it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PlanItemV62Model.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanItemV62Model.Holder object, int position) {
    // The bind callback runs once PlanItemV62Model has bound the holder; the second check then
    // catches any state changed by that bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlanItemV62Model_ onBind(OnModelBoundListener<PlanItemV62Model_, PlanItemV62Model.Holder> listener) {
    // onMutation runs before the write, so once the model reaches a controller the setter throws
    // and the field keeps its old value.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanItemV62Model.Holder object) {
    // Unbind order is the superclass first, then the callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlanItemV62Model_ onUnbind(OnModelUnboundListener<PlanItemV62Model_, PlanItemV62Model.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanItemV62Model_ data(PlanDto data) {
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * This getter skips onMutation, so it can be read after the model is added.
   */
  public PlanDto data() {
    return this.data;
  }

  @Override
  public PlanItemV62Model_ id(long id) {
    // Forwards to EpoxyModel and narrows the return type so chained calls stay on
    // PlanItemV62Model_.
    super.id(id);
    return this;
  }

  @Override
  public PlanItemV62Model_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanItemV62Model_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanItemV62Model_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanItemV62Model_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PlanItemV62Model_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanItemV62Model_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanItemV62Model_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public PlanItemV62Model_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanItemV62Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanItemV62Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected PlanItemV62Model.Holder createNewHolder() {
    return new Holder();
  }

  @Override
  public PlanItemV62Model_ reset() {
    // All three own fields go back to null before EpoxyModel's reset; data must be set again
    // before the model is reused.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanItemV62Model_)) return false;
    if (!super.equals(o)) return false;
    PlanItemV62Model_ that = (PlanItemV62Model_) o;
    // Callbacks compare by presence only, so swapping one bind callback for another keeps the
    // models equal and does not force a rebind; a change in data does.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals, with each callback adding 1 if set. Starting from super.hashCode() = 7 with
    // only the bind callback and null data: 7*31+1 = 218, 218*31 = 6758, 6758*31 = 209498.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlanItemV62Model_{"
        + "data=" + data
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless a layout(int) call overrides it.
    return R.layout.model_plan_item_v62;
  }
}
