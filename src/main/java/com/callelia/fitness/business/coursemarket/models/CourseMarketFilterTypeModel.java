/*
 * Epoxy row model that shows its type string followed by a full-width colon in the single TextView
 * its holder keeps.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public abstract class CourseMarketFilterTypeModel extends EpoxyModelWithHolder<CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder> {

    String type;

    @Override
    public void bind(CourseMarketFilterTypeHolder holder) {
        super.bind(holder);
        // A null type is shown as "null：" by the string concatenation.
        holder.course_market_filter_type_text.setText(type+"：");
    }

    static class CourseMarketFilterTypeHolder extends BaseEpoxyHolder{
        TextView course_market_filter_type_text;
    }
}
