package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class M7Model$Holder$$ViewBinder<T extends M7Model.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view with this id. castView throws if that
        // view is not the field's type.
        view = finder.findRequiredView(source, R.id.tv_m7_more_plan_desc, "field 'planDescTv'");
        target.planDescTv = finder.castView(view, R.id.tv_m7_more_plan_desc, "field 'planDescTv'");
        view = finder.findRequiredView(source, R.id.btn_m7_more_plan_join, "field 'joinBtn'");
        target.joinBtn = finder.castView(view, R.id.btn_m7_more_plan_join, "field 'joinBtn'");
        view = finder.findRequiredView(source, R.id.iv_m7_more_plan_is_on, "field 'isJoinIv'");
        target.isJoinIv = finder.castView(view, R.id.iv_m7_more_plan_is_on, "field 'isJoinIv'");
        view = finder.findRequiredView(source, R.id.tv_m7_more_plan_joined_count, "field 'joinedCountTv'");
        target.joinedCountTv = finder.castView(view, R.id.tv_m7_more_plan_joined_count, "field 'joinedCountTv'");
        view = finder.findRequiredView(source, R.id.tv_m7_more_plan_title, "field 'planTitleTv'");
        target.planTitleTv = finder.castView(view, R.id.tv_m7_more_plan_title, "field 'planTitleTv'");
        // contentBg is an ImageView field, so the view with this id must be an ImageView or the
        // cast fails.
        view = finder.findRequiredView(source, R.id.rl_m7_more_plan, "field 'contentBg'");
        target.contentBg = finder.castView(view, R.id.rl_m7_more_plan, "field 'contentBg'");
    }

    @Override
    public void unbind(T target) {
        // Drops every view reference so the holder keeps none of the views after unbinding.
        target.planDescTv = null;
        target.joinBtn = null;
        target.isJoinIv = null;
        target.joinedCountTv = null;
        target.planTitleTv = null;
        target.contentBg = null;
    }
}
