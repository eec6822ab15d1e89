/*
 * Extends PropertyHeadModel with the setters, listener hooks and change checks that Epoxy needs,
 * and stores the ChallengeAccount that bind later hands to the ViewHolder. Setters call onMutation
 * before they write. handlePreBind and handlePostBind check around each bind that the model still
 * matches the state it had when it was added to the controller. equals and hashCode cover the
 * account and whether each listener is set, so Epoxy's diffing sees a change whenever the account
 * differs by equals.
 */
package com.callelia.fitness.business.property.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.property.dto.ChallengeAccount;

public class PropertyHeadModel_ extends PropertyHeadModel
        implements GeneratedModel<PropertyHeadModel.ViewHolder>, PropertyHeadModelBuilder {
    /**
     * Run from handlePostBind once the holder has its data; null when no listener is set.
     */
    private OnModelBoundListener<PropertyHeadModel_, PropertyHeadModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Run from unbind after the parent has unbound the holder; null when no listener is set.
     */
    private OnModelUnboundListener<PropertyHeadModel_, PropertyHeadModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state right after it joins the controller, as the baseline for the
        // checks in handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final PropertyHeadModel.ViewHolder data, final int position) {
        // Throws if the state covered by equals and hashCode, such as the account or listener
        // presence, changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final PropertyHeadModel.ViewHolder object,
            int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener gets the model, the filled holder and the position; any change it
            // makes is caught by the check that follows.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PropertyHeadModel_ onBind(
            OnModelBoundListener<PropertyHeadModel_, PropertyHeadModel.ViewHolder> listener) {
        // Runs before the write, so a change to a model that is already added is reported instead
        // of slipping past the diff.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(PropertyHeadModel.ViewHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public PropertyHeadModel_ onUnbind(
            OnModelUnboundListener<PropertyHeadModel_, PropertyHeadModel.ViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PropertyHeadModel_ challengeAccount(ChallengeAccount challengeAccount) {
        onMutation();
        // The account is stored by reference, and bindData reads it again on each bind.
        this.challengeAccount = challengeAccount;
        return this;
    }

    public ChallengeAccount challengeAccount() {
        return this.challengeAccount;
    }

    @Override
    public PropertyHeadModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PropertyHeadModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PropertyHeadModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public PropertyHeadModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PropertyHeadModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public PropertyHeadModel_ id(CharSequence key, long key2) {
        super.id(key, key2);
        return this;
    }

    @Override
    public PropertyHeadModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PropertyHeadModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public PropertyHeadModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PropertyHeadModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PropertyHeadModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public PropertyHeadModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        // Clearing the account and the listeners lets a reused model start from an empty state
        // before super.reset clears the parent's state.
        this.challengeAccount = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PropertyHeadModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PropertyHeadModel_ that = (PropertyHeadModel_) o;
        // Listeners are compared by whether they are set, not by identity, so replacing one
        // listener with another leaves the models equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The account decides equality through ChallengeAccount.equals; two null accounts match,
        // and a null account never matches a non-null one.
        if (challengeAccount != null ? !challengeAccount.equals(that.challengeAccount) : that.challengeAccount != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener presence adds 1 or 0, matching equals, and a null account adds 0; so with no
        // listeners and no account, the result is 31·31·31 times the parent's hash.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (challengeAccount != null ? challengeAccount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Describes only the account and then appends the parent's description.
        return "PropertyHeadModel_{" +
                "challengeAccount=" + challengeAccount +
                "}" + super.toString();
    }
}
