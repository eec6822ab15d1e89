/*
 * Draws one stage tab in a sport plan's level row, coloured by whether it is the plan's current
 * stage and whether a challenge locks it. bind stores the holder and calls refreshHolder.
 * refreshHolder sets the width, text, colours, divider and click handling from the attributes and
 * from SportPlanDetailPresenter.currentStageMap. A click on an unlocked stage passes this model to
 * adapterNotifyListener.notifyModelsChanged.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanLevelDto;
import com.callelia.fitness.qingplus.thin.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

public class SportPlanLevelModel extends EpoxyModelWithHolder<SportPlanLevelModel.ViewHolder> {
    @EpoxyAttribute
    PlanLevelDto item;
    @EpoxyAttribute
    String planId;
    @EpoxyAttribute
    int width;
    @EpoxyAttribute
    boolean isChallenge; // 是否在挑战期间
    @EpoxyAttribute
    AdapterNotifyListener adapterNotifyListener;

    /**
     * Computed once, when the class loads, as a quarter of the screen width at that time.
     */
    private static int minWidth = ScreenUtils.getScreenWidth() / 4;
    /**
     * Holder from the last bind. refreshHolder reads it, so refreshHolder may run only after bind.
     */
    ViewHolder holder;

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_level;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        this.holder = holder;
        refreshHolder();
    }

    public void refreshHolder() {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null) {
            // Width is at least minWidth: on a 1080-pixel screen minWidth is 270, so a width of
            // 200 becomes 270 while 300 stays 300.
            params.width = width < minWidth ? minWidth : width;
        }

        // A plan with no entry in the map treats stage 1 as current.
        int currentStageCode = SportPlanDetailPresenter.currentStageMap.containsKey(planId) ?
                SportPlanDetailPresenter.currentStageMap.get(planId) : 1;

        String dayTextColor;
        if (currentStageCode == item.getStageCode()) {
            dayTextColor = "#FF508A";
            holder.textName.setTextColor(holder.textName.getResources().getColor(R.color.colorPrimary));
        } else {

            // A stage that is not current is locked only during a challenge and only when its
            // isOpen value is nonzero. Locked stages use a different grey for both the name and
            // the day text.
            boolean challengeIsLock = item.getIsOpen() != 0 && isChallenge;
            dayTextColor = challengeIsLock ? "#cccccc" : "#999999";

            if (challengeIsLock) {
                holder.textName.setTextColor(Color.parseColor(dayTextColor));
            } else {
                holder.textName.setTextColor(holder.getContext().getResources().getColor(R.color.text_content));
            }
        }
        holder.textName.setText(Html.fromHtml(item.getName() + "<br><small>" + Utils.getTextWithColor(dayTextColor, item.getDay())));

        // Stage code 1 hides the divider.
        holder.viewLine.setVisibility(item.getStageCode() == 1 ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same lock test as above. Outside a challenge, or when isOpen is 0, the click
                // notifies the listener with this model. Otherwise a toast is shown and nothing
                // else happens.
                if (!isChallenge || item.getIsOpen() == 0) {
                    if (adapterNotifyListener != null) {
                        adapterNotifyListener.notifyModelsChanged(0, SportPlanLevelModel.this);
                    }
                } else {
                    ToastUtil.show("挑战期间暂时关闭");
                }
            }
        });
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.view_line)
        View viewLine;
    }
}
