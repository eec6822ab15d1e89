/*
 * Shows a card with a title, an author line and a grid of pictures. bind sizes the grid from the
 * small picture list, gives it a new picture adapter, attaches the blank-touch and click
 * listeners, and fills in the text. The holder's view fields are filled by the matching
 * ViewBinding class before bind reads them.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.view.EmptyClickGridView;

import java.util.List;

/**
 * 图文混排
 */
public abstract class DietSportArticleTwoModel extends EpoxyModelWithHolder<DietSportArticleTwoModel.DietSportArticleTwoHolder> {

    Context context;

    String title;

    String user;

    /**
     * Must be non-null by bind time, since bind reads its size; it is also the list the grid
     * shows.
     */
    List<String> smallPicUrls;

    /**
     * Handed to the grid adapter as the larger versions of the shown pictures.
     */
    List<String> bigPicUrls;

    EmptyClickGridView.OnTouchBlankPositionListener onTouchBlankPositionListener;

    View.OnClickListener clickListener;

    @Override
    public void bind(DietSportArticleTwoHolder holder) {
        super.bind(holder);
        // A single picture fills the width in one column; any other count, including zero, uses
        // three columns.
        if (smallPicUrls.size() == 1) {
            holder.model_diet_sport_two_article_gridview.setNumColumns(1);
        } else {
            holder.model_diet_sport_two_article_gridview.setNumColumns(3);
        }
        holder.model_diet_sport_two_article_gridview.setAdapter(getPicAdapter(smallPicUrls, bigPicUrls));
        holder.model_diet_sport_two_article_gridview.setOnTouchBlankPositionListener(onTouchBlankPositionListener);
        holder.model_diet_sport_two_article_layout.setOnClickListener(clickListener);
        holder.model_diet_sport_two_article_title.setText(title);
        holder.model_diet_sport_two_article_user.setText(user);
    }

    private PhotoImageAdapter getPicAdapter(List<String> stockUrl, List<String> bigUrl) {
        // A new adapter is built on every bind from this model's context, so context must be set
        // before binding.
        PhotoImageAdapter adapter = new PhotoImageAdapter(context, stockUrl);
        adapter.setFrom(2);
        adapter.setBigImgs(bigUrl);
        adapter.setIsShowBigImg(true);
        return adapter;
    }

    static class DietSportArticleTwoHolder extends BaseEpoxyHolder {
        LinearLayout model_diet_sport_two_article_layout;
        EmptyClickGridView model_diet_sport_two_article_gridview;
        TextView model_diet_sport_two_article_title;
        TextView model_diet_sport_two_article_user;
    }
}
