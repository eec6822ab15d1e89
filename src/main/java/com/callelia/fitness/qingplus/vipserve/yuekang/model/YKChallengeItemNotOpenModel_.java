/*
 * Epoxy model subclass of YKChallengeItemNotOpenModel that gives each attribute a fluent setter
 * calling onMutation first, adds optional bind and unbind listeners, and checks in debug that the
 * model stays unchanged from addTo through binding. The detail click listener lives in the
 * parent's field and is set either directly or wrapped from a model-aware listener. equals and
 * hashCode, which drive Epoxy's diffing, count context and the bind listeners only by presence and
 * compare challengeProjectDTO with its equals. Rows use model_yk_challenge_item_notopen unless
 * layout() says otherwise.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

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
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeProjectDTO;
import com.callelia.fitness.R;

/**
 * Generated file. Do not modify!
 */
public class YKChallengeItemNotOpenModel_ extends YKChallengeItemNotOpenModel implements GeneratedModel<YKChallengeItemNotOpenModel.ModelHolder>, YKChallengeItemNotOpenModelBuilder {
  private OnModelBoundListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public YKChallengeItemNotOpenModel_() {
    super();
  }

  /**
   * The model-aware form is wrapped so the callback receives this model, its holder, the clicked
   * view and the adapter position; passing null clears the listener rather than wrapping null.
   */
  @Override
  public YKChallengeItemNotOpenModel_ onDetailClickListener(final OnModelClickListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> onDetailClickListener) {
    onMutation();
    if (onDetailClickListener == null) {
      super.onDetailClickListener = null;
    } else {
      super.onDetailClickListener = new WrappedEpoxyModelClickListener<>(onDetailClickListener);
    }
    return this;
  }

  /**
   * The plain form stores the listener as given, null included.
   */
  @Override
  public YKChallengeItemNotOpenModel_ onDetailClickListener(View.OnClickListener onDetailClickListener) {
    onMutation();
    super.onDetailClickListener = onDetailClickListener;
    return this;
  }

  public View.OnClickListener onDetailClickListener() {
    return super.onDetailClickListener;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug validation right after it joins the controller, so the
    // checks in handlePreBind and handlePostBind have a recorded state to compare.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, YKChallengeItemNotOpenModel.ModelHolder object, final int position) {
    // Runs before binding; fails when anything hashed changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final YKChallengeItemNotOpenModel.ModelHolder object, int position) {
    // Listener first, check second, so changes the bound listener makes are detected too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YKChallengeItemNotOpenModel_ onBind(OnModelBoundListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(YKChallengeItemNotOpenModel.ModelHolder object) {
    // The parent's unbind runs before the listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public YKChallengeItemNotOpenModel_ onUnbind(OnModelUnboundListener<YKChallengeItemNotOpenModel_, YKChallengeItemNotOpenModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  /**
   * Compared and hashed through YKChallengeProjectDTO's equals and hashCode, which that class does
   * not override, so swapping in a fresh DTO with identical fields still counts as a change.
   */
  @Override
  public YKChallengeItemNotOpenModel_ challengeProjectDTO(YKChallengeProjectDTO challengeProjectDTO) {
    onMutation();
    this.challengeProjectDTO = challengeProjectDTO;
    return this;
  }

  public YKChallengeProjectDTO challengeProjectDTO() {
    return this.challengeProjectDTO;
  }

  /**
   * The id, layout, span and visibility overloads that follow only delegate to EpoxyModel and
   * return this as YKChallengeItemNotOpenModel_ for chaining.
   */
  @Override
  public YKChallengeItemNotOpenModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YKChallengeItemNotOpenModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected YKChallengeItemNotOpenModel.ModelHolder createNewHolder() {
    // Epoxy calls this for each new view holder; the holder class is the parent's ModelHolder.
    return new ModelHolder();
  }

  @Override
  public YKChallengeItemNotOpenModel_ reset() {
    // Clears the listeners, context and project held here, then lets the parent reset its own
    // Epoxy state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.challengeProjectDTO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Example: two models with the same project object and different non-null contexts are equal,
    // so Epoxy will not rebind the row for the context change alone.
    if (o == this) return true;
    if (!(o instanceof YKChallengeItemNotOpenModel_)) return false;
    if (!super.equals(o)) return false;
    YKChallengeItemNotOpenModel_ that = (YKChallengeItemNotOpenModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    if (challengeProjectDTO != null ? !challengeProjectDTO.equals(that.challengeProjectDTO) : that.challengeProjectDTO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built like equals: each presence field multiplies the running value by 31 and adds 1 or 0,
    // then the project's hash is added. With parent hash h, both listeners unset, a context and
    // project hash p: (29791h + 1)·31 + p.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (challengeProjectDTO != null ? challengeProjectDTO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "YKChallengeItemNotOpenModel_{"
        + "context=" + context
        + ", challengeProjectDTO=" + challengeProjectDTO
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_yk_challenge_item_notopen;
  }
}
