/*
 * Concrete sport video model that Epoxy controllers add and bind. Chainable setters write the
 * display fields inherited from SportVideoModel, and optional bound and unbound listeners hook
 * into the bind cycle. When the model is added to a controller it records its state, and it checks
 * that state again before and after each bind, so a setter called in between is reported. Each
 * setter first calls onMutation so the base model can flag the change. equals and hashCode decide
 * whether a rebuilt model counts as changed and must be rebound.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.SportVideoDto;

public class SportVideoModel_ extends SportVideoModel
        implements GeneratedModel<SportVideoModel.ViewHolder>, SportVideoModelBuilder {
    /**
     * Held only by this class; equals and hashCode look at whether it is set, not at which
     * listener it is.
     */
    private OnModelBoundListener<SportVideoModel_, SportVideoModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SportVideoModel_, SportVideoModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * Adds through the base class, then captures the current state so the later validate calls
     * have something to compare against; setters called after this point trip those checks.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before bind; if any field changed after addTo, the state check fails with the message
     * naming the add-to-bind window.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder,
                                 SportVideoModel.ViewHolder object, final int position) {

        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The listener runs before the second check, so a listener that calls a setter on this model
     * is caught by that check.
     */
    @Override
    public void handlePostBind(
            final SportVideoModel.ViewHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Passing null removes the listener; replacing one non-null listener with another changes
     * neither equals nor hashCode.
     */
    @Override
    public SportVideoModel_ onBind(
            OnModelBoundListener<SportVideoModel_, SportVideoModel.ViewHolder> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    /**
     * SportVideoModel's own unbind runs first, then the listener, so the listener sees the holder
     * after that cleanup.
     */
    @Override
    public void unbind(
            SportVideoModel.ViewHolder object) {
        super.unbind(object);

        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public SportVideoModel_ onUnbind(
            OnModelUnboundListener<SportVideoModel_, SportVideoModel.ViewHolder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    /**
     * Every setter keeps this order: onMutation, then the assignment, then return this for
     * chaining; skipping onMutation would bypass the base class's immediate mutation check.
     */
    @Override
    public SportVideoModel_ totalDay(int totalDay) {
        onMutation();
        this.totalDay = totalDay;
        return this;
    }

    public int totalDay() {
        return this.totalDay;
    }

    @Override
    public SportVideoModel_ stageCode(int stageCode) {
        onMutation();
        this.stageCode = stageCode;
        return this;
    }

    public int stageCode() {
        return this.stageCode;
    }

    /**
     * Whether a fresh SportVideoDto counts as unchanged depends on SportVideoDto's own equals,
     * which equals uses below.
     */
    @Override
    public SportVideoModel_ item(SportVideoDto item) {
        onMutation();
        this.item = item;
        return this;
    }

    public SportVideoDto item() {
        return this.item;
    }

    @Override
    public SportVideoModel_ currentDay(int currentDay) {
        onMutation();
        this.currentDay = currentDay;
        return this;
    }

    public int currentDay() {
        return this.currentDay;
    }

    @Override
    public SportVideoModel_ isChallenger(boolean isChallenger) {
        onMutation();
        this.isChallenger = isChallenger;
        return this;
    }

    public boolean isChallenger() {
        return this.isChallenger;
    }

    @Override
    public SportVideoModel_ isExercise(boolean isExercise) {
        onMutation();
        this.isExercise = isExercise;
        return this;
    }

    public boolean isExercise() {
        return this.isExercise;
    }

    @Override
    public SportVideoModel_ isSub(boolean isSub) {
        onMutation();
        this.isSub = isSub;
        return this;
    }

    public boolean isSub() {
        return this.isSub;
    }

    @Override
    public SportVideoModel_ position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public int position() {
        return this.position;
    }

    @Override
    public SportVideoModel_ planType(int planType) {
        onMutation();
        this.planType = planType;
        return this;
    }

    public int planType() {
        return this.planType;
    }

    /**
     * null and a string are different states; two equal strings match even when they are different
     * objects.
     */
    @Override
    public SportVideoModel_ planId(String planId) {
        onMutation();
        this.planId = planId;
        return this;
    }

    public String planId() {
        return this.planId;
    }

    /**
     * Unlike the bind listeners, this listener is compared with equals, so passing a new instance
     * on each build can make the model differ and be rebound.
     */
    @Override
    public SportVideoModel_ adapterNotifyListener(
            AdapterNotifyListener adapterNotifyListener) {
        onMutation();
        this.adapterNotifyListener = adapterNotifyListener;
        return this;
    }

    public AdapterNotifyListener adapterNotifyListener() {
        return this.adapterNotifyListener;
    }

    /**
     * The id overloads only forward to the base class and narrow the return type, keeping chains
     * typed as SportVideoModel_.
     */
    @Override
    public SportVideoModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SportVideoModel_ id(Number... arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public SportVideoModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SportVideoModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SportVideoModel_ id(CharSequence arg0, CharSequence... arg1) {
        super.id(arg0, arg1);
        return this;
    }

    @Override
    public SportVideoModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SportVideoModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    @Override
    public SportVideoModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    /**
     * Visibility calls change no field here; they delegate and return this.
     */
    @Override
    public SportVideoModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SportVideoModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SportVideoModel_ hide() {
        super.hide();
        return this;
    }


    /**
     * Puts every field back to its Java default (0, false or null) before the base class resets
     * its own state, so a reused model starts blank; a field left out here would carry over.
     */
    @Override
    public SportVideoModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        totalDay = 0;
        stageCode = 0;
        item = null;
        currentDay = 0;
        isChallenger = false;
        isExercise = false;
        isSub = false;
        position = 0;
        planType = 0;
        planId = null;
        adapterNotifyListener = null;
        super.reset();
        return this;
    }

    /**
     * Checks identity, type and base-class equality first, then each field in declaration order;
     * the listener fields count only by whether they are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SportVideoModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SportVideoModel_ that = (SportVideoModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel
                == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (totalDay != that.totalDay) {
            return false;
        }
        if (stageCode != that.stageCode) {
            return false;
        }
        // A null item matches only a null item; otherwise item.equals decides.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (currentDay != that.currentDay) {
            return false;
        }
        if (isChallenger != that.isChallenger) {
            return false;
        }
        if (isExercise != that.isExercise) {
            return false;
        }
        if (isSub != that.isSub) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        if (planType != that.planType) {
            return false;
        }
        if (planId != null ? !planId.equals(that.planId) : that.planId != null) {
            return false;
        }
        if (adapterNotifyListener != null ? !adapterNotifyListener.equals(that.adapterNotifyListener)
                : that.adapterNotifyListener != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field into the running value with factor 31, in the same order as equals; int
     * overflow wraps. Example: if only isSub goes from false to true, the term added at isSub
     * rises by 1, and the four later steps each multiply by 31, so the result grows by 923521 (mod
     * 2^32).
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null
                ? 1 : 0);
        result = 31 * result + totalDay;
        result = 31 * result + stageCode;
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + currentDay;
        result = 31 * result + (isChallenger ? 1 : 0);
        result = 31 * result + (isExercise ? 1 : 0);
        result = 31 * result + (isSub ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + planType;
        result = 31 * result + (planId != null ? planId.hashCode() : 0);
        result = 31 * result
                + (adapterNotifyListener != null ? adapterNotifyListener.hashCode() : 0);
        return result;
    }

    /**
     * Lists the model's own fields but not the two bind listeners, and appends the base class text
     * after the closing brace.
     */
    @Override
    public String toString() {
        return "SportVideoModel_{"
                + "totalDay=" + totalDay
                + ", stageCode=" + stageCode
                + ", item=" + item
                + ", currentDay=" + currentDay
                + ", isChallenger=" + isChallenger
                + ", isExercise=" + isExercise
                + ", isSub=" + isSub
                + ", position=" + position
                + ", planType=" + planType
                + ", planId=" + planId
                + ", adapterNotifyListener=" + adapterNotifyListener
                + "}"
                + super.toString();
    }
}
