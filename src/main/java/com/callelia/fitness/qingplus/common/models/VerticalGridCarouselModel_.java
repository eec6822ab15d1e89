/*
 * A generated Epoxy model that builds a VerticalGridCarousel in code, collects its settings
 * through chainable setters and copies them onto the view in bind. Every setter calls onMutation
 * before writing, so Epoxy can catch a model changed after it was added to a controller, and
 * handlePreBind and handlePostBind check the same around binding. equals and hashCode cover the
 * settings and the models list, which lets Epoxy tell whether a row must be rebound.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.List;

/**
 * Generated file. Do not modify!
 * The model of a {@link VerticalGridCarousel}: a grid of the given models in spanCount columns.
 */
public class VerticalGridCarouselModel_ extends EpoxyModel<VerticalGridCarousel> implements GeneratedModel<VerticalGridCarousel>, VerticalGridCarouselModelBuilder {
  private OnModelBoundListener<VerticalGridCarouselModel_, VerticalGridCarousel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<VerticalGridCarouselModel_, VerticalGridCarousel> onModelUnboundListener_epoxyGeneratedModel;

  private int spanCount_Int = 1;

  private float numViewsToShowOnScreen_Float = 0f;

  private int initialPrefetchItemCount_Int = 0;

  private boolean hasFixedSize_Boolean = false;

  private Carousel.Padding padding_Padding = null;

  private int paddingRes_Int = 0;

  /**
   * The three padding fields are mutually exclusive: each padding setter resets the other two to
   * null, 0 and -1, and bind uses whichever one is set.
   */
  private int paddingDp_Int = -1;

  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected VerticalGridCarousel buildView(ViewGroup parent) {
    VerticalGridCarousel v = new VerticalGridCarousel(parent.getContext());
    // The carousel fills the parent's width and takes the height of its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VerticalGridCarousel object, int position) {
    // Compares the model with its state when it was added to the controller and fails if it has
    // changed since.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final VerticalGridCarousel object) {
    super.bind(object);
    object.setSpanCount(spanCount_Int);
    // Padding is chosen in order: a Padding object, else a nonzero resource, else the dp value.
    // Example: paddingRes(r) then paddingDp(8) leaves padding null and paddingRes 0, so bind calls
    // setPaddingDp(8); if no padding setter was called it passes -1.
    if (padding_Padding != null) {
      object.setPadding(padding_Padding);
    } else if (paddingRes_Int != 0) {
      object.setPaddingRes(paddingRes_Int);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    // Zero, the default, or a negative value skips the call, leaving the carousel's own setting.
    if (numViewsToShowOnScreen_Float > 0) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    // models_List is null unless models() was called, and it is passed through as it is.
    object.setModels(models_List);
  }

  @Override
  public void handlePostBind(final VerticalGridCarousel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that changes the model
      // makes that check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VerticalGridCarouselModel_ onBind(OnModelBoundListener<VerticalGridCarouselModel_, VerticalGridCarousel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VerticalGridCarousel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbound listener receives the carousel before clear() is called on it.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public VerticalGridCarouselModel_ onUnbind(OnModelUnboundListener<VerticalGridCarouselModel_, VerticalGridCarousel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public VerticalGridCarouselModel_ spanCount(int spanCount) {
    onMutation();
    this.spanCount_Int = spanCount;
    return this;
  }

  public VerticalGridCarouselModel_ numViewsToShowOnScreen(float numViews) {
    onMutation();
    this.numViewsToShowOnScreen_Float = numViews;
    return this;
  }

  public VerticalGridCarouselModel_ initialPrefetchItemCount(int rows) {
    onMutation();
    this.initialPrefetchItemCount_Int = rows;
    return this;
  }

  public VerticalGridCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  public VerticalGridCarouselModel_ padding(Carousel.Padding padding) {
    onMutation();
    this.padding_Padding = padding;
    this.paddingRes_Int = 0;
    this.paddingDp_Int = -1;
    return this;
  }

  public VerticalGridCarouselModel_ paddingRes(int paddingRes) {
    onMutation();
    this.paddingRes_Int = paddingRes;
    this.padding_Padding = null;
    this.paddingDp_Int = -1;
    return this;
  }

  public VerticalGridCarouselModel_ paddingDp(int paddingDp) {
    onMutation();
    this.paddingDp_Int = paddingDp;
    this.padding_Padding = null;
    this.paddingRes_Int = 0;
    return this;
  }

  public VerticalGridCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    if (models == null) {
      // A null list is refused before onMutation, so a failed call leaves the model unchanged.
      throw new IllegalArgumentException("models cannot be null");
    }
    onMutation();
    this.models_List = models;
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VerticalGridCarouselModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // buildView creates the view in code, so asking this model for a layout resource always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true asks Epoxy to save and restore this carousel's view state, such as its scroll
    // position, when the row is recycled.
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VerticalGridCarouselModel_)) return false;
    // The base model's own check runs first; the two listeners are never compared, so models that
    // differ only in listeners count as equal.
    if (!super.equals(o)) return false;
    VerticalGridCarouselModel_ that = (VerticalGridCarouselModel_) o;
    if (spanCount_Int != that.spanCount_Int) return false;
    // Float.compare agrees with Float.floatToIntBits in hashCode, so equal models also hash alike
    // for NaN or -0f.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) return false;
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) return false;
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) return false;
    if (paddingRes_Int != that.paddingRes_Int || paddingDp_Int != that.paddingDp_Int) return false;
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) return false;
    return models_List != null ? models_List.equals(that.models_List) : that.models_List == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + spanCount_Int;
    result = 31 * result + Float.floatToIntBits(numViewsToShowOnScreen_Float);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the span count and models are listed, followed by the base model's text.
    return "VerticalGridCarouselModel_{spanCount_Int=" + spanCount_Int + ", models_List=" + models_List + "}" + super.toString();
  }
}
