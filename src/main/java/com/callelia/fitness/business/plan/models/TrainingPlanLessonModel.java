/*
 * Epoxy model for a lesson in a training plan day. bind loads the lesson picture, sets the name
 * and description, and shows the finished image only when the lesson's finished value is 1. A tap
 * on the row goes through QJRouter to the lesson detail path, carrying the lesson id and the day.
 * Both fields must be set before bind.
 */
package com.callelia.fitness.business.plan.models;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.TrainingPlanLessonDto;
import com.callelia.fitness.business.training.TrainingRouterPath;

/**
 * One lesson of the selected plan day. A tap opens the lesson detail for that day.
 */
public class TrainingPlanLessonModel extends EpoxyModelWithHolder<TrainingPlanLessonModel.ViewHolder> {

    /**
     * Sent as the planDay extra when the row is tapped; bind itself does not read it.
     */
    int currentDay;

    TrainingPlanLessonDto data;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        StImageUtils.loadCommonImage(holder.getContext(), data.getPic(), R.mipmap.banner_ic_empty, holder.imgLesson);
        holder.textName.setText(data.getName());
        holder.textDesc.setText(data.getDesc());
        // Any value other than 1, such as 0 or 2, hides the marker with GONE, which also removes
        // its space from the layout.
        holder.imgFinished.setVisibility(data.getFinished() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The bundle is built at tap time, so it carries the data and currentDay the model
            // holds at that moment.
            Bundle bundle = new Bundle();
            bundle.putString("lessonId", data.getId());
            bundle.putInt("planDay", currentDay);
            QJRouter.launch(TrainingRouterPath.PLAN_TRAINING_LESSONDETAIL, bundle);
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_training_plan_lesson;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_lesson)
        ImageView imgLesson;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.img_finished)
        ImageView imgFinished;
    }
}
