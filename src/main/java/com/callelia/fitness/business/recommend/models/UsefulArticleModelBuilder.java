/*
 * Declares the chained configuration calls for the article card: id overloads, layout, span size,
 * bind and unbind callbacks, and one setter per card attribute, each returning the builder for
 * further calls.
 */
package com.callelia.fitness.business.recommend.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.personal.vo.NoteVO;

public interface UsefulArticleModelBuilder {

  UsefulArticleModelBuilder id(long id);

  UsefulArticleModelBuilder id(long id1, long id2);

  UsefulArticleModelBuilder id(CharSequence key);

  UsefulArticleModelBuilder id(CharSequence key1, long id2);

  UsefulArticleModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  UsefulArticleModelBuilder id(Number... ids);

  UsefulArticleModelBuilder layout(int layoutRes);

  /**
   * The callbacks are typed to UsefulArticleModel_, which implements this interface.
   */
  UsefulArticleModelBuilder onBind(
      OnModelBoundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> listener);

  UsefulArticleModelBuilder onUnbind(
      OnModelUnboundListener<UsefulArticleModel_, UsefulArticleModel.UsefulArticleHolder> listener);

  UsefulArticleModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Each attribute setter matches an annotated field of UsefulArticleModel that bind reads.
   */
  UsefulArticleModelBuilder imageUrl(String imageUrl);

  UsefulArticleModelBuilder title(String title);

  UsefulArticleModelBuilder content(String content);

  UsefulArticleModelBuilder readCount(int readCount);

  UsefulArticleModelBuilder isCollect(boolean isCollect);

  UsefulArticleModelBuilder item(NoteVO item);
}
