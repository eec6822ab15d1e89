/*
 * Extends ThinHeaderModel with setters for its three attributes, bind and unbind listeners, and
 * the equality Epoxy uses to decide whether a header row has changed. The attribute and listener
 * setters call onMutation first, which lets Epoxy reject changes once the model has been added to
 * a controller. addTo records the model's state, and the pre-bind and post-bind hooks compare
 * against it, so an attribute changed between adding and binding, or inside the bind listener, is
 * reported with the message passed in.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.BonusInformationDto;

public class ThinHeaderModel_ extends ThinHeaderModel implements GeneratedModel<ThinHeaderModel.ThinHeaderHolder>, ThinHeaderModelBuilder {
  /**
   * Listeners count in equals and hashCode only by being set or not.
   */
  private OnModelBoundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The add comes before the state is recorded that the bind hooks later check.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ThinHeaderModel.ThinHeaderHolder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinHeaderModel.ThinHeaderHolder object, int position) {
    // Runs after ThinHeaderModel.bind has filled the holder, then re-checks the state, so an
    // attribute changed inside the listener fails that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThinHeaderModel_ onBind(OnModelBoundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinHeaderModel.ThinHeaderHolder object) {
    // The base unbind, which unregisters the model from RxBus, runs before the unbind listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ThinHeaderModel_ onUnbind(OnModelUnboundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }


  @Override
  public ThinHeaderModel_ schemeFirstUrl(String schemeFirstUrl) {
    // Like buyUrl and item below, the new value reaches the holder only at the next bind.
    onMutation();
    this.schemeFirstUrl = schemeFirstUrl;
    return this;
  }

  public String schemeFirstUrl() {
    return schemeFirstUrl;
  }

  @Override
  public ThinHeaderModel_ buyUrl(String buyUrl) {
    onMutation();
    this.buyUrl = buyUrl;
    return this;
  }

  public String buyUrl() {
    return buyUrl;
  }

  @Override
  public ThinHeaderModel_ item(BonusInformationDto item) {
    onMutation();
    this.item = item;
    return this;
  }

  public BonusInformationDto item() {
    return item;
  }

  public ThinHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  public ThinHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public ThinHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public ThinHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public ThinHeaderModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public ThinHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public ThinHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  public ThinHeaderModel_ show() {
    super.show();
    return this;
  }

  public ThinHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public ThinHeaderModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Sets both listeners and all three attributes to null before the base reset; a header bound
   * after this has a null item, so bindData leaves its views as they were.
   */
  public ThinHeaderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    schemeFirstUrl = null;
    buyUrl = null;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ThinHeaderModel_)) {
      return false;
    }
    // The base comparison covers what EpoxyModel itself compares, such as the id.
    if (!super.equals(o)) {
      return false;
    }
    ThinHeaderModel_ that = (ThinHeaderModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Each attribute is compared null-safely: both null counts as equal, otherwise String or
    // BonusInformationDto equals decides; e.g. a null buyUrl against a set one makes the models
    // differ.
    if (schemeFirstUrl != null ? !schemeFirstUrl.equals(that.schemeFirstUrl) : that.schemeFirstUrl != null) {
      return false;
    }
    if (buyUrl != null ? !buyUrl.equals(that.buyUrl) : that.buyUrl != null) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in the same fields in the same order as equals, multiplying by 31 before each; e.g. if
    // the base hash were 1, with no listeners, no URLs and no item the result is 31^5 = 28629151.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (schemeFirstUrl != null ? schemeFirstUrl.hashCode() : 0);
    result = 31 * result + (buyUrl != null ? buyUrl.hashCode() : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three attributes, not the listeners, then appends the base description.
    return "ThinHeaderModel_{"
        + "schemeFirstUrl=" + schemeFirstUrl
        + ", buyUrl=" + buyUrl
        + ", item=" + item
        + "}" 
        + super.toString();
  }
}
