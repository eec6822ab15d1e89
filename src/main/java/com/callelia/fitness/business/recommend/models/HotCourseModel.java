/*
 * An Epoxy model that fills the model_hot_course layout from a PlanDto and handles taps on the
 * whole row. bind sets the picture and name and registers the model itself as the row's click
 * listener, and unbind removes that listener again. On a tap, a fixed event label goes to
 * CustomEventUtil only when modelFrom is 1, and then item.jumpToPlanDetail runs with the view's
 * context.
 */
package com.callelia.fitness.business.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.CustomEventUtil;

/**
 * A popular course: the plan's picture and name; a tap opens the plan.
 */
public class HotCourseModel extends EpoxyModel<View> implements View.OnClickListener {

    @EpoxyAttribute
    PlanDto item;

    @EpoxyAttribute
    int modelFrom; //模块来源

    @Override
    public void bind(View view) {
        super.bind(view);
        // item must be set before binding, because its picture and name are read here without a
        // null check.
        StImageUtils.loadCommonImage(view.getContext(), item.getPic(), R.mipmap.banner_ic_empty,
                (ImageView) view.findViewById(R.id.hot_course_img));
        ((TextView) view.findViewById(R.id.hot_course_name_text)).setText(item.getName());
        view.setOnClickListener(this);
    }

    @Override
    public void unbind(View view) {
        view.setOnClickListener(null);
        super.unbind(view);
    }

    @Override
    public void onClick(View v) {
        if (1 == modelFrom) {
            CustomEventUtil.onEvent(v.getContext(), "首页_热门课程");
        }
        item.jumpToPlanDetail(v.getContext());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_hot_course;
    }
}
