/*
 * Epoxy model for one filter-name chip. bind copies the click listener and radioItem's text onto
 * the holder's TextView. It then picks the background and text color from radioItem's checked
 * state.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;

public abstract class CourseMarketFilterNameModel extends EpoxyModelWithHolder<CourseMarketFilterNameModel.CourseMarketFilterNameHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    FilterRadioItemModel radioItem;

    @Override
    public void bind(CourseMarketFilterNameHolder holder) {
        // The superclass bind runs first, and the fields below are only read after it.
        super.bind(holder);

        holder.model_course_market_filter_name_text.setOnClickListener(onClickListener);
        // radioItem and context must be set before bind; if either is null, this line or the color
        // lookup throws a NullPointerException.
        holder.model_course_market_filter_name_text.setText(radioItem.getText());
        boolean isChecked = radioItem.isChecked();

        // Checked items get the selected background, and all others get the unselected one, so a
        // reused view never keeps the old state.
        if (isChecked) {
            holder.model_course_market_filter_name_text.setBackgroundResource(R.drawable.radio_button_filter_selected);
        } else {
            holder.model_course_market_filter_name_text.setBackgroundResource(R.drawable.radio_button_filter_unselected);
        }

        // White text is used when checked and the text_disable color otherwise; both colors are
        // read through context.
        holder.model_course_market_filter_name_text.setTextColor(isChecked ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.text_disable));
    }

    /**
     * The TextView field is filled by the ButterKnife binding declared for this holder.
     */
    static class CourseMarketFilterNameHolder extends BaseEpoxyHolder {

        @BindView(R.id.model_course_market_filter_name_text)
        TextView model_course_market_filter_name_text;
    }
}
