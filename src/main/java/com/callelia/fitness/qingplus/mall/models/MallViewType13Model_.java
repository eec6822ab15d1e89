/*
 * Concrete type-13 header model that Epoxy creates and binds. Attribute and listener setters call
 * onMutation before writing. addTo and the two bind hooks let Epoxy detect changes made after the
 * model was added or during bind. equals and hashCode compare modelData by value but listeners and
 * context only by presence, and that decides whether Epoxy rebinds a header row.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallViewType13Dto;

/**
 * Generated file. Do not modify!
 */
public class MallViewType13Model_ extends MallViewType13Model implements GeneratedModel<MallViewType13Model.ModelHolder>, MallViewType13ModelBuilder {
  /**
   * Invoked from handlePostBind when non-null.
   */
  private OnModelBoundListener<MallViewType13Model_, MallViewType13Model.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MallViewType13Model_, MallViewType13Model.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public MallViewType13Model_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy validate later state against the state this model had when added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, MallViewType13Model.ModelHolder object, final int position) {
    // Fails if a setter ran after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MallViewType13Model.ModelHolder object, int position) {
    // The listener runs after the views are filled. The state is then rechecked, so it must not
    // call setters on this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MallViewType13Model_ onBind(OnModelBoundListener<MallViewType13Model_, MallViewType13Model.ModelHolder> listener) {
    // The mutation check comes before the assignment, so an illegal change is caught before the
    // state differs.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MallViewType13Model.ModelHolder object) {
    // Base unbind first, then the optional listener with the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MallViewType13Model_ onUnbind(OnModelUnboundListener<MallViewType13Model_, MallViewType13Model.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MallViewType13Model_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Reading the field needs no mutation check.
   */
  public Context context() {
    return this.context;
  }

  @Override
  public MallViewType13Model_ modelData(MallViewType13Dto modelData) {
    onMutation();
    this.modelData = modelData;
    return this;
  }

  public MallViewType13Dto modelData() {
    return this.modelData;
  }

  @Override
  public MallViewType13Model_ id(long id) {
    // Overloads delegate and return this typed as MallViewType13Model_ so chains do not lose the
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public MallViewType13Model_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MallViewType13Model_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MallViewType13Model_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MallViewType13Model_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public MallViewType13Model_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MallViewType13Model_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MallViewType13Model_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public MallViewType13Model_ show() {
    super.show();
    return this;
  }

  @Override
  public MallViewType13Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MallViewType13Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MallViewType13Model.ModelHolder createNewHolder() {
    // A new holder per created view, bound against the default layout.
    return new ModelHolder();
  }

  @Override
  public MallViewType13Model_ reset() {
    // Clears both listeners and both attributes before the base reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.modelData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MallViewType13Model_)) return false;
    if (!super.equals(o)) return false;
    MallViewType13Model_ that = (MallViewType13Model_) o;
    // A replaced but still non-null listener leaves models equal, so Epoxy does not rebind for it.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Context counts only as present or absent.
    if ((context == null) != (that.context == null)) {
      return false;
    }
    // modelData uses its own equals; two DTOs equal by that method give equal models.
    if (modelData != null ? !modelData.equals(that.modelData) : that.modelData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field by field, so equal models produce equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (modelData != null ? modelData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are not printed.
    return "MallViewType13Model_{"
        + "context=" + context
        + ", modelData=" + modelData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Fallback layout when no layout(int) was set.
    return R.layout.model_mall_view_type13;
  }
}
