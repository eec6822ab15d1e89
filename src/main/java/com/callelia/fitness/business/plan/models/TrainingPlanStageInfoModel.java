/*
 * Renders the current stage of a training plan in a list row: the selected day number, a marker
 * shown only when that day is the plan's current day, the stage name and target, and a fold
 * toggle. bind registers the holder on RxBus, hands it the day listener and then fills its views
 * from dto. unbind unregisters the holder. While the holder is bound, a TrainingPlanDetailDto
 * posted with the refresh tag fills the same views again without a new bind.
 */
package com.callelia.fitness.business.plan.models;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

public class TrainingPlanStageInfoModel extends EpoxyModelWithHolder<TrainingPlanStageInfoModel.ViewHolder> {
    /**
     * Tag that routes posted TrainingPlanDetailDto events to ViewHolder.refresh.
     */
    public static final String RXBUS_EVENT_REFRESH_TRAINING_STAGEINFO = "RXBUS_EVENT_REFRESH_TRAINING_STAGEINFO";

    TrainingPlanDetailDto dto;

    LessonCalendarItemModel.DayClickListener dayClickListener;

    AdapterNotifyListener notifyListener;

    /**
     * Fold state is kept on the model, not the holder, so it outlives rebinds and picks the icon
     * in bind; it is not part of the equality in TrainingPlanStageInfoModel_.
     */
    private boolean isOpen = false;


    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // Registration comes before bindData so refresh events can reach this holder for as long
        // as it stays bound.
        RxBus.getDefault().register(holder);
        // Must run before bindData, which reads the selected day from this listener and throws a
        // NullPointerException if it is null.
        holder.setDayClickListener(dayClickListener);
        holder.bindData(dto);
        holder.ivFold.setCompoundDrawablesWithIntrinsicBounds(isOpen ? R.mipmap.slim_detail_ic_btn_unfold : R.mipmap.plan_course_btn_folding, 0, 0, 0);
        holder.ivFold.setOnClickListener(v -> {
            // The listener is notified before isOpen flips below; with no listener, a click only
            // swaps the icon.
            if(notifyListener != null) {
                notifyListener.notifyModelsChanged(1, TrainingPlanStageInfoModel.this);
            }
            switch (v.getId()) {
                case R.id.iv_fold:
                    TextView tvFold = (TextView)v;
                    if(isOpen) {
                        // Going from open to closed shows the folding icon, the same one bind
                        // picks when isOpen is false.
                        tvFold.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.plan_course_btn_folding, 0, 0, 0);
                    } else {
                        tvFold.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_detail_ic_btn_unfold, 0,0,0);
                    }
                    isOpen = !isOpen;
                    break;

            }
        });

    }

    @Override
    public void unbind(ViewHolder holder) {
        // Unregisters the same holder that bind registered, so no later refresh event reaches it.
        RxBus.getDefault().unregister(holder);
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_training_plan_stage_info;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        TextView textCurrent;
        TextView textCurrentDay;
        TextView textStageText;
        TextView textStageTarget;
        TextView ivFold;
        RelativeLayout rlStageTarget;

        LessonCalendarItemModel.DayClickListener dayClickListener;

        @Override
        protected void init() {
            super.init();
            // Loads the bundled font each time a holder is initialised and applies it only to the
            // day number.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Fitness.ttf");
            textCurrentDay.setTypeface(typeface);
        }

        public void setDayClickListener(LessonCalendarItemModel.DayClickListener dayClickListener) {
            this.dayClickListener = dayClickListener;
        }

        private void bindData(TrainingPlanDetailDto dto) {
            // The number shown is the listener's selected day, not dto's current day; for example,
            // with selected day 5 and current day 3, the row shows 5 and hides the marker.
            String currentDay = String.valueOf(dayClickListener.getSelectedDay());
            textCurrentDay.setText(currentDay);
            textStageText.setText(dto.getStageName());
            textStageTarget.setText(dto.getStageTarget());
            if(dto.getCurrentDay() != dayClickListener.getSelectedDay()) {
                // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
                // shift between days.
                textCurrent.setVisibility(View.INVISIBLE);
            } else {
                textCurrent.setVisibility(View.VISIBLE);
            }

            // The click handler is set again on every bindData, so after a refresh it opens the
            // summary link of the latest dto.
            Utils.setRxViewClicks(rlStageTarget, view -> {
                WebViewActivity.launchActivity(view.getContext(), dto.getPlanSummaryLink());
            });
        }


        /**
         * Reached only through RxBus while the holder is registered; the string argument is not
         * used.
         */
        @RxBusReact(clazz = TrainingPlanDetailDto.class, tag = RXBUS_EVENT_REFRESH_TRAINING_STAGEINFO)
        public void refresh(TrainingPlanDetailDto detailDto, String s) {
            bindData(detailDto);
        }
    }
}
