/*
 * Concrete Epoxy model for a menu card, generated from YueChiMenuModel. It holds the attributes
 * plus optional bound and unbound callbacks. Each setter calls onMutation before writing, so Epoxy
 * can refuse changes once the model is in a controller, then returns this for chaining. During
 * binding the model is checked before and after the bind work; the bound callback runs after bind,
 * and the unbound callback runs after the base unbind. equals and hashCode cover the attributes so
 * that diffing can tell when a row must be rebound.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDietMenuDTO;

/**
 * Generated file. Do not modify! 
 */
public class YueChiMenuModel_ extends YueChiMenuModel implements GeneratedModel<YueChiMenuModel.ModelHolder>, YueChiMenuModelBuilder {
  /**
   * Optional callbacks set through onBind and onUnbind. In equals and hashCode they count only as
   * null or not null.
   */
  private OnModelBoundListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public YueChiMenuModel_() {
    super();
  }

  /**
   * Adds the model to the controller first, then registers it for the debug checks that it is not
   * altered afterwards.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final YueChiMenuModel.ModelHolder object,
      final int position) {
    // Fails if the attributes changed between addTo and this bind, and puts the position in the
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final YueChiMenuModel.ModelHolder object, int position) {
    // The bound callback runs after the holder's views are filled. The state is then checked again
    // in case bind or the callback changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YueChiMenuModel_ onBind(
      OnModelBoundListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(YueChiMenuModel.ModelHolder object) {
    // The unbound callback is invoked only after the base unbind has returned.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public YueChiMenuModel_ onUnbind(
      OnModelUnboundListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public YueChiMenuModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public YueChiMenuModel_ dietMenuDTO(YueChiDietMenuDTO dietMenuDTO) {
    onMutation();
    this.dietMenuDTO = dietMenuDTO;
    return this;
  }

  public YueChiDietMenuDTO dietMenuDTO() {
    return this.dietMenuDTO;
  }

  @Override
  public YueChiMenuModel_ clickListener(
      OnModelClickListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> listener) {
    onMutation();
    // A null listener clears the field. Otherwise the listener is wrapped in
    // WrappedEpoxyModelClickListener, so a plain view click reaches a handler that also receives
    // this model and its holder.
    if (listener == null) {
        this.clickListener = null;
    } else {
        this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public YueChiMenuModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public YueChiMenuModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YueChiMenuModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YueChiMenuModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public YueChiMenuModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YueChiMenuModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public YueChiMenuModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public YueChiMenuModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YueChiMenuModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public YueChiMenuModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YueChiMenuModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YueChiMenuModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each call returns a fresh holder that has no views yet.
   */
  @Override
  protected YueChiMenuModel.ModelHolder createNewHolder() {
    return new YueChiMenuModel.ModelHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_yuechi_menu;
  }

  /**
   * Clears the callbacks and the attributes, then lets the base reset its own state.
   */
  @Override
  public YueChiMenuModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.dietMenuDTO = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof YueChiMenuModel_)) return false;
    if (!super.equals(o)) return false;
    YueChiMenuModel_ that = (YueChiMenuModel_) o;
    // Listeners are compared only by presence. Two models with different non-null click listeners
    // are still equal, so a new listener instance on each build does not force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (dietMenuDTO != null ? !dietMenuDTO.equals(that.dietMenuDTO) : that.dietMenuDTO != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. With all five fields null, each step adds 0, so the result is
    // super.hashCode() times 31 five times, that is times 28629151, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (dietMenuDTO != null ? dietMenuDTO.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners print through their own toString, and the bound and unbound callbacks are left
    // out.
    return "YueChiMenuModel_{" +
        "context=" + context +
        ", dietMenuDTO=" + dietMenuDTO +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
