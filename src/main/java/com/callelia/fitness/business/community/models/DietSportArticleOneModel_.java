/*
 * Adds the state handling Epoxy needs around DietSportArticleOneModel: chainable setters that
 * write the parent's fields, optional bound and unbound callbacks, and the equality Epoxy uses to
 * tell whether a card changed. Every setter first calls onMutation. addTo, handlePreBind and
 * handlePostBind together check that the model's state does not change from the moment it is added
 * to a controller until binding ends. equals and hashCode cover context and the three text fields,
 * but only whether each listener is set. reset clears everything so the object can be configured
 * again.
 */
package com.callelia.fitness.business.community.models;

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

public class DietSportArticleOneModel_ extends DietSportArticleOneModel
                  implements GeneratedModel<DietSportArticleOneModel.DietSportArticleOneHolder>, DietSportArticleOneModelBuilder {
      /**
       * Called after binding with this model, its holder and the adapter position; null means no
       * callback.
       */
      private OnModelBoundListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> onModelBoundListener_epoxyGeneratedModel;
      /**
       * Called after the parent's unbind with this model and its holder; null means no callback.
       */
      private OnModelUnboundListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo must run first so the model is already in the controller when its state is
    // recorded for the later checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DietSportArticleOneModel.DietSportArticleOneHolder object, final int position) {
    // Runs before bind and throws if any field changed after the model was added, since the
    // controller would then have diffed against stale values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final DietSportArticleOneModel.DietSportArticleOneHolder object,
      int position) {
    // The bound callback runs before the second check, so a change made inside the callback is
    // reported as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DietSportArticleOneModel_ onBind(
      OnModelBoundListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> listener) {
    // onMutation lets Epoxy reject changes to a model already added to a controller, so every
    // setter has to be called before addTo.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DietSportArticleOneModel.DietSportArticleOneHolder object) {
    // The model's own unbind runs before the unbound callback is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DietSportArticleOneModel_ onUnbind(
      OnModelUnboundListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DietSportArticleOneModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  @Override
  public DietSportArticleOneModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public DietSportArticleOneModel_ user(String user) {
    onMutation();
    this.user = user;
    return this;
  }

  public String user() {
    return user;
  }

  @Override
  public DietSportArticleOneModel_ bgUrl(String bgUrl) {
    onMutation();
    this.bgUrl = bgUrl;
    return this;
  }

  public String bgUrl() {
    return bgUrl;
  }

  @Override
  public DietSportArticleOneModel_ clickListener(
      OnModelClickListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> clickListener) {
    onMutation();
    // A null listener clears the click handler; otherwise it is wrapped into a
    // View.OnClickListener that also passes this model and its holder, so both overloads share one
    // field.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder>(clickListener);
    }
    return this;
  }

  @Override
  public DietSportArticleOneModel_ clickListener(
      View.OnClickListener clickListener) {
    onMutation();
    // Replaces any listener set through the other overload, because both write the same field.
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public DietSportArticleOneModel_ id(long id) {
    // The id, layout, show and hide overrides only delegate and return this, so they chain with
    // the setters above.
    super.id(id);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DietSportArticleOneModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DietSportArticleOneModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DietSportArticleOneModel.DietSportArticleOneHolder createNewHolder() {
    return new DietSportArticleOneModel.DietSportArticleOneHolder();
  }

  @Override
  public DietSportArticleOneModel_ reset() {
    // Listeners and fields are cleared before super.reset; afterwards all five fields read as null
    // and both callbacks are gone.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.title = null;
    this.user = null;
    this.bgUrl = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsWhichDoesntCheckParameterClass"})
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DietSportArticleOneModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    DietSportArticleOneModel_ that = (DietSportArticleOneModel_) o;

    // Listeners are compared only by whether each side has one, so two models built with different
    // listener instances still count as equal, and that difference alone does not rebind the card.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Context uses its own equals; the text fields compare by value, with null equal only to null.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if (bgUrl != null ? !bgUrl.equals(that.bgUrl) : that.bgUrl != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 when set and 0 when not, and every other field adds its
    // hash, with the running result multiplied by 31 before each step. For example, a parent hash
    // h with only the bound listener set gives 31*h+1 after the first step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (bgUrl != null ? bgUrl.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound callbacks are left out; the click listener is printed through its own
    // toString.
    return "DietSportArticleOneModel_{" +
        "context=" + context +
        ", title=" + title +
        ", user=" + user +
        ", bgUrl=" + bgUrl +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when no resource has been set through layout(int).
    return R.layout.model_diet_sport_one_article;
  }
}
