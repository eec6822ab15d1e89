/*
 * Extends the food row model with chained setters, bind and unbind hooks and the equality that
 * decides whether a row must be redrawn. Every setter calls onMutation before writing, so the base
 * class can reject changes made after the model was added to a controller. Binding runs in a fixed
 * order: handlePreBind checks the model has not changed since it was added, the base bind fills
 * the views, and handlePostBind runs the bound listener and checks again. equals and hashCode read
 * the same fields, so two models that compare equal share a hash.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;

public class FoodBankModel_ extends FoodBankModel
    implements GeneratedModel<FoodBankModel.FoodBankHolder>, FoodBankModelBuilder {
  private OnModelBoundListener<FoodBankModel_, FoodBankModel.FoodBankHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FoodBankModel_, FoodBankModel.FoodBankHolder> onModelUnboundListener_epoxyGeneratedModel;

  public FoodBankModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adding with debug validation gives the checks in handlePreBind and handlePostBind a recorded
    // state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FoodBankModel.FoodBankHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FoodBankModel.FoodBankHolder object, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs after the views are filled, and the check after it throws if the
      // listener or bind changed the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FoodBankModel_ onBind(
      OnModelBoundListener<FoodBankModel_, FoodBankModel.FoodBankHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FoodBankModel.FoodBankHolder object) {
    super.unbind(object);
    // super.unbind runs first, so the listener sees the holder after the base class has finished
    // with it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FoodBankModel_ onUnbind(
      OnModelUnboundListener<FoodBankModel_, FoodBankModel.FoodBankHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FoodBankModel_ item(FitNutrientV4VO item) {
    onMutation();
    this.item = item;
    return this;
  }

  public FitNutrientV4VO item() {
    return this.item;
  }

  @Override
  public FoodBankModel_ keywords(String keywords) {
    onMutation();
    this.keywords = keywords;
    return this;
  }

  public String keywords() {
    return this.keywords;
  }

  @Override
  public FoodBankModel_ modelFrom(int modelFrom) {
    onMutation();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return this.modelFrom;
  }

  @Override
  public FoodBankModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FoodBankModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FoodBankModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FoodBankModel_ id(CharSequence key1) {
    super.id(key1);
    return this;
  }

  @Override
  public FoodBankModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public FoodBankModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public FoodBankModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FoodBankModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FoodBankModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FoodBankModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FoodBankModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FoodBankModel_ reset() {
    // Clears listeners and attributes before the base reset, so a reused model carries no item,
    // keywords or listeners, and modelFrom returns to 0.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    item = null;
    keywords = null;
    modelFrom = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof FoodBankModel_)) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    FoodBankModel_ that = (FoodBankModel_) o;

    // Listeners count only by presence: replacing one non-null listener with another leaves the
    // models equal, so that change alone does not rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null)
        != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null)
        != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The item is compared with its own equals, so FitNutrientV4VO decides whether an edited food
    // counts as a change.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // keywords are compared by value, so "ap" and "app" differ and trigger a rebind.
    if (keywords != null ? !keywords.equals(that.keywords) : that.keywords != null) {
      return false;
    }
    if (modelFrom != that.modelFrom) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Each listener adds 1 when present, and item and keywords add their hashCode.
    int result = super.hashCode();
    // For example, with both listeners set, these two steps give 31*(31*base+1)+1 before the item
    // is mixed in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (keywords != null ? keywords.hashCode() : 0);
    // modelFrom is added as is, so two models that differ only in this flag get different hashes.
    result = 31 * result + modelFrom;
    return result;
  }

  @Override
  public String toString() {
    // Lists the three row attributes, then appends the base model's own text.
    return "FoodBankModel_{" +
        "item=" + item +
        ", keywords=" + keywords +
        ", modelFrom=" + modelFrom +
        "}" + super.toString();
  }
}
