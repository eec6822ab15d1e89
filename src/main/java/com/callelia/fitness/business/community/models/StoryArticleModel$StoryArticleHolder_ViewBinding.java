/*
 * Looks up the root layout, image and two text views of a story-article row inside the given
 * source view and stores them in a StoryArticleHolder, then nulls those fields again when unbind
 * is called.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class StoryArticleModel$StoryArticleHolder_ViewBinding implements Unbinder {
  private StoryArticleModel.StoryArticleHolder target;

  public StoryArticleModel$StoryArticleHolder_ViewBinding(
      StoryArticleModel.StoryArticleHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the error; StoryArticleModel.bind uses all four without null checks, so each must
    // exist in the row's layout.
    target.model_story_article_rootlayout = Utils.findRequiredViewAsType(source, R.id.model_story_article_rootlayout, "field 'model_story_article_rootlayout'", LinearLayout.class);
    target.model_story_article_imageview = Utils.findRequiredViewAsType(source, R.id.model_story_article_imageview, "field 'model_story_article_imageview'", ImageView.class);
    target.model_story_article_title_textview = Utils.findRequiredViewAsType(source, R.id.model_story_article_title_textview, "field 'model_story_article_title_textview'", TextView.class);
    target.model_story_article_user_textview = Utils.findRequiredViewAsType(source, R.id.model_story_article_user_textview, "field 'model_story_article_user_textview'", TextView.class);
  }

  @Override
  public void unbind() {
    StoryArticleModel.StoryArticleHolder target = this.target;
    // target is cleared by the first unbind, so a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder stop holding onto the row's views once it is
    // unbound.
    target.model_story_article_rootlayout = null;
    target.model_story_article_imageview = null;
    target.model_story_article_title_textview = null;
    target.model_story_article_user_textview = null;
  }
}
