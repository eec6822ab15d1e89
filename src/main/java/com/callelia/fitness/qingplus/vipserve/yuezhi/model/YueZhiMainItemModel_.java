/*
 * Extends YueZhiMainItemModel with Epoxy's machinery: chainable setters that call onMutation
 * before each write, optional bound and unbound listeners, and a factory for the holder. It also
 * provides equals and hashCode, which Epoxy's diffing uses to decide whether a row must be
 * rebound. Before a bind it checks that the model has not changed since it was added to the
 * controller. After the bind it calls the bound listener and checks again. reset clears every
 * attribute and listener so the instance can be reused.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.model;

import android.content.Context;
import android.view.View;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseDTO;

/**
 * Generated file. Do not modify!
 */
public class YueZhiMainItemModel_ extends YueZhiMainItemModel implements GeneratedModel<YueZhiMainItemModel.ModelHolder>, YueZhiMainItemModelBuilder {
  /**
   * Receives this model, the holder and the position after each bind; null means no listener.
   */
  private OnModelBoundListener<YueZhiMainItemModel_, YueZhiMainItemModel.ModelHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<YueZhiMainItemModel_, YueZhiMainItemModel.ModelHolder> onModelUnboundListener_epoxyGeneratedModel;

  public YueZhiMainItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the time it is added, which the later validate calls compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, YueZhiMainItemModel.ModelHolder object, final int position) {
    // Throws if a compared attribute changed after addTo, for example yueZhiCourseDTO being
    // replaced by another object after the model reached the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final YueZhiMainItemModel.ModelHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener too, so a bound listener that changes the model also throws.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public YueZhiMainItemModel_ onBind(OnModelBoundListener<YueZhiMainItemModel_, YueZhiMainItemModel.ModelHolder> listener) {
    // Each setter calls onMutation before it writes, which gives Epoxy the chance to reject
    // changes to a model it has already taken.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(YueZhiMainItemModel.ModelHolder object) {
    // The base unbind runs first, and the unbound listener is called afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public YueZhiMainItemModel_ onUnbind(OnModelUnboundListener<YueZhiMainItemModel_, YueZhiMainItemModel.ModelHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public YueZhiMainItemModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  @Override
  public YueZhiMainItemModel_ yueZhiCourseDTO(YueZhiCourseDTO yueZhiCourseDTO) {
    onMutation();
    this.yueZhiCourseDTO = yueZhiCourseDTO;
    return this;
  }

  public YueZhiCourseDTO yueZhiCourseDTO() {
    return this.yueZhiCourseDTO;
  }

  @Override
  public YueZhiMainItemModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  /**
   * Each override returns this so the chain stays typed as YueZhiMainItemModel_.
   */
  @Override
  public YueZhiMainItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public YueZhiMainItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public YueZhiMainItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected YueZhiMainItemModel.ModelHolder createNewHolder() {
    return new ModelHolder();
  }

  @Override
  public YueZhiMainItemModel_ reset() {
    // Clears the fields declared here first, then super.reset clears the base state, leaving the
    // model ready for reuse.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.context = null;
    this.yueZhiCourseDTO = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof YueZhiMainItemModel_)) return false;
    if (!super.equals(o)) return false;
    YueZhiMainItemModel_ that = (YueZhiMainItemModel_) o;
    // Listeners and context count only by whether they are null, so swapping one non-null listener
    // for another does not make the models unequal and does not cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((context == null) != (that.context == null)) {
      return false;
    }
    // Compared with equals, which YueZhiCourseDTO does not override. Only a different object
    // counts as a change; editing the fields of the same object does not trigger a rebind.
    if (yueZhiCourseDTO != null ? !yueZhiCourseDTO.equals(that.yueZhiCourseDTO) : that.yueZhiCourseDTO != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each null flag adds 1 or 0 and the course adds its own hashCode, so models
    // that are equal get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? 1 : 0);
    result = 31 * result + (yueZhiCourseDTO != null ? yueZhiCourseDTO.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "YueZhiMainItemModel_{"
        + "context=" + context
        + ", yueZhiCourseDTO=" + yueZhiCourseDTO
        + ", onClickListener=" + onClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was set through layout(int).
    return R.layout.model_yuezhi_main_item;
  }
}
