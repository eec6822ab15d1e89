/*
 * Renders one row of the user's plan list: bind forwards the item to ViewHolder.bindData without a
 * null check, so item must be set before binding. bindData forces the row to a height computed
 * from the screen width and fills name, description, an optional icon beside the name, a
 * current-day label and a background image. It then makes the row open the plan detail and shows a
 * status badge whose background depends on the numeric status.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;

import java.util.Locale;

public class MyPlanModel extends EpoxyModelWithHolder<MyPlanModel.ViewHolder> {

    @EpoxyAttribute
    PlanDto item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_my_plan;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);
    }

    @Override
    public void unbind(ViewHolder holder) {
        // This only delegates; the click listener set in bindData stays on the recycled view until
        // the next bind replaces it.
        super.unbind(holder);
    }

    static class ViewHolder extends BaseEpoxyHolder {

        /**
         * The height is computed once, when the class is initialised, as the screen width minus
         * 30dp, times 0.3014, then truncated. For example, at 1080 px wide and a density of 3:
         * (1080 - 90) * 0.3014 = 298.386, giving 298 px.
         */
        static int height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) * 0.3014);

        @BindView(R.id.img_plan_bg)
        ImageView imgPlanBg;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.text_current_day)
        TextView textCurrentDay;
        @BindView(R.id.text_status)
        TextView textStatus;

        public void bindData(PlanDto item) {
            //计算Item的高度
            itemView.getLayoutParams().height = height;

            textName.setText(item.getName());

            textDesc.setText(item.getSubName());

            // The icon is attached to the end of the name only when the flag is 0. Any other value
            // clears all four compound drawables, so a recycled row loses a previous icon.
            if (item.getShowSubIcon() == 0) {
                textName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.slim_ic_diamond_money, 0);
            } else {
                textName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            int currentDay = item.getCurrentDay();
            // The label appears only for a positive day, formatted with the default locale; for
            // example, 5 gives 第5天. Zero or a negative day hides the label.
            if (currentDay > 0) {
                textCurrentDay.setText(String.format(Locale.getDefault(), "第%d天", currentDay));
                textCurrentDay.setVisibility(View.VISIBLE);
            } else {
                textCurrentDay.setVisibility(View.GONE);
            }

            GlideUtil.loadCommonImage(getContext(), item.getPic(), 0, imgPlanBg);

            //点击挑战
            itemView.setOnClickListener(view -> item.jumpToPlanDetail(view.getContext()));

            //状态文字
            String moreString = item.getStatusName();

            //check非空
            if (StringUtils.isEmpty(item.getStatusName())) {
                // A null or empty status name hides the badge entirely, and the numeric status is
                // then ignored.
                textStatus.setVisibility(View.GONE);
            } else {
                int status = item.getStatus();

                // Status 1 gets the undone background; every other value, including 0, gets the
                // completed one.
                if (status == 1) {
                    textStatus.setBackgroundResource(R.drawable.bg_thin_challenge_status_undone);
                } else {
                    textStatus.setBackgroundResource(R.drawable.bg_thin_challenge_completed);
                }

                textStatus.setText(moreString);
                textStatus.setVisibility(View.VISIBLE);

            }
        }
    }
}
