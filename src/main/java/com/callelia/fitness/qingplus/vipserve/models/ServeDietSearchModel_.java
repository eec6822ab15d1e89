/*
 * Wraps ServeDietSearchModel so an Epoxy controller can add, bind and compare it, and adds
 * optional bound and unbound listeners to its state. Each fluent setter calls the parent and
 * returns this type, so chained calls keep the subtype. The listener setters call onMutation
 * first, so Epoxy can flag a change made after the model was added. Around each bind, Epoxy calls
 * handlePreBind, then the parent bind, then handlePostBind, and both hooks recheck the state
 * recorded in addTo.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;

public class ServeDietSearchModel_ extends ServeDietSearchModel
    implements GeneratedModel<ServeDietSearchModel.ModelHolder>, ServeDietSearchModelBuilder {
  /**
   * Invoked from handlePostBind after each bind; null unless onBind set it, and reset clears it.
   */
  private OnModelBoundListener<ServeDietSearchModel_, ServeDietSearchModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ServeDietSearchModel_, ServeDietSearchModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's current state with the controller, so the later validate calls can tell
    // whether the model changed after being added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final ServeDietSearchModel.ModelHolder object, final int position) {
    // Fails the bind if the model's state no longer matches what addTo recorded, before any view
    // is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ServeDietSearchModel.ModelHolder object, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that changes this model makes
      // that check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ServeDietSearchModel_ onBind(
      OnModelBoundListener<ServeDietSearchModel_, ServeDietSearchModel.ModelHolder> listener) {
    // onMutation comes before the assignment, so with validation on, a change to a model already
    // added is reported before the state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ServeDietSearchModel.ModelHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ServeDietSearchModel_ onUnbind(
      OnModelUnboundListener<ServeDietSearchModel_, ServeDietSearchModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ServeDietSearchModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServeDietSearchModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServeDietSearchModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ServeDietSearchModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServeDietSearchModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ServeDietSearchModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ServeDietSearchModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ServeDietSearchModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ServeDietSearchModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ServeDietSearchModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServeDietSearchModel_ hide() {
    super.hide();
    return this;
  }

    @Override
    protected ServeDietSearchModel.ModelHolder createNewHolder() {
        return new ModelHolder();
    }

    @Override
    public ServeDietSearchModel_ reset() {
        // The listeners are dropped before super.reset, so a reused model starts without callbacks
        // from its last use.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ServeDietSearchModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ServeDietSearchModel_ that = (ServeDietSearchModel_) o;
        // Listeners count only as set or unset, so two models with different non-null listeners
        // still compare equal; this matches hashCode, which adds 1 for each listener that is set.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example: with parent hash h, a bound listener set and no unbound one, the result
        // is 31*(31*h+1)+0 = 961*h+31.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The braces stay empty because the only fields of this class are the listeners, and they
        // are left out.
        return "ServeDietSearchModel_{"
                + "}"
                + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Used only when layout was not called with another resource.
        return R.layout.model_serve_diet_search;
    }
}
