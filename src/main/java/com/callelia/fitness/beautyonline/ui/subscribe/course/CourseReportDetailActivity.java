/*
 * Shows a coach's after-class feedback report. On start it reads the report id, read flag and
 * class part from the intent, paints any cached copy of the report at once, then always requests
 * the report from the service, repainting and re-caching it on success. The cached and fetched
 * report share the courseReportDetailVO field, which the evaluate button hands to
 * CourseEvaluateActivity. Back navigation and onResume decide when the page finishes, and whether
 * the main screen is relaunched when the page was opened from a push.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseReportDetailVO;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能: 教练练后反馈报告详情
 */
public class CourseReportDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.coach_iocn_img)
    ImageView mCoachIconIv;
    @BindView(R.id.coach_name_tv)
    TextView mCoachNameTv;
    @BindView(R.id.coach_time_tv)
    TextView mCoachTimeTv;
    @BindView(R.id.course_name_tv)
    TextView mCourseNameTv;
    @BindView(R.id.course_status_tv)
    TextView mCourseStatusTv;
    @BindView(R.id.report_content)
    TextView mReportContentTv;
    @BindView(R.id.evaluate_sure_button)
    Button mEvalauteBtn;

    private IBeautyOnLineService beautyService;
    private String coachReportId;
    private String isRead;
    private String part;
    /**
     * Set to true whenever an "isFromPush" extra is present, whatever its value.
     */
    private boolean isFromPush = false;

    /**
     * The report id is appended to this prefix, so each report is cached on its own; id "42" gives
     * "beauty_v2_coachreport_getcoachreport42".
     */
    public static final String CACHEKEY_COACH_REPORT = "beauty_v2_coachreport_getcoachreport";

    /**
     * Stays null until a cache hit or a parsed response, so tapping evaluate before either passes
     * null in the bundle.
     */
    private CourseReportDetailVO courseReportDetailVO;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautyonline_course_report_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Listeners are set before init() so the back view responds even if no report is fetched.
        setListener();
        init();
    }

    protected void setListener(){
        backTv.setOnClickListener(this);
    }

    protected void init(){
        beautyService = ApplicationEx.getInstance().getServiceHelper().getBeautyOnLineService();
        if (getIntent().getStringExtra("isFromPush") != null) {
            isFromPush = true;
        } else {
            isFromPush = false;
        }

        // The report is loaded only when both coachReportId and isRead are non-empty; otherwise
        // the views keep their layout defaults. part is optional and is only used in the title.
        if(!StringUtils.isEmpty(getIntent().getStringExtra("coachReportId"))
                && !StringUtils.isEmpty(getIntent().getStringExtra("isRead"))){
            coachReportId = getIntent().getStringExtra("coachReportId");
            isRead = getIntent().getStringExtra("isRead");
            part = getIntent().getStringExtra("part");
            getCoachReport(coachReportId, isRead);
        }
    }

    @Override
    @OnClick({R.id.back_tv, R.id.evaluate_sure_button})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_tv:
                onBackPressed();
                break;

            case R.id.evaluate_sure_button:
                Bundle bundle = new Bundle();
                bundle.putSerializable("courseReportDetailVO",courseReportDetailVO);
                Utils.jumpUI(this,CourseEvaluateActivity.class,false,false,bundle);
                break;

            default:
                break;

        }
    }

    @Override
    public void onBackPressed(){
        // Coming from a push with the main screen already finished, MainActivity is launched again
        // so that leaving this page does not leave the app without a main screen.
        if (isFromPush) {
            if (ApplicationEx.isMainFinish) {
                finish();
                MainActivity.launchActivity(this);
            } else {
                finish();
            }
        }else{
            finish();
        }
    }

    /**
     * 获取教练练后反馈报告
     */
    private void getCoachReport(final String coachreportid,String isread){
        // The cached copy only gives a quick first paint; the request below is sent either way, so
        // the view can be filled twice.
        if(applicationEx.isReadDataCache(CACHEKEY_COACH_REPORT + coachreportid)){
           courseReportDetailVO = (CourseReportDetailVO)applicationEx.readObject(CACHEKEY_COACH_REPORT +coachreportid);
            updateView(courseReportDetailVO);
        }

        RequestParams params = new RequestParams();
        params.put("coachreportid", coachreportid);
        params.put("isread",isread);
        beautyService.getReportInfo(params,mHandler);
    }

    /**
     * 网络请求回调
     */
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler(){
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if(result.OK()){
                //已读
                applicationEx.hasReadReport = true;
                try {
                    JSONObject object = new JSONObject(result.getData());
                    courseReportDetailVO = CourseReportDetailVO.parseVO(object);
                   if(courseReportDetailVO != null){
                       // Saved under the same key that getCoachReport reads, which is built from
                       // the coachReportId field set in init.
                       applicationEx.saveObject(courseReportDetailVO ,CACHEKEY_COACH_REPORT + coachReportId);
                       updateView(courseReportDetailVO);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String error_msg, String content) {
            // Only a toast is shown; any cached report already painted stays on screen.
            toast("获取教练报告失败，请重试！");
        }
    };

    private void updateView (CourseReportDetailVO courseReportDetailVO){
        // With package name "Core" and part "3", the title reads "Core 第3节".
        mCourseNameTv.setText(courseReportDetailVO.getServicePackageName() + " 第"+part+"节");
        mCourseStatusTv.setText("已完成");
        mCoachNameTv.setText(courseReportDetailVO.getCoachName() +"");
        mCoachTimeTv.setText(courseReportDetailVO.getCourseDate() + " " + courseReportDetailVO.getCourseTime());
        // The HTML is parsed and then concatenated with "" into a plain String, so the text loses
        // the styling spans that fromHtml produced.
        mReportContentTv.setText(Html.fromHtml(courseReportDetailVO.getContent())+"");
        GlideUtil.loadRoundUserAvatar(this,"",courseReportDetailVO.getCoachPic(),mCoachIconIv);
        // The label follows isCanEvaluate, but both labels open the same CourseEvaluateActivity.
        if(courseReportDetailVO.isCanEvaluate()){
            mEvalauteBtn.setText("评价本次课程");
        } else{
            mEvalauteBtn.setText("查看我的评价");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once an evaluation has been made, returning to this page closes it. finish() does not
        // return early, so the analytics calls below still run.
        if(applicationEx.hasEvaluate){
            //评价过直接返回成功
            finish();
        }
        MobclickAgent.onResume(this);
        // This page name must match the one passed to onPageEnd in onPause, so that the analytics
        // start and end calls form a pair.
        MobclickAgent.onPageStart("美体学院2.0教练反馈报告页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("美体学院2.0教练反馈报告页");
    }
}
