/*
 * Concrete, chainable form of SearchRelatedWordModel that a controller builds, adds and binds for
 * each related-word row. Setters store relatedWord, resultWord and the click handler for the
 * parent's bind and return the same instance; each calls onMutation first, so changes after adding
 * are refused. The bound and unbound callbacks are kept here and invoked around the parent's bind
 * and unbind. equals and hashCode cover every value, so diffing can tell when a row needs
 * rebinding, and the debug hooks verify the state has not moved between add and bind.
 */
package com.callelia.fitness.business.coursemarket.models;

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

public class SearchRelatedWordModel_ extends SearchRelatedWordModel implements GeneratedModel<SearchRelatedWordModel.SearchRelatedWordHolder>, SearchRelatedWordModelBuilder {
  /**
   * Called after each bind with the model, holder and position; null means no callback.
   */
  private OnModelBoundListener<SearchRelatedWordModel_, SearchRelatedWordModel.SearchRelatedWordHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after each unbind; null means no callback.
   */
  private OnModelUnboundListener<SearchRelatedWordModel_, SearchRelatedWordModel.SearchRelatedWordHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Notes the state at add time so the pre- and post-bind checks can compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SearchRelatedWordModel.SearchRelatedWordHolder object, final int position) {
    // Throws if a setter ran between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SearchRelatedWordModel.SearchRelatedWordHolder object,
      int position) {
    // The listener runs first and the check second, so any change the listener makes to the model
    // during bind is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchRelatedWordModel_ onBind(
      OnModelBoundListener<SearchRelatedWordModel_, SearchRelatedWordModel.SearchRelatedWordHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SearchRelatedWordModel.SearchRelatedWordHolder object) {
    // The parent's unbind runs before the callback is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SearchRelatedWordModel_ onUnbind(
      OnModelUnboundListener<SearchRelatedWordModel_, SearchRelatedWordModel.SearchRelatedWordHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchRelatedWordModel_ onClickListener(
      OnModelClickListener<SearchRelatedWordModel_, SearchRelatedWordModel.SearchRelatedWordHolder> onClickListener) {
    onMutation();
    // Null clears the handler. A model-aware listener is wrapped into a plain View.OnClickListener
    // so the parent's bind can set it on the row layout.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public SearchRelatedWordModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return this.onClickListener;
  }

  @Override
  public SearchRelatedWordModel_ relatedWord(String relatedWord) {
    // Changing either word changes equals and hashCode, so the row is rebound with the new text
    // and highlight.
    onMutation();
    this.relatedWord = relatedWord;
    return this;
  }

  public String relatedWord() {
    return this.relatedWord;
  }

  @Override
  public SearchRelatedWordModel_ resultWord(String resultWord) {
    onMutation();
    this.resultWord = resultWord;
    return this;
  }

  public String resultWord() {
    return this.resultWord;
  }

  @Override
  public SearchRelatedWordModel_ id(long id) {
    // The id, layout and visibility overloads delegate to the parent and only return this type,
    // which keeps chains typed.
    super.id(id);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchRelatedWordModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchRelatedWordModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SearchRelatedWordModel.SearchRelatedWordHolder createNewHolder() {
    // Returns a fresh, empty holder for each newly created row view.
    return new SearchRelatedWordModel.SearchRelatedWordHolder();
  }

  @Override
  public SearchRelatedWordModel_ reset() {
    // Clears this class's fields, then lets the parent reset the rest.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onClickListener = null;
    this.relatedWord = null;
    this.resultWord = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchRelatedWordModel_)) return false;
    if (!super.equals(o)) return false;
    SearchRelatedWordModel_ that = (SearchRelatedWordModel_) o;
    // Only the presence of each callback counts, so swapping one set callback for another does not
    // count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (relatedWord != null ? !relatedWord.equals(that.relatedWord) : that.relatedWord != null) {
      return false;
    }
    if (resultWord != null ? !resultWord.equals(that.resultWord) : that.resultWord != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses the same order and fields as equals. A set callback adds 1 and an unset one adds 0, and
    // each step multiplies the running value by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (relatedWord != null ? relatedWord.hashCode() : 0);
    result = 31 * result + (resultWord != null ? resultWord.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callbacks are omitted here; the parent's text follows the closing brace.
    return "SearchRelatedWordModel_{"
        + "onClickListener=" + onClickListener
        + ", relatedWord=" + relatedWord
        + ", resultWord=" + resultWord
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Default row layout used when layout(int) was not called.
    return R.layout.model_search_related_word;
  }
}
