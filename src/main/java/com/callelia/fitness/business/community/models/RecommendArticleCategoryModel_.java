/*
 * Concrete Epoxy model for the article-category row. It adds chainable setters for a Context and a
 * list of RecommendArticleCategoryDto, keeps optional bind and unbind listeners, and supplies the
 * holder and the default layout. Each setter calls onMutation before it assigns, and addTo,
 * handlePreBind and handlePostBind validate the state, so a change made after the model reached a
 * controller can be caught. equals and hashCode cover these fields on top of the base model's
 * fields, so a new context or list makes the controller see a changed model.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.RecommendArticleCategoryDto;

import java.util.List;

public class RecommendArticleCategoryModel_ extends RecommendArticleCategoryModel
    implements GeneratedModel<RecommendArticleCategoryModel.RecommendArticleCategoryHolder>, RecommendArticleCategoryModelBuilder {
  /**
   * Set through onBind and run after each bind. equals and hashCode look only at whether it is
   * null, so swapping one non-null listener for another does not change model equality.
   */
  private OnModelBoundListener<RecommendArticleCategoryModel_, RecommendArticleCategoryHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecommendArticleCategoryModel_, RecommendArticleCategoryHolder> onModelUnboundListener_epoxyGeneratedModel;

  public RecommendArticleCategoryModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base add, this lets the controller's debug validation record the model's state,
    // which the two validate calls below compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RecommendArticleCategoryHolder dataBinding, final int position) {
    // Runs before the holder is bound, so a setter called after addTo is reported here with the
    // position of the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecommendArticleCategoryHolder object, int position) {
    // The listener runs before the second check, so a listener that changes the model during the
    // bind is reported too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {

      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecommendArticleCategoryModel_ onBind(
      OnModelBoundListener<RecommendArticleCategoryModel_, RecommendArticleCategoryHolder> onModelBoundListener_)
  {
    // Calling onMutation before the field changes lets the library reject the change while the
    // model is locked after being added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_;
    return this;
  }

  @Override
  public void unbind(final RecommendArticleCategoryHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecommendArticleCategoryModel_ onUnbind(
      OnModelUnboundListener<RecommendArticleCategoryModel_, RecommendArticleCategoryHolder> onModelUnboundListener_)
  {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_;
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * Plain read. Unlike the setter, it does not call onMutation.
   */
  public Context context() {
    return this.context;
  }

  @Override
  public RecommendArticleCategoryModel_ recommendArticleCategoryDtos(
      List<RecommendArticleCategoryDto> recommendArticleCategoryDtos) {
    onMutation();
    // The list is kept by reference. Changing elements of the same list does not pass through
    // onMutation, but it does change equals and hashCode.
    this.recommendArticleCategoryDtos = recommendArticleCategoryDtos;
    return this;
  }

  public List<RecommendArticleCategoryDto> recommendArticleCategoryDtos(
      ) {
    return this.recommendArticleCategoryDtos;
  }

  @Override
  public RecommendArticleCategoryModel_ id(long id) {
    // Each id, layout, span and visibility override delegates to the base class and returns this
    // typed as RecommendArticleCategoryModel_, so chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecommendArticleCategoryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected RecommendArticleCategoryHolder createNewHolder() {
    // Each call returns a new, empty holder, which Epoxy fills from the inflated view.
    return new RecommendArticleCategoryHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() was never called on this model.
    return R.layout.model_recommend_article_category;
  }

  @Override
  public RecommendArticleCategoryModel_ reset() {
    // Clears this class's fields first, then lets the base class clear its own, so a reused model
    // starts with no listeners, context or list.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    context = null;
    recommendArticleCategoryDtos = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendArticleCategoryModel_)) return false;
    if (!super.equals(o)) return false;
    RecommendArticleCategoryModel_ that = (RecommendArticleCategoryModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (recommendArticleCategoryDtos != null ? !recommendArticleCategoryDtos.equals(that.recommendArticleCategoryDtos) : that.recommendArticleCategoryDtos != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0. For example, with a base hash of 0, only the bound listener set and
    // null context and list, the result goes 1, 31, 961, 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (recommendArticleCategoryDtos != null ? recommendArticleCategoryDtos.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the two data fields and then appends the base model's text. The listeners are
    // left out.
    return "RecommendArticleCategoryModel_{" +
        "context=" + context +
        ", recommendArticleCategoryDtos=" + recommendArticleCategoryDtos +
        "}" + super.toString();
  }
}
