/*
 * List row for a course market search result: it shows an image, a title and a description, and
 * the whole row is clickable. bind copies the stored attributes into the holder views, whose
 * fields are filled by the matching view binding class. The title is highlighted when search
 * keywords are present.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;

/**
 * 课程广场 搜索列表项
 */
public abstract class CourseMarketSearchItemModel extends
        EpoxyModelWithHolder<CourseMarketSearchItemModel.CourseMarketSearchItemHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    String picUrl;

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String desc;

    /**
     * Search text used for highlighting; null or empty leaves the title as plain text.
     */
    @EpoxyAttribute
    String keywords;

    @Override
    public void bind(CourseMarketSearchItemHolder holder) {
        super.bind(holder);
        // The listener goes on the outer layout, so a tap anywhere on the row triggers it; a null
        // listener clears any earlier one from a reused view.
        holder.course_market_search_item_layout.setOnClickListener(onClickListener);

        StImageUtils.loadDefault(context, picUrl, holder.course_market_search_item_image);
        if (StringUtils.isEmpty(keywords)) {
            holder.course_market_search_item_title.setText(title);
        } else {
            // Passes the title, the keywords and a fixed highlight color to UIUtils.highlight, and
            // shows the styled text it returns.
            SpannableStringBuilder spannableStringBuilder = UIUtils.highlight(title, keywords, Color.parseColor("#FF508A"));
            holder.course_market_search_item_title.setText(spannableStringBuilder);
        }
        holder.course_market_search_item_desc.setText(desc);
    }


    static class CourseMarketSearchItemHolder extends BaseEpoxyHolder {
        @BindView(R.id.course_market_search_item_layout)
        LinearLayout course_market_search_item_layout;

        @BindView(R.id.course_market_search_item_image)
        ImageView course_market_search_item_image;

        @BindView(R.id.course_market_search_item_title)
        TextView course_market_search_item_title;

        @BindView(R.id.course_market_search_item_desc)
        TextView course_market_search_item_desc;


    }
}
