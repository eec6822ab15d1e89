/*
 * Declares the fluent setters for configuring a comment row model. Each setter returns the builder
 * so calls can be chained, and CommunityCommentModel_ implements them by returning itself.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.feed.vo.CommentVO;

public interface CommunityCommentModelBuilder {
  /**
   * All the id overloads produce the model's Epoxy identity, which must be stable and unique among
   * the models in one controller so diffing can match rows.
   */
  CommunityCommentModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  CommunityCommentModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  CommunityCommentModelBuilder id(long id);

  CommunityCommentModelBuilder id(long idPart1, long idPart2);

  CommunityCommentModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  CommunityCommentModelBuilder id(@androidx.annotation.Nullable Number... ids);

  CommunityCommentModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

  CommunityCommentModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * context, item and listener are the values read when the row is bound and when its views are
   * tapped.
   */
  CommunityCommentModelBuilder context(Context context);

  CommunityCommentModelBuilder praiseType(int praiseType);

  CommunityCommentModelBuilder item(CommentVO item);

  CommunityCommentModelBuilder listener(AdapterNotifyListener listener);

  /**
   * The bound and unbound callbacks run after the row is bound and after it is unbound.
   */
  CommunityCommentModelBuilder onBind(
      OnModelBoundListener<CommunityCommentModel_, CommunityCommentModel.ReplyCommentHolder> listener);

  CommunityCommentModelBuilder onUnbind(
      OnModelUnboundListener<CommunityCommentModel_, CommunityCommentModel.ReplyCommentHolder> listener);
}
