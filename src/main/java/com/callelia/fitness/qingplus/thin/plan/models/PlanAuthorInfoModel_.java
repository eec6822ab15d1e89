/*
 * Extends the author card model with a chainable builder API and the checks Epoxy applies around
 * adding and binding. Each setter first calls validateMutability. handlePreBind and handlePostBind
 * compare the model's state with its state when it was added to the controller, so changes made
 * after adding are caught. Optional bound and unbound listeners are called after the base model's
 * own bind and unbind work. equals, hashCode and toString include the author dto, so Epoxy's
 * diffing treats a changed author as a changed model.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanAuthorInfoDto;

public class PlanAuthorInfoModel_ extends PlanAuthorInfoModel implements GeneratedModel<PlanAuthorInfoModel.ViewHolder> {
  private OnModelBoundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the state checks made later in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PlanAuthorInfoModel.ViewHolder object, final int position) {
    // Catches edits made between adding the model and binding it; position is used only in the
    // error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PlanAuthorInfoModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a listener that edits the model is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PlanAuthorInfoModel_ onBind(
      OnModelBoundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> listener) {
    // Same mutability guard as every setter here; a listener counts toward equals and hashCode, so
    // setting one is a change of model state.
    validateMutability();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanAuthorInfoModel.ViewHolder object) {
    // The base unbind runs first and clears the kept follow button, and only then is the unbound
    // listener told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PlanAuthorInfoModel_ onUnbind(
      OnModelUnboundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> listener) {
    validateMutability();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Sets the dto read by bind and by the follow handlers; it returns this for chaining.
   */
  public PlanAuthorInfoModel_ authorInfoDto(PlanAuthorInfoDto authorInfoDto) {
    validateMutability();
    this.authorInfoDto = authorInfoDto;
    return this;
  }

  public PlanAuthorInfoDto authorInfoDto() {
    return authorInfoDto;
  }

  /**
   * The id, layout and visibility overrides only narrow the return type so calls can be chained;
   * the behaviour is the base class's.
   */
  @Override
  public PlanAuthorInfoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanAuthorInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public PlanAuthorInfoModel_ reset() {
    // Clears this subclass's state before the base reset, so the model returns to its freshly
    // built defaults.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    authorInfoDto = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanAuthorInfoModel_)) return false;
    if (!super.equals(o)) return false;

    PlanAuthorInfoModel_ that = (PlanAuthorInfoModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so two models with
    // different non-null bound listeners still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (authorInfoDto != null ? !authorInfoDto.equals(that.authorInfoDto) : that.authorInfoDto != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals by hashing only whether each listener is set, as 1 or 0; for example, with
    // only the bound listener set, these two steps add 1 and then 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null dto hashes as 0, which matches equals, where two null dtos are equal.
    result = 31 * result + (authorInfoDto != null ? authorInfoDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlanAuthorInfoModel_{"
        + "authorInfoDto=" + authorInfoDto
        + "}"
        + super.toString();
  }
}
