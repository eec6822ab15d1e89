/*
 * Shows the download row for a sport plan. It has a download button that appears only when a click
 * listener was given, and a view-all link that opens VideoExplainListActivity. The view-all
 * handler reads the plan's current day and stage from SportPlanDetailPresenter's static maps at
 * click time, so it picks up progress recorded after the row was bound.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.VideoExplainListActivity;
import com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.util.CustomEventUtil;

public class SportPlanDownLoadModel extends EpoxyModelWithHolder<SportPlanDownLoadModel.ViewHolder> {

    /**
     * When null, the download button is hidden and given no listener.
     */
    View.OnClickListener clickListener;
    String planId;
    String name;
    /**
     * Fallback day, replaced at click time by the entry in SportPlanDetailPresenter.currentDayMap
     * for planId when one exists.
     */
    int currentDay;

    @Override
    protected ViewHolder createNewHolder() {
        return new SportPlanDownLoadModel.ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {

        if (clickListener != null) {
            holder.textDownload.setVisibility(View.VISIBLE);
            holder.textDownload.setOnClickListener(clickListener);
        } else {
            holder.textDownload.setVisibility(View.GONE);
            // Clearing the listener keeps a recycled view from running a previous row's download
            // action.
            holder.textDownload.setOnClickListener(null);
        }

        holder.textViewAll.setOnClickListener(view -> {
            if (SportPlanDetailPresenter.currentDayMap.containsKey(planId)) {
                currentDay = SportPlanDetailPresenter.currentDayMap.get(planId);
            }
            // The stage defaults to 0 when the map has no entry for planId. For example, with a
            // day entry of 3 for planId, no stage entry and a builder day of 1, the activity opens
            // with day 3 and stage 0.
            int currentStage = 0;
            if (SportPlanDetailPresenter.currentStageMap.containsKey(planId)) {
                currentStage = SportPlanDetailPresenter.currentStageMap.get(planId);
            }
            // Logs a custom analytics event under this name before opening the list.
            CustomEventUtil.onEvent(view.getContext(), "方案详情_查看全部6_0");
            VideoExplainListActivity.launchActivity(view.getContext(), planId, name, currentDay, currentStage);
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_download;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        TextView textViewAll;
        TextView textDownload;
    }
}
