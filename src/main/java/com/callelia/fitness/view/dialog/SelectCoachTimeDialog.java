/*
 * Bottom dialog with two wheels: the first lists days, the second lists the time slots of the
 * chosen day. The constructor takes a list of day maps, builds the day labels and the first day's
 * slot labels in parseList, then wires both wheels to one change listener. That listener keeps two
 * tags on the confirm button current, the date string and a "showContent&type&subscribe" string
 * for the slot, so the caller's click listener can read the choice from the button. show and
 * dismiss run slide animations, and dismiss delays the real close by 400 ms.
 */
package com.callelia.fitness.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.find.coach.subscribe.vo.SubscribeOneDayTimesGroupDto;
import com.callelia.fitness.ui.find.coach.subscribe.vo.SubscribeTimeDto;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.OnWheelChangedListener;
import com.callelia.fitness.view.wheel.widget.WheelView;
import com.callelia.fitness.view.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectCoachTimeDialog extends Dialog {
    /**
     * Adapters for the day wheel and the slot wheel; timeAdapter is replaced with a new one
     * whenever the day changes.
     */
    private DateArrayAdapter dateAdapter, timeAdapter;
    /**
     * Day labels built by parseList from each entry's date, then " 周", then its dateW value.
     */
    private String dates[] = null;
    /**
     * Slot labels for the day being shown; they start as the first day's slots and are rebuilt
     * when the day wheel moves.
     */
    private String times[] = null;
    private TextView select_pop_cancel_button;
    private TextView select_pop_confirm_button;
    /**
     * Inflated root layout that holds both wheels and both buttons; the show and dismiss
     * animations run on it.
     */
    private View mMenuView;

    private List<Map<String, Object>> dateList = new ArrayList<Map<String, Object>>();
    private ArrayList<SubscribeTimeDto> timeList = new ArrayList<SubscribeTimeDto>();
    private WheelView select_date_wheel, select_time_wheel;
    /**
     * False from the start of dismiss until the dialog closes, so touches made during the closing
     * animation are ignored.
     */
    private boolean isShowing = true;

    public static final String TAG = "SelectCoachTimeDialog";

    /**
     * Each map in dateList needs "date", "dateW" and "data" entries, where "data" maps that same
     * date to its slot group. The list and the first day's slot list must not be empty, because
     * index 0 of each is read without checks.
     */
    @SuppressLint("InflateParams")
    public SelectCoachTimeDialog(final Activity context, String selectDate,
                                 boolean isBrithday, View.OnClickListener itemsOnClick, final List<Map<String, Object>> dateList) {
        super(context, R.style.Login_Dialog_Alert_Theme);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(
                R.layout.view_select_coach_time_pop_window, null);
        // Must run before the adapters are built, because it fills both dates and the first day's
        // times.
        parseList(dateList);
        select_pop_confirm_button = (TextView) mMenuView
                .findViewById(R.id.select_pop_confirm_button);
        select_pop_cancel_button = (TextView) mMenuView
                .findViewById(R.id.select_pop_cancel_button);
        // Cancel goes through the overridden dismiss, so the dialog closes with the slide-out
        // animation.
        select_pop_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        select_date_wheel = (WheelView) mMenuView
                .findViewById(R.id.select_year_wheel);
        select_time_wheel = (WheelView) mMenuView
                .findViewById(R.id.select_month_wheel);
        // One listener serves both wheels and tells them apart by view id; it reads the
        // constructor's dateList parameter.
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue,
                                  int newValue) {
                switch (wheel.getId()) {
                    case R.id.select_year_wheel:
                        // Day wheel moved: mark the new day as selected, rebuild the slot labels
                        // for it and reset the slot wheel to its first entry.
                        dateAdapter.setCurrentItem(newValue);
                        int yindex = newValue;
                        Map<String, Object> map = dateList.get(yindex);
                        Map<String, SubscribeOneDayTimesGroupDto> subscribeOneDayTimesGroupDto = (Map<String, SubscribeOneDayTimesGroupDto>) dateList
                                .get(yindex).get("data");
                        // The day's slot group is looked up in its "data" map using the day's own
                        // "date" value as the key.
                        List<SubscribeTimeDto> subscribeTimeDto = subscribeOneDayTimesGroupDto.get(map.get("date")).getTimes();
                        times = new String[subscribeTimeDto.size()];
                        for (int j = 0; j < subscribeTimeDto.size(); j++) {
                            times[j] = subscribeTimeDto.get(j).getShowContent();
                        }
                        timeAdapter = new DateArrayAdapter(context, times, 0);
                        select_time_wheel.setViewAdapter(timeAdapter);
                        timeAdapter.setCurrentItem(0);
                        select_time_wheel.setCurrentItem(0);
                        select_time_wheel.addChangingListener(this);
                        // Both tags are refreshed because the slot index drops back to 0; choosing
                        // the third day, for example, stores its date and that day's first slot.
                        select_pop_confirm_button.setTag(R.id.tag_select_popup_year,
                                map.get("date").toString());
                        select_pop_confirm_button.setTag(R.id.tag_select_popup_month,
                                subscribeTimeDto.get(0).getShowContent() + "&" + subscribeTimeDto.get(0).getType() + "&" + subscribeTimeDto.get(0).getSubscribe());
                        break;
                    case R.id.select_month_wheel:
                        // Slot wheel moved: the day comes from the day wheel's current position,
                        // and newValue indexes into that day's slot list.
                        timeAdapter.setCurrentItem(newValue);
                        int yindex2 = select_date_wheel.getCurrentItem();
                        Map<String, Object> map2 = dateList.get(yindex2);
                        Map<String, SubscribeOneDayTimesGroupDto> subscribeOneDayTimesGroupDto2 = (Map<String, SubscribeOneDayTimesGroupDto>) dateList
                                .get(yindex2).get("data");
                        List<SubscribeTimeDto> subscribeTimeDto2 = subscribeOneDayTimesGroupDto2.get(map2.get("date")).getTimes();
                        // For example, newValue 2 stores the third slot's showContent, type and
                        // subscribe joined by "&".
                        String timeTag2 = subscribeTimeDto2.get(newValue)
                                .getShowContent() + "&" + subscribeTimeDto2.get(newValue).getType() + "&" + subscribeTimeDto2.get(newValue).getSubscribe();
                        select_pop_confirm_button.setTag(R.id.tag_select_popup_month,
                                timeTag2);
                        break;
                }

            }
        };

        // Initial state: both wheels at 0 and both tags describing the first day's first slot,
        // matching what parseList prepared.
        dateAdapter = new DateArrayAdapter(context, dates, 0);
        select_date_wheel.setViewAdapter(dateAdapter);
        select_date_wheel.setCurrentItem(0);
        dateAdapter.setCurrentItem(0);
        select_date_wheel.addChangingListener(listener);
        final Map<String, Object> ymap = dateList.get(0);
        select_pop_confirm_button.setTag(R.id.tag_select_popup_year, ymap.get("date").toString());

        timeAdapter = new DateArrayAdapter(context, times, 0);
        select_time_wheel.setViewAdapter(timeAdapter);
        timeAdapter.setCurrentItem(0);
        select_time_wheel.setCurrentItem(0);
        select_time_wheel.addChangingListener(listener);
        Map<String, SubscribeOneDayTimesGroupDto> subscribeOneDayTimesGroupDto = (Map<String, SubscribeOneDayTimesGroupDto>) dateList
                .get(0).get("data");
        List<SubscribeTimeDto> subscribeTimeDto = subscribeOneDayTimesGroupDto.get(ymap.get("date")).getTimes();
        String timeTag = subscribeTimeDto.get(0).getShowContent() + "&" + subscribeTimeDto.get(0).getType() + "&" + subscribeTimeDto.get(0).getSubscribe();
        select_pop_confirm_button.setTag(R.id.tag_select_popup_month, timeTag);
        select_pop_confirm_button.setOnClickListener(itemsOnClick);
        setContentView(mMenuView);
        // Stretch the dialog window to the screen width reported by Utils.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = Utils.getScreenWidth(context); // 宽度
        dialogWindow.setAttributes(p);
        setCancelable(true);


        // 点击选择栏上方区域时关闭对话框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a finger lift counts, and only while the dialog is not already closing; a
                // lift at y 100 with the bar's top at 300 closes the dialog.
                if (isShowing) {
                    int height = mMenuView.findViewById(
                            R.id.select_pop_bar_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                }
                // Returns true for every event that reaches the root view, including ones that do
                // not close the dialog.
                return true;
            }
        });
    }

    /**
     * Builds one label per day, so a date D with dateW W becomes "D 周W"; the slot labels are
     * filled only from the first entry.
     */
    private void parseList(List<Map<String, Object>> dateList) {
        dates = new String[dateList.size()];
        for (int i = 0; i < dateList.size(); i++) {
            Map<String, Object> map = dateList.get(i);
            dates[i] = map.get("date").toString() + " 周"
                    + map.get("dateW").toString();
            if (i == 0) {
                Map<String, SubscribeOneDayTimesGroupDto> subscribeOneDayTimesGroupDto = (Map<String, SubscribeOneDayTimesGroupDto>) dateList
                        .get(0).get("data");
                List<SubscribeTimeDto> subscribeTimeDto = subscribeOneDayTimesGroupDto.get(map.get("date")).getTimes();
                times = new String[subscribeTimeDto.size()];
                for (int j = 0; j < subscribeTimeDto.size(); j++) {
                    times[j] = subscribeTimeDto.get(j).getShowContent();
                }
            }
        }
    }

    /**
     * 显示popwindow
     */
    @Override
    public void show() {
        // Reset here so taps above the bar work again if the dialog is shown a second time.
        isShowing = true;
        // The slide-in animation is started on the content before the dialog window itself
        // appears.
        mMenuView.startAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_in_from_bottom));
        super.show();
    }

    /**
     * 关闭popwindow
     */
    @Override
    public void dismiss() {
        // Closing is split in two: the slide-out animation plays first, and the real dismissal
        // runs 400 ms later.
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                R.anim.slide_out_to_bottom);
        mMenuView.startAnimation(animation);
        // The back key cannot cancel while the animation plays; dismissPopWindow turns cancelling
        // back on.
        setCancelable(false);
        isShowing = false;
        // The Handler posts to the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissPopWindow();
            }
        }, 400);
    }

    private void dismissPopWindow() {
        setCancelable(true);
        // Calls Dialog's own dismiss; calling the overridden dismiss here would start the
        // animation and the delay all over again.
        super.dismiss();
    }

    /**
     * 适配器,设置wheel的时间显示
     */
    private class DateArrayAdapter extends ArrayWheelAdapter<String> {
        /**
         * Index of the row being built, recorded by getItem.
         */
        int currentItem;
        /**
         * Index of the selected row.
         */
        int currentValue;
        int selectItemColor = Color.parseColor("#333333");
        int otherItemColor = Color.parseColor("#BFBFBF");

        /**
         * Instantiates a new DateArrayAdapter.
         *
         * @param context the context
         * @param items   the items
         * @param current the current
         */
        public DateArrayAdapter(Context context, String[] items, int current) {
            super(context, items);
            this.currentValue = current;
            setTextSize(20);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            // Relies on getItem having set currentItem for this row just before the superclass
            // builds it.
            if (currentItem == currentValue) {
                view.setTextColor(selectItemColor);
            } else {
                view.setTextColor(otherItemColor);
            }

            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            currentItem = index;
            return super.getItem(index, cachedView, parent);
        }

        /**
         * Sets the current item.
         *
         * @param currentItem the new current item
         */
        public void setCurrentItem(int currentItem) {
            // Stores the selection, then fires the data-changed event so the rows can be drawn
            // again with their new colors.
            this.currentValue = currentItem;
            notifyDataChangedEvent();
        }
    }

}
