/*
 * Concrete Epoxy model for the banner carousel. It adds chained setters for the banner click
 * listener and the image URL list, optional bound and unbound callbacks, and the Epoxy id,
 * visibility and layout settings. Each setter returns this so calls can be chained. Every setter
 * of model state calls onMutation first. addTo and the pre- and post-bind checks let Epoxy verify
 * that the state hashed into hashCode has not changed since the model joined a controller. equals
 * and hashCode drive Epoxy's diffing, so they decide when the banner row is rebound.
 */
package com.callelia.fitness.qingplus.common.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class BannerLoopModel_ extends BannerLoopModel
    implements GeneratedModel<BannerLoopModel.BannerLoopHolder>, BannerLoopModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; equals and
   * hashCode count only whether it is set, not which listener it is.
   */
  private OnModelBoundListener<BannerLoopModel_, BannerLoopModel.BannerLoopHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the parent unbind finishes; as with the bound listener, only its presence affects
   * equality.
   */
  private OnModelUnboundListener<BannerLoopModel_, BannerLoopModel.BannerLoopHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent addTo so the model is registered first; registering it for debug
    // validation gives the later state checks a baseline from add time.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BannerLoopModel.BannerLoopHolder object, final int position) {
    // Fails when the model's state changed after it was added to the controller but before this
    // bind at the given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BannerLoopModel.BannerLoopHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs before this check, so any change the listener makes to the model is
    // reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BannerLoopModel_ onBind(
      OnModelBoundListener<BannerLoopModel_, BannerLoopModel.BannerLoopHolder> listener) {
    // onMutation runs before the field changes so Epoxy's mutation check sees the model in its old
    // state; every state setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BannerLoopModel.BannerLoopHolder object) {
    // The parent unbind runs first, so the unbound listener sees the holder after the base
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BannerLoopModel_ onUnbind(
      OnModelUnboundListener<BannerLoopModel_, BannerLoopModel.BannerLoopHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BannerLoopModel_ onBannerListener(OnBannerListener onBannerListener) {
    onMutation();
    this.onBannerListener = onBannerListener;
    return this;
  }

  /**
   * Plain getter; unlike the setter it does not call onMutation.
   */
  public OnBannerListener onBannerListener() {
    return onBannerListener;
  }

  @Override
  public BannerLoopModel_ imageUrls(List<String> imageUrls) {
    onMutation();
    this.imageUrls = imageUrls;
    return this;
  }

  public List<String> imageUrls() {
    return imageUrls;
  }

  @Override
  public BannerLoopModel_ id(long id) {
    // Each id, layout, span and visibility override only delegates to EpoxyModel and narrows the
    // return type to BannerLoopModel_, so chained calls keep the banner setters available.
    super.id(id);
    return this;
  }

  @Override
  public BannerLoopModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerLoopModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BannerLoopModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerLoopModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public BannerLoopModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BannerLoopModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BannerLoopModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BannerLoopModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BannerLoopModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BannerLoopModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BannerLoopModel.BannerLoopHolder createNewHolder() {
    // Creates an empty holder that Epoxy binds to the inflated view.
    return new BannerLoopModel.BannerLoopHolder();
  }

  @Override
  public BannerLoopModel_ reset() {
    // This class's fields are set to null before the parent resets its own, so a reused model
    // starts with no listeners and no images.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onBannerListener = null;
    this.imageUrls = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BannerLoopModel_)) return false;
    if (!super.equals(o)) return false;
    BannerLoopModel_ that = (BannerLoopModel_) o;
    // Bound and unbound listeners are compared only by presence: two models with different
    // non-null listeners still count as equal, so swapping one of these listeners alone does not
    // make Epoxy rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The banner listener and the URL list use their own equals; a null field matches only another
    // null.
    if (onBannerListener != null ? !onBannerListener.equals(that.onBannerListener) : that.onBannerListener != null) {
      return false;
    }
    if (imageUrls != null ? !imageUrls.equals(that.imageUrls) : that.imageUrls != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each listener adds 1 if set and 0 if not; for example, a super hash of 7
    // with only the bound listener set gives 31*(31*7+1)+0 = 6758 after these two steps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onBannerListener != null ? onBannerListener.hashCode() : 0);
    result = 31 * result + (imageUrls != null ? imageUrls.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the banner fields, then appends the parent's description.
    return "BannerLoopModel_{" +
        "onBannerListener=" + onBannerListener +
        ", imageUrls=" + imageUrls +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless layout() was called with another resource.
    return R.layout.model_banner_loop;
  }
}
