/*
 * Concrete Epoxy model for the detail row, adding the required GeneratedModel hooks and the
 * builder setters on top of DataCenterDetailModel. A controller adds it with addTo; each setter
 * calls onMutation first so Epoxy can reject changes made after that point. When the adapter binds
 * a row, handlePreBind validates, the superclass bind fills the holder, and handlePostBind runs
 * the bound listener and validates again. equals and hashCode cover every field, so Epoxy's
 * diffing rebinds a row only when one of them changes.
 */
package com.callelia.fitness.business.datacenter.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.datacenter.dto.DCDetailDataListItemModel;

public class DataCenterDetailModel_ extends DataCenterDetailModel implements GeneratedModel<DataCenterDetailModel.DataCenterDetailHolder>, DataCenterDetailModelBuilder {
  private OnModelBoundListener<DataCenterDetailModel_, DataCenterDetailModel.DataCenterDetailHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DataCenterDetailModel_, DataCenterDetailModel.DataCenterDetailHolder> onModelUnboundListener_epoxyGeneratedModel;

  public DataCenterDetailModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs Epoxy's debug validation after the superclass has added the model, so a later change to
    // the model can be detected.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataCenterDetailModel.DataCenterDetailHolder object, final int position) {
    // Fails if any field changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataCenterDetailModel.DataCenterDetailHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that mutates the model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DataCenterDetailModel_ onBind(
      OnModelBoundListener<DataCenterDetailModel_, DataCenterDetailModel.DataCenterDetailHolder> listener) {
    // Each setter checks mutability before writing, so a model already added to a controller
    // throws instead of changing silently.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataCenterDetailModel.DataCenterDetailHolder holder) {
    // The superclass unbind runs first, so the RxBus unregister happens before the unbound
    // listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public DataCenterDetailModel_ onUnbind(
      OnModelUnboundListener<DataCenterDetailModel_, DataCenterDetailModel.DataCenterDetailHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DataCenterDetailModel_ item(DCDetailDataListItemModel item) {
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * Getter overloads share the setter names and differ only by taking no argument.
   */
  public DCDetailDataListItemModel item() {
    return this.item;
  }

  @Override
  public DataCenterDetailModel_ type(int type) {
    onMutation();
    this.type = type;
    return this;
  }

  public int type() {
    return this.type;
  }

  @Override
  public DataCenterDetailModel_ tabIndex(int tabIndex) {
    onMutation();
    this.tabIndex = tabIndex;
    return this;
  }

  public int tabIndex() {
    return this.tabIndex;
  }

  @Override
  public DataCenterDetailModel_ isShowDate(boolean isShowDate) {
    onMutation();
    this.isShowDate = isShowDate;
    return this;
  }

  public boolean isShowDate() {
    return this.isShowDate;
  }

  /**
   * Each id overload delegates to EpoxyModel and only narrows the return type so chaining keeps
   * this class.
   */
  @Override
  public DataCenterDetailModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DataCenterDetailModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DataCenterDetailModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DataCenterDetailModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DataCenterDetailModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DataCenterDetailModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DataCenterDetailModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DataCenterDetailModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show and hide change only visibility through the superclass and return this model for
   * chaining.
   */
  @Override
  public DataCenterDetailModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DataCenterDetailModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DataCenterDetailModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DataCenterDetailModel_ reset() {
    // Returns every field to its Java default before the superclass reset, so a reused model
    // starts with no item, type 0, tab 0 and the date flag off.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    this.type = 0;
    this.tabIndex = 0;
    this.isShowDate = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DataCenterDetailModel_)) return false;
    // Superclass equality, which covers the id and other base fields, must hold before any field
    // here is compared.
    if (!super.equals(o)) return false;

    DataCenterDetailModel_ that = (DataCenterDetailModel_) o;

    // Listeners count only by presence: two models that each have a different non-null bound
    // listener still compare equal, so swapping one listener for another does not cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    if (type != that.type) return false;
    if (tabIndex != that.tabIndex) return false;
    if (isShowDate != that.isShowDate) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field using the usual 31 multiplier; for example, with base hash 0,
    // no listeners, no item, type 2, tab 1 and the flag on, the result is ((2·31)+1)·31+1 = 1954.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + type;
    result = 31 * result + tabIndex;
    result = 31 * result + (isShowDate ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the four row fields; the listeners are left out and the superclass description is
    // appended.
    return "DataCenterDetailModel_{" +
        "item=" + item +
        ", type=" + type +
        ", tabIndex=" + tabIndex +
        ", isShowDate=" + isShowDate +
        "}" + super.toString();
  }
}
