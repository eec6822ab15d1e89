/*
 * Extends the feed-item Epoxy model with chaining setters, bind and unbind listeners and
 * value-based equality, so a controller can diff feed entries. Setters check mutability before
 * storing, and addTo registers the model with debug validation. The pre-bind and post-bind hooks
 * check that the model was not altered after being added or during binding. The bound listener
 * runs after binding and before that second check; the unbound listener runs after the superclass
 * unbind. reset returns every added field to its default before delegating.
 */
package com.callelia.fitness.qingplus.mine.focus.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;

public class FeedItemModel_ extends FeedItemModel
    implements GeneratedModel<FeedItemModel.FeedItemHolder> {
  /**
   * These listeners are held only to be called back. equals and hashCode look at whether each
   * listener is set, not at which one it is.
   */
  private OnModelBoundListener<FeedItemModel_, FeedItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FeedItemModel_, FeedItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FeedItemHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FeedItemHolder object,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public FeedItemModel_ onBind(
      OnModelBoundListener<FeedItemModel_, FeedItemHolder> listener) {
    // validateMutability comes before the assignment, so a change made after the model is added to
    // a controller is caught.
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FeedItemHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public FeedItemModel_ onUnbind(
      OnModelUnboundListener<FeedItemModel_, FeedItemHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * modelFrom and item are the attributes that feed equality and hashing, so changing either makes
   * the model compare as different when the controller diffs.
   */
  public FeedItemModel_ modelFrom(int modelFrom) {
    validateMutability();
    this.modelFrom = modelFrom;
    return this;
  }

  public int modelFrom() {
    return modelFrom;
  }

  public FeedItemModel_ item(NoteVO item) {
    validateMutability();
    this.item = item;
    return this;
  }

  public NoteVO item() {
    return item;
  }

  /**
   * The id, layout, show and hide overrides only narrow the return type so calls can chain.
   */
  @Override
  public FeedItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FeedItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeedItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeedItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeedItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FeedItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeedItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FeedItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeedItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears this class's fields first, then lets the superclass reset its own state.
   */
  @Override
  public FeedItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    modelFrom = 0;
    item = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FeedItemModel_)) return false;
    if (!super.equals(o)) return false;
    FeedItemModel_ that = (FeedItemModel_) o;
    // Two models differ if only one of them has a bound or unbound listener. Two different
    // non-null listeners still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (modelFrom != that.modelFrom) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener contributes 1 or 0, modelFrom its value and item its hash,
    // folded with the usual multiply-by-31 step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + modelFrom;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only modelFrom and item, then appends the superclass string.
    return "FeedItemModel_{" +
        "modelFrom=" + modelFrom +
        ", item=" + item +
        "}" + super.toString();
  }
}
