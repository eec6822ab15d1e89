/*
 * Epoxy model subclass that adds chainable setters, bind and unbind listener hooks, and
 * value-based equals and hashCode on top of RecommendSchemeModel. Each setter of model state calls
 * onMutation before writing its field, so Epoxy can flag a change made after the model was added
 * to a controller. While binding, handlePreBind and handlePostBind check that the state has not
 * changed since the model was added, and the bound listener runs before the second check. Epoxy
 * diffing uses equals and hashCode to decide whether a row needs rebinding, so any field that
 * affects the display must take part in them.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.siriplanchoose.SchemeRecomDto;

public class RecommendSchemeModel_ extends RecommendSchemeModel
        implements GeneratedModel<RecommendSchemeModel.ItemHolder>,
        RecommendSchemeModelBuilder {
    /**
     * Set through onBind and called from handlePostBind after each bind; equals and hashCode look
     * only at whether it is null.
     */
    private OnModelBoundListener<RecommendSchemeModel_, ItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<RecommendSchemeModel_, ItemHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the state that the later
        // validateStateHasNotChangedSinceAdded calls compare against, so it runs after the model
        // is registered.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder,
                              RecommendSchemeModel.ItemHolder object,
                              int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(RecommendSchemeModel.ItemHolder object,
                               int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Runs after the listener, so a listener that changes the model during the bind is caught
        // here too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public RecommendSchemeModel_ onBind(
            OnModelBoundListener<RecommendSchemeModel_, ItemHolder> listener) {
        // The mutation check comes before the write, so replacing a listener after the model was
        // added is reported like any other change.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(RecommendSchemeModel.ItemHolder object) {
        // The parent unbind runs first, then the listener receives the holder.
        super.unbind(object);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public RecommendSchemeModel_ onUnbind(
            OnModelUnboundListener<RecommendSchemeModel_, ItemHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public RecommendSchemeModel_ item(SchemeRecomDto item) {
        onMutation();
        this.item = item;
        return this;
    }

    public SchemeRecomDto item() {
        return this.item;
    }

    @Override
    public RecommendSchemeModel_ enAbled(boolean enAbled) {
        onMutation();
        this.enAbled = enAbled;
        return this;
    }

    public boolean enAbled() {
        return this.enAbled;
    }

    /**
     * Each id, layout, span and visibility overload forwards to EpoxyModel and returns this typed
     * as RecommendSchemeModel_, so calls chain with the setters above without a cast.
     */
    @Override
    public RecommendSchemeModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RecommendSchemeModel_ id(Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public RecommendSchemeModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public RecommendSchemeModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RecommendSchemeModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public RecommendSchemeModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public RecommendSchemeModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public RecommendSchemeModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public RecommendSchemeModel_ show() {
        super.show();
        return this;
    }

    @Override
    public RecommendSchemeModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RecommendSchemeModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public RecommendSchemeModel_ reset() {
        // Puts the generated fields back to their defaults (no listeners, null item, enAbled
        // false) before the parent clears its own state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.item = null;
        this.enAbled = false;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecommendSchemeModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RecommendSchemeModel_ that = (RecommendSchemeModel_) o;
        // Listeners are compared only by whether they are set, so swapping one non-null listener
        // for another leaves two models equal and does not by itself cause a rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        // Two null items match and a null never matches a non-null item; otherwise
        // SchemeRecomDto.equals decides.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (enAbled != that.enAbled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with parent hash h, a bound listener set, no unbound listener, a null item and
        // enAbled true, the result is (((h*31+1)*31+0)*31+0)*31+1, with int overflow wrapping.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (enAbled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out; only item and enAbled appear before the parent's description.
        return "RecommendSchemeModel_{" +
                "item=" + item +
                ", enAbled=" + enAbled +
                "}" + super.toString();
    }
}
