/*
 * Shows the result screen after a training session from two inputs: the session parameters and the
 * server's completion result, both filled from Intent extras. An empty result title is treated as
 * a failed upload. In that case the screen saves a replayable request record and offers a
 * re-upload button; a successful re-upload deletes that record and switches to the success view.
 * The success view posts refresh events, shows the optional three-tag feedback prompt, the stage
 * progress or a Lottie animation, and a fading-in subtitle. It also sets the leave button's text,
 * and leave() later reads that text to decide whether to open the feed editor. Timed steps are
 * chained on one Handler, keyed off PROGRESS_ANIMATION_DURATION.
 */
package com.callelia.fitness.business.training;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jaeger.library.StatusBarUtil;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.business.training.vo.FDAdvertVO;
import com.callelia.fitness.business.training.vo.FeedBackTagVO;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.view.CircleProgressBar;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;

public class TrainingCompleteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Base time unit in milliseconds for the ring, calorie count, stage dots and the delays that
     * sequence them.
     */
    static final int PROGRESS_ANIMATION_DURATION = 600;

    @Autowired
    TrainingParamVO trainingParam;//训练参数vo

    @Autowired
    TrainingCompleteVO trainingCompleteVO;//训练完成vo

    @BindView(R.id.timg_confirm)
    LottieAnimationView animationView;
    @BindView(R.id.btn_close)
    ImageButton btnClose;//关闭
    @BindView(R.id.circle_progressbar)
    CircleProgressBar progressbar;//圆形进度条（合计消耗）
    @BindView(R.id.text_upload_fail)
    TextView textUploadFail;//上传失败
    @BindView(R.id.btn_reupload)
    TextView btnReupload;//重新上传btn
    @BindView(R.id.btn_leave)
    TextView btnLeave;//离开
    @BindView(R.id.text_title)
    TextView textTrainingName;//训练名称（上传成功显示）
    @BindView(R.id.text_sub_title)
    TextView textSubTitle;//训练副标题（上传成功显示）
    @BindView(R.id.text_totcal)
    TextView textTotalCal;//总热量（上传成功显示）
    @BindView(R.id.text_cur_cal)
    TextView textCurrentCal;//当前消耗热量
    @BindView(R.id.fd_advert_image)
    ImageView fd_advert_image;//训练广告位
    @BindView(R.id.text_date)
    TextView textDate;//训练日期
    @BindView(R.id.ll_feedback)
    RelativeLayout layoutFeedback;//感受
    @BindView(R.id.text_feedback_tag1)
    TextView textFeedbackTag1;//感受tag1
    @BindView(R.id.text_feedback_tag2)
    TextView textFeedbackTag2;//感受tag2
    @BindView(R.id.text_feedback_tag3)
    TextView textFeedbackTag3;//感受tag3
    @BindView(R.id.layout_progress)
    FrameLayout layoutProgress;//进度条布局
    @BindView(R.id.progressbar_stage)
    ProgressBar progressbarStage;//阶段进度条（课程阶段）
    @BindView(R.id.layout_stage)
    LinearLayout layoutStage;//进行阶段layout（课程阶段）
    @BindView(R.id.layout_stage_progress)
    FrameLayout layoutStageProgress;

    @Inject
    TrainingService trainingService;

    private HttpRecordModel httpRecordModel;
    /**
     * Shared by every delayed animation and UI step so they run in order on the main thread.
     */
    private Handler animationHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_complete;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Dependency injection must run before the null check below, which reads the @Autowired
        // fields, and before any use of trainingService.
        super.init(savedInstanceState);
        setSwipeBackEnable(false);
        getActivityComponent().inject(this);
        QJRouter.inject(this);

        StatusBarUtil.setTransparentForImageView(this, btnClose);
        Typeface fontFace = Typeface.createFromAsset(ApplicationEx.getInstance().getAssets(), "fonts/Fitness.ttf");
        textCurrentCal.setTypeface(fontFace);

        // If either input is missing, no views are filled and no click listeners are attached, so
        // the buttons do nothing.
        if (trainingParam != null && trainingCompleteVO != null) {
            textDate.setText(trainingCompleteVO.getDate());
            startKcalTextAnima();

            setListener();

            // An empty title marks a failed upload, for example a result built locally without
            // server data.
            if (StringUtils.isEmpty(trainingCompleteVO.getTitle())) {
                showUploadFailView();
            } else {
                showUploadSuccessView();
            }
        }
    }

    /**
     * 启动消耗的热量文字动画
     */
    private void startKcalTextAnima() {
        //圆环进度条加载
        progressbar.setProgressWithAnimation(100, PROGRESS_ANIMATION_DURATION);
        //消耗热量文字加载
        ObjectAnimator oa = ObjectAnimator.ofInt(new ViewWrapper(textCurrentCal), "text", trainingParam.getCalorie());
        // Drives ViewWrapper.setText(int) through the "text" property, so the label counts up to
        // the calorie value over 600 ms.
        oa.setDuration(PROGRESS_ANIMATION_DURATION);
        oa.setInterpolator(new LinearInterpolator());
        oa.start();
        // Writes the exact final value once the animation time has passed, so the label ends on
        // the calorie figure. The null check guards the delayed run.
        animationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (textCurrentCal != null) {
                    textCurrentCal.setText(String.valueOf(trainingParam.getCalorie()));
                }
            }
        }, PROGRESS_ANIMATION_DURATION);
    }

    /**
     * 显示上传失败view
     */
    private void showUploadFailView() {
        // Setting this text is what makes leave() only finish the screen, since leave() opens the
        // feed editor only for the other label.
        btnLeave.setText("离开");
        textUploadFail.setVisibility(View.VISIBLE);
        btnClose.setVisibility(View.VISIBLE);
        btnLeave.setVisibility(View.VISIBLE);
        fd_advert_image.setVisibility(View.VISIBLE);
        showFdAdvert();
        btnReupload.setVisibility(View.VISIBLE);
        // Saves the request record so it can be removed later if reUpload succeeds.
        saveHttpModel();
    }

    private void showFdAdvert() {
        // Called from three places: the failure view, the feedback fallback, and after a feedback
        // tap. Each call reloads the image and resets the click handler.
        if (fd_advert_image != null) {
            fd_advert_image.setVisibility(View.VISIBLE);
            //设置课程详情广告
            if (trainingParam.getPopupAdInfo() != null) {
                final FDAdvertVO fdAdvertVO = trainingParam.getPopupAdInfo();
                // Tapping the advert opens its redirect URI in the in-app web view. With no popup
                // ad info, the image stays visible but has no image or handler set here.
                StImageUtils.loadCommonImage(TrainingCompleteActivity.this, fdAdvertVO.getPic(), 0, fd_advert_image, 20);
                fd_advert_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.launchActivity(TrainingCompleteActivity.this, fdAdvertVO.getRedirectUri());
                    }
                });
            }
        }
    }

    /**
     * 显示上传成功view
     */
    private void showUploadSuccessView() {
        //更新计划
        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
        // Posts events under fixed string tags. The lesson-detail event carries
        // LessonDetailActivity's refresh type constant.
        RxBus.getDefault().post(true, "refresh_training_plan_tody");
        //发送课程详情刷新消息(恢复按钮可点击状态)
        RxBus.getDefault().post(LessonDetailActivity.RXBUS_EVENT_TYPE_REFRESH, "RXBUS_EVENT_REFRESH_LESSON_DETAIL");

        // leave() compares against this exact string to decide whether to open the feed editor.
        btnLeave.setText("去打卡");
        textUploadFail.setVisibility(View.GONE);

        //显示运动感受
        showFeedBackView();

        // The field read here may have been replaced by a re-upload response before this method
        // runs.
        textTrainingName.setText(trainingCompleteVO.getTitle());
        textSubTitle.setText(trainingCompleteVO.getSubTitle());
        List<String> extTemp = trainingCompleteVO.getExt();
        // Joins the lines with newlines but no trailing newline, so ["a","b"] becomes "a\nb". A
        // null list leaves the label unchanged, and an empty list sets it to an empty string.
        if (extTemp != null) {
            String ext = "";
            for (int i = 0; i < extTemp.size(); i++) {
                ext += extTemp.get(i);
                if (i != extTemp.size() - 1) {
                    ext += "\n";
                }
            }
            textTotalCal.setText(ext);
        }

        int currentStage = trainingCompleteVO.getCurrentStage();
        int totalStage = trainingCompleteVO.getTotalStage();
        // Both values must be positive to show stages. Otherwise the Lottie animation starts after
        // 600 ms and the subtitle fades in 100 ms after that.
        if (currentStage > 0 && totalStage > 0) {
            //显示阶段view
            showStageView(currentStage, totalStage);
        } else {
            animationHandler.postDelayed(() -> {
                if (animationView != null) {
                    animationView.setVisibility(View.VISIBLE);
                    animationView.playAnimation();
                }

                animationHandler.postDelayed(() -> {
                    //显示副标题
                    startSubTitleAnima();
                }, 100);
            }, PROGRESS_ANIMATION_DURATION);
        }
    }

    /**
     * 显示运动感受
     */
    private void showFeedBackView() {
        List<FeedBackTagVO> tags = trainingCompleteVO.getFeedBackTags();
        // The prompt is shown only for exactly three tags, matching the three fixed tag views and
        // the indexes 0 to 2 used by feedBack. While it is shown, the leave and close buttons and
        // the advert are hidden until a tag is tapped.
        if (tags != null && tags.size() == 3) {
            textFeedbackTag1.setText(tags.get(0).getName());
            textFeedbackTag2.setText(tags.get(1).getName());
            textFeedbackTag3.setText(tags.get(2).getName());
            btnLeave.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);
            fd_advert_image.setVisibility(View.GONE);
            layoutFeedback.setVisibility(View.VISIBLE);
        } else {
            //显示广告
            showFdAdvert();
            btnLeave.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示阶段课程相关view（不包括按钮）
     */
    private void showStageView(int currentStage, int totalStage) {
        layoutStageProgress.setVisibility(View.VISIBLE);
        // Scaling by 100 gives the bar finer steps. With current 2 and total 4, the max is 400 and
        // the target is 200.
        int current = currentStage * 100;
        progressbarStage.setMax(totalStage * 100);//设置进度条最大值（总阶段数*100）
        startStageProgressAnima(currentStage, totalStage);//启动阶段点渐变动画
        animationHandler.postDelayed(() -> {
            // Scales the fill time by the completed fraction. With 2 of 4 stages, it runs 600 * 2
            // / 4 = 300 ms, starting 600 ms after the call.
            int duration = PROGRESS_ANIMATION_DURATION * currentStage / totalStage;
            //启动阶段进度条（阶段点所在位置） 动画
            startProgressBarAnima(current, duration);
            // The subtitle fades in as soon as the stage bar fill ends.
            animationHandler.postDelayed(() -> {
                //显示副标题
                startSubTitleAnima();
            }, duration);
        }, PROGRESS_ANIMATION_DURATION);
    }

    /**
     * 进度条动画
     */
    private void startProgressBarAnima(int progress, int duration) {
        ObjectAnimator oa = ObjectAnimator.ofInt(progressbarStage, "progress", progress);
        oa.setDuration(duration);
        oa.setInterpolator(new LinearInterpolator());
        oa.start();
    }

    /**
     * 副标题动画
     */
    private void startSubTitleAnima() {
        // Fades the subtitle from its current alpha to fully opaque over 180 ms.
        ObjectAnimator oa = ObjectAnimator.ofFloat(textSubTitle, "alpha", 1);
        oa.setDuration(180);
        oa.setInterpolator(new LinearInterpolator());
        oa.start();
    }

    /**
     * 阶段点渐变动画
     */
    private void startStageProgressAnima(int currentStage, int totalStage) {
        // Guards the division below. showStageView only calls this with a positive total.
        if (totalStage <= 0) {
            return;
        }
        final int size = SizeUtils.dp2px(50);
        layoutStage.removeAllViews();
        // Dot area width: the screen width minus 104 dp.
        int screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(104);
        // Per-dot step time. With 4 stages, each step is 150 ms.
        int duration = PROGRESS_ANIMATION_DURATION / totalStage;
        for (int i = 0; i < totalStage; i++) {
            View stageView = new View(TrainingCompleteActivity.this);
            stageView.setBackgroundResource(R.mipmap.slim_finish_ic_point_unfinsh);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The first dot is shifted back by half a dot and the rest by a whole dot. This puts
            // dot centres at k * width / total for k = 1 to total, so the last dot centres on the
            // right edge. With width 800 and total 4, the centres fall at 200, 400, 600 and 800.
            if (i == 0) {
                params.leftMargin = screenWidth / totalStage - (size / 2);
            } else {
                params.leftMargin = screenWidth / totalStage - size;
            }
            stageView.setLayoutParams(params);
            layoutStage.addView(stageView);
            // Only the completed dots are lit, one after another. With 4 stages, dot i lights at
            // 150 * (i + 1) + 600 ms, so 750 ms and 900 ms for two completed stages.
            if (i < currentStage) {
                animationHandler.postDelayed(() -> {
                    stageView.setBackgroundResource(R.mipmap.slim_finish_ic_point_finsh);
                    stageView.startAnimation(AnimationUtils.loadAnimation(TrainingCompleteActivity.this, R.anim.alert_dialog_modal_in));
                }, duration * (i + 1) + PROGRESS_ANIMATION_DURATION);
            }
        }
    }

    private void setListener() {
        btnClose.setOnClickListener(this);
        btnLeave.setOnClickListener(this);
        btnReupload.setOnClickListener(this);
        //运动感受
        textFeedbackTag1.setOnClickListener(this);
        textFeedbackTag2.setOnClickListener(this);
        textFeedbackTag3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each feedback tag swaps its top drawable to the selected face, then submits that tag's
        // index.
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_leave:
                leave();
                break;
            case R.id.btn_reupload:
                reUpload();
                break;
            case R.id.text_feedback_tag1:
                textFeedbackTag1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.slim_finish_btn_face_a_sel, 0, 0);
                feedBack(0);
                break;
            case R.id.text_feedback_tag2:
                textFeedbackTag2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.slim_finish_btn_face_b_sel, 0, 0);
                feedBack(1);
                break;
            case R.id.text_feedback_tag3:
                textFeedbackTag3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.slim_finish_btn_face_c_sel, 0, 0);
                feedBack(2);
                break;
        }
    }

    /**
     * 保存运动数据上传请求记录
     */
    private void saveHttpModel() {
        // Stores the session parameters as their toString form, a POST to the submitsport path
        // with the token-check flag set, and a description built from the course name.
        httpRecordModel = new HttpRecordModel();
        httpRecordModel.setParams(trainingParam.toString());
        httpRecordModel.setIsCheckToken(true);
        httpRecordModel.setSpecies(6);
        httpRecordModel.setUrl(URLs.BASE_HOST + "/task/v7/course/submitsport");
        httpRecordModel.setDesc(String.format(Locale.getDefault(), "%s运动数据", trainingParam.getCourseName()));
        httpRecordModel.setType("POST");

        ApplicationEx.getInstance().getUserDaoHelper().getMainDao().saveHttpRecordModel(httpRecordModel);
    }

    /**
     * 离开
     */
    private void leave() {
        // The decision rests on the button text set by the success view ("去打卡") or the failure
        // view ("离开").
        String text = btnLeave.getText().toString();
        if ("去打卡".equals(text)) {
            FeedSendVO feedSendVO = new FeedSendVO();
            feedSendVO.setFrom("course");
            feedSendVO.setTotalKcal(trainingParam.getCalorie());
            feedSendVO.setSportid(trainingParam.getItemId());
            feedSendVO.setSportName(trainingParam.getCourseName());
            feedSendVO.setSportday(trainingParam.getPlayNumber());
            // Each entry of the label map becomes one LabelVO, with the key as its id and the
            // value as its name. The same list is passed as both the chosen and the same-label
            // list. A null map gives an empty list.
            List<LabelVO> labels = new ArrayList<>();
            Map<String, String> lables = trainingCompleteVO.getLables();
            if (lables != null) {
                for (Map.Entry<String, String> item : lables.entrySet()) {
                    LabelVO vo = new LabelVO();
                    vo.setId(item.getKey());
                    vo.setName(item.getValue());
                    labels.add(vo);
                }
            }
            feedSendVO.setChooseLableList(labels);
            feedSendVO.setChooseSameLableList(labels);

            // A positive day means the session came from a plan. Day 0 sends "false".
            boolean isPlan = trainingParam.getDay() > 0;
            Map<String, String> ext = new HashMap();
            ext.put("systemCourseId", trainingParam.getCourseId());
            ext.put("isPlan", String.valueOf(isPlan));
            feedSendVO.setExt(ext);
            FeedEditActivity.launchActivity(TrainingCompleteActivity.this, feedSendVO);
        }

        //finish页面
        finish();
    }

    /**
     * 反馈
     */
    private void feedBack(int faceType) {
        // faceType is 0 to 2, which is valid because the tag views are only shown when the list
        // has exactly three entries.
        FeedBackTagVO vo = trainingCompleteVO.getFeedBackTags().get(faceType);
        //运动感受反馈接口
        mRxManager.add(trainingService.submitFeedback(trainingParam.getCourseId(), trainingParam.getItemId(), vo.getId())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String response) {

                    }

                    @Override
                    protected void responseOnError(int code, String msg) {

                    }
                }));
        // After 600 ms, the feedback prompt and re-upload button are replaced by the leave and
        // close buttons and the advert. Each view is null-checked since the task runs later.
        animationHandler.postDelayed(() -> {
            if (btnReupload != null) {
                btnReupload.setVisibility(View.GONE);
            }
            if (layoutFeedback != null) {
                layoutFeedback.setVisibility(View.GONE);
            }
            if (btnLeave != null) {
                btnLeave.setVisibility(View.VISIBLE);
            }
            showFdAdvert();
            if (btnClose != null) {
                btnClose.setVisibility(View.VISIBLE);
            }
        }, PROGRESS_ANIMATION_DURATION);
    }

    /**
     * 重新上传课程运动
     */
    private void reUpload() {
        // The dialog is dismissed on both the success and the error path.
        showProgressDialog();

        mRxManager.add(trainingService.submitSport(trainingParam)
                .subscribe(new ResponseSubscriber<TrainingCompleteVO>() {
                    @Override
                    protected void responseOnNext(TrainingCompleteVO trainingCompleteVO) {
                        dismissProgressDialog();
                        // Replaces the field before showUploadSuccessView, which reads the title,
                        // stages, tags and labels from it.
                        TrainingCompleteActivity.this.trainingCompleteVO = trainingCompleteVO;
                        btnReupload.setVisibility(View.GONE);

                        //删除本地保存的请求记录
                        if (httpRecordModel != null) {
                            ApplicationEx.getInstance().getUserDaoHelper().getMainDao().deleteHttpRecordModel(httpRecordModel);
                        }
                        showUploadSuccessView();
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        // On error, the re-upload button stays visible so the user can retry.
                        dismissProgressDialog();
                    }
                }));
    }

    /**
     * Gives ObjectAnimator an int setText target, turning each animated value into the label's
     * text.
     */
    private static class ViewWrapper {

        private TextView mTarget;

        public ViewWrapper(TextView target) {
            mTarget = target;
        }

        public void setText(int text) {
            mTarget.setText(String.valueOf(text));
        }

    }

}
