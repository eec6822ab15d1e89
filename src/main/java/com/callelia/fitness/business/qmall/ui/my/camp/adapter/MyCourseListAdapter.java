/*
 * Binds a fragment's list of course entries, each with a coach name, a time line and a status that
 * decides both the row's look and what it responds to. getView makes booked and finished rows open
 * the course detail screen. parseStatusView then resets every row view to a default before styling
 * it for its status, which recycled rows need. Unbooked rows read the remaining validity period
 * from the fragment's course detail, and finished rows with a report link to it through the mall
 * service and a web view. The fragment's activity is used for inflation and for starting screens,
 * so the fragment must be attached when the adapter is built and when rows are clicked.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.my.camp.CourseClassDetailActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.MyCourseListFragment2;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailStatusDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;

public class MyCourseListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private MyCourseListFragment2 fragment;
    /**
     * The caller's list is kept, not copied, so changes to it show once the adapter is notified.
     */
    private ArrayList<CourseDetailStatusDto> courseList = new ArrayList<>();
    IQMallService qmService;
    ApplicationEx applicationEx;

    public MyCourseListAdapter(MyCourseListFragment2 fragment, ArrayList<CourseDetailStatusDto> courseList) {
        inflater = LayoutInflater.from(fragment.getActivity());
        this.fragment = fragment;
        this.courseList = courseList;
        // The service is fetched once here and used only to build report page URLs when a report
        // is tapped.
        this.applicationEx = ApplicationEx.getInstance();
        qmService = applicationEx.getServiceHelper().getQMallService();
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
            convertView = inflater.inflate(R.layout.qm_adapter_course_status_list_item, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mCourseCoachNameTv = (TextView) convertView.findViewById(R.id.course_coach_name_tv);
        holder.mCourseTimeTv = (TextView) convertView.findViewById(R.id.course_time_tv);
        holder.mCourseStatusTv = (TextView) convertView.findViewById(R.id.course_coach_status_tv);
        holder.mArrowRightIv = (ImageView) convertView.findViewById(R.id.arrow_right_iv);
        holder.mCourseBtn = (TextView) convertView.findViewById(R.id.course_btn);
        holder.mOverdueBtn = (TextView) convertView.findViewById(R.id.overdue_btn);

        holder.mCourseReportLayout = (RelativeLayout) convertView.findViewById(R.id.course_report_layout);
        holder.mCourseReportNewIv = (ImageView) convertView.findViewById(R.id.report_new_iv);
        holder.mCourseReportTv = (TextView) convertView.findViewById(R.id.report_tv);

        final CourseDetailStatusDto dto = courseList.get(position);
        // 只有已预约（0）和已完成（2）的课程可以点击查看详情
        if (dto.getStatus() == 0 || dto.getStatus() == 2) {
            // Clicks do nothing when the teaching id is empty, even though the row stays enabled.
            convertView.setEnabled(true);
            convertView.setOnClickListener(v -> {
                //查看课程详情的状态和时间
                if (!StringUtils.isEmpty(dto.getTeachingId())) {
                    // The extras carry the teaching id and, as strings, the status and part;
                    // status 2, for example, is sent as "2".
                    Intent intent = new Intent(fragment.getActivity(), CourseClassDetailActivity.class);
                    intent.putExtra("teachingid", dto.getTeachingId());
                    intent.putExtra("courseStatus", dto.getStatus() + "");
                    intent.putExtra("part", dto.getPart() + "");
                    FragmentActivity activity = fragment.getActivity();
                    // Started from the fragment's activity with request code 1, so the result is
                    // delivered through that activity.
                    activity.startActivityForResult(intent, 1);
                }
            });
        } else {
            // A disabled row does not run the click listener that a recycled view may still carry
            // from a booked or finished entry.
            convertView.setEnabled(false);
        }

        parseStatusView(dto, holder);

        return convertView;
    }

    private void parseStatusView(final CourseDetailStatusDto dto, ViewHolder holder) {
        // Prefixing "" shows a null coach name as "null".
        holder.mCourseCoachNameTv.setText("" + dto.getCoachName());
        // Each view this method may change is first set back to a default, so a recycled row keeps
        // no state from the entry it showed before.
        holder.mCourseStatusTv.setVisibility(View.GONE);
        holder.mCourseBtn.setVisibility(View.GONE);
        //反馈报告
        holder.mCourseReportLayout.setVisibility(View.GONE);
        holder.mCourseTimeTv.setText(null);
        holder.mArrowRightIv.setVisibility(View.VISIBLE);
        holder.mOverdueBtn.setVisibility(View.GONE);
        //0=已预约 1=未预约 2=已完成
        if (dto.getStatus() == 0) {
            holder.mCourseStatusTv.setVisibility(View.VISIBLE);
            holder.mCourseStatusTv.setText("已预约");
            // The DTO's display text is used when present. Otherwise the line is built from the
            // course date, the weekday text from DateUtils and the course time.
            if (!StringUtils.isEmpty(dto.getShowConetnt())) {
                holder.mCourseTimeTv.setText(dto.getShowConetnt() + "");
            } else {
                holder.mCourseTimeTv.setText(dto.getCourseDate() + " " + DateUtils.getWeekInfo(dto.getWeeks()) + " " + dto.getCourseTime());
            }
        } else if (dto.getStatus() == 1) {
            // fragment.courseDetailDto must be set before unbooked rows bind. A period above 0
            // shows the booking button; 0 or less shows the overdue label instead and hides the
            // status and the arrow.
            if (fragment.courseDetailDto.getValidityPeriod() > 0) {
                //剩余有效期
                holder.mCourseBtn.setVisibility(View.VISIBLE);
                holder.mArrowRightIv.setVisibility(View.GONE);
            } else {
                holder.mCourseBtn.setVisibility(View.GONE);
                holder.mCourseStatusTv.setVisibility(View.GONE);
                holder.mArrowRightIv.setVisibility(View.GONE);
                holder.mOverdueBtn.setVisibility(View.VISIBLE);
            }
            // Unbooked rows always show the awaiting-booking text, whichever button is visible.
            holder.mCourseTimeTv.setText("授课时间待预约");
        } else if (dto.getStatus() == 2) {
            holder.mCourseStatusTv.setVisibility(View.VISIBLE);
            holder.mCourseStatusTv.setText("授课完成");
            // Finished rows follow the same time-line rule as booked rows.
            if (!StringUtils.isEmpty(dto.getShowConetnt())) {
                holder.mCourseTimeTv.setText(dto.getShowConetnt() + "");
            } else {
                holder.mCourseTimeTv.setText(dto.getCourseDate() + " " + DateUtils.getWeekInfo(dto.getWeeks()) + " " + dto.getCourseTime());
            }

            // The report block appears only when a report id is present. An isRead value other
            // than 0 or 1 leaves the report text and icon as this row last had them.
            if (!StringUtils.isEmpty(dto.getReportId())) {
                holder.mCourseReportLayout.setVisibility(View.VISIBLE);
                //新报告显示提示图标，否则是默认样式
                if (dto.getIsRead() == 1) {
                    holder.mCourseReportTv.setText("你收到教练报告了，快去看看");
                    holder.mCourseReportNewIv.setVisibility(View.VISIBLE);
                } else if (dto.getIsRead() == 0) {
                    holder.mCourseReportTv.setText("查看你的教练报告");
                    holder.mCourseReportNewIv.setVisibility(View.GONE);
                }

                holder.mCourseReportLayout.setOnClickListener(v -> {
                    // Sets the application-wide hasReadReport flag, then opens a web view on the
                    // report page URL that the mall service builds from the report id.
                    applicationEx.hasReadReport = true;
                    String reportH5Url = qmService.getReportInfoH5(dto.getReportId(), "1");
                    applicationEx.hasReadReport = true;
                    WebViewActivity.launchActivity(fragment.getActivity(), reportH5Url);
                })
                ;
            } else {
                holder.mCourseReportLayout.setVisibility(View.GONE);
            }
        } else {
            // Any other status shows the display text only if present, otherwise keeps the time
            // line cleared above, and hides the arrow.
            if (!StringUtils.isEmpty(dto.getShowConetnt())) {
                holder.mCourseTimeTv.setText(dto.getShowConetnt() + "");
            }
            holder.mArrowRightIv.setVisibility(View.GONE);
        }

        holder.mCourseBtn.setOnClickListener(v -> {
        });
    }

    /**
     * Row views, looked up again on every bind.
     */
    private static class ViewHolder {

        private TextView mCourseCoachNameTv;
        private TextView mCourseTimeTv;
        private TextView mCourseStatusTv;
        private ImageView mArrowRightIv;
        private TextView mCourseBtn;
        private TextView mOverdueBtn;

        private RelativeLayout mCourseReportLayout;
        private ImageView mCourseReportNewIv;
        private TextView mCourseReportTv;
    }
}
