/*
 * Wraps FeedPariseUserModel with Epoxy bookkeeping: chainable setters that call onMutation before
 * writing, optional bound and unbound callbacks, and equals and hashCode, which tell whether a
 * rebuilt row has changed. A controller adds the model through addTo, which records its state.
 * handlePreBind and handlePostBind check that this state has not changed around the bind, and
 * unbind notifies the unbound callback after the base unbind. reset clears the item and both
 * callbacks, returning the instance to its empty state.
 */
package com.callelia.fitness.business.community.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;

/**
 * Generated file. Do not modify! 
 */
public class FeedPariseUserModel_ extends FeedPariseUserModel
    implements GeneratedModel<FeedPariseUserModel.FeedPariseUserHolder>, FeedPariseUserModelBuilder {
  private OnModelBoundListener<FeedPariseUserModel_, FeedPariseUserHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FeedPariseUserModel_, FeedPariseUserHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FeedPariseUserHolder object,
      final int position) {
    // Fails if item or any setting changed after addTo, so the bound row always matches the state
    // that was diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FeedPariseUserHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after FeedPariseUserModel.bind has filled the holder. The check below then also
      // catches changes the callback makes.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FeedPariseUserModel_ onBind(
      OnModelBoundListener<FeedPariseUserModel_, FeedPariseUserHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FeedPariseUserHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FeedPariseUserModel_ onUnbind(
      OnModelUnboundListener<FeedPariseUserModel_, FeedPariseUserHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FeedPariseUserModel_ item(PraiseUserVO item) {
    // onMutation checks that the model may still be changed, so the item has to be set before
    // addTo.
    onMutation();
    this.item = item;
    return this;
  }

  public PraiseUserVO item() {
    return this.item;
  }

  /**
   * Each id, layout, span and visibility overload forwards to the base class and only narrows the
   * return type for chaining.
   */
  @Override
  public FeedPariseUserModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FeedPariseUserModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeedPariseUserModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeedPariseUserModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeedPariseUserModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FeedPariseUserModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FeedPariseUserModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeedPariseUserModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FeedPariseUserModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FeedPariseUserModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeedPariseUserModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FeedPariseUserModel_ reset() {
    // The callbacks and item are cleared before the base reset clears the id and the other base
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FeedPariseUserModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FeedPariseUserModel_ that = (FeedPariseUserModel_) o;
    // Callbacks count only by whether they are present, so replacing one non-null callback with
    // another does not make the row differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // item is compared with PraiseUserVO.equals, so whether two rows count as unchanged depends on
    // how that class defines equality.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With both callbacks and item null, each of these three steps adds 0, so the result is
    // super.hashCode() multiplied by 31 three times, wrapping on int overflow. Setting either
    // callback adds 1 at its step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only item is printed. The callbacks are left out, and the base description follows the
    // closing brace.
    return "FeedPariseUserModel_{"
        + "item=" + item
        + "}" + super.toString();
  }
}
