/*
 * Draws one day cell of a lesson calendar. bind compares displayDay with the selected day and
 * current day supplied by dayClickListener, and picks the text, color, dot and background for
 * today, a future day or a past day. It then lays the selection style on top. Past days get a
 * shaped gray background whose ends depend on the weekday and on whether the day is yesterday. A
 * tap reports displayDay back through the same listener, which thus serves as both data source and
 * click handler.
 */
package com.callelia.fitness.business.plan.models;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

public class LessonCalendarItemModel extends EpoxyModelWithHolder<LessonCalendarItemModel.Holder> {

    public static final int TEXTCOLOR_SELECTED = Color.WHITE;
    public static final int TEXTCOLOR_NORMAL = Color.parseColor("#666666");
    public static final int TEXTCOLOR_TODAY = Color.parseColor("#ff508a");

    private static final String TAG = "lingyun";

    /**
     * Required for drawing: bind returns early while it is null, and the is... helpers use it
     * without checks.
     */
    DayClickListener dayClickListener;
    /**
     * Compared directly with the listener's selected and current days. In bind, day 1 counts as a
     * Monday through modulo 7.
     */
    int displayDay;
    String flag;

    private boolean isSelectedDay() {
        return displayDay == dayClickListener.getSelectedDay();
    }

    private boolean isYesterday() {
        return displayDay == dayClickListener.getCurrentDay() - 1;
    }

    private boolean isToday() {
        return displayDay == dayClickListener.getCurrentDay();
    }

    private boolean isPastDay() {
        return displayDay < dayClickListener.getCurrentDay();
    }

    private boolean isFutureDay() {
        return displayDay > dayClickListener.getCurrentDay();
    }

    private boolean isInFutureDay() {
        return dayClickListener.getSelectedDay() >= dayClickListener.getCurrentDay();
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        if (dayClickListener == null) {
            return;
        }

        holder.dayItem.setText(String.valueOf(displayDay));
        // Removes any pink circle left from an earlier bind of a reused holder; only the selected
        // branch sets it again.
        holder.dayItem.setBackgroundResource(0);

        if (isToday()) {
            holder.setToday();
        } else {
            if (isFutureDay()) {
                holder.dayItem.setTextColor(TEXTCOLOR_NORMAL);
                holder.dayPoint.setVisibility(View.GONE);
                holder.dayItemBg.setVisibility(View.GONE);
            } else if (isPastDay()) {
                // 已过去的日子
                holder.dayPoint.setVisibility(View.GONE);
                holder.dayItem.setTextColor(TEXTCOLOR_NORMAL);
                holder.dayItemBg.setVisibility(View.VISIBLE);

                // 部分样式图标依赖于周一
                boolean isSunday = (displayDay % 7) == 0;
                boolean isMonday = (displayDay % 7) == 1;


                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.dayItemBg.getLayoutParams();
                // Both margins start at 0 on each bind, so a recycled cell does not keep the inset
                // of an earlier selected day.
                int left = 0, right = 0;

                if (isMonday) {
                    // A Monday that is also yesterday is both the start and the end of its run, so
                    // it gets the circle drawable. For example, current day 9 and displayDay 8.
                    if (displayDay == dayClickListener.getCurrentDay() - 1) {
                        holder.setCircleBg();
                        if (isSelectedDay()) {
                            right = SizeUtils.dp2px(7.5f);
                        }
                        // When this day is also selected, the 7.5 dp inset is applied on both
                        // sides.
                        left = right;
                    } else {
                        holder.setLeftBg();
                        if (isSelectedDay()) {
                            // Shrinks the gray background by 7.5 dp on the left only when this
                            // Monday is the selected day.
                            left = SizeUtils.dp2px(7.5f);
                        }
                    }
                } else {
                    // The right-end drawable closes the run on a Sunday or on the last past day.
                    // It gets a 7.5 dp right inset when selected.
                    if (isSunday || isYesterday()) {
                        holder.setRightBg();
                        if (isSelectedDay()) {
                            right = SizeUtils.dp2px(7.5f);
                        }
                    } else {
                        //正常日子
                        holder.setMiddleBg();
                    }
                }

                lp.rightMargin = right;
                lp.leftMargin = left;
                holder.dayItemBg.setLayoutParams(lp);
            }
        }


        // 处理当前选中时间
        if (isSelectedDay()) {
            // Puts the number back over the today label. A selected today therefore shows its day
            // number in white on the pink circle, with its dot hidden.
            holder.dayItem.setText(String.valueOf(displayDay));
            holder.setSelectedBg();
        }

        // The listener is set on each bind and reads the model's fields only when the cell is
        // tapped.
        holder.rlDayContainer.setOnClickListener(view -> {
            if (dayClickListener != null) {
                dayClickListener.onDayClick(displayDay);
            }
        });
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_lesson_calendar_item;
    }

    static class Holder extends BaseEpoxyHolder {

        TextView dayItem;
        ImageView dayPoint;
        View dayItemBg;
        RelativeLayout rlDayContainer;

        /**
         * Only one of the four background helpers runs per bind; each one replaces whatever
         * background the reused view had before.
         */
        private void setLeftBg() {
            dayItemBg.setBackgroundResource(R.drawable.bg_left_circle_gray);
        }

        private void setRightBg() {
            dayItemBg.setBackgroundResource(R.drawable.bg_right_circle_gray);
        }

        private void setMiddleBg() {
            // Sets a flat color instead of a drawable, which replaces any shaped end drawable from
            // an earlier bind.
            dayItemBg.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }

        private void setCircleBg() {
            dayItemBg.setBackgroundResource(R.drawable.bg_circle_gray);
        }

        private void setSelectedBg() {
            dayItem.setBackgroundResource(R.drawable.circle_big_pink);
            dayItem.setTextColor(TEXTCOLOR_SELECTED);
            dayPoint.setVisibility(View.GONE);
        }

        /**
         * Shows the dot and hides the gray background, so today never shows the past-day run
         * behind it.
         */
        private void setToday() {
            dayItem.setText("今天");
            dayItem.setTextColor(TEXTCOLOR_TODAY);
            dayItem.setBackgroundResource(0);
            dayPoint.setVisibility(View.VISIBLE);
            dayItemBg.setVisibility(View.GONE);
        }
    }

    /**
     * getSelectedDay and getCurrentDay are read again on every bind, so models must be rebound
     * before a change in them shows up.
     */
    public interface DayClickListener {
        void onDayClick(int day);

        int getSelectedDay();

        int getTotalDay();

        int getCurrentDay();
    }
}
