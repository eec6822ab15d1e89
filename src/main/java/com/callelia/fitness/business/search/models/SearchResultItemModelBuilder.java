/*
 * Lists the chaining setters used to configure a search-result row. SearchResultItemModel_
 * implements each one to record the value and return itself, and the values reach the row when it
 * is bound.
 */
package com.callelia.fitness.business.search.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.search.dto.SearchItemDto;

public interface SearchResultItemModelBuilder {

  SearchResultItemModelBuilder layout(int layoutRes);

  /**
   * @param id The ID to be applied to this model. The ID must be unique, but can be assigned
   * automatically. See {@link SearchResultItemModel#id(long)}
   */
  SearchResultItemModelBuilder id(long id);

  SearchResultItemModelBuilder id(long id1, long id2);

  SearchResultItemModelBuilder id(CharSequence key);

  SearchResultItemModelBuilder id(CharSequence key, long id);

  SearchResultItemModelBuilder id(CharSequence key1, CharSequence... key2);

  SearchResultItemModelBuilder id(Number... ids);

  SearchResultItemModelBuilder searchItemDto(SearchItemDto searchItemDto);

  SearchResultItemModelBuilder searchKey(String searchKey);

  /**
   * Passed to the content view together with the data and the key on bind. It defaults to true on
   * a new model.
   */
  SearchResultItemModelBuilder ishighlight(boolean ishighlight);

  /**
   * The bound listener receives the model, the holder and the position after each bind. The
   * unbound listener receives the model and the holder after unbind.
   */
  SearchResultItemModelBuilder onBind(OnModelBoundListener<SearchResultItemModel_, SearchResultItemModel.ItemViewHolder> listener);

  SearchResultItemModelBuilder onUnbind(OnModelUnboundListener<SearchResultItemModel_, SearchResultItemModel.ItemViewHolder> listener);

  SearchResultItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
