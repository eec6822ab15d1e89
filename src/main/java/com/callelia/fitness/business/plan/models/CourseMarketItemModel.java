/*
 * Describes one course market list item for Epoxy. A subclass fills the fields, and bind copies
 * them into the holder's views: it sets the click listener on the card, loads the picture, and
 * applies the texts and the two background drawables.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;

public abstract class CourseMarketItemModel extends EpoxyModelWithHolder<CourseMarketItemModel.CourseMarketItemHolder> {

    /**
     * Fields are package-private so the subclass in this package can assign them through its
     * chainable setters.
     */
    Context context;

    View.OnClickListener onClickListener;

    String pic;

    String title;

    String desc;

    String progress;

    String statusName;

    Drawable statusBackgroundDrawable;

    Drawable newBackgroundDrawable;

    @Override
    public void bind(CourseMarketItemHolder holder) {
        super.bind(holder);
        holder.course_market_item_layout.setOnClickListener(onClickListener);
        // The stored context is handed to the image helper together with the picture string and
        // the target view.
        StImageUtils.loadDefault(context, pic, holder.course_market_item_image);

        holder.course_market_item_title.setText(title);
        holder.course_market_item_new.setBackground(newBackgroundDrawable);
        holder.course_market_item_desc.setText(desc);
        holder.course_market_item_progress.setText(progress);
        holder.course_market_item_status.setText(statusName);
        holder.course_market_item_status.setBackground(statusBackgroundDrawable);
    }

    // Views are bound by CourseMarketItemModel$CourseMarketItemHolder_ViewBinding
    static class CourseMarketItemHolder extends BaseEpoxyHolder {

        /**
         * Filled by the view binding class and set back to null on unbind, so they are only usable
         * between those two calls.
         */
        CardView course_market_item_layout;

        ImageView course_market_item_image;

        TextView course_market_item_title;

        ImageView course_market_item_new;

        TextView course_market_item_desc;

        TextView course_market_item_progress;

        TextView course_market_item_status;

    }

}
