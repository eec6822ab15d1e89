/*
 * A chainable form of CommonViewModel. It keeps the layout resource from its only constructor,
 * stores bind and unbind callbacks and the row click listener, and returns this from every setter.
 * Setters that change state call onMutation first, so Epoxy can reject changes to a model already
 * added to a controller. addTo records a baseline, and the two bind hooks compare the model
 * against it. equals, hashCode and toString cover the click listener, and equals and hashCode also
 * cover whether each callback is present.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class CommonViewModel_ extends CommonViewModel implements GeneratedModel<View>, CommonViewModelBuilder {
    private OnModelBoundListener<CommonViewModel_, View> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<CommonViewModel_, View> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * This is the only constructor, so every instance carries a layout resource, which
     * getDefaultLayout returns.
     */
    public CommonViewModel_(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public CommonViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CommonViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CommonViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CommonViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CommonViewModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public CommonViewModel_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base add, this records the model's state as the baseline for both validation
        // checks during binding.
        addWithDebugValidation(controller);
    }

    @Override
    public CommonViewModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CommonViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final View object, final int position) {
        // Throws through Epoxy if the model changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final View object, int position) {
        // The listener runs before the check, so any change it makes to the model during the bind
        // is caught.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CommonViewModel_ onBind(OnModelBoundListener<CommonViewModel_, View> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(View object) {
        // The base unbind clears the view's click listener first, and then the unbound callback
        // sees that view.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CommonViewModel_ onUnbind(OnModelUnboundListener<CommonViewModel_, View> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CommonViewModel_ clickListener(OnModelClickListener<CommonViewModel_, View> clickListener) {
        onMutation();
        // A null argument clears the handler. Otherwise the callback is wrapped so that a click
        // passes the model, the view and the position to it.
        if (clickListener == null) {
            super.clickListener = null;
        } else {
            super.clickListener = new WrappedEpoxyModelClickListener<CommonViewModel_,View>(clickListener);
        }
        return this;
    }

    @Override
    public CommonViewModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        // The listener is stored as is and replaces whatever either overload set before.
        super.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return super.clickListener;
    }

    @Override
    public CommonViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CommonViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CommonViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CommonViewModel_ reset() {
        // Clears the callbacks and the click listener before the base reset. The layoutResId
        // passed to the constructor is left as it is.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonViewModel_)) return false;
        if (!super.equals(o)) return false;
        CommonViewModel_ that = (CommonViewModel_) o;
        // The callbacks are compared only by presence, so two models whose listeners are different
        // non-null objects still count as equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. Each callback that is present adds 1, and an unset click
        // listener adds 0.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the click listener is printed, followed by the base class string.
        return "CommonViewModel_{" +
                "clickListener=" + clickListener +
                "}" + super.toString();
    }

}
