/*
 * Displays a one-image article card: bind() loads bgUrl into the image view with
 * StImageUtils.loadDefault, shows the title and user texts, and sets clickListener on the whole
 * card layout. The holder's view fields are the ones set by
 * DietSportArticleOneModel$DietSportArticleOneHolder_ViewBinding.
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

public abstract class DietSportArticleOneModel extends EpoxyModelWithHolder<DietSportArticleOneModel.DietSportArticleOneHolder>{
    Context context;
    String bgUrl;
    String title;
    String user;
    View.OnClickListener clickListener;

    @Override
    public void bind(DietSportArticleOneHolder holder) {
        super.bind(holder);
        StImageUtils.loadDefault(context, bgUrl, holder.model_diet_sport_one_article_image);
        // Assigned on every bind, so a holder reused from another card takes this card's listener,
        // or none when clickListener is null.
        holder.model_diet_sport_one_article_layout.setOnClickListener(clickListener);
        holder.model_diet_sport_one_article_title.setText(title);
        holder.model_diet_sport_one_article_user.setText(user);
    }

    static class DietSportArticleOneHolder extends BaseEpoxyHolder {
        LinearLayout model_diet_sport_one_article_layout;
        ImageView model_diet_sport_one_article_image;
        TextView model_diet_sport_one_article_title;
        TextView model_diet_sport_one_article_user;
    }
}
