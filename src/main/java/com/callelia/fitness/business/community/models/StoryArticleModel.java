/*
 * Shows one story article as a list row. bind loads the background image from bgUrl into the image
 * view using context, attaches clickListener to the root layout, and writes title and user into
 * the two text views. Declared abstract, so a subclass supplies the concrete model.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;

public abstract class StoryArticleModel extends EpoxyModelWithHolder<StoryArticleModel.StoryArticleHolder> {

    /**
     * Passed to StImageUtils.loadDefault when the image is loaded.
     */
    Context context;

    View.OnClickListener clickListener;

    String title;

    String bgUrl;

    String user;

    @Override
    public void bind(StoryArticleHolder holder) {
        super.bind(holder);
        // The image is loaded again on every bind, so a reused holder shows this model's bgUrl
        // rather than the previous row's.
        StImageUtils.loadDefault(context,bgUrl,holder.model_story_article_imageview);
        // Every bind assigns the listener, even a null one, so a reused holder never keeps the
        // handler of the row it showed before.
        holder.model_story_article_rootlayout.setOnClickListener(clickListener);
        holder.model_story_article_title_textview.setText(title);
        holder.model_story_article_user_textview.setText(user);
    }

    static class StoryArticleHolder extends BaseEpoxyHolder {

        LinearLayout model_story_article_rootlayout;

        ImageView model_story_article_imageview;

        TextView model_story_article_title_textview;

        TextView model_story_article_user_textview;

    }

}
