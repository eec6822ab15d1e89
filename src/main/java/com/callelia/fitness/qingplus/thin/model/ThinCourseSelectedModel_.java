/*
 * An Epoxy model for a selected course row that records a click listener and four strings and
 * binds them into a ThinCourseSelectedHolder inflated from model_thin_course_selected. Every
 * setter calls onMutation first and returns this, so a model can be configured by chaining. Once
 * added through addTo, the model's state is checked again before and after each bind. equals and
 * hashCode include every field, so any change to them makes Epoxy's diffing rebind that row.
 */
package com.callelia.fitness.qingplus.thin.model;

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

public class ThinCourseSelectedModel_ extends ThinCourseSelectedModel implements GeneratedModel<ThinCourseSelectedModel.ThinCourseSelectedHolder>, ThinCourseSelectedModelBuilder {
  /**
   * These listeners are invoked around bind and unbind only. equals and hashCode consider whether
   * each one is set, not its identity.
   */
  private OnModelBoundListener<ThinCourseSelectedModel_, ThinCourseSelectedHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ThinCourseSelectedModel_, ThinCourseSelectedHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added first, and then its current state is recorded for the bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ThinCourseSelectedHolder object,
      final int position) {
    // This fires if a setter was called between addTo and the bind, because the recorded state no
    // longer matches.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ThinCourseSelectedHolder object, int position) {
    // The bound listener runs before the final check, so a mutation made inside the listener is
    // also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThinCourseSelectedModel_ onBind(
      OnModelBoundListener<ThinCourseSelectedModel_, ThinCourseSelectedHolder> listener) {
    // onMutation precedes the write, so a change made after the model was added is reported before
    // the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ThinCourseSelectedHolder object) {
    // The superclass unbind runs first, and the unbound listener sees the holder afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ThinCourseSelectedModel_ onUnbind(
      OnModelUnboundListener<ThinCourseSelectedModel_, ThinCourseSelectedHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ onClickListener(
      OnModelClickListener<ThinCourseSelectedModel_, ThinCourseSelectedHolder> onClickListener) {
    onMutation();
    // A null argument clears the listener. Otherwise the model-aware listener is wrapped so the
    // view can take it as a plain View.OnClickListener, which is what bind attaches.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // A plain listener is stored directly and replaces any wrapped listener set earlier, because
    // both overloads write the same field.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public ThinCourseSelectedModel_ name(String name) {
    onMutation();
    // Each string setter follows the same rule: onMutation first, then store the value; null is
    // allowed and shows as empty text.
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  @Override
  public ThinCourseSelectedModel_ progress(String progress) {
    onMutation();
    this.progress = progress;
    return this;
  }

  public String progress() {
    return this.progress;
  }

  @Override
  public ThinCourseSelectedModel_ type(String type) {
    onMutation();
    this.type = type;
    return this;
  }

  public String type() {
    return this.type;
  }

  @Override
  public ThinCourseSelectedModel_ joinnum(String joinnum) {
    onMutation();
    this.joinnum = joinnum;
    return this;
  }

  public String joinnum() {
    return this.joinnum;
  }

  @Override
  public ThinCourseSelectedModel_ id(long id) {
    // Id overloads defer the id computation to the superclass and return this so chaining keeps
    // the generated type.
    super.id(id);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ThinCourseSelectedModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ThinCourseSelectedHolder createNewHolder() {
    // Each call yields a new holder whose views are injected when Epoxy creates the view.
    return new ThinCourseSelectedHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout() overrides it.
    return R.layout.model_thin_course_selected;
  }

  @Override
  public ThinCourseSelectedModel_ reset() {
    // Listeners and all data fields are cleared before super.reset(), so a reused instance binds
    // nothing from its earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.onClickListener = null;
    this.name = null;
    this.progress = null;
    this.type = null;
    this.joinnum = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThinCourseSelectedModel_)) return false;
    if (!super.equals(o)) return false;
    ThinCourseSelectedModel_ that = (ThinCourseSelectedModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The click listener is compared with its own equals, unlike the bound and unbound listeners,
    // which count only as present or absent.
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (progress != null ? !progress.equals(that.progress) : that.progress != null) {
      return false;
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    if (joinnum != null ? !joinnum.equals(that.joinnum) : that.joinnum != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each part is folded in as 31 * result + part. With super.hashCode() equal to h and only an
    // unbound listener set, these two lines give 31 * (31h + 0) + 1, that is 961h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (progress != null ? progress.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (joinnum != null ? joinnum.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text includes the click listener and the four strings, then the superclass text. The
    // bound and unbound listeners are omitted.
    return "ThinCourseSelectedModel_{"
        + "onClickListener=" + onClickListener
        + ", name=" + name
        + ", progress=" + progress
        + ", type=" + type
        + ", joinnum=" + joinnum
        + "}"
        + super.toString();
  }
}
