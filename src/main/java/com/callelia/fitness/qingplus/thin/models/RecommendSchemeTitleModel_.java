/*
 * Subclass of the title model that adds fluent setters, bind and unbind callbacks, and the
 * equality that Epoxy diffing relies on. Setters call validateMutability, so state must be set
 * before the model is added to a controller. addTo then registers the model with debug validation,
 * and the pre- and post-bind hooks check that nothing changed after adding or during bind. equals
 * and hashCode combine the title, listener presence and base state, so a change to any of them
 * makes the row differ from its previous model.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.support.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class RecommendSchemeTitleModel_ extends RecommendSchemeTitleModel implements GeneratedModel<RecommendSchemeTitleModel.TitleHolder>
 {
  /**
   * Invoked after each bind through handlePostBind. It is set with onBind and cleared by reset.
   */
  private OnModelBoundListener<RecommendSchemeTitleModel_, RecommendSchemeTitleModel.TitleHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendSchemeTitleModel_, RecommendSchemeTitleModel.TitleHolder> onModelUnboundListener_epoxyGeneratedModel;
  
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
  
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecommendSchemeTitleModel.TitleHolder object, final int position) {
    // Checks that the model's state still matches what it was when added, which catches setters
    // called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }
  
  @Override
  public void handlePostBind(final RecommendSchemeTitleModel.TitleHolder object, int position) {
    // The listener runs before the second check, so a listener that changes the model is caught as
    // well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  public RecommendSchemeTitleModel_ onBind(
      OnModelBoundListener<RecommendSchemeTitleModel_, RecommendSchemeTitleModel.TitleHolder> listener) {
    validateMutability();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }
  
  @Override
  public void unbind(RecommendSchemeTitleModel.TitleHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }
  
  public RecommendSchemeTitleModel_ onUnbind(
      OnModelUnboundListener<RecommendSchemeTitleModel_, RecommendSchemeTitleModel.TitleHolder> listener) {
    validateMutability();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }
  
  /**
   * Fluent setter. Like the other setters it passes through validateMutability, so it must be
   * called before the model is added.
   */
  public RecommendSchemeTitleModel_ title(String title) {
    validateMutability();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public RecommendSchemeTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecommendSchemeTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendSchemeTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendSchemeTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendSchemeTitleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendSchemeTitleModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendSchemeTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendSchemeTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendSchemeTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecommendSchemeTitleModel_ reset() {
    // Clears this class's own state before the base reset, returning the model to empty defaults.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    boolean isEqual = false;

    if (o == this) {
      isEqual = true;
    } else if (o instanceof RecommendSchemeTitleModel_ && super.equals(o)) {
      RecommendSchemeTitleModel_ that = (RecommendSchemeTitleModel_) o;
      // Only whether each listener is set is compared, not which listener it is. Swapping one
      // listener for another therefore leaves two models equal.
      if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
          == null)) {
        return false;
      }
      if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
          == null)) {
        return false;
      }
      // Null-safe title comparison: two null titles are equal, while a null and a non-null title
      // are not.
      if (title != null ? !title.equals(that.title) : that.title != null) {
        return false;
      }
      isEqual = true;
    }

    return isEqual;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0, matching equals. For example, with base hash h, title null
    // and only the bound listener set, the result is ((31h+1)*31+0)*31+0 = 29791h+961.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecommendSchemeTitleModel_{" +
        "title=" + title +
        "}" + super.toString();
  }
}
