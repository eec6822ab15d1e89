/*
 * Builds and binds an Epoxy list item for a MyVipServiceDto, using
 * MyVipServiceModel.MyVipServiceHolder and the model_my_vipservice layout by default. Callers
 * configure the model through the chained builder methods and then add it to an EpoxyController.
 * After that point, onMutation guards the setters against further changes. Binding runs
 * handlePreBind, then the superclass bind, then handlePostBind. The two handle methods check that
 * the state recorded by addTo has not changed, and handlePostBind also notifies the optional
 * listener. Diffing relies on equals and hashCode, which use the context, the DTO and whether each
 * listener is set.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.personal.vo.MyVipServiceDto;

/**
 * Generated file. Do not modify! 
 */
public class MyVipServiceModel_ extends MyVipServiceModel
    implements GeneratedModel<MyVipServiceModel.MyVipServiceHolder>, MyVipServiceModelBuilder {
  /**
   * Stored by onBind and invoked after each bind; equality only considers whether it is present.
   */
  private OnModelBoundListener<MyVipServiceModel_, MyVipServiceModel.MyVipServiceHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyVipServiceModel_, MyVipServiceModel.MyVipServiceHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must run after super.addTo, and captures the state that the later validation calls compare
    // with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MyVipServiceModel.MyVipServiceHolder object, final int position) {
    // Catches a model that was changed between being added and being bound, and reports it with
    // this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MyVipServiceModel.MyVipServiceHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Placed after the listener callback, so a change made by the listener during bind is also
    // detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MyVipServiceModel_ onBind(
      OnModelBoundListener<MyVipServiceModel_, MyVipServiceModel.MyVipServiceHolder> listener) {
    // Rejects the change when the model is already added to a controller; otherwise the diff would
    // miss the new listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final MyVipServiceModel.MyVipServiceHolder object) {
    // Lets the superclass finish unbinding before the unbound listener, if any, is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyVipServiceModel_ onUnbind(
      OnModelUnboundListener<MyVipServiceModel_, MyVipServiceModel.MyVipServiceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyVipServiceModel_ context(Activity context) {
    onMutation();
    // The Activity is part of equals and hashCode, so swapping it marks the model as changed.
    this.context = context;
    return this;
  }

  public Activity context() {
    return this.context;
  }

  @Override
  public MyVipServiceModel_ myVipServiceDto(MyVipServiceDto myVipServiceDto) {
    onMutation();
    // MyVipServiceDto.equals decides whether the item is rebound when a controller rebuilds with
    // fresh data.
    this.myVipServiceDto = myVipServiceDto;
    return this;
  }

  public MyVipServiceDto myVipServiceDto() {
    return this.myVipServiceDto;
  }

  @Override
  public MyVipServiceModel_ id(long id) {
    // Delegates to EpoxyModel and returns this typed as MyVipServiceModel_ so that chained calls
    // stay on this class.
    super.id(id);
    return this;
  }

  @Override
  public MyVipServiceModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyVipServiceModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyVipServiceModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyVipServiceModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public MyVipServiceModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyVipServiceModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MyVipServiceModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MyVipServiceModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyVipServiceModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyVipServiceModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MyVipServiceModel.MyVipServiceHolder createNewHolder() {
    // Creates a new holder whenever Epoxy creates a view for this model type.
    return new MyVipServiceModel.MyVipServiceHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) has supplied another resource id.
    return R.layout.model_my_vipservice;
  }

  @Override
  public MyVipServiceModel_ reset() {
    // Subclass fields are cleared before super.reset so that the whole model returns to its
    // initial state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    myVipServiceDto = null;

    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyVipServiceModel_)) return false;
    if (!super.equals(o)) return false;
    MyVipServiceModel_ that = (MyVipServiceModel_) o;
    // Comparing only whether each listener is set keeps freshly created lambdas from making
    // otherwise equal models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe: two null contexts match, while null against non-null does not.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (myVipServiceDto != null ? !myVipServiceDto.equals(that.myVipServiceDto) : that.myVipServiceDto != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0. For example, with a superclass hash h and only the unbound
    // listener set, the two steps give 31 * (31 * h + 0) + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (myVipServiceDto != null ? myVipServiceDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are omitted; the output shows the context and DTO followed by the superclass text.
    return "MyVipServiceModel_{"
        + "context=" + context
        + ", myVipServiceDto=" + myVipServiceDto
        + "}"
        + super.toString();
  }
}
