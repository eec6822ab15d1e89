/*
 * A concrete model class that a controller can add, with chained setters for height, context and
 * the banner list, optional bound and unbound listeners, and value equality. Setters call
 * validateMutability before writing, so the model can't be changed once a controller holds it. The
 * pre- and post-bind hooks check its state against its state when it was added. equals and
 * hashCode cover the three attributes plus whether each listener is set.
 */
package com.callelia.fitness.qingplus.home.recommend.models;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.home.recommend.dto.RecommendBannerDto;

import java.util.List;

public class RecommendBannerModel_ extends RecommendBannerModel
    implements GeneratedModel<RecommendBannerModel.ViewHolder> {
  /**
   * Called after each bind with this model, the holder and its position; null means no callback.
   */
  private OnModelBoundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Adds the model through the base class, then runs the extra validation step on that add.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecommendBannerModel.ViewHolder object, final int position) {
    // Fails the bind if any attribute was changed after the model went into the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendBannerModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so changes made inside bind or inside that listener are both
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Returns this for chaining; validateMutability refuses the change once the model is in use.
   */
  public RecommendBannerModel_ onBind(
      OnModelBoundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> listener) {
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecommendBannerModel.ViewHolder object) {
    // The base unbind stops the slide handler before the listener receives the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public RecommendBannerModel_ onUnbind(
      OnModelUnboundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each attribute has a setter that checks mutability and returns this, and a getter of the same
   * name that takes no arguments.
   */
  public RecommendBannerModel_ height(int height) {
    validateMutability();
    this.height = height;
    return this;
  }

  public int height() {
    return height;
  }

  public RecommendBannerModel_ context(Context context) {
    validateMutability();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  public RecommendBannerModel_ mRecommendBannerDtos(List<RecommendBannerDto> mRecommendBannerDtos) {
    validateMutability();
    this.mRecommendBannerDtos = mRecommendBannerDtos;
    return this;
  }

  public List<RecommendBannerDto> mRecommendBannerDtos() {
    return mRecommendBannerDtos;
  }

  /**
   * The id overloads only narrow the return type to this class, so chained calls keep access to
   * the banner setters.
   */
  @Override
  public RecommendBannerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendBannerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendBannerModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public RecommendBannerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendBannerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendBannerModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears the listeners and attributes to their defaults, 0 and null, before the base reset.
   */
  @Override
  public RecommendBannerModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    height = 0;
    context = null;
    mRecommendBannerDtos = null;
    super.reset();
    return this;
  }

  /**
   * Listeners count only by presence, so swapping one listener for another does not make two
   * models unequal; context uses its own equals, and the list compares element by element through
   * RecommendBannerDto.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RecommendBannerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecommendBannerModel_ that = (RecommendBannerModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (height != that.height) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (mRecommendBannerDtos != null ? !mRecommendBannerDtos.equals(that.mRecommendBannerDtos) : that.mRecommendBannerDtos != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same fields as equals with the 31 multiplier, listeners as 1 or 0, so equal models
    // always get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + height;
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (mRecommendBannerDtos != null ? mRecommendBannerDtos.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text.
    return "RecommendBannerModel_{"
        + "height=" + height
        + ", context=" + context
        + ", mRecommendBannerDtos=" + mRecommendBannerDtos
        + "}"
        + super.toString();
  }
}
