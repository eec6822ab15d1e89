/*
 * Shows one course. It reads a course id from the launch extras, fetches the course detail through
 * VipServeService, and fills the title bar, title, HTML body, exam button and cover video from the
 * response. GSYVideoManager holds the playback state, so the lifecycle callbacks pause, resume and
 * release it, and the back key first leaves full-screen. The exam button appears only when the
 * course state is 0, and it opens YueZhiExamDescActivity with the whole course object. The
 * activity registers with RxBus in init and unregisters in onDestroy.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseInfoDTO;
import com.callelia.fitness.qingplus.widget.video.CommunityCoverVideo;

import javax.inject.Inject;

import butterknife.BindView;

public class YueZhiCourseDetailActivity extends BaseActivity {

    @BindView(R.id.yuezhi_course_detail_video)
    CommunityCoverVideo yuezhi_course_detail_video;
    @BindView(R.id.yuezhi_course_detail_title)
    TextView yuezhi_course_detail_title;
    @BindView(R.id.yuezhi_course_detail_content)
    TextView yuezhi_course_detail_content;
    @BindView(R.id.yuezhi_course_detail_exam)
    Button yuezhi_course_detail_exam;

    /**
     * Filled by getActivityComponent().inject(this) in init. initData uses it, so injection has to
     * run before the request is made.
     */
    @Inject
    VipServeService vipServeService;

    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    /**
     * The key of the course to fetch. It is set from the "courseId" extra and stays null when the
     * activity starts without extras.
     */
    private String courseId;

    /**
     * Puts the id under "courseId", the same key init reads, and starts this activity.
     */
    public static void lauchActivity(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        ActivityUtils.startActivity(bundle, YueZhiCourseDetailActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // Placeholder title. initView replaces it with the course's sort description once the
        // detail loads.
        mTitleBar.setTitleMainText("悦知");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuezhi_course_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras nothing is requested and the builder is never created, so the screen
        // keeps its layout content.
        if (null != bundle) {
            this.courseId = bundle.getString("courseId");
            initData();

            // Created after the request is subscribed. initView configures it when the response
            // arrives.
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // backFromWindowFull returns true when it closed a full-screen player. In that case the
        // press is consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player so playback does not continue after this screen is destroyed.
        GSYVideoManager.releaseAllVideos();
        RxBus.getDefault().unregister(this);
    }

    private void initData() {

        // The subscription is added to mRxManager, and a successful response hands the DTO to
        // initView. responseOnError has no body, so on failure the views keep what the layout
        // gives them.
        mRxManager.add(vipServeService.getYueZhiCourseDetail(this.courseId)
                .subscribe(new ResponseSubscriber<YueZhiCourseInfoDTO>() {
                    @Override
                    protected void responseOnNext(YueZhiCourseInfoDTO courseInfoDTO) {
                        initView(courseInfoDTO);
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMsg) {

                    }
                }));
    }

    @SuppressWarnings("deprecation")
    private void initView(final YueZhiCourseInfoDTO courseInfoDTO) {
        mTitleBar.setTitleMainText(courseInfoDTO.getSortDesc());

        yuezhi_course_detail_title.setText(courseInfoDTO.getTitle());

        // The course body is parsed as HTML. The single-argument fromHtml is deprecated, which is
        // why the method suppresses deprecation warnings.
        yuezhi_course_detail_content.setText(Html.fromHtml(courseInfoDTO.getHtmlContent()));

        // Only state 0 shows the exam button. Any other value hides it with GONE, so it takes no
        // layout space. The click passes the final DTO captured here.
        if (courseInfoDTO.getState() == 0) {
            yuezhi_course_detail_exam.setVisibility(View.VISIBLE);
            yuezhi_course_detail_exam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YueZhiExamDescActivity.lauchActivity(courseInfoDTO);
                }
            });

        } else {
            yuezhi_course_detail_exam.setVisibility(View.GONE);
        }

        // Turns touch gestures off and defers setup until playback, caches while playing, disables
        // automatic rotation, and locks full-screen to landscape with an animation. build applies
        // all of this to the cover video view.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(courseInfoDTO.getVideoUrl())
                .setSetUpLazy(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setRotateWithSystem(false)
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Logs only when the player is prepared outside full-screen.
                        if(!yuezhi_course_detail_video.isIfCurrentIsFullscreen()) {
                            LogUtils.i("gsyvideo======>", "非全屏播放准备");
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        LogUtils.i("gsyvideo======>", "退出全屏");
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        LogUtils.i("gsyvideo======>", "进入全屏");
                    }

                    @Override
                    public void onClickBlank(String url, Object... objects) {
                        super.onClickBlank(url, objects);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }
                }).build(yuezhi_course_detail_video);

        // Loads the cover from getVideoPic, with banner_ic_empty as the placeholder. The player's
        // own title and back button are hidden, leaving the activity title bar as the only title
        // and back control.
        yuezhi_course_detail_video.loadCoverImage(courseInfoDTO.getVideoPic(), R.mipmap.banner_ic_empty);
        yuezhi_course_detail_video.getTitleTextView().setVisibility(View.GONE);
        yuezhi_course_detail_video.getBackButton().setVisibility(View.GONE);
    }
}
