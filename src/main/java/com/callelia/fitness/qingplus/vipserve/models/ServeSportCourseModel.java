/*
 * Binds a section of sport course tags. bind makes the whole section open
 * CourseMarketIndexActivity, then rebuilds the tag row from courseTagDTOS with one inflated text
 * view per tag. The context field serves both the launch and the inflater lookup.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity;
import com.callelia.fitness.qingplus.vipserve.dto.SportCourseTagDTO;

import java.util.List;

public abstract class ServeSportCourseModel extends EpoxyModelWithHolder<ServeSportCourseModel.ModelHolder> {

    Context context;

    List<SportCourseTagDTO> courseTagDTOS;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        holder.serve_sport_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the context field when the click happens, not when the model is bound.
                CourseMarketIndexActivity.launchActivity(context);
            }
        });

        // Holders are reused across binds, so old tags are removed first; without this, each bind
        // would append another full set.
        holder.serve_sport_tag_layout.removeAllViews();
        // courseTagDTOS must not be null, because the loop dereferences it; an empty list leaves
        // the row empty and never touches context.
        for (SportCourseTagDTO tag : courseTagDTOS) {
            View convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.model_serve_sport_course_tag, null);
            TextView tagTxt = (TextView) convertView.findViewById(R.id.serve_sport_course_tag);
            tagTxt.setText(tag.getName());
            // The params are set in code because the view was inflated with a null parent, so the
            // layout attributes of its root are not applied. At density 3.0 the height is 28*3 =
            // 84 px and the right margin is 30 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(28f));
            layoutParams.rightMargin = SizeUtils.dp2px(10f);
            tagTxt.setLayoutParams(layoutParams);

            holder.serve_sport_tag_layout.addView(tagTxt);
        }
    }

    static class ModelHolder extends BaseEpoxyHolder {

        LinearLayout serve_sport_layout;

        LinearLayout serve_sport_tag_layout;
    }
}
