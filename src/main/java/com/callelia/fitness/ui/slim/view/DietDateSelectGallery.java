/*
 * A horizontal day picker built on ScrollGallery that lists days 1 to totalDay, labelling the day
 * equal to today as "今" and every other day as "第N天". A selection, whether from the user or from
 * setSelection, stores checkedIndex and redraws all items, so the checked item grows and the
 * others fade by their distance from it. About 300 ms after the last selection, the chosen day is
 * sent to the OnDayCheckedListener. setToday must come before setTotalDay because the starting
 * selection is derived from today, and destroy drops any report still pending.
 */
package com.callelia.fitness.ui.slim.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseViewHolder;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.view.ScrollGallery;

import java.util.ArrayList;
import java.util.List;

public class DietDateSelectGallery extends ScrollGallery {


    public static final int textColor = Color.parseColor("#444444");

    /**
     * Backing list shared with the adapter; setTotalDay refills this same list in place, so the
     * adapter sees the new days without being rebuilt.
     */
    private List<Integer> data = new ArrayList<>();

    DateSelectGalleryAdapter adapter;

    /**
     * Debounces listener callbacks; it runs them on the looper of the thread that constructed the
     * view.
     */
    Handler mHandler = new Handler();

    /**
     * One-based day number; the default of 1 makes the initial selection index 0.
     */
    private int today = 1;


    public interface OnDayCheckedListener{

        void onDayChecked(int day);
    }

    OnDayCheckedListener onDayCheckedListener;

    public void setOnDayCheckedListener(OnDayCheckedListener onDayCheckedListener) {
        this.onDayCheckedListener = onDayCheckedListener;
    }

    public DietDateSelectGallery(Context context) {
        super(context);
        initView();
    }

    public DietDateSelectGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DietDateSelectGallery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Position drawn as checked; written by the selection listener and setSelection, and read by
     * the adapter and the delayed report.
     */
    int checkedIndex;
    private int bigItemWidth;

    private int itemWidth;

    public void initView(){
        bigItemWidth = DisplayUtils.dip2px(getContext(),56);
        itemWidth = DisplayUtils.dip2px(getContext(),51);
        // 306dp is six 51dp items, so the screen width left over is split into six gaps; at 1080px
        // wide and density 3, (1080 - 918) / 6 = 27px.
        setSpacing((ApplicationEx.getInstance().getWidthPixels() - DisplayUtils.dip2px(getContext(),306))/6);
        // Selection callbacks fire while a fling is still running, which is why the report below
        // is debounced.
        setCallbackDuringFling(true);
        // Turns off the gallery's own dimming so only the adapter's distance-based alpha applies.
        setUnselectedAlpha(1.0f);

        adapter = new DateSelectGalleryAdapter(getContext(),data);
        setAdapter(adapter);
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cancels the report from an earlier selection, so only a selection held for 300
                // ms reaches the listener.
                mHandler.removeCallbacksAndMessages(null);

                checkedIndex = position;

                // Every visible item must rebind, because each one's size and alpha depend on
                // checkedIndex.
                adapter.notifyDataSetChanged();

                // Report the checked day only after the selection has settled
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // checkedIndex is read when the runnable runs, not when it was posted.
                        if (onDayCheckedListener!=null)
                        onDayCheckedListener.onDayChecked(adapter.getItem(checkedIndex));
                    }
                },300);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns this for chaining; call it before setTotalDay so the initial selection and the "今"
     * label use the new day.
     */
    public DietDateSelectGallery setToday(int today){
        this.today = today;
        return this;
    }

    @Override
    public void setSelection(int i) {
        super.setSelection(i);
        // Keeps the adapter's highlight in step with programmatic selections as well as user ones.
        checkedIndex = i;
    }

    public void setTotalDay(int totalDay) {

        data.clear();
        // Converts the one-based day to a list index: today 5 gives index 4, and today 0 or below
        // gives 0.
        int idx = today>0?today-1:0;
        for (int i = 1; i <= totalDay; i++) {
            data.add(i);
        }
        // The selection is set before notifyDataSetChanged, so the redraw already uses the new
        // checkedIndex.
        setSelection(idx);
        adapter.notifyDataSetChanged();
    }

    public void destroy(){
        mHandler.removeCallbacksAndMessages(null);
    }

    public class DateSelectGalleryAdapter extends SytBaseAdapter<Integer>{

        public DateSelectGalleryAdapter(Context ctx,List<Integer> data) {
            super(ctx,data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            if (null == convertView){
                convertView = LayoutInflater.from(DietDateSelectGallery.this.getContext()).inflate(R.layout.view_slim_diet_ingredient_date_selecte_item,parent,false);
                viewHolder = new ViewHolder(convertView);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.initData(position);

            return convertView;
        }

        class ViewHolder  extends BaseViewHolder {

            @BindView(R.id.day_text)
            TextView dayText;

            public ViewHolder(View convertView) {
                super(convertView);
                // New views start at the small size; initData resizes the view if it is the
                // checked one.
                dayText.getLayoutParams().width = itemWidth;
                dayText.getLayoutParams().height = itemWidth;
            }

            @Override
            public void initData() {
                // getItem is the adapter's own lookup and returns the day number stored in data.
                int day = (int)getItem(position);

                if (day == today){
                    dayText.setText("今");
                }else{
                    dayText.setText(String.format("第%d天",day));
                }

                // The checked item is shown at 56dp instead of 51dp, fully opaque, with white text
                // on the selected background.
                if (position == checkedIndex){
                    dayText.getLayoutParams().width = bigItemWidth;
                    dayText.getLayoutParams().height = bigItemWidth;
                    dayText.setAlpha(1.0f);
                    dayText.setTextColor(Color.WHITE);
                    dayText.setBackgroundResource(R.drawable.slim_diet_dateselect_s);
                }else{
                    dayText.getLayoutParams().width = itemWidth;
                    dayText.getLayoutParams().height = itemWidth;
                    dayText.setTextColor(textColor);
                    dayText.setBackgroundResource(R.drawable.slim_diet_dateselect_n);
                    // Items fade out the farther they are from the checked one
                    int distance = Math.abs(position - checkedIndex);
                    // For example, with checkedIndex 5, position 3 has distance 2 and alpha 0.26,
                    // and position 9 has distance 4 and alpha 0.1; distance 5 or more leaves alpha
                    // unchanged.
                    switch (distance){
                        case 1:
                            dayText.setAlpha(0.4f);
                            break;
                        case 2:
                            dayText.setAlpha(0.26f);
                            break;
                        case 3:
                            dayText.setAlpha(0.2f);
                            break;
                        case 4:
                            dayText.setAlpha(0.1f);
                            break;
                        default:break;
                    }
                }
            }
        }
    }
}
