/*
 * Implements SearchRecomendTitleModelBuilder on top of SearchRecomendTitleModel. Each setter calls
 * onMutation() before it writes, addTo records the model's state, and the bind hooks check that
 * the state still matches. Bind and unbind listeners run around the base bind and unbind. equals,
 * hashCode and reset cover the title and the listeners, so list diffing sees a changed title.
 */
package com.callelia.fitness.qingplus.common.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class SearchRecomendTitleModel_ extends SearchRecomendTitleModel
    implements GeneratedModel<SearchRecomendTitleModel.ViewHolder>, SearchRecomendTitleModelBuilder {
  /**
   * Called from handlePostBind with the model, holder and adapter position, after the title has
   * been written by bind.
   */
  private OnModelBoundListener<SearchRecomendTitleModel_, SearchRecomendTitleModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SearchRecomendTitleModel_, SearchRecomendTitleModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state recorded here is what validateStateHasNotChangedSinceAdded compares against during
    // binding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchRecomendTitleModel.ViewHolder object,
      final int position) {
    // A title set after addTo but before the row binds fails here, with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SearchRecomendTitleModel.ViewHolder object, int position) {
    // The bound listener runs first, and the check after it also catches edits the listener makes.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchRecomendTitleModel_ onBind(
      OnModelBoundListener<SearchRecomendTitleModel_, SearchRecomendTitleModel.ViewHolder> listener) {
    // Guards the write: once the model is in a controller, setting a listener counts as a change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SearchRecomendTitleModel.ViewHolder object) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SearchRecomendTitleModel_ onUnbind(
      OnModelUnboundListener<SearchRecomendTitleModel_, SearchRecomendTitleModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ title(String title) {
    // onMutation is called before the assignment, so a late title change is stopped before the
    // field changes.
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public SearchRecomendTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchRecomendTitleModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    // Clears the title and both listeners before super.reset, so a reused instance starts
    // unconfigured.
    this.title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchRecomendTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchRecomendTitleModel_ that = (SearchRecomendTitleModel_) o;
    // Only presence is compared for listeners, so swapping one non-null listener for another keeps
    // the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe string comparison: two null titles match, while null and an empty string do not.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 each and the title adds its String hash. For example, a base hash
    // of 5 with no listeners and a null title gives 31*(31*(31*5)) = 148955.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are omitted from the text, and the base class string is appended after the brace.
    return "SearchRecomendTitleModel_{"
        + "title=" + title
        + "}"
        + super.toString();
  }
}
