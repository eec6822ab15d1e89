/*
 * Lists the time slots of a course and lets the user pick one, writing the chosen start and end
 * times into the hosting activity's presenter. Each row shows its slot as HH:MM text and is styled
 * by its subscribe status. "A" slots are green and can be picked, while "B" and "C" slots are grey
 * and ignore taps, and "B" also shows a not-selectable icon. The current pick is tracked through
 * the five views of its row in lastTimeView, so a new tap can return the old row to green before
 * painting the new one pink.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.subscribe.course.SelectCourseClassActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseTimeDto;
import com.callelia.fitness.util.CompatibleUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 说明：预约课程列表数据适配器
 */
public class CourseSelectClassAdapter extends BaseAdapter {

    private SelectCourseClassActivity activity;
    private LayoutInflater inflater;
    private ArrayList<CourseTimeDto> courseList = new ArrayList<CourseTimeDto>();
    /**
     * Holds the views of the picked row by slot: 0 the row layout, 1 start time, 2 end time, 3
     * status icon, 4 middle separator. All slots are null until the first pick and after a reset.
     */
    public View[] lastTimeView = new View[5];

    public CourseSelectClassAdapter(SelectCourseClassActivity activity, ArrayList<CourseTimeDto> courseList) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.courseList = courseList;
    }

    @Override
    public int getCount() {
        return courseList.size();
    }

    @Override
    public Object getItem(int position) {
        return courseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.adapter_beauty_course_select_class_list_item,null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // These lookups run on every bind, including recycled rows whose holder already has the
        // views.
        holder.mCourseItemLayout = (RelativeLayout) convertView.findViewById(R.id.course_select_class_item_layout);
        holder.mCourseStartTimeTv = (TextView) convertView.findViewById(R.id.start_time_tv);
        holder.mCourseEndTimeTv = (TextView) convertView.findViewById(R.id.end_time_tv);
        holder.mStatusIv = (ImageView) convertView.findViewById(R.id.status_iv);
        holder.mMiddleLineTv = (TextView) convertView.findViewById(R.id.middle_time_tv);
        final CourseTimeDto vo = courseList.get(position);
        // A row being bound again no longer holds the pick, so forget it.
        if (lastTimeView[0] == holder.mCourseItemLayout) {
            Arrays.fill(lastTimeView, null);
        }
        holder.mCourseStartTimeTv.setText(getTeachingTime(vo.getStartTime()) + "");
        holder.mCourseEndTimeTv.setText(getTeachingTime(vo.getEndTime()) + "");
        // Clears any icon a recycled row kept from its previous slot. Only the "B" branch and a
        // pick set an icon again.
        CompatibleUtils.setBackgroundNull(holder.mStatusIv);
        // Only the "A" branch sets isSelect to true, so the click listener below ignores "B" and
        // "C" slots.
        if (vo.getSubscribeStatus().equals("A")){
            holder.isSelect = true;
            holder.mCourseStartTimeTv.setTextColor(Color.parseColor("#ffffff"));
            holder.mCourseEndTimeTv.setTextColor(Color.parseColor("#ffffff"));
            holder.mMiddleLineTv.setTextColor(Color.parseColor("#ffffff"));
            holder.mCourseItemLayout.setBackgroundResource(R.drawable.item_green_stroke);
        }else if (vo.getSubscribeStatus().equals("B")){
            holder.isSelect = false;
            holder.mStatusIv.setBackgroundResource(R.drawable.icon_beautyonline_course_un_select);
            holder.mCourseStartTimeTv.setTextColor(Color.parseColor("#c2c2c2"));
            holder.mCourseEndTimeTv.setTextColor(Color.parseColor("#c2c2c2"));
            holder.mMiddleLineTv.setTextColor(Color.parseColor("#c2c2c2"));
            holder.mCourseItemLayout.setBackgroundResource(R.drawable.item_gray_stroke);
        }else if (vo.getSubscribeStatus().equals("C")){
            holder.isSelect = false;
            holder.mCourseStartTimeTv.setTextColor(Color.parseColor("#c2c2c2"));
            holder.mCourseEndTimeTv.setTextColor(Color.parseColor("#c2c2c2"));
            holder.mMiddleLineTv.setTextColor(Color.parseColor("#c2c2c2"));
            holder.mCourseItemLayout.setBackgroundResource(R.drawable.item_gray_stroke);
        }
        // The listener captures this holder and vo. A later bind of the same layout replaces it,
        // so a tap always acts on the slot currently shown.
        final ViewHolder clickHolder = holder;
        holder.mCourseItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickHolder.isSelect){
                    // Returns the previously picked row to the green, white-text look of an "A"
                    // slot and removes its selected icon. This matches, since only "A" rows can be
                    // picked.
                    if(lastTimeView[0] !=  null) {
                        ((RelativeLayout) lastTimeView[0]).setBackgroundResource(R.drawable.item_green_stroke);
                        ((TextView) lastTimeView[1]).setTextColor(Color.parseColor("#ffffff"));
                        ((TextView) lastTimeView[2]).setTextColor(Color.parseColor("#ffffff"));
                        ((TextView) lastTimeView[4]).setTextColor(Color.parseColor("#ffffff"));
                        CompatibleUtils.setBackgroundNull((ImageView) lastTimeView[3]);
                    }
                    lastTimeView[0] = clickHolder.mCourseItemLayout;
                    lastTimeView[1] = clickHolder.mCourseStartTimeTv;
                    lastTimeView[2] = clickHolder.mCourseEndTimeTv;
                    lastTimeView[3] = clickHolder.mStatusIv;
                    lastTimeView[4] = clickHolder.mMiddleLineTv;
                    // The presenter receives the raw integer times as strings, for example 930
                    // becomes "930" rather than the formatted "09:30".
                    activity.mPresenter.startTime = String.valueOf(vo.getStartTime());
                    activity.mPresenter.endTime = String.valueOf(vo.getEndTime());

                    clickHolder.mCourseStartTimeTv.setTextColor(Color.parseColor("#E8A387"));
                    clickHolder.mCourseEndTimeTv.setTextColor(Color.parseColor("#E8A387"));
                    clickHolder.mMiddleLineTv.setTextColor(Color.parseColor("#E8A387"));
                    clickHolder.mCourseItemLayout.setBackgroundResource(R.drawable.item_pink_stroke);
                    clickHolder.mStatusIv.setBackgroundResource(R.drawable.icon_beautyonline_course_select);
                }
            }
        });

        return convertView;
    }

    /**
     * 格式化时间
     */
    public String getTeachingTime(int time){
        // Reads time as hours times 100 plus minutes. For example, 930 splits into 9 and 30 and
        // gives "09:30", 905 pads the minutes to "09:05", and 1400 gives "14:00". Below 1000 the
        // hour gets a leading zero, so both branches yield two-digit hours.
        StringBuffer sb = new StringBuffer();
        if (time < 1000){
            sb.append("0" + (time / 100)  + ":" + (time % 100 < 10 ? "0" + time % 100 : time % 100));
        }else {
            sb.append(time / 100 + ":" + (time % 100 < 10 ? "0" + time % 100 : time % 100));
        }
        return sb.toString();
    }

    private static class ViewHolder {
        private RelativeLayout mCourseItemLayout;
        private TextView mCourseStartTimeTv;
        private TextView mCourseEndTimeTv;
        private ImageView mStatusIv;
        private TextView mMiddleLineTv;
        /**
         * Set during bind from the slot's status and read by the row's click listener to decide
         * whether a tap may pick it.
         */
        boolean isSelect = false;
    }
}
