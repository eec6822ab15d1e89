/*
 * Extends the header model with chained setters, bind and unbind hooks, and the equality Epoxy
 * uses to tell whether a row changed. Callers chain the setters and then add the model to a
 * controller. Every setter calls validateMutability, and handlePreBind and handlePostBind check
 * that no attribute changed after adding. Upload clicks can be given as a plain view listener or
 * as a model-aware listener; the model-aware one is wrapped so its callback receives this model,
 * the holder and the adapter position.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.callelia.fitness.qingplus.thin.plan.dto.SportVideoDto;

/**
 * Generated file. Do not modify!
 */
public class SportPlanHeaderModel_ extends SportPlanHeaderModel
        implements GeneratedModel<SportPlanHeaderModel.ViewHolder> {
    /**
     * Optional callback run after each bind; equals and hashCode only check whether it is set.
     */
    private OnModelBoundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * The model-aware upload listener, kept so handlePreBind can rewrap it for the holder being
     * bound. It is null when the plain-listener setter was called last.
     */
    private OnModelClickListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> uploadClickListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adds the model with Epoxy's debug validation, which the later
        // validateStateHasNotChangedSinceAdded calls check against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SportPlanHeaderModel.ViewHolder object,
                              final int position) {
        // Runs before the base bind, so a changed attribute is reported before any view is
        // updated.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        // The wrapper is rebuilt on each bind because only here are the holder and its
        // EpoxyViewHolder known. The click reports the adapter position at click time, not the
        // position at bind time.
        if (uploadClickListener_epoxyGeneratedModel != null) {
            uploadClickListener = new WrappedEpoxyModelClickListener(uploadClickListener_epoxyGeneratedModel) {
                @Override
                protected void wrappedOnClick(View v,
                                              OnModelClickListener originalClickListener) {
                    originalClickListener.onClick(SportPlanHeaderModel_.this, object, v, holder.getAdapterPosition());
                }
            };
        }
    }

    @Override
    public void handlePostBind(SportPlanHeaderModel.ViewHolder object, int position) {
        // The bound listener runs after the base bind has filled the views. The second validation
        // then catches attribute changes made during bind or by this listener.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public SportPlanHeaderModel_ onBind(
            OnModelBoundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> listener) {
        // Every setter starts with this check, so setters may only be called before the model is
        // added to a controller.
        validateMutability();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SportPlanHeaderModel.ViewHolder object) {
        super.unbind(object);
        // The unbound listener runs after the base unbind, and only if one is set.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public SportPlanHeaderModel_ onUnbind(
            OnModelUnboundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> listener) {
        validateMutability();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public SportPlanHeaderModel_ name(String name) {
        validateMutability();
        this.name = name;
        return this;
    }

    public String name() {
        return name;
    }

    public SportPlanHeaderModel_ toBeUploadNum(int toBeUploadNum) {
        validateMutability();
        this.toBeUploadNum = toBeUploadNum;
        return this;
    }

    public int toBeUploadNum() {
        return toBeUploadNum;
    }

    /**
     * Passing null clears both fields. Otherwise the stored wrapper has an empty click body until
     * handlePreBind replaces it with one that forwards to the listener.
     */
    public SportPlanHeaderModel_ uploadClickListener(
            OnModelClickListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> uploadClickListener) {
        validateMutability();
        this.uploadClickListener_epoxyGeneratedModel = uploadClickListener;
        if (uploadClickListener == null) {
            this.uploadClickListener = null;
        } else {
            this.uploadClickListener = new WrappedEpoxyModelClickListener(uploadClickListener) {
                @Override
                protected void wrappedOnClick(View v,
                                              OnModelClickListener originalClickListener) {
                }
            };
        }
        return this;
    }

    /**
     * A plain listener clears the model-aware one, so handlePreBind will not overwrite it.
     * Whichever of the two setters is called last wins.
     */
    public SportPlanHeaderModel_ uploadClickListener(View.OnClickListener uploadClickListener) {
        validateMutability();
        this.uploadClickListener = uploadClickListener;
        this.uploadClickListener_epoxyGeneratedModel = null;
        return this;
    }

    public View.OnClickListener uploadClickListener() {
        return uploadClickListener;
    }

    public SportPlanHeaderModel_ isChallenge(boolean isChallenge) {
        validateMutability();
        this.isChallenge = isChallenge;
        return this;
    }

    public boolean isChallenge() {
        return isChallenge;
    }

    public SportPlanHeaderModel_ bgUrl(String bgUrl) {
        validateMutability();
        this.bgUrl = bgUrl;
        return this;
    }

    public String bgUrl() {
        return bgUrl;
    }

    public SportPlanHeaderModel_ subName(String subName) {
        validateMutability();
        this.subName = subName;
        return this;
    }

    public String subName() {
        return subName;
    }

    public SportPlanHeaderModel_ highlights(SportVideoDto highlights) {
        validateMutability();
        this.highlights = highlights;
        return this;
    }

    public SportVideoDto highlights() {
        return highlights;
    }

    /**
     * The id, layout and visibility overrides only narrow the return type, so calls can keep
     * chaining on this class.
     */
    @Override
    public SportPlanHeaderModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SportPlanHeaderModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SportPlanHeaderModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SportPlanHeaderModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SportPlanHeaderModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SportPlanHeaderModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SportPlanHeaderModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SportPlanHeaderModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SportPlanHeaderModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SportPlanHeaderModel_ reset() {
        // Returns every attribute and listener to its field default before the base reset, so a
        // reset model starts like a new one.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        this.name = null;
        this.toBeUploadNum = 0;
        this.uploadClickListener = null;
        uploadClickListener_epoxyGeneratedModel = null;
        this.isChallenge = false;
        this.bgUrl = null;
        this.subName = null;
        this.highlights = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof SportPlanHeaderModel_)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        SportPlanHeaderModel_ that = (SportPlanHeaderModel_) o;
        // Bound and unbound listeners count only as set or not set, so swapping one listener for
        // another does not make two models differ.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }

        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }

        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }

        if (toBeUploadNum != that.toBeUploadNum) {
            return false;
        }

        // Unlike the bound and unbound listeners, the upload listener is compared with its own
        // equals.
        if (uploadClickListener != null
                ? !uploadClickListener.equals(that.uploadClickListener)
                : that.uploadClickListener != null) {
            return false;
        }

        if (isChallenge != that.isChallenge) {
            return false;
        }

        if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
            return false;
        }

        if (subName != null ? !subName.equals(that.subName) : that.subName != null) {
            return false;
        }

        if (highlights != null ? !highlights.equals(that.highlights) : that.highlights != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds in each attribute in the same order as equals, multiplying by 31 each time, so
        // equal models give equal hashes. The bound and unbound listeners add only 1 or 0.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null
                ? 1
                : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null
                ? 1
                : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + toBeUploadNum;
        result = 31 * result + (uploadClickListener != null
                ? uploadClickListener.hashCode()
                : 0);
        result = 31 * result + (isChallenge ? 1 : 0);
        result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
        result = 31 * result + (subName != null ? subName.hashCode() : 0);
        result = 31 * result + (highlights != null ? highlights.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the attributes but not the bound or unbound listeners, then appends the base
        // description.
        return "SportPlanHeaderModel_{"
                + "name=" + name
                + ", toBeUploadNum=" + toBeUploadNum
                + ", uploadClickListener=" + uploadClickListener
                + ", isChallenge=" + isChallenge
                + ", bgUrl=" + bgUrl
                + ", subName=" + subName
                + ", highlights=" + highlights
                + "}"
                + super.toString();
    }
}
