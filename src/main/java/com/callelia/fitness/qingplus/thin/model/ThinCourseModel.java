/*
 * Shows a course card in an Epoxy list, with a title, a subtitle, an operation text and one
 * inflated row for each item in thinCommonItemDtos. bind copies the fields into the holder's views
 * and attaches click handlers. The operation text launches MyChoosingCourseActivity, the add
 * layout records an analytics event and then launches CourseMarketIndexActivity, and each row
 * launches SportPlanDetailActivity for its item. The holder's views are filled by
 * ThinCourseModel$SportPlanProgressHolder_ViewBinding.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ObjectUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity;
import com.callelia.fitness.business.plan.MyChoosingCourseActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.qingplus.thin.dto.ThinCommonItemDto;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;

import java.util.List;

public abstract class ThinCourseModel extends EpoxyModelWithHolder<ThinCourseModel.SportPlanProgressHolder> {

    /**
     * These fields are read only in bind; context is also what the click handlers use to start
     * activities and record the event.
     */
    String title;
    String subTitle;
    String operationText;
    List<ThinCommonItemDto> thinCommonItemDtos;
    Context context;

    @Override
    public void bind(SportPlanProgressHolder holder) {
        super.bind(holder);
        holder.thin_course_title_text.setText(title);
        holder.thin_course_subtitle_text.setText(subTitle);
        holder.thin_course_operation_text.setText(operationText);
        // The handlers read the context field at click time, not at bind time.
        holder.thin_course_operation_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyChoosingCourseActivity.launchActivity(context);
            }
        });
        holder.thin_course_add_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QJAnalyticsUtils.recordEvent(context,"1003");
                CourseMarketIndexActivity.launchActivity(context);
            }
        });
        // The holder is reused across binds, so old rows are removed first; without this, each
        // rebind would append another copy of the list.
        holder.thin_course_list_layout.removeAllViews();
        // A null or empty list leaves the container with no rows.
        if (!ObjectUtils.isEmpty(thinCommonItemDtos)){
            // One row per selected course
            for (ThinCommonItemDto thinCommonItemDto:thinCommonItemDtos) {
                // Inflated with no parent and then added to the container, so the row gets the
                // container's default layout params instead of those declared on its root.
                View v = LayoutInflater.from(context).inflate(R.layout.model_thin_course_selected, null, false);
                RelativeLayout layout = (RelativeLayout)v.findViewById(R.id.thin_course_layout);
                TextView name = (TextView)v.findViewById(R.id.thin_course_name_text);
                TextView progress = (TextView)v.findViewById(R.id.thin_course_progress_text);
                TextView type = (TextView)v.findViewById(R.id.thin_course_type_text);
                TextView joinnum = (TextView)v.findViewById(R.id.thin_course_joinnum_text);

                name.setText(thinCommonItemDto.getName());
                progress.setText(thinCommonItemDto.getProgress());
                type.setText(thinCommonItemDto.getSubName()+"");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row's handler captures its own item, so a click opens the detail
                        // for that row's id and type.
                        SportPlanDetailActivity.launchActivity(context,thinCommonItemDto.getId(),thinCommonItemDto.getType());
                    }
                });
                holder.thin_course_list_layout.addView(v);
            }
        }

    }


    /**
     * Shares its name with SportPlanProgressModel's holder but is a separate class; the
     * ViewBinding class assigns its fields by view id.
     */
    static class SportPlanProgressHolder extends BaseEpoxyHolder {
        TextView thin_course_title_text;
        TextView thin_course_subtitle_text;
        TextView thin_course_operation_text;

        LinearLayout thin_course_list_layout;

        RelativeLayout thin_course_add_layout;
    }
}
