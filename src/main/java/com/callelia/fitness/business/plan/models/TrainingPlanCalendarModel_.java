/*
 * Concrete calendar model that controllers add and bind; it adds chainable setters, optional bind
 * and unbind listeners, and state checks to TrainingPlanCalendarModel. addTo records the model's
 * state, and handlePreBind and handlePostBind compare against it, so setters called after adding
 * are reported. equals and hashCode cover dayClickListener plus whether each bind listener is set,
 * and reset returns all three to null.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class TrainingPlanCalendarModel_ extends TrainingPlanCalendarModel
        implements GeneratedModel<TrainingPlanCalendarModel.ViewHolder>, TrainingPlanCalendarModelBuilder {
    private OnModelBoundListener<TrainingPlanCalendarModel_, TrainingPlanCalendarModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TrainingPlanCalendarModel_, TrainingPlanCalendarModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * State is captured only after the base add, so the later checks compare against the model as
     * it was when added.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder,
                                 TrainingPlanCalendarModel.ViewHolder object, final int position) {

        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * A listener that changes this model during the callback is caught by the check that follows
     * it.
     */
    @Override
    public void handlePostBind(
            final TrainingPlanCalendarModel.ViewHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * onMutation runs before the assignment so the base class sees the change attempt; a new
     * non-null listener leaves equals and hashCode unchanged.
     */
    @Override
    public TrainingPlanCalendarModel_ onBind(
            OnModelBoundListener<TrainingPlanCalendarModel_, TrainingPlanCalendarModel.ViewHolder> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    /**
     * The listener is told after the base class has unbound the holder.
     */
    @Override
    public void unbind(
            TrainingPlanCalendarModel.ViewHolder object) {
        super.unbind(object);

        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TrainingPlanCalendarModel_ onUnbind(
            OnModelUnboundListener<TrainingPlanCalendarModel_, TrainingPlanCalendarModel.ViewHolder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    /**
     * The value set here goes to the holder's bindData on each bind and is compared with equals,
     * so a fresh instance each build makes the model count as changed.
     */
    @Override
    public TrainingPlanCalendarModel_ dayClickListener(
            LessonCalendarItemModel.DayClickListener dayClickListener) {
        onMutation();
        this.dayClickListener = dayClickListener;
        return this;
    }

    public LessonCalendarItemModel.DayClickListener dayClickListener() {
        return this.dayClickListener;
    }

    /**
     * The id, layout and span overloads only forward to the base class and narrow the return type
     * for chaining.
     */
    @Override
    public TrainingPlanCalendarModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TrainingPlanCalendarModel_ id(Number... arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public TrainingPlanCalendarModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TrainingPlanCalendarModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TrainingPlanCalendarModel_ id(CharSequence arg0, CharSequence... arg1) {
        super.id(arg0, arg1);
        return this;
    }

    @Override
    public TrainingPlanCalendarModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TrainingPlanCalendarModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    @Override
    public TrainingPlanCalendarModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    /**
     * Visibility setters change no field here.
     */
    @Override
    public TrainingPlanCalendarModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TrainingPlanCalendarModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TrainingPlanCalendarModel_ hide() {
        super.hide();
        return this;
    }


    /**
     * Leaves dayClickListener null, so a reset model must get a listener again before it is bound.
     */
    @Override
    public TrainingPlanCalendarModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        dayClickListener = null;
        super.reset();
        return this;
    }

    /**
     * Listeners count only by whether they are set; dayClickListener is compared with its equals,
     * and null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TrainingPlanCalendarModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TrainingPlanCalendarModel_ that = (TrainingPlanCalendarModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel
                == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (dayClickListener != null
                ? !dayClickListener.equals(that.dayClickListener) : that.dayClickListener != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines fields in the same order as equals with factor 31. Starting from base hash h with
     * no listeners and dayClickListener d, the result is 31*(31*(31*h)) + d.hashCode(), which is
     * 29791*h plus d's hash, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null
                ? 1 : 0);
        result = 31 * result + (dayClickListener != null
                ? dayClickListener.hashCode() : 0);
        return result;
    }

    /**
     * Shows only dayClickListener, then the base class text after the brace.
     */
    @Override
    public String toString() {
        return "TrainingPlanCalendarModel_{"
                + "dayClickListener=" + dayClickListener
                + "}"
                + super.toString();
    }
}
