/*
 * Adds chainable setters, bind and unbind hooks, and value equality to PlanSchemeModel, so that a
 * controller can build, diff and check it. Each setter goes through onMutation before writing.
 * addTo records the model for debug validation, and the pre-bind and post-bind hooks compare the
 * current hashCode against that record, so any attribute change after adding fails. A model-style
 * click listener is kept beside the plain View.OnClickListener and rewrapped at every bind. equals
 * and hashCode compare the text attributes by value and the listeners only by whether they are
 * set.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class PlanSchemeModel_ extends PlanSchemeModel  implements GeneratedModel<PlanSchemeModel.ViewHolder> {
  private OnModelBoundListener<PlanSchemeModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanSchemeModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelClickListener<PlanSchemeModel_, ViewHolder> clickListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the model's hashCode at add time when debug validation is on, and the later
    // validateStateHasNotChangedSinceAdded calls compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    // The wrapper finds the holder and adapter position from the clicked view at click time.
    if (clickListener_epoxyGeneratedModel != null) { this.clickListener = new WrappedEpoxyModelClickListener(clickListener_epoxyGeneratedModel); }
  }

  @Override
  public void handlePostBind(ViewHolder object, int position) {
    // Runs the caller's bound hook after the base bind. The check below then fails if the hook or
    // the bind changed an attribute; calling title(...) here, for example, alters hashCode.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PlanSchemeModel_ onBind(OnModelBoundListener<PlanSchemeModel_, ViewHolder> listener) {
    // onMutation lets Epoxy reject edits once the model has been added to a controller, and every
    // setter below starts with it.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PlanSchemeModel_ onUnbind(OnModelUnboundListener<PlanSchemeModel_, ViewHolder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public PlanSchemeModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  public PlanSchemeModel_ imgUrl(String imgUrl) {
    onMutation();
    this.imgUrl = imgUrl;
    return this;
  }

  public String imgUrl() {
    return imgUrl;
  }

  public PlanSchemeModel_ clickListener(OnModelClickListener<PlanSchemeModel_, ViewHolder> clickListener) {
    onMutation();
    clickListener_epoxyGeneratedModel = clickListener;
    // Both fields are kept so that handlePreBind can make a fresh wrapper at each bind. Passing
    // null clears both and leaves the item with no click handling.
    if (clickListener == null) {
        this.clickListener = null;
    } else {
        this.clickListener = new WrappedEpoxyModelClickListener(clickListener);
    }
    return this;
  }

  public PlanSchemeModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    // Clearing the model-style listener stops handlePreBind from replacing this plain listener
    // with a wrapper.
    clickListener_epoxyGeneratedModel = null;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  public PlanSchemeModel_ desc(String desc) {
    onMutation();
    this.desc = desc;
    return this;
  }

  public String desc() {
    return desc;
  }

  @Override
  public PlanSchemeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanSchemeModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanSchemeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanSchemeModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanSchemeModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlanSchemeModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlanSchemeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanSchemeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanSchemeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlanSchemeModel_ reset() {
    // Returns every attribute and hook to its default before the base reset, so a reused instance
    // carries nothing over from earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    title = null;
    imgUrl = null;
    clickListener = null;
    clickListener_epoxyGeneratedModel = null;
    desc = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PlanSchemeModel_)) return false;
    // Listeners are compared only as null or non-null, so swapping one non-null click listener for
    // another is not seen as a change when Epoxy diffs models.
    if (!super.equals(o)) return false;
    PlanSchemeModel_ that = (PlanSchemeModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (imgUrl != null ? !imgUrl.equals(that.imgUrl) : that.imgUrl != null) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in each field with the factor 31, in the same order as equals. Listeners add 1 when
    // set and 0 when null, which keeps hash and equals consistent.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the text attributes and the click listener's own toString, then appends the base
    // model's text.
    return "PlanSchemeModel_{" +
        "title=" + title +
        ", imgUrl=" + imgUrl +
        ", clickListener=" + clickListener +
        ", desc=" + desc +
        "}" + super.toString();
  }
}
