/*
 * Renders one day tile of a sport plan in an Epoxy list, showing the day's video picture, a
 * connector line on each side, a day label, a dimming layer and an optional status badge. bind
 * keeps the holder and calls refreshHolder. refreshHolder reads the selected day for planId from
 * the static SportPlanDetailPresenter.currentDayMap, draws the red frame on the matching tile,
 * installs the click handler and then passes item to ViewHolder.bindData. The inner ViewHolder is
 * non-static, so bindData reads the model's totalDay, planId, stageCode, currentDay, planType and
 * isChallenger directly. refreshHolder can be called again later to redraw the kept holder without
 * a new bind.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.SportVideoDto;
import com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;

public class SportVideoModel extends EpoxyModelWithHolder<SportVideoModel.ViewHolder> {

    @EpoxyAttribute
    boolean isChallenger;

    @EpoxyAttribute
    boolean isExercise;

    @EpoxyAttribute
    boolean isSub;

    @EpoxyAttribute
    SportVideoDto item;

    @EpoxyAttribute
    int position;

    /**
     * Receives notifyModelsChanged(0, this) when a tile other than the selected day is tapped;
     * while it is null, taps do nothing.
     */
    @EpoxyAttribute
    AdapterNotifyListener adapterNotifyListener;

    /**
     * Number of days in the plan. bindData uses it to hide the right connector on the last day,
     * and both connectors when it is 1.
     */
    @EpoxyAttribute
    int totalDay;

    /**
     * Compared with the presenter's currentStageMap entry for planId; the today label needs both
     * the day and this stage to match.
     */
    @EpoxyAttribute
    int stageCode;

    @EpoxyAttribute
    int planType;

    /**
     * Today's day number, kept apart from the selected day that refreshHolder reads from
     * currentDayMap.
     */
    @EpoxyAttribute
    int currentDay;

    @EpoxyAttribute
    String planId;

    /**
     * Last holder passed to bind. It stays null until the first bind, so refreshHolder does
     * nothing before then; unbind leaves it set.
     */
    ViewHolder holder;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(final ViewHolder holder) {
        super.bind(holder);

        // Kept so that refreshHolder can later redraw this same view outside a bind call.
        this.holder = holder;
        refreshHolder();
    }

    @Override
    public void unbind(final ViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onViewDetachedFromWindow(final ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public void refreshHolder(){
        if (holder !=null){

            // Stays 0 when planId has no entry, so then only an item whose day is 0 would get the
            // frame.
            int checkedDay = 0;
            // The containsKey check avoids unboxing a missing entry from the map.
            if (SportPlanDetailPresenter.currentDayMap.containsKey(planId)){
                checkedDay  = SportPlanDetailPresenter.currentDayMap.get(planId);
            }

            if (checkedDay == item.getDay()){
                holder.viewChecked.setBackgroundResource(R.drawable.rectangle_round_red_bg);
            }else {
                holder.viewChecked.setBackgroundResource(0);
            }

            // The lambda needs an effectively final copy, so a tap compares against the selection
            // seen at refresh time, not at tap time.
            final int finalCheckDay = checkedDay;
            // Selecting a day other than the checked one asks the adapter to refresh
            holder.itemView.setOnClickListener(view -> {
                if (adapterNotifyListener != null && finalCheckDay != item.getDay()){
                    adapterNotifyListener.notifyModelsChanged(0,this);
                }
            });
            holder.bindData(item);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_video;
    }

    class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.view_layer)
        View viewLayer;
        @BindView(R.id.text_day)
        TextView textDay;
        @BindView(R.id.view_left_line)
        View viewLeftLine;
        @BindView(R.id.view_right_line)
        View viewRightLine;
        @BindView(R.id.text_status_info)
        TextView textStatusInfo;
        @BindView(R.id.layout_status_info)
        RelativeLayout layoutStatusInfo;
        @BindView(R.id.layout_video)
        FrameLayout layoutVideo;
        @BindView(R.id.view_checked)
        View viewChecked;

        SportVideoDto item;

        public void bindData(SportVideoDto item) {

            this.item = item;
            GlideUtil.loadCommonImage(getContext(),item.getPic(),0,imgVideo);
            // Connector lines: day 1 shows only the right one, day totalDay only the left, and the
            // rest show both. For example, with totalDay 5, day 3 shows both and day 5 shows only
            // the left.
            if (item.getDay() == 1){
                viewLeftLine.setVisibility(View.GONE);
                viewRightLine.setVisibility(View.VISIBLE);
            }else if (item.getDay() == totalDay){
                viewLeftLine.setVisibility(View.VISIBLE);
                viewRightLine.setVisibility(View.GONE);
            }else {
                viewLeftLine.setVisibility(View.VISIBLE);
                viewRightLine.setVisibility(View.VISIBLE);
            }
            // Runs after the branches so that a one-day plan hides both lines, overriding the
            // day-1 case.
            if (totalDay == 1){
                viewLeftLine.setVisibility(View.GONE);
                viewRightLine.setVisibility(View.GONE);
            }

            int status = item.getStatus();
            int checkedStageCode = 0;
            if (SportPlanDetailPresenter.currentStageMap.containsKey(planId))
                checkedStageCode = SportPlanDetailPresenter.currentStageMap.get(planId);
            // Only today's tile in the selected stage gets the red today label and no layer; every
            // other tile gets a day-N label on black and the visible layer.
            if (currentDay == item.getDay() && checkedStageCode == stageCode) {
                textDay.setText(isChallenger ? "今日挑战" : "今日运动");
                textDay.setBackgroundResource(R.drawable.fillet_red_bg);
                viewLayer.setVisibility(View.GONE);
            } else {
                textDay.setText("第" + item.getDay() + "天");
                textDay.setBackgroundResource(R.drawable.fillet_black_bg);
                viewLayer.setVisibility(View.VISIBLE);
            }
            if (4 == status || -1 == status) {
                viewLayer.setBackgroundResource(R.color.white);
                viewLayer.setAlpha(0.7f);
                viewLayer.setVisibility(View.VISIBLE);
            } else {
                // Otherwise the layer keeps the visibility chosen above, now black at 0.5 alpha.
                viewLayer.setBackgroundResource(R.color.black);
                viewLayer.setAlpha(0.5f);
            }
            textDay.setCompoundDrawablesWithIntrinsicBounds((4 == status || -1 == status) ? R.mipmap.slim_detail_ic_doy_lock : 0, 0, 0, 0);
            // The badge needs a non-empty status name, and also planType 2 or a challenge plan.
            if (!StringUtils.isEmpty(item.getStatusName()) && (2 == planType || isChallenger)) {
                layoutStatusInfo.setVisibility(View.VISIBLE);
                // Stays 0, meaning no icon, for status 4 and for any status other than 1 or 2.
                int statusDrawableId = 0;
                if (4 == status) {
                    textStatusInfo.setTextColor(getContext().getResources().getColor(R.color.text_prompt));
                } else {
                    textStatusInfo.setTextColor(getContext().getResources().getColor(R.color.text_content));
                    switch (status) {
                        case 1:
                            statusDrawableId = R.mipmap.slim_detail_ic_sport_done;
                            break;
                        case 2:
                            statusDrawableId = R.mipmap.slim_detail_ic_sport_lack;
                            break;
                    }
                }
                textStatusInfo.setText(item.getStatusName());
                textStatusInfo.setCompoundDrawablesWithIntrinsicBounds(statusDrawableId, 0, 0, 0);
                // With an icon the padding is 5dp left and 8dp right; without one it is 12dp on
                // both sides.
                if (statusDrawableId != 0) {
                    textStatusInfo.setPadding(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(8), 0);
                } else {
                    textStatusInfo.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                }

            } else {
                layoutStatusInfo.setVisibility(View.GONE);
            }
        }
    }


}
