/*
 * Lists the chainable setters a controller uses to configure a story-article row: keys, layout,
 * context, title, background URL, user text, a click handler in two forms, bound and unbound
 * callbacks and span size. Each returns the builder so calls can be chained.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface StoryArticleModelBuilder {
  StoryArticleModelBuilder layout(int layoutRes);

  /**
   * These id overloads let a caller key the row by a number, a pair of numbers, text, or text
   * mixed with numbers.
   */
  StoryArticleModelBuilder id(long id);

  StoryArticleModelBuilder id(long id1, long id2);

  StoryArticleModelBuilder id(CharSequence key);

  StoryArticleModelBuilder id(CharSequence key, long id);

  StoryArticleModelBuilder id(CharSequence key, CharSequence... otherKeys);

  StoryArticleModelBuilder id(Number... ids);

  /**
   * The context is what StoryArticleModel.bind passes to the image loader along with bgUrl.
   */
  StoryArticleModelBuilder context(Context context);

  StoryArticleModelBuilder title(String title);

  StoryArticleModelBuilder bgUrl(String bgUrl);

  StoryArticleModelBuilder user(String user);

  /**
   * Takes a plain view listener that bind attaches to the row's root layout.
   */
  StoryArticleModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Alternative form whose listener is typed to StoryArticleModel_ and StoryArticleHolder, so it
   * receives the concrete model and holder.
   */
  StoryArticleModelBuilder clickListener(
      OnModelClickListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> clickListener);

  StoryArticleModelBuilder onBind(
      OnModelBoundListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> listener);

  StoryArticleModelBuilder onUnbind(
      OnModelUnboundListener<StoryArticleModel_, StoryArticleModel.StoryArticleHolder> listener);

  StoryArticleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
