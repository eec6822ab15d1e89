/*
 * Holds the hint text for an Epoxy list row and adds what Epoxy needs around it: chainable
 * setters, optional bind and unbind listeners, and checks that the model is not changed after it
 * is added to a controller. Setters call onMutation before they write. handlePreBind and
 * handlePostBind check the model's state around each bind. equals, hashCode and toString combine
 * the text with whether each listener is set, so Epoxy's diffing treats two rows with the same
 * text and the same listener presence as equal.
 */
package com.callelia.fitness.business.property.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class EmptyHintModel_ extends EmptyHintModel
        implements GeneratedModel<EmptyHintModel.ViewHolder>, EmptyHintModelBuilder {
    /**
     * Called from handlePostBind after the holder is bound; null means no callback runs.
     */
    private OnModelBoundListener<EmptyHintModel_, EmptyHintModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Called from unbind after the parent's own unbind has run; null means no callback runs.
     */
    private OnModelUnboundListener<EmptyHintModel_, EmptyHintModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model first, then addWithDebugValidation records its state as
        // the baseline for the checks made around each bind.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final EmptyHintModel.ViewHolder data, final int position) {
        // Runs before the bind and throws with this message if the state covered by equals and
        // hashCode has changed since addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final EmptyHintModel.ViewHolder object,
            int position) {
        // The listener runs before the second check, so if the listener changes the model, that
        // check catches it.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public EmptyHintModel_ onBind(
            OnModelBoundListener<EmptyHintModel_, EmptyHintModel.ViewHolder> listener) {
        // onMutation runs before the field is written, so a change to a model already added to a
        // controller is reported instead of slipping past the diff.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(EmptyHintModel.ViewHolder object) {
        // The parent's cleanup runs first, so the listener receives a holder that is already
        // unbound.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public EmptyHintModel_ onUnbind(
            OnModelUnboundListener<EmptyHintModel_, EmptyHintModel.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public EmptyHintModel_ text(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    public String text() {
        return this.text;
    }

    @Override
    public EmptyHintModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EmptyHintModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EmptyHintModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EmptyHintModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EmptyHintModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public EmptyHintModel_ id(CharSequence key, long key2) {
        super.id(key, key2);
        return this;
    }

    @Override
    public EmptyHintModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EmptyHintModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public EmptyHintModel_ show() {
        super.show();
        return this;
    }

    @Override
    public EmptyHintModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EmptyHintModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public EmptyHintModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        // The text goes back to null so a reused model starts with no hint; super.reset then
        // clears the parent's own state.
        this.text = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmptyHintModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EmptyHintModel_ that = (EmptyHintModel_) o;
        // Listeners count only by whether they are set, not by identity, so two models holding
        // different non-null bound listeners still compare equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when set and 0 when not, matching equals; for example, with both
        // listeners set and null text, a parent hash h becomes ((31h+1)*31+1)*31.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the text and then appends the parent's description.
        return "EmptyHintModel_{" +
                "text=" + text +
                "}" + super.toString();
    }
}
