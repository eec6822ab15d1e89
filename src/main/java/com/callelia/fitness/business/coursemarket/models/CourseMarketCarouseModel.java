/*
 * Epoxy model for a course card inflated from view_course_market_item. Callers set its annotated
 * attributes through the generated builder. bind then copies each attribute onto the holder's
 * views. The holder's view fields are filled by the generated ButterKnife binding class before
 * bind runs.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

import butterknife.BindView;

@EpoxyModelClass(layout = R.layout.view_course_market_item)
public abstract class CourseMarketCarouseModel extends EpoxyModelWithHolder<CourseMarketCarouseModel.CourseMarketItemHolder> {

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String desc;

    @EpoxyAttribute
    String progress;

    @EpoxyAttribute
    String statusName;

    @EpoxyAttribute
    String pic;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    Context context;

    /**
     * Background for the "new" badge; null leaves the badge without a background.
     */
    @EpoxyAttribute
    Drawable newBackgroundDrawable;

    @EpoxyAttribute
    Drawable statusBackgroundDrawable;

    /**
     * Every attribute is applied on every bind, so a null value clears what a recycled view showed
     * before. setText(null) shows empty text and setBackground(null) removes the background.
     */
    @Override
    public void bind(CourseMarketItemHolder holder) {
        super.bind(holder);
        holder.course_market_item_layout.setOnClickListener(onClickListener);
        // The image load uses the context attribute, so context must be set on the model along
        // with pic.
        StImageUtils.loadDefault(context,pic,holder.course_market_item_image);
        holder.course_market_item_title.setText(title);
        holder.course_market_item_new.setBackground(newBackgroundDrawable);
        holder.course_market_item_desc.setText(desc);
        holder.course_market_item_progress.setText(progress);
        holder.course_market_item_status.setText(statusName);
        holder.course_market_item_status.setBackground(statusBackgroundDrawable);
    }

    /**
     * Fields are package-private so the generated binding class in this package can assign and
     * clear them.
     */
    static class CourseMarketItemHolder extends BaseEpoxyHolder{

        @BindView(R.id.course_market_item_layout)
        CardView course_market_item_layout;

        @BindView(R.id.course_market_item_image)
        ImageView course_market_item_image;

        @BindView(R.id.course_market_item_title)
        TextView course_market_item_title;

        @BindView(R.id.course_market_item_new)
        ImageView course_market_item_new;

        @BindView(R.id.course_market_item_desc)
        TextView course_market_item_desc;

        @BindView(R.id.course_market_item_progress)
        TextView course_market_item_progress;

        @BindView(R.id.course_market_item_status)
        TextView course_market_item_status;
    }
}
