/*
 * Binds a list of course time slots so the user can pick one class time, showing each slot as a
 * start–end pair styled by its subscribe status. getView reuses row views through a ViewHolder and
 * attaches a click listener, and only rows with status "A" respond to it. The current pick is
 * tracked for all rows in the shared lastTimeView array. Choosing a new row first restores the
 * previous one, then writes the chosen start and end times into the owning activity's presenter.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.camp.SelectCourseClassActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseTimeDto;
import com.callelia.fitness.util.CompatibleUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class CourseSelectClassAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private SelectCourseClassActivity activity;
    private ArrayList<CourseTimeDto> courseList = new ArrayList<>();
    /**
     * Views of the row currently picked, shared by all rows: index 0 is the row layout, 1 the
     * start time, 2 the end time, 3 the status icon and 4 the middle line. A null at index 0 means
     * nothing is picked. Indices 1, 2 and 4 are cast to TextView on the next pick, so this order
     * must be kept.
     */
    public View[] lastTimeView = new View[5];

    /**
     * Keeps the caller's list rather than a copy, so later changes to it show once the adapter is
     * notified.
     */
    public CourseSelectClassAdapter(SelectCourseClassActivity activity, ArrayList<CourseTimeDto> courseList) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.qm_adapter_course_select_class_list_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Views are looked up on every bind, so the holder always points into the row currently
        // being bound.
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
        // Times are ints read as hour*100+minute and turned into text by getTeachingTime.
        holder.mCourseStartTimeTv.setText("" + getTeachingTime(vo.getStartTime()));
        holder.mCourseEndTimeTv.setText("" + getTeachingTime(vo.getEndTime()));

        // The status icon is cleared first because a recycled row may still show an icon from an
        // earlier status or pick.
        CompatibleUtils.setBackgroundNull(holder.mStatusIv);
        // getSubscribeStatus() must not be null, since equals is called on it. A status other than
        // A, B or C leaves the colors, background and isSelect as the recycled row had them.
        if (vo.getSubscribeStatus().equals("A")) {
            // Only A rows are pickable, and they get the same unpicked look that onClick restores
            // a previous pick to.
            holder.isSelect = true;
            holder.mCourseStartTimeTv.setTextColor(Color.parseColor("#ffffff"));
            holder.mCourseEndTimeTv.setTextColor(Color.parseColor("#ffffff"));
            holder.mMiddleLineTv.setTextColor(Color.parseColor("#ffffff"));
            holder.mCourseItemLayout.setBackgroundResource(R.drawable.item_green_stroke);
        } else if (vo.getSubscribeStatus().equals("B")) {
            holder.isSelect = false;
            // B differs from C only by showing the un-select icon; both are gray and not pickable.
            holder.mStatusIv.setBackgroundResource(R.drawable.icon_beautyonline_course_un_select);
            holder.mCourseStartTimeTv.setTextColor(Color.parseColor("#c2c2c2"));
            holder.mCourseEndTimeTv.setTextColor(Color.parseColor("#c2c2c2"));
            holder.mMiddleLineTv.setTextColor(Color.parseColor("#c2c2c2"));
            holder.mCourseItemLayout.setBackgroundResource(R.drawable.item_gray_stroke);
        } else if (vo.getSubscribeStatus().equals("C")) {
            holder.isSelect = false;
            holder.mCourseStartTimeTv.setTextColor(Color.parseColor("#c2c2c2"));
            holder.mCourseEndTimeTv.setTextColor(Color.parseColor("#c2c2c2"));
            holder.mMiddleLineTv.setTextColor(Color.parseColor("#c2c2c2"));
            holder.mCourseItemLayout.setBackgroundResource(R.drawable.item_gray_stroke);
        }

        holder.mCourseItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on rows not marked selectable are ignored, so the previous pick stays as
                // it is.
                if (!holder.isSelect) {
                    return;
                }

                // Restore the previous pick to the plain selectable look before recording the new
                // one; with no earlier pick this step is skipped.
                if (lastTimeView[0] != null) {
                    lastTimeView[0].setBackgroundResource(R.drawable.item_green_stroke);
                    ((TextView) lastTimeView[1]).setTextColor(Color.parseColor("#ffffff"));
                    ((TextView) lastTimeView[2]).setTextColor(Color.parseColor("#ffffff"));
                    ((TextView) lastTimeView[4]).setTextColor(Color.parseColor("#ffffff"));
                    CompatibleUtils.setBackgroundNull(lastTimeView[3]);
                }
                // Record this row as the new pick so that the next click, or a rebind of this
                // layout, can undo it.
                lastTimeView[0] = holder.mCourseItemLayout;
                lastTimeView[1] = holder.mCourseStartTimeTv;
                lastTimeView[2] = holder.mCourseEndTimeTv;
                lastTimeView[3] = holder.mStatusIv;
                lastTimeView[4] = holder.mMiddleLineTv;

                //将选择时间赋值给
                activity.mPresenter.startTime = String.valueOf(vo.getStartTime());
                activity.mPresenter.endTime = String.valueOf(vo.getEndTime());
                holder.mCourseStartTimeTv.setTextColor(Color.parseColor("#E8A387"));
                holder.mCourseEndTimeTv.setTextColor(Color.parseColor("#E8A387"));
                holder.mMiddleLineTv.setTextColor(Color.parseColor("#E8A387"));

                holder.mCourseItemLayout.setBackgroundResource(R.drawable.item_pink_stroke);
                holder.mStatusIv.setBackgroundResource(R.drawable.icon_beautyonline_course_select);
            }
        });

        return convertView;
    }

    /**
     * Formats an hour*100+minute int as HH:MM, adding a leading zero to hours when the value is
     * under 1000 and to minutes when they are under 10. For 930, 930/100 is 9 and 930%100 is 30,
     * giving "09:30"; 1405 gives "14:05"; 5 gives "00:05".
     */
    public String getTeachingTime(int teachingTime) {
        StringBuffer buffer = new StringBuffer();
        if (teachingTime < 1000) {
            buffer.append("0" + teachingTime / 100 + ":" + (teachingTime % 100 < 10 ? "0" + teachingTime % 100 : teachingTime % 100));
        } else {
            buffer.append(teachingTime / 100 + ":" + (teachingTime % 100 < 10 ? "0" + teachingTime % 100 : teachingTime % 100));
        }
        return buffer.toString();
    }

    /**
     * Holds a row's views and whether that row can be picked. getView sets isSelect from the
     * subscribe status, and the click listener reads it.
     */
    private static class ViewHolder {
        private RelativeLayout mCourseItemLayout;
        private TextView mCourseStartTimeTv;
        private TextView mCourseEndTimeTv;
        private TextView mMiddleLineTv;
        private ImageView mStatusIv;
        boolean isSelect = false;
    }
}
