/*
 * Extends TraditionSportListItemModel with chainable setters, bind and unbind listener hooks, and
 * state checks, so a controller can build list rows from a TraditionSportDto, a keywords string
 * and an rxbusRecordWindowKey. Every setter calls onMutation before writing its field and returns
 * this for chaining. addTo records the model's state through addWithDebugValidation, and the
 * pre-bind and post-bind hooks later compare the model against that record. equals and hashCode
 * compare item by value, but compare the two listeners, keywords and rxbusRecordWindowKey only by
 * whether they are null.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;

public class TraditionSportListItemModel_ extends TraditionSportListItemModel
    implements GeneratedModel<TraditionSportListItemModel.TraditionSportListItemHolder>, TraditionSportListItemModelBuilder {
  /**
   * Optional callback that handlePostBind runs after each bind; null means none is set.
   */
  private OnModelBoundListener<TraditionSportListItemModel_, TraditionSportListItemModel.TraditionSportListItemHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback that runs after the base unbind; null means none is set.
   */
  private OnModelUnboundListener<TraditionSportListItemModel_, TraditionSportListItemModel.TraditionSportListItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, which handlePreBind and handlePostBind
    // later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      final TraditionSportListItemModel.TraditionSportListItemHolder object, final int position) {
    // Compares the current state with the one recorded in addTo; this message names the window
    // between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TraditionSportListItemModel.TraditionSportListItemHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second state check, so a listener that changes this model is
      // caught by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public TraditionSportListItemModel_ onBind(
      OnModelBoundListener<TraditionSportListItemModel_, TraditionSportListItemModel.TraditionSportListItemHolder> listener) {
    // Setting a listener counts as a change, so onMutation runs first, as it does in every other
    // setter here.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final TraditionSportListItemModel.TraditionSportListItemHolder object) {
    // The base unbind runs first, so the listener is called only after it has finished.
    super.unbind(object);

    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public TraditionSportListItemModel_ onUnbind(
      OnModelUnboundListener<TraditionSportListItemModel_, TraditionSportListItemModel.TraditionSportListItemHolder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TraditionSportListItemModel_ item(TraditionSportDto item) {
    onMutation();
    // item is the only field here that equals compares by value, so replacing it with an unequal
    // dto makes the model differ.
    this.item = item;
    return this;
  }

  public TraditionSportDto item() {
    return item;
  }

  @Override
  public TraditionSportListItemModel_ keywords(String keywords) {
    onMutation();
    // Only whether keywords is null counts in equals and hashCode: models holding "run" and "swim"
    // compare equal, while "run" and null do not.
    this.keywords = keywords;
    return this;
  }

  public String keywords() {
    return keywords;
  }

  @Override
  public TraditionSportListItemModel_ rxbusRecordWindowKey(String rxbusRecordWindowKey) {
    onMutation();
    // As with keywords, only whether this value is null affects equals and hashCode.
    this.rxbusRecordWindowKey = rxbusRecordWindowKey;
    return this;
  }

  public String rxbusRecordWindowKey() {
    return rxbusRecordWindowKey;
  }

  @Override
  public TraditionSportListItemModel_ id(long id) {
    // Each id, layout, span and visibility overload below delegates to the base method and only
    // narrows the return type so calls can keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TraditionSportListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TraditionSportListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TraditionSportListItemModel_ reset() {
    // Clears this class's fields and both listeners before the base reset runs, leaving a blank
    // model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    keywords = null;
    rxbusRecordWindowKey = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TraditionSportListItemModel_)) return false;
    // The base comparison runs before any field of this class is read.
    if (!super.equals(o)) return false;
    TraditionSportListItemModel_ that = (TraditionSportListItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // item uses its own equals, and null matches only null.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((keywords == null) != (that.keywords == null)) {
      return false;
    }
    if ((rxbusRecordWindowKey == null) != (that.rxbusRecordWindowKey == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 here, which matches equals, since equals checks listeners only for
    // null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (keywords != null ? 1 : 0);
    result = 31 * result + (rxbusRecordWindowKey != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base model's text follows the closing brace.
    return "TraditionSportListItemModel_{" +
        "item=" + item +
        ", keywords=" + keywords +
        ", rxbusRecordWindowKey=" + rxbusRecordWindowKey +
        "}" + super.toString();
  }
}
