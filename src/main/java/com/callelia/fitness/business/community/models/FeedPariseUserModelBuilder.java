/*
 * Lists the chainable setters a controller can call on a FeedPariseUserModel_ row: the id
 * overloads, layout, the bind and unbind callbacks, span size, and the item to show. Each setter
 * returns the builder so that calls can be chained.
 */
package com.callelia.fitness.business.community.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;

/**
 * Generated file. Do not modify! 
 */
public interface FeedPariseUserModelBuilder {
  FeedPariseUserModelBuilder id(long id);

  FeedPariseUserModelBuilder id(long id1, long id2);

  FeedPariseUserModelBuilder id(CharSequence key);

  FeedPariseUserModelBuilder id(CharSequence key1, CharSequence... keys);

  FeedPariseUserModelBuilder id(CharSequence key, long id);

  FeedPariseUserModelBuilder id(Number... ids);

  FeedPariseUserModelBuilder layout(int layoutRes);

  FeedPariseUserModelBuilder onBind(
      OnModelBoundListener<FeedPariseUserModel_, FeedPariseUserModel.FeedPariseUserHolder> listener);

  FeedPariseUserModelBuilder onUnbind(
      OnModelUnboundListener<FeedPariseUserModel_, FeedPariseUserModel.FeedPariseUserHolder> listener);

  FeedPariseUserModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the PraiseUserVO that bind passes to the holder.
   */
  FeedPariseUserModelBuilder item(PraiseUserVO item);
}
