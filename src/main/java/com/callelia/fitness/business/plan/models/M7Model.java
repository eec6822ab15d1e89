/*
 * Renders one plan card for a list: bind passes the attached PlanDto to the holder, and the holder
 * fills its views from it. The holder sets the description, joined count, title and background
 * image, shows or hides the status icon, and installs a click handler. The handler first logs an
 * analytics event and then opens the plan's detail screen.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;

public class M7Model extends EpoxyModelWithHolder<M7Model.Holder> {

    @EpoxyAttribute
    PlanDto dto;

    @Override
    public void bind(Holder holder) {
        // A null dto makes bind do nothing, so a recycled view keeps the previous plan's text,
        // image and click listener.
        if (dto != null) {
            holder.bindData(dto);
        }
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_m7_model;
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.tv_m7_more_plan_desc)
        TextView planDescTv;
        @BindView(R.id.btn_m7_more_plan_join)
        TextView joinBtn;
        @BindView(R.id.iv_m7_more_plan_is_on)
        ImageView isJoinIv;
        @BindView(R.id.tv_m7_more_plan_joined_count)
        TextView joinedCountTv;
        @BindView(R.id.tv_m7_more_plan_title)
        TextView planTitleTv;
        @BindView(R.id.rl_m7_more_plan)
        ImageView contentBg;

        public Holder() {
            super();
        }

        /**
         * The status icon is shown only when getStatusName() exactly equals the fixed status
         * string. Any other value, including null, hides it, because the comparison is called on
         * the literal.
         */
        public void bindData(PlanDto item) {
            //描述
            planDescTv.setText(item.getSubName());
            //是否参加
            isJoinIv.setVisibility("未开启".equals(item.getStatusName()) ? View.VISIBLE : View.GONE);
            //参加人数
            joinedCountTv.setText(item.getJoinNum());
            //标题
            planTitleTv.setText(item.getName());

            //背景图
            GlideUtil.loadCommonImage(getContext(), item.getPic(), R.mipmap.banner_ic_empty, contentBg);
            //点击监听
            itemView.setOnClickListener(view -> {
                // The event is recorded before navigation starts, so every tap is counted even if
                // opening the detail screen does not complete.
                CustomEventUtil.onEvent(view.getContext(), "参加其他挑战_6_1");
                item.jumpToPlanDetail(getContext());
            });
        }
    }
}
