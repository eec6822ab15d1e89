/*
 * Concrete Epoxy model for the banner card, built on FatScalePKBannerModel. It adds the chainable
 * context setter, optional bind and unbind listeners, the default layout model_fatscale_pk_banner,
 * and holder creation. The setter calls onMutation before writing, and equals and hashCode include
 * context, so Epoxy's diffing and debug checks see a changed Activity. addTo snapshots the state,
 * and handlePreBind and handlePostBind compare against it, so the model must stay unchanged once
 * added.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

public class FatScalePKBannerModel_ extends FatScalePKBannerModel
    implements GeneratedModel<FatScalePKBannerModel.FatScalePKBannerHolder>, FatScalePKBannerModelBuilder {
  /**
   * Only set-or-null matters for equals and hashCode, not which listener is set.
   */
  private OnModelBoundListener<FatScalePKBannerModel_, FatScalePKBannerModel.FatScalePKBannerHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FatScalePKBannerModel_, FatScalePKBannerModel.FatScalePKBannerHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // With debug validation on, this records the hash that the two bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FatScalePKBannerModel.FatScalePKBannerHolder object, final int position) {
    // This fails if context or a listener changed between addTo and the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FatScalePKBannerModel.FatScalePKBannerHolder object,
      int position) {
    // The listener runs after bind has attached the click handler, and the following check catches
    // changes made during bind or by the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public FatScalePKBannerModel_ onBind(
      OnModelBoundListener<FatScalePKBannerModel_, FatScalePKBannerModel.FatScalePKBannerHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final FatScalePKBannerModel.FatScalePKBannerHolder object) {
    // The base unbind runs first, then the optional listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public FatScalePKBannerModel_ onUnbind(
      OnModelUnboundListener<FatScalePKBannerModel_, FatScalePKBannerModel.FatScalePKBannerHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FatScalePKBannerModel_ context(Activity context) {
    // onMutation precedes the write so Epoxy can flag a context set on a model already added to a
    // controller.
    onMutation();
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public FatScalePKBannerModel_ id(long id) {
    // Delegates and narrows the return type so a chain can still reach context(...).
    super.id(id);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FatScalePKBannerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FatScalePKBannerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FatScalePKBannerModel.FatScalePKBannerHolder createNewHolder() {
    // Each call yields a new holder with its card field still unset.
    return new FatScalePKBannerModel.FatScalePKBannerHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_fatscale_pk_banner;
  }

  @Override
  public FatScalePKBannerModel_ reset() {
    // Clears both listeners and context before the base class resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof FatScalePKBannerModel_)) {
      return false;
    }

    // The base comparison runs first; context is then compared by equals, with null equal only to
    // null.
    if (!super.equals(o)) {
      return false;
    }

    FatScalePKBannerModel_ that = (FatScalePKBannerModel_) o;

    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: base hash 7, only the bind listener set and context null gives ((7*31+1)*31+0)*31+0
    // = 209498.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are not printed, and the base description is appended after the brace.
    return "FatScalePKBannerModel_{" +
        "context=" + context +
        "}" + super.toString();
  }
}
