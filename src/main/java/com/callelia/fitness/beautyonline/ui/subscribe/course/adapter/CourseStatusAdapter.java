/*
 * Binds a course's lessons to rows that show the coach's avatar and name, the lesson time and a
 * state that depends on the lesson status code. Course-wide data such as the name, part, service
 * package id and validity period comes from courseDetailDto on the owning CourseListFragment.
 * Activities are started through that fragment, so their results return to it. getView sets up the
 * holder, the avatar and the row tap. parseStatusView then resets every optional view and shows
 * only those the status needs. Booked and finished lessons open CourseClassDetailActivity, lessons
 * still to book offer a button leading to SelectCourseClassActivity, and finished lessons with a
 * report link to it in the web view.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.common.webview.BeautyOnlineWebViewActivity;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.subscribe.course.CourseClassDetailActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.course.SelectCourseClassActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.course.fragment.CourseListFragment;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseDetailStatusDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;

/**
 * 说明：预约课程列表数据适配器
 */
public class CourseStatusAdapter extends BaseAdapter {

    /**
     * Holds the CourseListFragment that owns the list. Its courseDetailDto is read when status 1
     * rows are bound and in every tap handler.
     */
    private CourseListFragment activity;
    private LayoutInflater inflater;
    private ArrayList<CourseDetailStatusDto> courseList = new ArrayList<CourseDetailStatusDto>();
    /**
     * One listener from TouchedAnimationUtil is shared by the booking button of every row.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
    IBeautyOnLineService beautyService;
    ApplicationEx applicationEx;
    public CourseStatusAdapter(CourseListFragment activity, ArrayList<CourseDetailStatusDto> courseList) {
        this.activity = activity;
        // The inflater comes from the fragment's host activity, so the fragment has to be attached
        // when the adapter is built.
        this.inflater = LayoutInflater.from(activity.getActivity());
        this.courseList = courseList;
        applicationEx = ApplicationEx.getInstance();
        beautyService = applicationEx.getServiceHelper().getBeautyOnLineService();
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_beauty_course_status_list_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //教练姓名
        holder.mCourseCoachNameTv = (TextView) convertView.findViewById(R.id.course_coach_name_tv);
        //课程时间
        holder.mCourseTimeTv = (TextView) convertView.findViewById(R.id.course_time_tv);
        //课程状态
        holder.mCourseStatusTv = (TextView) convertView.findViewById(R.id.course_coach_status_tv);
        //课程状态右
        holder.mArrowRightIv = (ImageView) convertView.findViewById(R.id.arrow_right_iv);
        //预约按钮
        holder.mCourseBtn = (TextView) convertView.findViewById(R.id.course_btn);
        //已过期
        holder.mOverdueBtn = (TextView) convertView.findViewById(R.id.overdue_btn);
        //课程报告
        holder.mCourseReportLayout = (RelativeLayout) convertView.findViewById(R.id.course_report_layout);
        holder.mCourseReportNewIv = (ImageView) convertView.findViewById(R.id.report_new_iv);
        holder.mCourseReportTv = (TextView) convertView.findViewById(R.id.report_tv);
        //圆形头像
        holder.mCourseCoachIconIv = (ImageView) convertView.findViewById(R.id.course_coach_icon_img);
        holder.mCourseBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        final CourseDetailStatusDto vo = courseList.get(position);

        // Loads the coach picture as a round avatar with a border on every bind, so a recycled row
        // picks up the new coach's picture.
        GlideUtil.loadRoundUserAvatarWithBorder(activity.getActivity(), "", vo.getCoachPic(), holder.mCourseCoachIconIv, 0);

        // Only booked (0) and finished (2) lessons take row taps; every other status disables the
        // row.
        if(vo.getStatus() == 0 || vo.getStatus() == 2){
            convertView.setEnabled(true);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lessons without a teaching id ignore the tap. The detail screen receives
                    // status and part as strings, for example status 2 is sent as "2", and its
                    // result returns to the fragment with request code 1.
                    if(!StringUtils.isEmpty(vo.getTeachingId())) {
                        Intent intent = new Intent(activity.getActivity(),CourseClassDetailActivity.class);
                        intent.putExtra("teachingid",vo.getTeachingId());
                        intent.putExtra("courseName", activity.courseDetailDto.getName());
                        intent.putExtra("courseStatus", vo.getStatus() + "");
                        intent.putExtra("part", vo.getPart() + "");
                        activity.startActivityForResult(intent, 1);
                    }
                }
            });
        }else{
            convertView.setEnabled(false);
        }

        parseStatusView(vo,holder);
        return convertView;
    }


    /**
     * Styles a row from the lesson status: 0 booked, 1 waiting to be booked, 2 finished. Any other
     * code shows only the server's display text, with no arrow.
     */
    private void parseStatusView(final CourseDetailStatusDto vo,final ViewHolder holder) {
        // Every optional view is first put in its default state because rows are recycled. Without
        // this reset, a row could keep the button, report strip or status text of the lesson it
        // showed before.
        holder.mCourseCoachNameTv.setText(vo.getCoachName() + "");
        holder.mCourseStatusTv.setVisibility(View.GONE);
        holder.mCourseBtn.setVisibility(View.GONE);
        holder.mCourseReportLayout.setVisibility(View.GONE);
        holder.mCourseTimeTv.setText(null);
        holder.mArrowRightIv.setVisibility(View.VISIBLE);
        holder.mOverdueBtn.setVisibility(View.GONE);
        holder.mCourseTimeTv.setTextColor(Color.parseColor("#333333"));
        if (vo.getStatus() == 0){//已预约
            holder.mCourseStatusTv.setVisibility(View.VISIBLE);
            holder.mCourseStatusTv.setText("已预约");

            // Server-supplied display text wins. Otherwise the time is built from the date, the
            // weekday text DateUtils gives for the weeks value, and the time range, joined by
            // spaces.
            if (!StringUtils.isEmpty(vo.getShowConetnt())){
                holder.mCourseTimeTv.setText("" + vo.getShowConetnt());
            }else {
                holder.mCourseTimeTv.setText(vo.getCourseDate() + " " + DateUtils.getWeekInfo(vo.getWeeks()) + " " + vo.getCourseTime());
            }
            holder.mCourseTimeTv.setTextColor(Color.parseColor("#333333"));
        }else if (vo.getStatus() == 1){//待预约

            // A positive validity period shows the booking button. Zero or less hides the button,
            // status text and arrow and shows the expired label instead.
            if (activity.courseDetailDto.getValidityPeriod() > 0){
                holder.mCourseBtn.setVisibility(View.VISIBLE);
            }else{
                holder.mCourseBtn.setVisibility(View.GONE);
                holder.mCourseStatusTv.setVisibility(View.GONE);
                holder.mArrowRightIv.setVisibility(View.GONE);
                holder.mOverdueBtn.setVisibility(View.VISIBLE);
            }
            holder.mCourseTimeTv.setText("授课时间待预约");
            holder.mCourseTimeTv.setTextColor(Color.parseColor("#999999"));
        }else if (vo.getStatus() == 2){//已完成
            holder.mCourseStatusTv.setVisibility(View.VISIBLE);
            holder.mCourseStatusTv.setText("授课完成");
            if (!StringUtils.isEmpty(vo.getShowConetnt())){
                holder.mCourseTimeTv.setText("" + vo.getShowConetnt());
            }else {
                holder.mCourseTimeTv.setText(vo.getCourseDate() + " " + DateUtils.getWeekInfo(vo.getWeeks()) + " " + vo.getCourseTime());
            }
            holder.mCourseTimeTv.setTextColor(Color.parseColor("#333333"));
            // The report strip appears only when a report id is present. An isRead value of 1
            // shows the new-feedback text and icon, and 0 shows the plain view-feedback text
            // without the icon.
            if (!StringUtils.isEmpty(vo.getReportId())){
                holder.mCourseReportLayout.setVisibility(View.VISIBLE);
                if (vo.getIsRead() == 1){//未读
                    holder.mCourseReportTv.setText("您收到教练点评啦，快去看看");
                    holder.mCourseReportNewIv.setVisibility(View.VISIBLE);
                }else if (vo.getIsRead() == 0){//已读
                    holder.mCourseReportTv.setText("查看教练反馈");
                    holder.mCourseReportNewIv.setVisibility(View.GONE);
                }
                holder.mCourseReportLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        CustomEventUtil.onEvent(v.getContext(),"查看未读报告");
                        // Records on the application singleton that a report was opened, then
                        // passes the row's read flag as a string, such as "1", to build the report
                        // URL.
                        applicationEx.hasReadReport = true;
                        String url = beautyService.getReportInfoH5(vo.getReportId(),String.valueOf(vo.getIsRead()),"1");
                        // 跳转到webview中
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", "课程报告");
                        bundle.putString("disBottom","true");
                        Utils.jumpUI(activity.getActivity(), BeautyOnlineWebViewActivity.class, false, false, bundle);

                    }
                });
            }else {
                holder.mCourseReportLayout.setVisibility(View.GONE);
            }
        }else{
            // For any other status the server text is shown when present; otherwise the time field
            // stays empty from the reset above.
            if (!StringUtils.isEmpty(vo.getShowConetnt())){
                holder.mCourseTimeTv.setText("" + vo.getShowConetnt());
            }
            holder.mArrowRightIv.setVisibility(View.GONE);
        }

        // This handler is attached for every status, but the button is only visible for status 1
        // lessons still inside their validity period. The booking screen gets the coach id and the
        // course's name, part and service package id, and it answers the fragment with request
        // code 0, which is distinct from the detail screen's 1.
        holder.mCourseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomEventUtil.onEvent(v.getContext(),"预约课程");
                Intent intent = new Intent(activity.getActivity(),SelectCourseClassActivity.class);
                intent.putExtra("coachId",vo.getCoachId());
                intent.putExtra("courseName",activity.courseDetailDto.getName());
                intent.putExtra("part",activity.courseDetailDto.getPart());
                intent.putExtra("servicepackageid",activity.courseDetailDto.getServicePackageId());
                activity.startActivityForResult(intent,0);
            }
        });
    }

    /**
     * Caches the child views of one row; getView looks them up again on every bind.
     */
    private static class ViewHolder {
        private TextView mCourseCoachNameTv;
        private TextView mCourseTimeTv;
        private TextView mCourseStatusTv;
        private TextView mCourseBtn;
        private TextView mOverdueBtn;
        private TextView mCourseReportTv;
        private ImageView mCourseReportNewIv;
        private ImageView mArrowRightIv;
        private RelativeLayout mCourseReportLayout;
        private ImageView mCourseCoachIconIv;
    }
}
