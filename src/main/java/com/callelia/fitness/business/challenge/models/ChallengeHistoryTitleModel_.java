/*
 * Epoxy model whose default layout is model_challenge_history_title, carrying a Context and a
 * HistoricalDataDTO for the ChallengeHistoryTitleModel parent to use. Each setter calls onMutation
 * before writing and returns this, so a controller can chain calls while building. Once the model
 * is added, addTo records its state, and handlePreBind and handlePostBind compare against that
 * record to catch changes made after adding or during binding. Bound and unbound listeners are
 * stored here and run after binding and after the parent's unbind. equals and hashCode decide
 * whether Epoxy rebinds a row when the model list is diffed.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.business.challenge.dto.HistoricalDataDTO;

public class ChallengeHistoryTitleModel_ extends ChallengeHistoryTitleModel
    implements GeneratedModel<ChallengeHistoryTitleModel.ModelHolder>, ChallengeHistoryTitleModelBuilder {
  /**
   * Set through onBind. equals and hashCode look only at whether it is null, so swapping one
   * non-null listener for another does not make the model differ.
   */
  private OnModelBoundListener<ChallengeHistoryTitleModel_, ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChallengeHistoryTitleModel_, ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so the later
    // validateStateHasNotChangedSinceAdded calls have something to compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ModelHolder object,
      final int position) {
    // Runs before bind and reports an error if a setter changed the model after it was added,
    // because the controller's diff already used the earlier state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ModelHolder object, int position) {
    // The listener sees the holder after bind has filled it. The check that follows then also
    // catches changes made to the model by bind or by this listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChallengeHistoryTitleModel_ onBind(
      OnModelBoundListener<ChallengeHistoryTitleModel_, ModelHolder> listener) {
    // onMutation rejects changes to a model that is already added to a controller, since Epoxy
    // treats added models as fixed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ModelHolder holder) {
    super.unbind(holder);
    // Called only after the parent's unbind has run, with the same holder.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ChallengeHistoryTitleModel_ onUnbind(
      OnModelUnboundListener<ChallengeHistoryTitleModel_, ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Plain getter with no onMutation call, since reading does not change state.
   */
  public Context context() {
    return this.context;
  }

  @Override
  public ChallengeHistoryTitleModel_ historicalDataDTO(HistoricalDataDTO historicalDataDTO) {
    onMutation();
    this.historicalDataDTO = historicalDataDTO;
    return this;
  }

  public HistoricalDataDTO historicalDataDTO() {
    return this.historicalDataDTO;
  }

  @Override
  public ChallengeHistoryTitleModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and only narrows the return type so chaining stays
    // on this class; the same holds for layout, spanSizeOverride, show and hide below.
    super.id(id);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChallengeHistoryTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ModelHolder createNewHolder() {
    // Called by Epoxy to make a holder for each newly created view.
    return new ModelHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) call has set a layout.
    return R.layout.model_challenge_history_title;
  }

  @Override
  public ChallengeHistoryTitleModel_ reset() {
    // Clears every field this class and its parent add before super.reset restores the base id,
    // layout and visibility, so a reused instance carries nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.historicalDataDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChallengeHistoryTitleModel_)) return false;
    // super.equals covers the base id, layout and shown state before the fields here are compared.
    if (!super.equals(o)) return false;

    ChallengeHistoryTitleModel_ that = (ChallengeHistoryTitleModel_) o;

    // Listeners count only by presence, matching hashCode, so a new listener object on each build
    // does not by itself force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // context and historicalDataDTO use their own equals, so the DTO's equals decides whether a
    // data change makes the row rebind.
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    if (historicalDataDTO != null ? !historicalDataDTO.equals(that.historicalDataDTO) : that.historicalDataDTO != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0 so hashCode agrees with equals. With only the bound listener
    // set and base hash h, the result is 31*(31*(31*(31*h+1)+0)+contextHash)+dtoHash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (historicalDataDTO != null ? historicalDataDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the two data fields but not the listeners, then appends the base model's description.
    return "ChallengeHistoryTitleModel_{" +
        "context=" + context +
        ", historicalDataDTO=" + historicalDataDTO +
        "}" + super.toString();
  }
}
