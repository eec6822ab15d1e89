/*
 * Shows one training action as a row with a picture, the action's name and a "group x amount unit"
 * line. A click opens VideoExplainDetailActivity for the item. Every value comes from item on each
 * bind, so the row always reflects the model's current item.
 */
package com.callelia.fitness.business.training.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.VideoExplainDetailActivity;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;
import com.callelia.fitness.business.training.vo.TrainingActionVO;

public class LessonActionModel extends EpoxyModelWithHolder<LessonActionModel.ViewHolder> {

    public static final String TAG = "LessonActionModel";

    /**
     * Must be non-null when bind runs; bind reads it without a check.
     */
    TrainingActionVO item;

    /**
     * Not read by bind, which installs its own click handler on the row instead.
     */
    View.OnClickListener clickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(LessonActionModel.ViewHolder holder) {
        super.bind(holder);

        // If the picture cannot be loaded, banner_ic_empty is passed as the placeholder image.
        StImageUtils.loadCommonImage(holder.getContext(), item.getRepeatvideopic(), R.mipmap.banner_ic_empty, holder.imgAction);
        holder.textName.setText(item.getActionname());

        // Only computetype 1 picks the "秒" unit and the measurebysecond value; every other value
        // uses "次" and measurebynext.
        boolean needUseSecond = 1 == item.getComputetype();
        String unit = "次";
        if (needUseSecond) {
            unit = "秒";
        }
        String group = "";
        // A group of 0 or less shows as empty, so the line starts with " x ". Example: group 0,
        // computetype 2, measurebynext 12 gives " x 12 次".
        if (item.getGroup() > 0) {
            group = String.valueOf(item.getGroup());
        }
        if (needUseSecond) {
            // Integer division truncates toward zero. Example: group 3 with measurebysecond 45000
            // gives "3 x 45 秒", and 1500 would show as 1.
            int num = item.getMeasurebysecond() / 1000;
            holder.textDesc.setText(group + " x " + num + " " + unit);
        } else {
            holder.textDesc.setText(group + " x " + item.getMeasurebynext() + " " + unit);
        }

        // The lambda reads item when clicked, not when bound, so it uses whatever item the model
        // holds at that point.
        holder.itemView.setOnClickListener(v -> {
            // The item goes through SportExplainItemDto.parse, and the screen opens from the
            // clicked view's context.
            VideoExplainDetailActivity.launchActivity(v.getContext(), SportExplainItemDto.parse(item));
        });

    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_lesson_action;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        ImageView imgAction;
        TextView textName;
        TextView textDesc;

    }

}
