/*
 * Fills in the Epoxy-facing half of SportPlanProgressModel: chainable setters and getters for the
 * row's fields and listeners, the identity and layout overrides, bind and unbind hooks, and value
 * equality. Each setter calls onMutation() before writing. addTo records the model's state through
 * addWithDebugValidation, so handlePreBind and handlePostBind can use
 * validateStateHasNotChangedSinceAdded to check that nothing changed between adding and binding,
 * or during the bind. equals and hashCode cover every bindable field, which is how Epoxy tells
 * whether a row must be rebound, and reset returns all of these fields to their defaults.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.R;

/**
 * Implements GeneratedModel, so Epoxy calls handlePreBind and handlePostBind around each bind, and
 * SportPlanProgressModelBuilder, whose setters are overridden here to return this concrete type.
 */
public class SportPlanProgressModel_ extends SportPlanProgressModel
        implements GeneratedModel<SportPlanProgressModel.SportPlanProgressHolder>, SportPlanProgressModelBuilder {
    /**
     * Optional callback run after each bind, where null means none; equals and hashCode look only
     * at whether it is set, not at which listener it is.
     */
    private OnModelBoundListener<SportPlanProgressModel_, SportPlanProgressHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Optional callback run after each unbind; like the bound listener, equals compares it only by
     * presence.
     */
    private OnModelUnboundListener<SportPlanProgressModel_, SportPlanProgressHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The state snapshot is taken right after the model is added, so any setter call from here
        // on shows up as a change in the bind-time checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final SportPlanProgressHolder object, final int position) {
        // Runs before the holder is filled and reports an error if a setter changed the model
        // after addTo, because the list diff was computed from the earlier state.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(final SportPlanProgressHolder object, int position) {
        // The listener is called before the second check, so a listener that mutates the model is
        // caught as well.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
    }

    @Override
    public SportPlanProgressModel_ onBind(
            OnModelBoundListener<SportPlanProgressModel_, SportPlanProgressHolder> listener) {
        // Swapping listeners counts as a mutation, so it must happen before the model is added to
        // a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SportPlanProgressHolder object) {
        super.unbind(object);
        // Unlike the bound listener, no state check follows; the listener runs after the base
        // unbind, only if one is set.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public SportPlanProgressModel_ onUnbind(
            OnModelUnboundListener<SportPlanProgressModel_, SportPlanProgressHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SportPlanProgressModel_ onClickListener(
            OnModelClickListener<SportPlanProgressModel_, SportPlanProgressHolder> listener) {
        onMutation();
        // A null model listener clears the click handler; otherwise it is wrapped, so a plain view
        // click is delivered as a model click that carries this model and its holder.
        if (listener == null) {
            this.onClickListener = null;
        } else {
            this.onClickListener = new WrappedEpoxyModelClickListener<SportPlanProgressModel_, SportPlanProgressHolder>(
                    listener);
        }
        return this;
    }

    @Override
    public SportPlanProgressModel_ onClickListener(View.OnClickListener listener) {
        onMutation();
        this.onClickListener = listener;
        return this;
    }

    public View.OnClickListener onClickListener() {
        return this.onClickListener;
    }

    @Override
    public SportPlanProgressModel_ context(Context context) {
        onMutation();
        this.context = context;
        return this;
    }

    public Context context() {
        return this.context;
    }

    @Override
    public SportPlanProgressModel_ bgUrl(String bgUrl) {
        onMutation();
        this.bgUrl = bgUrl;
        return this;
    }

    public String bgUrl() {
        return this.bgUrl;
    }

    @Override
    public SportPlanProgressModel_ name(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    public String name() {
        return this.name;
    }

    @Override
    public SportPlanProgressModel_ desc(String desc) {
        onMutation();
        this.desc = desc;
        return this;
    }

    public String desc() {
        return this.desc;
    }

    @Override
    public SportPlanProgressModel_ progress(int progress) {
        onMutation();
        // Stored without a range check; the value is compared directly in equals and added raw
        // into hashCode.
        this.progress = progress;
        return this;
    }

    public int progress() {
        return this.progress;
    }

    @Override
    public SportPlanProgressModel_ tip(String tip) {
        onMutation();
        this.tip = tip;
        return this;
    }

    public String tip() {
        return this.tip;
    }

    @Override
    public SportPlanProgressModel_ num(String num) {
        onMutation();
        this.num = num;
        return this;
    }

    public String num() {
        return this.num;
    }

    @Override
    public SportPlanProgressModel_ onAddClickListener(
            OnModelClickListener<SportPlanProgressModel_, SportPlanProgressHolder> listener) {
        onMutation();
        // Follows the same wrapping rule as onClickListener, but for the separate add-button
        // listener field.
        if (listener == null) {
            this.onAddClickListener = null;
        } else {
            this.onAddClickListener = new WrappedEpoxyModelClickListener<SportPlanProgressModel_, SportPlanProgressHolder>(
                    listener);
        }
        return this;
    }

    @Override
    public SportPlanProgressModel_ onAddClickListener(View.OnClickListener listener) {
        onMutation();
        this.onAddClickListener = listener;
        return this;
    }

    public View.OnClickListener onAddClickListener() {
        return this.onAddClickListener;
    }

    @Override
    public SportPlanProgressModel_ id(long id) {
        // The id overloads only delegate to the base model and narrow the return type, so chained
        // calls keep the generated type.
        super.id(id);
        return this;
    }

    @Override
    public SportPlanProgressModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SportPlanProgressModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SportPlanProgressModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SportPlanProgressModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SportPlanProgressModel_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public SportPlanProgressModel_ layout(int layoutRes) {
        // Replaces the default from getDefaultLayout for this model instance.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SportPlanProgressModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SportPlanProgressModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SportPlanProgressModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SportPlanProgressModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected SportPlanProgressHolder createNewHolder() {
        // Supplies a new, empty holder each time Epoxy creates a view for this model type.
        return new SportPlanProgressHolder();
    }

    @Override
    public SportPlanProgressModel_ reset() {
        // Every field a setter can write is cleared here, with progress set back to 0, before
        // super.reset clears the base model's own state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onClickListener = null;
        this.context = null;
        this.bgUrl = null;
        this.name = null;
        this.desc = null;
        this.progress = 0;
        this.tip = null;
        this.num = null;
        this.onAddClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof limits equality to this generated class, and super.equals is checked first,
        // so base state such as the id must also match.
        if (!(o instanceof SportPlanProgressModel_)) return false;
        if (!super.equals(o)) return false;

        SportPlanProgressModel_ that = (SportPlanProgressModel_) o;

        // Bind/unbind listeners only count by whether they are set
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        // Click listeners and the context are compared with their own equals, unlike the bind and
        // unbind listeners, which count only by presence.
        if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
            return false;
        }
        if (context != null ? !context.equals(that.context) : that.context != null) {
            return false;
        }
        if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
            return false;
        }
        if (progress != that.progress) {
            return false;
        }
        if (tip != null ? !tip.equals(that.tip) : that.tip != null) {
            return false;
        }
        if (num != null ? !num.equals(that.num) : that.num != null) {
            return false;
        }
        if (onAddClickListener != null ? !onAddClickListener.equals(that.onAddClickListener)
                : that.onAddClickListener != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Presence flags keep hashCode consistent with equals; for example, with a base hash h, a
        // set bound listener and no unbound listener give (31*h+1)*31+0 = 961*h+31 after these two
        // lines.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + progress;
        result = 31 * result + (tip != null ? tip.hashCode() : 0);
        result = 31 * result + (num != null ? num.hashCode() : 0);
        result = 31 * result + (onAddClickListener != null ? onAddClickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The bound and unbound listeners are left out of the text, and the base model's toString
        // is appended after the closing brace.
        return "SportPlanProgressModel_{" +
                "onClickListener=" + onClickListener +
                ", context=" + context +
                ", bgUrl=" + bgUrl +
                ", name=" + name +
                ", desc=" + desc +
                ", progress=" + progress +
                ", tip=" + tip +
                ", num=" + num +
                ", onAddClickListener=" + onAddClickListener +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_progress;
    }
}
