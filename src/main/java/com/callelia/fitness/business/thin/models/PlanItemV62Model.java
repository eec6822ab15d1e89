/*
 * Shows one plan as a card: bind fills the holder's background image, title and joined count from
 * a PlanDto, uses its flags to toggle the description, the recommendation marker and a diamond
 * icon, and wires a click on the container to open the plan's detail. The holder's views are
 * filled through its @BindView fields. Every card gets the same height, derived from the screen
 * width.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.Utils;

import butterknife.BindView;

 public class PlanItemV62Model extends EpoxyModelWithHolder<PlanItemV62Model.Holder> {

    /**
     * Static, so computed once when the class loads. Example: a 1080 px wide screen at density 3
     * gives (1080 - 90) * 104 / 345 = 298 px; multiplying before dividing keeps integer division
     * from truncating the ratio to 0.
     */
    private static int height = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) * 104 /345);

    @EpoxyAttribute
    PlanDto data;

    @Override
    public void bind(Holder holder) {
        // With no plan set, bind returns without touching the views, so a recycled view keeps
        // whatever it last showed.
        if (data == null) {
            return;
        }
        holder.itemView.getLayoutParams().height = height;
        StImageUtils.loadCommonImage(holder.getContext(), data.getPic(), R.color.defalut_model_background_color, holder.ivBg);
        holder.tvM7MorePlanTitle.setText(data.getName());
        // The description shows only when subscribed is 0; the marker below likewise shows only
        // when isSelection is 0.
        holder.tvM7MorePlanDesc.setVisibility(data.getSubscribed() == 0 ? View.VISIBLE : View.GONE);
        holder.tvM7MorePlanJoinedCount.setText(data.getJoinNum());
        holder.viewIsRecommend.setVisibility(data.getIsSelection() == 0 ? View.VISIBLE : View.GONE);
        // Right-hand drawable is the diamond icon when showSubIcon is 0, otherwise 0, which also
        // clears an icon left by an earlier bind.
        holder.tvM7MorePlanTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, data.getShowSubIcon() == 0 ? R.mipmap.slim_ic_diamond_money : 0, 0);
        // The click handler is attached again on each bind, so it captures the current data and
        // holder.
        Utils.setRxViewClicks(holder.rlContainter, view -> {
            data.jumpToPlanDetail(holder.getContext());
        });

    }

    /**
     * Fields are package-private and non-final so the view binding class can assign and later
     * clear them.
     */
    class Holder extends BaseEpoxyHolder {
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

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_item_v62;
    }
}
