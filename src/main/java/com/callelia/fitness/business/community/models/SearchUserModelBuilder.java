/*
 * Lists the chainable setters a controller uses to configure a search-user row: keys, layout, the
 * FindFriendVO item, bound and unbound callbacks and span size. Each returns the builder, so calls
 * can be strung together.
 */
package com.callelia.fitness.business.community.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.partner.vo.FindFriendVO;

public interface SearchUserModelBuilder {
  SearchUserModelBuilder layout(int layoutRes);

  /**
   * These id overloads let a caller key the row by a number, a pair of numbers, text, or text
   * mixed with numbers.
   */
  SearchUserModelBuilder id(long id);

  SearchUserModelBuilder id(long id1, long id2);

  SearchUserModelBuilder id(CharSequence key);

  SearchUserModelBuilder id(CharSequence key, long id);

  SearchUserModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SearchUserModelBuilder id(Number... ids);

  /**
   * The only data setter; it supplies the user that the holder displays.
   */
  SearchUserModelBuilder item(FindFriendVO item);

  /**
   * The callbacks are typed to SearchUserModel_, so they receive the concrete model alongside the
   * holder.
   */
  SearchUserModelBuilder onBind(
      OnModelBoundListener<SearchUserModel_, SearchUserModel.SearchUserViewHolder> listener);

  SearchUserModelBuilder onUnbind(
      OnModelUnboundListener<SearchUserModel_, SearchUserModel.SearchUserViewHolder> listener);

  SearchUserModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
