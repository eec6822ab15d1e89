/*
 * Epoxy row model for one filter group: a heading built from the filter's name and a row of
 * FilterRadioButton views, one per child item. Each bind rebuilds the buttons from
 * courseMarketFilterDto, which must be set along with its child list. When radioEnable is true,
 * clicks keep at most one item checked, updating both the item models and the on-screen buttons;
 * clicks always reach adapterCallbacks if it is set.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.coursemarket.CourseMarketAllActivity;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioButton;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;

import java.util.List;

public abstract class CourseMarketFiltersModel extends EpoxyModelWithHolder<CourseMarketFiltersModel.CourseMarketFiltersHolder> {

    /**
     * May be null; when set, it is told of every button click whether or not radioEnable is on.
     */
    CourseMarketAllActivity.AdapterCallbacks adapterCallbacks;

    Context context;

    /**
     * When false, buttons are always drawn unchecked and a click changes no checked state, though
     * adapterCallbacks still fires.
     */
    boolean radioEnable = false;

    CourseMarketFilterDto courseMarketFilterDto;


    @Override
    public void bind(CourseMarketFiltersHolder holder) {
        super.bind(holder);

        holder.course_market_filter_type_text.setText(courseMarketFilterDto.getName()+"：");

        // Holder views are recycled, so old buttons are removed first; without this each bind
        // would append another full set.
        holder.course_market_filter_radiogroup.removeAllViews();
        List<FilterRadioItemModel> filterRadioItemModels = courseMarketFilterDto.getChildren();
        for (FilterRadioItemModel filterRadioItemModel : filterRadioItemModels) {

            final FilterRadioButton filterRadioButton = new FilterRadioButton(context);
            filterRadioButton.setText(filterRadioItemModel.getText());

            // Checked state is taken from the item model only when radioEnable is on.
            if (radioEnable)
                filterRadioButton.setChecked(filterRadioItemModel.isChecked());
            else
                filterRadioButton.setChecked(false);

            filterRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (radioEnable) {
                        // An unchecked button becomes the checked one: setOtherUnChecked updates
                        // the item models, then every button in the group is set to match by text.
                        if (!filterRadioButton.isChecked()) {
                            filterRadioButton.setChecked(true);
                            setOtherUnChecked(filterRadioItemModels, filterRadioItemModel);
                            int childCount = holder.course_market_filter_radiogroup.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                // The cast holds because the group only ever contains buttons
                                // added in this bind.
                                FilterRadioButton childAt = (FilterRadioButton) holder.course_market_filter_radiogroup.getChildAt(i);
                                if (filterRadioButton.getText().equals(childAt.getText()))
                                    childAt.setChecked(true);
                                else
                                    childAt.setChecked(false);
                            }
                        }
                        else {
                            // Clicking the checked button clears it and its item, leaving no item
                            // in the group checked.
                            filterRadioButton.setChecked(false);
                            filterRadioItemModel.setChecked(false);
                        }
                    }
                    if (adapterCallbacks!=null)
                        adapterCallbacks.onCourseFilterClicked(filterRadioItemModel);
                }
            });

            holder.course_market_filter_radiogroup.addView(filterRadioButton);
        }

    }

    /**
     * Sets checked on every item whose text equals the clicked item's text and clears it on all
     * others.
     */
    private static void setOtherUnChecked(List<FilterRadioItemModel> filterRadioItemModels,FilterRadioItemModel filterRadioItemModel){
        for (FilterRadioItemModel radioItemModel : filterRadioItemModels) {
            // Items are matched by text, not identity: with items "Yoga", "Run" and "Yoga",
            // clicking either "Yoga" checks both of them and clears "Run".
            if (filterRadioItemModel.getText().equals(radioItemModel.getText()))
                radioItemModel.setChecked(true);
            else
                radioItemModel.setChecked(false);
        }
    }

    /**
     * Fields are filled by the matching Butter Knife view binding; the LinearLayout holds only the
     * buttons added in bind.
     */
    static class CourseMarketFiltersHolder extends BaseEpoxyHolder{
        TextView course_market_filter_type_text;
        LinearLayout course_market_filter_radiogroup;
    }
}
