/*
 * Download row of the sport plan detail screen: bind shows the download button only when a click
 * listener is set, and makes view-all open the video list for this plan. The view-all tap reads
 * this plan's day and stage from static maps on SportPlanDetailPresenter when the tap happens, not
 * at bind time.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.plan.VideoExplainListActivity;
import com.callelia.fitness.qingplus.thin.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.util.CustomEventUtil;

public class SportPlanDownLoadModel extends EpoxyModelWithHolder<SportPlanDownLoadModel.ViewHolder> {

    @EpoxyAttribute
    String name;

    /**
     * Marked hash = false, so a different listener instance on its own is not treated as a changed
     * model.
     */
    @EpoxyAttribute(hash = false)
    View.OnClickListener clickListener;

    @EpoxyAttribute
    String planId;

    @EpoxyAttribute
    int currentDay;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_download;
    }

    @Override
    public void bind(ViewHolder holder) {
        //添加下载事件监听，根据是否是没有下载视频的方案没有
        if (clickListener != null){

            holder.textDownload.setVisibility(View.VISIBLE);
            holder.textDownload.setOnClickListener(clickListener);
        }else{

            holder.textDownload.setVisibility(View.GONE);
            // The listener is cleared as well as hidden, because the holder may be reused from a
            // row that had one.
            holder.textDownload.setOnClickListener(null);
        }

        // At tap time the day from currentDayMap overwrites this model's currentDay, and the stage
        // falls back to 0 when currentStageMap has no entry for planId. For example, with day 5
        // and no stored stage, the list opens with day 5 and stage 0.
        holder.textViewAll.setOnClickListener(view -> {

            //，用于判断预览第几天的视频
            currentDay = SportPlanDetailPresenter.currentDayMap.get(planId);
            //预览对应的阶段，用于判断预览第几阶段的视频
            int currentStage = 0;
            //Map中是否存在
            if (SportPlanDetailPresenter.currentStageMap.containsKey(planId)){

                currentStage = SportPlanDetailPresenter.currentStageMap.get(planId);
            }
            CustomEventUtil.onEvent(view.getContext(),"方案详情_查看全部6_0");
            VideoExplainListActivity.launchActivity(view.getContext(),planId,name,currentDay,currentStage);
        });
    }

    /**
     * Both fields are filled by the matching ViewBinder from text_view_all and text_download.
     */
    static class ViewHolder extends BaseEpoxyHolder{

        @Bind(R.id.text_view_all)
        TextView textViewAll;

        @Bind(R.id.text_download)
        TextView textDownload;
    }
}
