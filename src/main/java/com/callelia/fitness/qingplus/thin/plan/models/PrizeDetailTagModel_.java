/*
 * Extends the prize detail tag model with a chainable title setter and getter, plus bind and
 * unbind callbacks, for use in an Epoxy controller. Each setter calls validateMutability first, so
 * the title must be set before the model is added. addTo records the model's state, and the
 * pre-bind and post-bind hooks compare the current hashCode against that record to detect changes.
 * equals and hashCode therefore include the title, but they count the listeners only by whether
 * they are set.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class PrizeDetailTagModel_ extends PrizeDetailTagModel
    implements GeneratedModel<PrizeDetailTagModel.ViewHolder> {
  /**
   * Invoked after each bind with this model, its holder and position; null skips the callback.
   */
  private OnModelBoundListener<PrizeDetailTagModel_, PrizeDetailTagModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PrizeDetailTagModel_, PrizeDetailTagModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at adding time; the bind-time checks compare against it, so it must follow
    // super.addTo.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PrizeDetailTagModel.ViewHolder object, final int position) {
    // Fails with this message if the title or a listener changed between adding and binding,
    // detected through a changed hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PrizeDetailTagModel.ViewHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so changes made inside that callback or inside bind are
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PrizeDetailTagModel_ onBind(
      OnModelBoundListener<PrizeDetailTagModel_, PrizeDetailTagModel.ViewHolder> listener) {
    // Setting a listener changes the model's state because equals and hashCode count its presence,
    // so it must happen before the model is added.
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PrizeDetailTagModel.ViewHolder object) {
    // The listener is notified only after the base unbind has finished with the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PrizeDetailTagModel_ onUnbind(
      OnModelUnboundListener<PrizeDetailTagModel_, PrizeDetailTagModel.ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public PrizeDetailTagModel_ title(String title) {
    validateMutability();
    // Guarded like every setter; changing the title after the model is added is rejected by
    // validateMutability.
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  /**
   * This and the following overrides only narrow the return type so calls can keep chaining into
   * title.
   */
  @Override
  public PrizeDetailTagModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PrizeDetailTagModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PrizeDetailTagModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PrizeDetailTagModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PrizeDetailTagModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PrizeDetailTagModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PrizeDetailTagModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PrizeDetailTagModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PrizeDetailTagModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PrizeDetailTagModel_ reset() {
    // Clears the title and both listeners before the base reset, so a reset model matches a new
    // one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PrizeDetailTagModel_)) return false;
    if (!super.equals(o)) return false;
    PrizeDetailTagModel_ that = (PrizeDetailTagModel_) o;
    // Listener identity is ignored: two models with different non-null listeners still compare
    // equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Multiplies by 31 at each step; with a base hash of 5 and only a bound listener set, this
    // gives 5*31+1 = 156 before the title is folded in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the title is listed; the base class's own string is appended after the closing brace.
    return "PrizeDetailTagModel_{" +
        "title=" + title +
        "}" + super.toString();
  }
}
