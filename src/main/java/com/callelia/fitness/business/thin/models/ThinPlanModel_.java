/*
 * Concrete plan card model that Epoxy instantiates. It adds chainable setters and getters for
 * every field, optional bind and unbind listeners, and equality over all fields. Each setter calls
 * onMutation first, so a change made after the model was added to a controller is caught. addTo
 * registers the model with debug validation, and the pre-bind and post-bind hooks check that its
 * state stays the same through binding. reset returns every field to its default.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * Generated file. Do not modify! */
public class ThinPlanModel_ extends ThinPlanModel
        implements GeneratedModel<ThinPlanModel.ViewHolder>, ThinPlanModelBuilder {
    /**
     * Called after each bind with this model, the holder and the adapter position. Null means no
     * callback.
     */
    private OnModelBoundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

    /**
     * Called from unbind after the base unbind has run. Null means no callback.
     */
    private OnModelUnboundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation keeps the model's state as it was when added, so the bind hooks can
        // detect later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ThinPlanModel.ViewHolder object,
            final int position) {
        // Runs before bind and throws with this message if the model changed after it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
                + "controller and being bound.", position);
    }

    /**
     * The listener runs first, then the state check repeats, so a bind or listener that mutates
     * the model is reported.
     */
    @Override
    public void handlePostBind(final ThinPlanModel.ViewHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ThinPlanModel_ onBind(
            OnModelBoundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> listener) {
        // onMutation comes before the assignment, so setting a listener on a model that is already
        // added is caught.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ThinPlanModel.ViewHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public ThinPlanModel_ onUnbind(
            OnModelUnboundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ThinPlanModel_ position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public int position() {
        return position;
    }

    @Override
    public ThinPlanModel_ width(int width) {
        onMutation();
        this.width = width;
        return this;
    }

    public int width() {
        return width;
    }

    @Override
    public ThinPlanModel_ disable(boolean disable) {
        onMutation();
        this.disable = disable;
        return this;
    }

    public boolean disable() {
        return disable;
    }

    @Override
    public ThinPlanModel_ item(PlanDto item) {
        onMutation();
        this.item = item;
        return this;
    }

    public PlanDto item() {
        return item;
    }

    @Override
    public ThinPlanModel_ type(int type) {
        onMutation();
        this.type = type;
        return this;
    }

    public int type() {
        return type;
    }

    @Override
    public ThinPlanModel_ size(int size) {
        onMutation();
        this.size = size;
        return this;
    }

    public int size() {
        return size;
    }

    @Override
    public ThinPlanModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ThinPlanModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ThinPlanModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ThinPlanModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ThinPlanModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ThinPlanModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ThinPlanModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ThinPlanModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ThinPlanModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ThinPlanModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ThinPlanModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ThinPlanModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        this.position = 0;
        this.width = 0;
        this.disable = false;
        this.item = null;
        this.type = 0;
        this.size = 0;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ThinPlanModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ThinPlanModel_ that = (ThinPlanModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        if (width != that.width) {
            return false;
        }
        if (disable != that.disable) {
            return false;
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (type != that.type) {
            return false;
        }
        if (size != that.size) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + width;
        result = 31 * result + (disable ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + size;
        return result;
    }

    @Override
    public String toString() {
        return "ThinPlanModel_{"
                + "position=" + position
                + ", width=" + width
                + ", disable=" + disable
                + ", item=" + item
                + ", type=" + type
                + ", size=" + size
                + "}"
                + super.toString();
    }
}
