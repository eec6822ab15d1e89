/*
 * Epoxy model that draws one hot-activity card from four fields set through the generated
 * subclass's setters. bind loads the background image from bgUrl, attaches clickListener to the
 * card, shows the name, and turns activityState into a status label with a matching background.
 * context must be set before binding because the image load and every drawable lookup go through
 * it.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

public abstract class HotActivitiesModel extends EpoxyModelWithHolder<HotActivitiesModel.HotActivitiesHolder> {

    Context context;
    // 名称
    String name; // 名称
    // 活动状态
    int activityState; // 活动状态 0：未开始 1：已开始  2：已结束
    // 活动背景图连接
    String bgUrl; // 活动背景图连接
    View.OnClickListener clickListener;

    @Override
    public void bind(HotActivitiesHolder holder) {
        super.bind(holder);
        StImageUtils.loadDefault(context, bgUrl, holder.model_hot_activities_imageview);
        holder.model_hot_activities_cardview.setOnClickListener(clickListener);
        holder.model_hot_activities_name.setText(name);

        // Starts with the dark background, so a state outside 0 to 2 keeps it; for such values the
        // status text is not set here. Example: 1 gives "进行中" on red, and 2 gives "已结束" on blue.
        Drawable drawable = context.getResources().getDrawable(R.drawable.button_half_left_circle_dark_selector);
        if (activityState == 0) {
            holder.model_hot_activities_status.setText("未开始");
            drawable = context.getResources().getDrawable(R.drawable.button_half_left_circle_dark_selector);
        } else if (activityState == 1) {
            holder.model_hot_activities_status.setText("进行中");
            drawable = context.getResources().getDrawable(R.drawable.button_half_left_circle_red_selector);
        } else if (activityState == 2) {
            holder.model_hot_activities_status.setText("已结束");
            drawable = context.getResources().getDrawable(R.drawable.button_half_left_circle_blue_selector);
        }
        holder.model_hot_activities_status.setBackground(drawable);
    }

    /**
     * Its view fields are filled and cleared by the matching _ViewBinding class, not by this
     * model.
     */
    static class HotActivitiesHolder extends BaseEpoxyHolder {
        CardView model_hot_activities_cardview;
        ImageView model_hot_activities_imageview;
        TextView model_hot_activities_name;
        TextView model_hot_activities_status;
    }
}
