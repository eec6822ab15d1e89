/*
 * Extends SearchUserModel with a chainable item setter and getter, optional bound and unbound
 * callbacks, and typed overrides of the id, layout and visibility calls, so a controller can
 * configure a search row fluently. Setters call onMutation before writing, and equals and hashCode
 * cover the item and whether each callback is set, which lets the checks in addTo, handlePreBind
 * and handlePostBind spot a change made after the model was added. A bind goes through
 * handlePreBind, the parent bind, then handlePostBind; unbind runs the parent unbind first and
 * then the unbound callback.
 */
package com.callelia.fitness.business.community.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.partner.vo.FindFriendVO;

public class SearchUserModel_ extends SearchUserModel
    implements GeneratedModel<SearchUserModel.SearchUserViewHolder>, SearchUserModelBuilder {
  /**
   * Optional callback run after each bind; only whether it is set affects equals and hashCode.
   */
  private OnModelBoundListener<SearchUserModel_, SearchUserModel.SearchUserViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run after each unbind, compared the same way.
   */
  private OnModelUnboundListener<SearchUserModel_, SearchUserModel.SearchUserViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time for the later bind checks to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      SearchUserModel.SearchUserViewHolder object, final int position) {
    // Fails with this message if item or a callback was changed after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SearchUserModel.SearchUserViewHolder object, int position) {
    // Fires after the parent bind has filled the holder from item, with the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Changing the model from inside bind or the bound callback makes this check fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchUserModel_ onBind(
      OnModelBoundListener<SearchUserModel_, SearchUserModel.SearchUserViewHolder> listener) {
    // onMutation runs before the write, while the model still holds its old state.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SearchUserModel.SearchUserViewHolder object) {
    super.unbind(object);
    // The unbound callback sees the holder only after the parent unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SearchUserModel_ onUnbind(
      OnModelUnboundListener<SearchUserModel_, SearchUserModel.SearchUserViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchUserModel_ item(FindFriendVO item) {
    onMutation();
    // item is compared through FindFriendVO.equals, so that class decides whether a new item
    // counts as a change.
    this.item = item;
    return this;
  }

  public FindFriendVO item() {
    return this.item;
  }

  @Override
  public SearchUserModel_ id(long id) {
    // The id, layout, span and visibility overrides delegate to the parent and return this as
    // SearchUserModel_ to keep chained calls typed.
    super.id(id);
    return this;
  }

  @Override
  public SearchUserModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchUserModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchUserModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchUserModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SearchUserModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchUserModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchUserModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchUserModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchUserModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchUserModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchUserModel_ reset() {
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
    if (!(o instanceof SearchUserModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchUserModel_ that = (SearchUserModel_) o;
    // Callbacks count only by presence; replacing one non-null callback with another leaves two
    // models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Same 31 * result + value folding as equals' field order: with super.hashCode() of 3 and only
    // the unbound callback set, the steps give 31 * 3 + 0 = 93, then 31 * 93 + 1 = 2884, then the
    // item's hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks are left out; the parent's toString follows the closing brace.
    return "SearchUserModel_{"
        + "item=" + item
        + "}"
        + super.toString();
  }
}
