/*
 * Epoxy model subclass that gives RecommendSchemeTitleModel chainable setters, bind and unbind
 * listeners, and equals and hashCode built from the title. Each state setter calls onMutation
 * before writing, so changing a model after it was added to a controller can be reported.
 * handlePreBind checks the state before binding; handlePostBind runs the bound listener and then
 * checks again, catching changes made during bind. Epoxy diffing compares models with equals and
 * hashCode, so the title is the only generated field whose value decides whether the row is
 * rebound.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class RecommendSchemeTitleModel_ extends RecommendSchemeTitleModel
        implements GeneratedModel<RecommendSchemeTitleModel.TitleHolder>,
        RecommendSchemeTitleModelBuilder {
    /**
     * Called after each bind from handlePostBind; equality and hashing use only whether it is
     * null.
     */
    private OnModelBoundListener<RecommendSchemeTitleModel_, TitleHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<RecommendSchemeTitleModel_, TitleHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that the later validation calls compare with, after the model has been
        // registered.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder,
                              RecommendSchemeTitleModel.TitleHolder object,
                              int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(RecommendSchemeTitleModel.TitleHolder object,
                               int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Placed after the listener so that a listener mutating the model is caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public RecommendSchemeTitleModel_ onBind(
            OnModelBoundListener<RecommendSchemeTitleModel_, TitleHolder> listener) {
        // Checked before the write, so setting a listener on a model already added counts as a
        // change.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(RecommendSchemeTitleModel.TitleHolder object) {
        // The parent unbind happens before the unbind listener is told.
        super.unbind(object);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public RecommendSchemeTitleModel_ onUnbind(
            OnModelUnboundListener<RecommendSchemeTitleModel_, TitleHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ title(String title) {
        // A null title is allowed and shows as no text when bound.
        onMutation();
        this.title = title;
        return this;
    }

    public String title() {
        return this.title;
    }

    /**
     * The id, layout, span and visibility overloads forward to EpoxyModel and return this typed as
     * RecommendSchemeTitleModel_ so chaining keeps the concrete type.
     */
    @Override
    public RecommendSchemeTitleModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ id(Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ show() {
        super.show();
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public RecommendSchemeTitleModel_ reset() {
        // Clears the listeners and title before the parent resets its own state; titleContainer is
        // not touched here.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.title = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecommendSchemeTitleModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RecommendSchemeTitleModel_ that = (RecommendSchemeTitleModel_) o;
        // Only the presence of each listener matters, so two models with different non-null
        // listeners still compare equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        // Null-safe String comparison: two null titles are equal, a null and a non-null title are
        // not.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: parent hash h, bound listener set, no unbound listener, title null gives
        // ((h*31+1)*31+0)*31+0, wrapping on int overflow.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are omitted; the title is printed ahead of the parent's description.
        return "RecommendSchemeTitleModel_{" +
                "title=" + title +
                "}" + super.toString();
    }
}
