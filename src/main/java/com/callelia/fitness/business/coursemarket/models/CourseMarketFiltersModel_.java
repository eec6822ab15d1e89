/*
 * Concrete list model for the course market filter bar: it extends CourseMarketFiltersModel with
 * chained setters, bind and unbind listener hooks, and Epoxy's change checks. A controller builds
 * it through the setters and adds it with addTo. Epoxy then calls handlePreBind, the bind step and
 * handlePostBind, and later unbind. Every attribute setter calls onMutation first, so a change
 * made after the model has been added is caught rather than silently going stale. equals and
 * hashCode decide whether Epoxy treats a rebuilt row as changed and rebinds it.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.business.coursemarket.CourseMarketAllActivity;
import com.callelia.fitness.business.coursemarket.models.CourseMarketFiltersModel.CourseMarketFiltersHolder;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;

/**
 * 自定义课程广场筛选栏模型model
 */
public class CourseMarketFiltersModel_ extends CourseMarketFiltersModel
        implements GeneratedModel<CourseMarketFiltersHolder>, CourseMarketFiltersModelBuilder {
    /**
     * Optional hook run after each bind; in equality it counts only by being set or not.
     */
    private OnModelBoundListener<CourseMarketFiltersModel_, CourseMarketFiltersHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CourseMarketFiltersModel_, CourseMarketFiltersHolder> onModelUnboundListener_epoxyGeneratedModel;

    public CourseMarketFiltersModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers with the controller with extra debug checks that the model is not altered
        // after being added.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder,
                              CourseMarketFiltersHolder object,
                              int position) {
        // Compares the model's state now with the state recorded when it was added; a setter
        // called in between makes Epoxy throw with this message rather than show outdated data.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(CourseMarketFiltersHolder object,
                               int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the second check, so it too must not change model
            // attributes.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CourseMarketFiltersModel_ onBind(
            OnModelBoundListener<CourseMarketFiltersModel_, CourseMarketFiltersHolder> listener) {
        // Marks a change so that an edit made after adding is detected; the listener takes part in
        // equality by presence only.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(CourseMarketFiltersHolder object) {
        // The base unbind runs before the listener, so the listener sees the holder after the
        // model's own cleanup.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CourseMarketFiltersModel_ onUnbind(
            OnModelUnboundListener<CourseMarketFiltersModel_, CourseMarketFiltersHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ context(Context context) {
        onMutation();
        this.context = context;
        return this;
    }

    /**
     * Reads the inherited field directly, without triggering onMutation as the setter does.
     */
    public Context context() {
        return context;
    }

    @Override
    public CourseMarketFiltersModel_ adapterCallbacks(CourseMarketAllActivity.AdapterCallbacks adapterCallbacks) {
        onMutation();
        this.adapterCallbacks = adapterCallbacks;
        return this;
    }

    public CourseMarketAllActivity.AdapterCallbacks adapterCallbacks() {
        return adapterCallbacks;
    }

    @Override
    public CourseMarketFiltersModel_ courseMarketFilterDto(CourseMarketFilterDto courseMarketFilterDto) {
        onMutation();
        this.courseMarketFilterDto = courseMarketFilterDto;
        return this;
    }

    public CourseMarketFilterDto courseMarketFilterDto() {
        return courseMarketFilterDto;
    }

    @Override
    public CourseMarketFiltersModel_ radioEnable(boolean radioEnable) {
        onMutation();
        this.radioEnable = radioEnable;
        return this;
    }

    public boolean radioEnable() {
        return radioEnable;
    }

    @Override
    public CourseMarketFiltersModel_ id(long id) {
        // The id overloads only forward to the base model and narrow the return type, so chains
        // keep this class's setters available.
        super.id(id);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected CourseMarketFiltersHolder createNewHolder() {
        return new CourseMarketFiltersHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this row unless layout(int) sets another.
        return R.layout.model_course_market_filters;
    }

    @Override
    public CourseMarketFiltersModel_ reset() {
        // Clears each attribute and listener back to its default before super.reset clears the
        // base state, leaving the model ready to be configured again.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        context = null;
        adapterCallbacks = null;
        courseMarketFilterDto = null;
        radioEnable = false;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CourseMarketFiltersModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CourseMarketFiltersModel_ that = (CourseMarketFiltersModel_) o;
        // Listeners are compared by presence only. Two models whose bound listeners are different
        // objects still count as equal, so passing a new lambda on each rebuild does not by itself
        // force a rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (context != null ? !context.equals(that.context) : that.context != null) {
            return false;
        }
        // adapterCallbacks follows the same presence-only rule. By contrast, context and the
        // filter dto use their own equals, so a dto whose equals reports a difference makes the
        // row rebind.
        if ((adapterCallbacks == null) != (that.adapterCallbacks == null)) {
            return false;
        }
        if (courseMarketFilterDto != null ? !courseMarketFilterDto.equals(that.courseMarketFilterDto) : that.courseMarketFilterDto != null) {
            return false;
        }
        if (radioEnable != that.radioEnable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each field is folded in with the usual multiplier 31, mirroring equals: a present
        // listener or callback adds 1 and an absent one adds 0, so equal models always hash alike.
        // For example, if only radioEnable differs, the last step adds 1 on one model and 0 on the
        // other.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (adapterCallbacks != null ? 1 : 0);
        result = 31 * result + (courseMarketFilterDto != null ? courseMarketFilterDto.hashCode() : 0);
        result = 31 * result + (radioEnable ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the view-relevant attributes, then appends the base model's own description.
        return "CourseMarketFiltersModel_{"
                + "context=" + context
                + ", adapterCallbacks=" + adapterCallbacks
                + ", courseMarketFilterDto=" + courseMarketFilterDto
                + ", radioEnable=" + radioEnable
                + "}" + super.toString();
    }
}
