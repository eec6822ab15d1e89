/*
 * Epoxy list model that draws one stage of a sport plan as a cell. bind keeps the holder and calls
 * refreshHolder. refreshHolder sizes the cell and colours the label by whether this stage is the
 * plan's current one and whether challenge mode locks it. It also sets the click handler. The
 * current stage comes from SportPlanDetailPresenter's static map keyed by planId and defaults to 1
 * when the plan is absent.
 */
package com.callelia.fitness.business.plan.models;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanLevelDto;
import com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

/**
 * Description：运动详情关卡model
 */
public class SportPlanLevelModel extends EpoxyModelWithHolder<SportPlanLevelModel.ViewHolder> {

    ViewHolder holder;

    /**
     * Set once when the class loads. Example: on a 1080-pixel-wide screen this is 270, so width
     * 200 renders as 270 while 300 stays 300.
     */
    private static int minWidth = ScreenUtils.getScreenWidth() / 4;

    boolean isChallenge;  //是否是挑战类型

    String planId;

    int width;

    PlanLevelDto item;

    AdapterNotifyListener adapterNotifyListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        // Kept so refreshHolder can run again later without an argument; calling it before any
        // bind leaves holder null.
        this.holder = holder;

        refreshHolder();
    }

    public void refreshHolder(){
        ViewGroup.LayoutParams itemLp = holder.itemView.getLayoutParams();
        if ( itemLp != null) {
            itemLp.width = width < minWidth ? minWidth : width;
        }

        int currentStage = 1;
        if(SportPlanDetailPresenter.currentStageMap.containsKey(planId)){
            currentStage = SportPlanDetailPresenter.currentStageMap.get(planId);
        }
        String colorStr;
        // The current stage gets the primary colour for its name and the pink string for its day
        // line. Otherwise a non-zero isOpen in challenge mode picks the lighter grey for both, and
        // any other stage gets the text_content name colour with a darker grey day.
        if (currentStage == item.getStageCode()) {
            colorStr = "#FF508A";
            holder.textName.setTextColor(holder.textName.getResources().getColor(R.color.colorPrimary));
        } else {
            boolean haventOpen = (item.getIsOpen() != 0 && isChallenge);
            colorStr = haventOpen ? "#cccccc" : "#999999";
            if (haventOpen) {
                holder.textName.setTextColor(Color.parseColor(colorStr));
            } else {
                holder.textName.setTextColor(holder.getContext().getResources().getColor(R.color.text_content));
            }
        }

        // The day goes on a second, smaller line, coloured with colorStr through HTML.
        holder.textName.setText(Html.fromHtml(item.getName() + "<br><small>" + Utils.getTextWithColor(colorStr, item.getDay())));
        holder.viewLine.setVisibility((item.getStageCode() == 1) ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(view -> {

            // Same locked test as the colouring above: the click shows a toast and stops before
            // notifying the adapter.
            if (isChallenge && item.getIsOpen() != 0) {
                ToastUtil.show("挑战期间暂时关闭");
                return;
            }
            if (adapterNotifyListener != null) {
                adapterNotifyListener.notifyModelsChanged(0, this);
            }
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_level;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        TextView textName;

        View viewLine;
    }
}
