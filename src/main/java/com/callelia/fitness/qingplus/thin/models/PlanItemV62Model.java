/*
 * Renders one plan as a card whose height follows the screen width, filling the image, title, join
 * count and three flag-driven indicators from a PlanDto, and sends taps on the container to the
 * plan's detail screen. createNewHolder supplies the views, and bind fills them only when data is
 * set.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;

public class PlanItemV62Model extends EpoxyModelWithHolder<PlanItemV62Model.Holder>
{

    @EpoxyAttribute
    PlanDto data;

    /**
     * Computed once when the class loads and shared by every instance; multiplying before dividing
     * keeps integer precision, so 1080 px at 3x density gives (1080 - 90) * 104 / 345 = 298.
     */
    private static int height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) * 104 / 345;

    @Override
    protected int getDefaultLayout()
    {
        return R.layout.model_plan_item_v62;
    }

    @Override
    public void bind(Holder holder)
    {
        // With null data nothing is set, so the view keeps whatever it was inflated or last bound
        // with.
        if (data != null)
        {
            holder.itemView.getLayoutParams().height = height;
            GlideUtil.loadCommonImage(holder.getContext(), data.getPic(), R.color.defalut_model_background_color, holder.ivBg);
            holder.tvM7MorePlanTitle.setText(data.getName());
            // Each flag shows its view only when it is 0: getSubscribed() 0 shows the description,
            // getIsSelection() 0 shows the recommend view, and getShowSubIcon() 0 puts the diamond
            // icon at the title's right end.
            holder.tvM7MorePlanDesc.setVisibility(data.getSubscribed() == 0 ? View.VISIBLE : View.GONE);
            holder.tvM7MorePlanJoinedCount.setText(data.getJoinNum());
            holder.viewIsRecommend.setVisibility(data.getIsSelection() == 0 ? View.VISIBLE : View.GONE);
            holder.tvM7MorePlanTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    data.getShowSubIcon() == 0 ? R.mipmap.slim_ic_diamond_money : 0, 0);

            // Registered again on each bind, and the lambda reads data when tapped, so it opens
            // the plan this model holds at that time.
            Utils.setRxViewClicks(holder.rlContainter, v -> data.jumpToPlanDetail(holder.getContext()));
        }
    }

    @Override
    protected Holder createNewHolder()
    {
        return new Holder();
    }

    class Holder extends BaseEpoxyHolder
    {
        @BindView(R.id.rl_container)
        RelativeLayout rlContainter;

        @BindView(R.id.iv_bg)
        ImageView ivBg;

        @BindView(R.id.tv_m7_more_plan_title)
        TextView tvM7MorePlanTitle;

        @BindView(R.id.tv_m7_more_plan_desc)
        TextView tvM7MorePlanDesc;

        @BindView(R.id.tv_m7_more_plan_joined_count)
        TextView tvM7MorePlanJoinedCount;

        @BindView(R.id.view_is_recommend)
        View viewIsRecommend;
    }
}
