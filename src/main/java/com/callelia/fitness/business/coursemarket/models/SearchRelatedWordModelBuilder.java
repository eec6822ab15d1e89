/*
 * Chainable setter contract for building a related-word row. Callers set an id, the two words, an
 * optional click handler and optional bind and unbind callbacks, and each call returns the builder
 * for the next call.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface SearchRelatedWordModelBuilder {
  SearchRelatedWordModelBuilder id(long id);

  SearchRelatedWordModelBuilder id(long key1, long key2);

  SearchRelatedWordModelBuilder id(CharSequence key);

  SearchRelatedWordModelBuilder id(CharSequence key1, long key2);

  SearchRelatedWordModelBuilder id(CharSequence key1, CharSequence... keys);

  SearchRelatedWordModelBuilder id(Number... ids);

  SearchRelatedWordModelBuilder layout(int layoutRes);

  /**
   * The callback receives the model, holder and position after each bind.
   */
  SearchRelatedWordModelBuilder onBind(
      OnModelBoundListener<SearchRelatedWordModel_, SearchRelatedWordModel.SearchRelatedWordHolder> listener
      );

  /**
   * There are two click setters: one takes a plain View listener, and the other takes a
   * model-aware listener that also receives the model and holder.
   */
  SearchRelatedWordModelBuilder onClickListener(View.OnClickListener onClickListener);

  SearchRelatedWordModelBuilder onClickListener(
      OnModelClickListener<SearchRelatedWordModel_, SearchRelatedWordModel.SearchRelatedWordHolder> onClickListener
      );

  SearchRelatedWordModelBuilder onUnbind(
      OnModelUnboundListener<SearchRelatedWordModel_, SearchRelatedWordModel.SearchRelatedWordHolder> listener
      );

  /**
   * relatedWord is the part to highlight inside resultWord, which is the text the row shows.
   */
  SearchRelatedWordModelBuilder relatedWord(String relatedWord);

  SearchRelatedWordModelBuilder resultWord(String resultWord);

  SearchRelatedWordModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
