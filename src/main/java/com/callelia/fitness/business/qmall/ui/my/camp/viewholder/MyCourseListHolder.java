/*
 * Shows one private-course session of a CourseDetailStatusDto in a list. The status code decides
 * whether the row can be tapped, which labels and buttons appear, and whether a coach-report link
 * is shown. initData first sets the row's own click behaviour, then parseStatusView resets every
 * view and applies the branch for that status. The holder shares state with its
 * MyCourseListFragment: it reads and may create the fragment's courseDetailDto and reads its
 * campid. Screens it opens are started from the fragment's Activity with request codes 0 and 1.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.my.camp.CourseClassDetailActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.SelectCourseClassActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.MyCourseListFragment;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailStatusDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

public class MyCourseListHolder extends BaseRecyclerViewHolder<CourseDetailStatusDto> {
    /**
     * Supplies the Activity, the shared course detail and the camp id.
     */
    MyCourseListFragment fragment;
    ApplicationEx applicationEx;
    IQMallService qmService;

    @BindView(R.id.course_coach_name_tv)
    TextView mCourseCoachNameTv;
    @BindView(R.id.course_time_tv)
    TextView mCourseTimeTv;
    @BindView(R.id.course_coach_status_tv)
    TextView mCourseStatusTv;
    @BindView(R.id.arrow_right_iv)
    ImageView mArrowRightIv;
    @BindView(R.id.course_btn)
    TextView mCourseBtn;
    @BindView(R.id.overdue_btn)
    TextView mOverdueBtn;
    @BindView(R.id.course_report_layout)
    RelativeLayout mCourseReportLayout;
    @BindView(R.id.report_tv)
    TextView mCourseReportTv;
    @BindView(R.id.report_new_iv)
    ImageView mCourseReportNewIv;


    public MyCourseListHolder(View itemView, MyCourseListFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        // Application singleton; it holds the hasReadReport flag and the service helper.
        applicationEx = ApplicationEx.getInstance();
        // Service used only to build the report page URL.
        qmService = applicationEx.getServiceHelper().getQMallService();
    }

    @Override
    public void initData() {
        // Only booked (0) and completed (2) sessions open the detail screen. Disabling the row
        // stops a listener left from an earlier binding from firing.
        if (item.getStatus() == 0 || item.getStatus() == 2) {
            convertView.setEnabled(true);
            convertView.setOnClickListener((v) -> {
                if (!StringUtils.isEmpty(item.getTeachingId())) {
                    Intent intent = new Intent(fragment.getActivity(), CourseClassDetailActivity.class);
                    intent.putExtra("teachingid", item.getTeachingId());
                    intent.putExtra("courseStatus", "" + item.getStatus());
                    intent.putExtra("part", "" + item.getPart());
                    // The result goes to the Activity's onActivityResult with code 1, which sets
                    // it apart from the booking selector's code 0.
                    fragment.getActivity().startActivityForResult(intent, 1);
                }
            });
        } else {
            convertView.setEnabled(false);
        }
        parseStatusView(item);
    }

    private void parseStatusView(CourseDetailStatusDto item) {
        // Created lazily so the validity and part reads below never get a null; the same object is
        // shared by all rows of the fragment.
        if (fragment.courseDetailDto == null) {
            fragment.courseDetailDto = new CourseDetailDto();
        }
        //私课教练
        mCourseCoachNameTv.setText("" + item.getCoachName());
        // Reset everything so a reused row shows nothing left from its previous status.
        mCourseStatusTv.setVisibility(View.GONE);
        mCourseBtn.setVisibility(View.GONE);
        mCourseReportLayout.setVisibility(View.GONE);
        mCourseTimeTv.setText(null);
        mArrowRightIv.setVisibility(View.VISIBLE);
        mOverdueBtn.setVisibility(View.GONE);

//        #已预约#  状态 ：0
        if (item.getStatus() == 0) {
            mCourseStatusTv.setVisibility(View.VISIBLE);
            mCourseStatusTv.setText("已预约");
            // Text from the server wins; otherwise the line is built from the course date, the
            // weekday from DateUtils and the time, joined by spaces.
            if (!StringUtils.isEmpty(item.getShowConetnt())) {
                mCourseTimeTv.setText("" + item.getShowConetnt());
            } else {
                mCourseTimeTv.setText(item.getCourseDate() + " " + DateUtils.getWeekInfo(item.getWeeks()) + " " + item.getCourseTime());
            }

        } else if (item.getStatus() == 1) {
//        #待预约#    状态 ：1，有效期内显示预约按钮，过期显示过期按钮
            if (fragment.courseDetailDto.getValidityPeriod() > 0) {
                // The validity period belongs to the fragment-wide detail, so every status-1 row
                // shows the same button; a value of zero or below shows the overdue button.
                mCourseBtn.setVisibility(View.VISIBLE);
                mArrowRightIv.setVisibility(View.GONE);
            } else {
                mCourseBtn.setVisibility(View.GONE);
                mCourseStatusTv.setVisibility(View.GONE);
                mArrowRightIv.setVisibility(View.GONE);
                mOverdueBtn.setVisibility(View.VISIBLE);
            }
            // Both branches show the "time to be booked" placeholder.
            mCourseTimeTv.setText("授课时间待预约");
//        #已上课#   状态 ：2
        } else if (item.getStatus() == 2)

        {
            // Same time text rule as the booked status.
            mCourseStatusTv.setVisibility(View.VISIBLE);
            mCourseStatusTv.setText("授课完成");
            if (!StringUtils.isEmpty(item.getShowConetnt())) {
                mCourseTimeTv.setText("" + item.getShowConetnt());
            } else {
                mCourseTimeTv.setText(item.getCourseDate() + " " + DateUtils.getWeekInfo(item.getWeeks()) + " " + item.getCourseTime());
            }
            // The report section appears only when there is a report id.
            if (!StringUtils.isEmpty(item.getReportId())) {
                mCourseReportLayout.setVisibility(View.VISIBLE);
                // isRead 1 shows the "new report" text with its icon, 0 the plain "view report"
                // text; any other value keeps the text from an earlier binding.
                if (item.getIsRead() == 1) {
                    mCourseReportTv.setText("你收到教练报告了，快去看看");
                    mCourseReportNewIv.setVisibility(View.VISIBLE);
                } else if (item.getIsRead() == 0) {
                    mCourseReportTv.setText("查看你的教练报告");
                    mCourseReportNewIv.setVisibility(View.GONE);
                }

                mCourseReportLayout.setOnClickListener(v -> {
                    //进入报告h5
                    applicationEx.hasReadReport = true;
                    // Builds the report web page URL from the report id and a fixed "1" argument.
                    String url = qmService.getReportInfoH5(item.getReportId(), "1");
                    applicationEx.hasReadReport = true;
                    // The application-wide flag is set before the page opens.
                    WebViewActivity.launchActivity(fragment.getActivity(), url);
                });
            } else {
                mCourseReportLayout.setVisibility(View.GONE);
            }
        } else

        {
            // Other statuses show only the server text if there is any; otherwise the time stays
            // empty from the reset.
            if (!StringUtils.isEmpty(item.getShowConetnt())) {
                mCourseTimeTv.setText("" + item.getShowConetnt());
            }
            // No arrow, and with the row disabled above it cannot be tapped.
            mArrowRightIv.setVisibility(View.GONE);
        }

        //待预约课程按钮
        mCourseBtn.setOnClickListener((v) ->

        {
            // Set on every row, but the button is only visible for status 1 within the validity
            // period.
            Intent intent = new Intent(fragment.getActivity(), SelectCourseClassActivity.class);
            intent.putExtra("coachId", item.getCoachId());
            // The part comes from the shared fragment detail, not from this row's item.
            intent.putExtra("part", "" + fragment.courseDetailDto.getPart());
            intent.putExtra("campid", fragment.campid);
            // Request code 0 marks a return from course selection in the Activity's
            // onActivityResult.
            fragment.getActivity().

                    startActivityForResult(intent, 0);
        });
    }
}
