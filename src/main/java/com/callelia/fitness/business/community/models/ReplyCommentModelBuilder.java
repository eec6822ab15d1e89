package com.callelia.fitness.business.community.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.feed.vo.CommentVO;

/**
 * Builder interface implemented by the generated {@link ReplyCommentModel_}.
 */
public interface ReplyCommentModelBuilder {
  /**
   * Setters for ReplyCommentModel's attributes. Each returns the builder so calls can be chained.
   */
  ReplyCommentModelBuilder item(CommentVO item);

  ReplyCommentModelBuilder context(Context context);

  ReplyCommentModelBuilder praiseType(int praiseType);

  /**
   * marginLeft becomes the row's left padding in pixels, which produces the reply indentation.
   */
  ReplyCommentModelBuilder marginLeft(int marginLeft);

  ReplyCommentModelBuilder listener(AdapterNotifyListener listener);

  /**
   * The id overloads set the model's identity, which the diff uses to match rows between updates.
   */
  ReplyCommentModelBuilder id(long id);

  ReplyCommentModelBuilder id(long id1, long id2);

  ReplyCommentModelBuilder id(CharSequence key);

  ReplyCommentModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  ReplyCommentModelBuilder id(CharSequence key, long id);

  ReplyCommentModelBuilder id(Number... ids);

  ReplyCommentModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ReplyCommentModelBuilder layout(int layoutRes);

  /**
   * Register a callback to listen for when this model is bound to a view
   *
   * @see OnModelBoundListener
   */
  ReplyCommentModelBuilder onBind(OnModelBoundListener<ReplyCommentModel_, ReplyCommentModel.ReplyCommentHolder> listener);

  /**
   * Register a callback to listen for when this model is unbound from a view
   *
   * @see OnModelUnboundListener
   */
  ReplyCommentModelBuilder onUnbind(OnModelUnboundListener<ReplyCommentModel_, ReplyCommentModel.ReplyCommentHolder> listener);
}
