/*
 * Concrete diet note model that Epoxy creates and binds. Every setter calls onMutation before it
 * writes a field, which lets Epoxy reject changes made after the model was added to a controller.
 * equals and hashCode cover all model state, so Epoxy's diffing can tell when the card's content
 * has changed. When no layout is set, the card uses the diet note layout.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.business.personal.vo.NoteVO;

public class ServeDietNoteModel_ extends ServeDietNoteModel implements GeneratedModel<ServeDietNoteModel.ModelHolder>, ServeDietNoteModelBuilder {
  private OnModelBoundListener<ServeDietNoteModel_, ServeDietNoteModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ServeDietNoteModel_, ServeDietNoteModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller in a way that lets the later state checks compare
    // against the state recorded here.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ServeDietNoteModel.ModelHolder object, final int position) {
    // Fails if any field changed between being added and being bound, which catches mutation done
    // outside the controller's build.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ServeDietNoteModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs first, and the check comes after it, so a listener that changes the
    // model is also reported as a change during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ServeDietNoteModel_ onBind(
      OnModelBoundListener<ServeDietNoteModel_, ServeDietNoteModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ServeDietNoteModel.ModelHolder object) {
    // The base unbind runs before the listener, so the listener sees a holder that has already
    // been unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ServeDietNoteModel_ onUnbind(
      OnModelUnboundListener<ServeDietNoteModel_, ServeDietNoteModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each field setter calls onMutation before the write, so a model that is already added fails
   * before its state changes.
   */
  public ServeDietNoteModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return context;
  }

  public ServeDietNoteModel_ noteVO(NoteVO noteVO) {
    onMutation();
    this.noteVO = noteVO;
    return this;
  }

  public NoteVO noteVO() {
    return noteVO;
  }

  public ServeDietNoteModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public ServeDietNoteModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ServeDietNoteModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ServeDietNoteModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ServeDietNoteModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ServeDietNoteModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ServeDietNoteModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ServeDietNoteModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ServeDietNoteModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ServeDietNoteModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ServeDietNoteModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ServeDietNoteModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ServeDietNoteModel.ModelHolder createNewHolder() {
    return new ServeDietNoteModel.ModelHolder();
  }

  @Override
  public ServeDietNoteModel_ reset() {
    // Listeners and data fields are cleared before the base reset, which returns the model to the
    // state of a fresh instance.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    noteVO = null;
    title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ServeDietNoteModel_)) return false;
    if (!super.equals(o)) return false;

    ServeDietNoteModel_ that = (ServeDietNoteModel_) o;
    // Listeners count only by presence: replacing one non-null listener with another keeps the
    // models equal, so a rebind is not triggered.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Context, note and title are compared with equals, so the note class's own equals decides
    // whether a changed note causes a rebind.
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (noteVO != null ? !noteVO.equals(that.noteVO) : that.noteVO != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds only 1 or 0. For example, a base hash of 7 with only a
    // bound listener set gives 31*7+1 = 218 before the data fields are mixed in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (noteVO != null ? noteVO.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out and only the data fields are printed, followed by the base model's
    // description.
    return "ServeDietNoteModel_{" +
        "context=" + context +
        ", noteVO=" + noteVO +
        ", title=" + title +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() was never called on this model.
    return R.layout.model_serve_diet_note;
  }
}
