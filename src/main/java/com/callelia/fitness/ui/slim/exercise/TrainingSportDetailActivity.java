/*
 * Shows one training plan's detail screen: a pull-to-zoom header with the plan's picture and
 * facts, a content block for the selected day's exercises, equipment and user avatars, and a start
 * button whose label and action depend on a computed state. initData picks the selected day and
 * loads that day's exercise list. Stage plans read it from a shared stage database; personal plans
 * first download their own database in initTrainingMetaData. contentHolder.bindData and
 * initSelectDayState then render the result. Starting a day goes through startTraining, which
 * downloads missing videos before opening VideoPlayActivity. Every Rx subscription sits in
 * mCompositeSubscription, so back and destroy end them together.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.common.download.DownloadFile;
import com.callelia.fitness.qingplus.common.download.DownloadFileWrapper;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.base.RecyclerViewHolderManager;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.dao.slim.ITrainingDao;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.service.slim.ITrainingService;
import com.callelia.fitness.ui.community.exchange.TagDetailActivity;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.ui.slim.exercise.adapter.TrainingDoneUserViewHolder;
import com.callelia.fitness.ui.slim.exercise.adapter.TrainingSportDetailAdapter;
import com.callelia.fitness.ui.slim.exercise.adapter.TrainingUserImageAdapter;
import com.callelia.fitness.ui.slim.view.DaySelectorPopupWindow;
import com.callelia.fitness.ui.slim.view.SportDetailMorePopupWindow;
import com.callelia.fitness.ui.slim.view.SportVideoGallery;
import com.callelia.fitness.ui.slim.vo.SportUserDto;
import com.callelia.fitness.ui.slim.vo.SportUserListDto;
import com.callelia.fitness.ui.slim.vo.TrainingCountDto;
import com.callelia.fitness.ui.slim.vo.TrainingSportMetaListDto;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.RoundProgressBar;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.TrainingSportDetailPopupWindow;
import com.callelia.fitness.view.pulltozoom.PullToZoomRecyclerViewEx;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;
import com.thin.downloadmanager.ThinDownloadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 运动训练详情
 * @className TrainingSportDetailActivity
 */
public class TrainingSportDetailActivity extends BaseActivity implements PullToZoomScrollViewEx.OnScrollListener,View.OnClickListener {

    /**
     * Value of getSportType() for a plan that belongs to a schema stage; such plans read their
     * exercises from the shared stage database and follow the user's current stage.
     */
    public static final String LAUNCH_TYPE_STAGE = "T";

    /**
     * Value of getSportType() for a personal plan the user joins; onResume compares against the
     * same literal "P" directly.
     */
    public static final String LAUNCH_TYPE_PERSONAL = "P";

    @BindView(R.id.training_detail_title_back_button)
    ImageButton mTitleBackButton;
    @BindView(R.id.training_detail_title_share_button)
    ImageButton mShareButton;
    @BindView(R.id.training_detail_title_more_button)
    ImageButton mTitleMoreButton;
    /**
     * Standalone more button, shown in place of titleRightLayout when refreshTrainingInfo gets no
     * share URL; mTitleMoreButton is the one that initTrainingStartButton shows or hides per
     * state.
     */
    @BindView(R.id.title_more_button)
    ImageButton title_more_button;

    @BindView(R.id.training_detail_title_bg_view)
    View mTitleBgView;
    @BindView(R.id.training_detail_title_text)
    TextView mTitleText;

    /**
     * Label of the start button; the download code swaps it for a progress text and puts the saved
     * text back afterwards.
     */
    @BindView(R.id.training_state_textview)
    TextView trainingStateText;
    /**
     * Start button; its tag becomes "refresh" once the first day list has been loaded, and
     * onResume waits for that tag before it re-reads the record.
     */
    @BindView(R.id.training_day_start_layout)
    RelativeLayout dayStartLayout;
    @BindView(R.id.training_state_lock_icon)
    ImageView trainingStatlockImage;
    @BindView(R.id.training_count_complete_textview)
    TextView trainingCountCompleteText;
    @BindView(R.id.training_detail_title_right_layout)
    LinearLayout titleRightLayout;
    /**
     * Visible only while a video download runs; it is set to 1 at the start and handed to
     * OSSClientHelper together with the file list.
     */
    @BindView(R.id.download_roundprogressbar)
    RoundProgressBar downloadProgressBar;

    /**
     * Holds every Rx subscription made here (plan data, video and music downloads) so
     * onBackPressed and onDestroy can end them at once.
     */
    private CompositeSubscription mCompositeSubscription;
    PullToZoomRecyclerViewEx recyclerView; //container in content view
    private LinearLayoutManager mLinearLayoutManager;
    private ImageView zoomView; //image to zoom
    private HeadHolder headHolder;
    private ContentHolder contentHolder;
    /**
     * Backing list shared by the adapter and ContentHolder.bindUserImageData; it is cleared and
     * refilled in place, never replaced, so the adapter keeps seeing the same list object.
     */
    private List<SportUserListDto> mSportUserDtls = new ArrayList<SportUserListDto>();
    private TrainingUserImageAdapter imageAdapter;
    private TrainingSportDetailAdapter adapter;
    //title height
    private int headerHeight;
    //to change title bg alpha
    private float changeTitleStatusHeight;
    private int fixHeight;

    private ISlimDao slimDao;
    private ISlimService slimService;
    private ITrainingService trainingService;
    private ITrainingDao trainingDao;

    /**
     * Exercises of the displayed day; null until a DAO read and re-read whenever selectDay
     * changes. The button state, the counts, the gallery and startTraining all read it.
     */
    private List<TrainingSportMetaModel> dayTrainingSportList;
    /**
     * The plan on screen; it comes from the launch bundle and is replaced by a merged copy when
     * refreshTrainingInfo succeeds.
     */
    private TrainingSportInfoModel trainingSportInfo;
    /**
     * Stored progress for this plan and task: day, order (exercises done that day) and finish
     * flag. It is read from slimDao and written back when the stored day changes.
     */
    private TrainingSportRecordModel trainingSportRecord;
    private UserSchemaStageModel userSchemaStage;
    private UserDayTaskModel userDayTask;
    private int currentStageCode;//当前的阶段
    private int trainingStageCode;//正在训练的阶段
    /**
     * Task code from the bundle's UserDayTaskModel; it stays 0 when the bundle has none and keys
     * the record lookup together with the plan.
     */
    private int taskCode;

    /**
     * Day currently displayed, starting at 1; the day selector may set it to any day up to the
     * plan's total.
     */
    private int selectDay;
    /**
     * Button state set by initSelectDayState: 1 join, 2 start today's task, 3 continue, 4 start
     * day n again, 5 locked, 6 restart a finished personal plan. It drives both the button's look
     * and what a tap does.
     */
    private int selectDayState;
    /**
     * Read from the launch bundle; when true, initData ends by calling refreshTrainingInfo.
     */
    private boolean refresh;
    /**
     * Empty until a successful refreshTrainingInfo; the share button and the title controls depend
     * on it.
     */
    private String shareUrl;

    /**
     * Shared manager for plan data and video downloads; cancelAll on it stops all of them on back,
     * after a failed download and on destroy.
     */
    private ThinDownloadManager thinDownloadManager;
    private ThinDownloadManager musicDownloadManager;
    /**
     * True from the moment a video download is confirmed until it completes or fails; while it is
     * set, onClick refuses every action except back.
     */
    private boolean downLoading;


    /**
     * Reads today's task for the signed-in user and bundles it with the plan, with the refresh
     * flag set to true, so screens opened this way always re-fetch the plan in initData.
     */
    public static void launchActivity(Context activity, TrainingSportInfoModel trainingSportInfo,boolean refresh) {

        ApplicationEx applicationEx = ApplicationEx.getInstance();
        UserDayTaskModel userDayTaskModel = applicationEx
                .getUserDaoHelper().getSlimDao().getUserDayTask(applicationEx);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userDayTask", userDayTaskModel);
        bundle.putSerializable("trainingSportInfo", trainingSportInfo);
        bundle.putBoolean("refresh",true);
        Utils.jumpUI(activity, TrainingSportDetailActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_sport_detail;
    }

    @Override
    public void onResume() {

        // Skipped until the tag shows the first load is done, because a personal plan's
        // trainingDao and day list stay null until its download finishes. After that the record is
        // re-read, so progress saved while this screen was hidden shows up here.
        if(dayStartLayout.getTag()!=null&&dayStartLayout.getTag().equals("refresh")){
            trainingSportRecord = slimDao.getTrainingSportRecord(trainingSportInfo, taskCode);
            //如果记录的选择天数大于当前天数
            if(trainingSportRecord.getDay() > selectDay){
                //如果是个人训练就让选择的天数等于记录的天数
                if("P".equals(trainingSportInfo.getSportType())){
                    selectDay = trainingSportRecord.getDay();
                }
                dayTrainingSportList = trainingDao.getDayOfTrainingSport(trainingStageCode, selectDay);
                contentHolder.bindData();
                initSelectDayState();
            }else{
                // With no day change only the button state is recomputed, since the record's order
                // or finish flag may still have changed.
                initSelectDayState();
            }
        }
        if(contentHolder != null){
            contentHolder.sportVideoGallery.resumeVideoView();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The gallery's video is torn down on every pause; onResume calls resumeVideoView to bring
        // it back.
        if(contentHolder != null){
            contentHolder.sportVideoGallery.destroy();
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: initView creates the holders and the RecyclerView that initData binds
        // into, and the download manager must exist before initData can start a personal plan's
        // download. Swipe-back is turned off for this screen.
        super.init(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        mCompositeSubscription = new CompositeSubscription();
        thinDownloadManager = new ThinDownloadManager();
        initView();
        initData();
    }

    // 初始化View
    private void initView() {
        // The recycler gets two inflated pieces: headView, the plan facts over the zoom picture,
        // and contentView, which mRecyclerViewHolderManager returns as the adapter's header so it
        // scrolls with the avatar rows. The content width is forced to the screen width.
        recyclerView = (PullToZoomRecyclerViewEx)findViewById(R.id.training_sport_detail_recyclerview);
        View headView = getLayoutInflater().inflate(R.layout.view_training_sport_list_item, null, false);
        zoomView = (ImageView) getLayoutInflater().inflate(R.layout.view_tag_detail_zoom, null, false);
        headHolder = new HeadHolder(headView);
        recyclerView.setHeaderView(headView);
        View contentView = getLayoutInflater().inflate(R.layout.view_training_sport_detail_content, null,
                false);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(this),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentHolder = new ContentHolder(contentView);

        // The header is 45% of the screen width, and the title bar turns opaque 50dp before its
        // bottom. Example: a 1080 px wide screen at 3 px per dp gives headerHeight 486 and
        // changeTitleStatusHeight 486 - 150 = 336.
        headerHeight = (int) ((double) DisplayUtils.getScreenWidth(this) * 0.45);
        changeTitleStatusHeight = headerHeight - DisplayUtils.dip2px(this, 50);
        AbsListView.LayoutParams headerLayoutParams = new AbsListView.LayoutParams(
                DisplayUtils.getScreenWidth(this), headerHeight);
        recyclerView.setHeaderLayoutParams(headerLayoutParams);
        recyclerView.setOnScrollListener(this);
        recyclerView.setZoomView(zoomView);
        // The title text gets its listener here because the @OnClick list on onClick does not
        // include it; the switch there still handles its id.
        mTitleText.setOnClickListener(this);

    }


    /**
     * Loads the services and the user's current stage, then reads the plan and task from the
     * launch bundle. Stage plans take their day from the task or stage, store it in the record and
     * render at once. Personal plans start the download in initTrainingMetaData and render when it
     * completes. Without a bundle only the services and the stage are loaded.
     */
    public void initData() {
        slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        slimService = applicationEx.getServiceHelper().getSlimService();
        trainingService = applicationEx.getServiceHelper().getTrainingService();
        userSchemaStage = slimDao.getCurrentUserSchemaStage();
        currentStageCode = userSchemaStage.getStageCode();
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            refresh = bundle.getBoolean("refresh");
            trainingSportInfo = (TrainingSportInfoModel) bundle.getSerializable("trainingSportInfo");
            userDayTask  = (UserDayTaskModel) bundle.getSerializable("userDayTask");
            if (userDayTask != null) {
                taskCode = userDayTask.getTaskCode();
            }
            // The user list request goes out before the plan-type branch, so both plan types get
            // it; it also attaches the adapter to the recycler view.
            initTraningUserList();
            trainingSportRecord = slimDao.getTrainingSportRecord(trainingSportInfo, taskCode);

            if (trainingSportInfo.getSportType().equals(LAUNCH_TYPE_STAGE)) {

                trainingStageCode = trainingSportInfo.getStageCode();
                trainingDao = applicationEx.getStageTrainingDaoHelper().getTrainingSportDao();

                // Stages 1 and 2 take the day from the daily task; later stages take the day
                // number inside the stage and also replace the plan's total days with the stage's.
                // A plan from another stage opens on day 1. Example: stage 3 is current at stage
                // day 5 of 21, so selectDay is 5 and the plan shows 21 days.
                if (trainingStageCode <= 2) {
                    if(trainingStageCode == currentStageCode){
                        selectDay = userDayTask.getExerciseDay();
                    }else{
                        selectDay = 1;
                    }
                } else {
                    if (trainingStageCode == currentStageCode) {
                        selectDay = userSchemaStage.getStageDayNo();
                        int sportDays = userSchemaStage.getTotalDay();
                        trainingSportInfo.setTotalDay(sportDays);
                    } else {
                        selectDay = 1;
                    }
                }
                if (userDayTask.getExerciseComplete() == 0) {
                    trainingSportRecord.setIsFinish(1);
                } else {
                    trainingSportRecord.setIsFinish(0);
                }
                // The chosen day is written into the record and saved, then selectDay is read back
                // from it, so record and display agree before that day's list is loaded.
                trainingSportRecord.setDay(selectDay);
                slimDao.updateTrainingSportRecord(trainingSportRecord);

                selectDay = trainingSportRecord.getDay();
                dayTrainingSportList = trainingDao.getDayOfTrainingSport(trainingStageCode, selectDay);
                contentHolder.bindData();
                initSelectDayState();
                //设置已经刷新数据标记位(按钮：加入训练\已开启第几天运动)
                dayStartLayout.setTag("refresh");
            }else{
                // Personal plans have no stage, so 0 is passed as the stage code to every DAO
                // query.
                trainingStageCode = 0;
                initTrainingMetaData(trainingSportInfo);
            }

            // The header binds now from the bundle's data; refreshTrainingInfo binds it again if
            // the server returns newer data.
            headHolder.bindData();
            mTitleText.setText(trainingSportInfo.getSportName());

            if(refresh){
                //1.刷新训练(包括userDayTaskModel,或是TrainingSportReocrdModle训练记录数据)
                refreshTrainingInfo();
            }
        }

    }


    /**
     * Attaches the adapter over mSportUserDtls and asks the server for users of this plan. On
     * success the list is refilled in place, the adapter is notified and the content holder draws
     * the avatar strip. A failure shows a toast only when there is no network, and parse errors
     * are only printed.
     */
    private void initTraningUserList() {

        adapter = new TrainingSportDetailAdapter(this, mSportUserDtls, mRecyclerViewHolderManager);
        recyclerView.setAdapterAndLayoutManager(adapter,getLayoutManager());


        slimService.getSportUser(this, new ValidationHttpResponseHandler(){

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                if(!TDevice.hasInternet()){
                    toast("没有可用的网络");
                }
                super.onFailure(statusCode, errorMessage, responseString);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                try {

                    //成功调用后台获得数据
                    if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                        SportUserDto dto = SportUserDto.parse(result.getData());
                        mSportUserDtls.clear();
                        mSportUserDtls.addAll((ArrayList<SportUserListDto>) dto.getmSportUserListDto());
                        adapter.notifyDataSetChanged();
                        if(contentHolder!=null) {
                            contentHolder.bindUserImageData();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },trainingSportInfo.getSportId());
    }

    @Override
    public void onBackPressed() {
        thinDownloadManager.cancelAll();
        mCompositeSubscription.unsubscribe();
        finish();
    }


    @Override
    @OnClick({R.id.training_detail_title_back_button,
            R.id.title_more_button,
            R.id.training_detail_title_more_button,
            R.id.training_detail_title_share_button
         })
    public void onClick(View v) {

        // Two switches: back is handled first, so it works during a download, and every other id
        // is ignored while downLoading is true. Clicks arrive from the @OnClick ids, the title
        // text, the start button (listener set in initTrainingStartButton) and the day selector
        // (listener set in ContentHolder.bindData).
        switch (v.getId()) {
            case R.id.training_detail_title_back_button:
                onBackPressed();
                break;
        }

        if(downLoading){
            ToastUtil.show(this,"视频正在下载中...");
            return;
        }

        switch (v.getId()) {
            case R.id.title_more_button:
            case R.id.training_detail_title_more_button://开启更多
                if (trainingSportInfo != null) {
                    // The more menu offers downloading all videos, downloading the explanation
                    // videos, or leaving the plan; nothing opens while the plan is null.
                    SportDetailMorePopupWindow sportDetailMorePopupWindow = new SportDetailMorePopupWindow(this,
                            trainingSportInfo);
                    sportDetailMorePopupWindow.setOnDetailMoreItemClickListener(new SportDetailMorePopupWindow.DetailMoreItemClickListener() {
                        @Override
                        public void onItemClick(int id) {
                            switch (id) {
                                case R.id.sport_detail_more_download_video_text://全部下载
                                    downloadAllTraining();
                                    break;
                                case R.id.sport_detail_more_download_repeat_text://讲解视频
                                    downloadExplainTraining();
                                    break;
                                case R.id.sport_detail_more_exit_training_text://退出训练
                                    quitTraining();
                                    break;
                            }

                        }
                    });
                    sportDetailMorePopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                }

                break;
            case R.id.training_detail_title_share_button://分享运动
                CustomEventUtil.onEvent(v.getContext(),"训练详情_分享5_3_2");
                // shareUrl is filled only by a successful refreshTrainingInfo, so until then the
                // button just reports that data is loading.
                if(StringUtils.isEmpty(shareUrl)){
                    ToastUtil.show("数据加载中...");
                }else{
                    UmengUtil.umengShare(this, shareUrl,
                            "不要虐，只要悦！轻运动完美方案就在轻+", "轻生活  悦自己",
                            null);
                }
                break;
            case R.id.training_detail_title_text://运动详情
                CustomEventUtil.onEvent(this,"训练详情_训练简介5_3_1");
                TrainingSportDetailPopupWindow trainingSportDetailPopupWindow = new TrainingSportDetailPopupWindow(
                        TrainingSportDetailActivity.this, trainingSportInfo);
                trainingSportDetailPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.training_day_start_layout: //开启训练
                initTrainingStartClick();
                break;
            case R.id.training_select_btn: //选择训练天数

                // For a finished personal plan (state 6) this button offers a restart instead of a
                // day choice.
                if(selectDayState == 6){
                    resumeTraining();
                    return;
                }

                //只有是训练营才有今日
                boolean isNeedToday = false;
                // The selector shows a "today" entry only for a stage plan of the user's current
                // stage; it also receives the total days, the displayed day and the record's day.
                if (trainingSportInfo.getSportType().equals(LAUNCH_TYPE_STAGE) && trainingStageCode == currentStageCode) {
                    isNeedToday = true;
                }
                DaySelectorPopupWindow popupWindow = new DaySelectorPopupWindow(this, "训练天数选择",
                        trainingSportInfo.getTotalDay(), selectDay, trainingSportRecord.getDay(), isNeedToday);
                popupWindow.setOnPopupWindowDismissListener(new DaySelectorPopupWindow.OnPopupWindowDismissListener() {
                    @Override
                    public void onDismiss(int selectDay) {
                        TrainingSportDetailActivity.this.selectDay = selectDay;

                        //如果是个人训练就需要更新trainingRecord
                        if(trainingSportInfo.getSportType().equals(LAUNCH_TYPE_PERSONAL)){
                            trainingSportRecord.setDay(selectDay);
                            slimDao.updateTrainingSportRecord(trainingSportRecord);
                        }

                        // The new day's list is loaded before the state and the content are
                        // rebuilt, because both read it.
                        dayTrainingSportList = trainingDao.getDayOfTrainingSport(trainingStageCode,
                                TrainingSportDetailActivity.this.selectDay);
                        initSelectDayState();
                        contentHolder.bindData();
                    }
                });
                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Maps plan type, stage and record into selectDayState, then redraws the button. Stage plans
     * compare stages first, then the displayed day with the record's day. Example: current stage,
     * selectDay 4, record day 4, not finished, order 2 gives 3 (continue); selectDay 5 would give
     * 5 (locked). Personal plans get 1 or 2 by join status.
     */
    private void initSelectDayState() {

        if (trainingSportInfo.getSportType().equals(LAUNCH_TYPE_STAGE)) {
            if (trainingSportInfo.getStageCode() < currentStageCode) {// 历史运动（全部开启）
                selectDayState = 4;
            } else if (trainingSportInfo.getStageCode() == currentStageCode) {
                if (selectDay < trainingSportRecord.getDay()) {
                    selectDayState = 4;
                } else if (selectDay == trainingSportRecord.getDay()) {
                    if (trainingSportRecord.getIsFinish() == 0) {
                        if (trainingSportRecord.getOrder() == 0) {// 选择当前任务（开启运动）
                            selectDayState = 2;
                        } else if (trainingSportRecord.getOrder() > 0) {// 正在训练（继续运动）
                            selectDayState = 3;
                        }
                    } else {// 完成运动（开启运动）
                        selectDayState = 4;
                    }
                } else if (selectDay > trainingSportRecord.getDay()) {// 超级运动或流失重启（未开启）
                    selectDayState = 5;
                }
            } else if (trainingSportInfo.getStageCode() > currentStageCode) {// 未开启
                selectDayState = 5;
            }
        } else {
            if (!trainingSportInfo.isJoin()) {
                selectDayState = 1;
            } else {
                selectDayState = 2;
            }

            // A personal plan becomes 6 when the record is on its last day and its order equals
            // that day's exercise count. Example: 7 days, record day 7, order 5 and five exercises
            // give state 6. A null list keeps state 1 or 2.
            if(trainingSportInfo.getTotalDay() == trainingSportRecord.getDay() && dayTrainingSportList != null && trainingSportRecord.getOrder() == dayTrainingSportList.size()){
                selectDayState = 6;
            }
        }

        initTrainingStartButton();
    }

    /**
     * Sets the button's listener, shows it and styles it per state; states 1, 5 and 6 hide both
     * more buttons. Each case calls resetTitleRightStatus, because the title icons depend on
     * whether mTitleMoreButton is visible.
     */
    private void initTrainingStartButton() {
        dayStartLayout.setOnClickListener(this);
        dayStartLayout.setVisibility(View.VISIBLE);
        switch (selectDayState) {
            case 1: // 加入训练
                if(contentHolder != null) {
                    contentHolder.daySelectButton.setVisibility(View.VISIBLE);
                }
                mTitleMoreButton.setVisibility(View.GONE);
                title_more_button.setVisibility(View.GONE);
                resetTitleRightStatus();
                trainingStatlockImage.setVisibility(View.GONE);
                trainingCountCompleteText.setVisibility(View.GONE);
                trainingStateText.setText("加入训练");
                break;
            case 2: // 选择当前训练任务
                if(contentHolder != null) {
                    contentHolder.daySelectButton.setVisibility(View.VISIBLE);
                }
                mTitleMoreButton.setVisibility(View.VISIBLE);
                title_more_button.setVisibility(View.VISIBLE);
                resetTitleRightStatus();
                trainingStatlockImage.setVisibility(View.GONE);
                trainingCountCompleteText.setVisibility(View.GONE);
                dayStartLayout.setBackgroundResource(R.drawable.button_red_rect_selector);
                if (trainingSportInfo.getSportType().equals(LAUNCH_TYPE_STAGE)) {
                    trainingStateText.setText("开启今日任务");
                } else {
                    trainingStateText.setText("开始第" + selectDay + "天运动");
                }
                break;
            case 3: // 继续运动
                if(contentHolder != null) {
                    contentHolder.daySelectButton.setVisibility(View.VISIBLE);
                }
                mTitleMoreButton.setVisibility(View.VISIBLE);
                title_more_button.setVisibility(View.VISIBLE);
                resetTitleRightStatus();
                trainingStatlockImage.setVisibility(View.GONE);
                trainingCountCompleteText.setVisibility(View.VISIBLE);
                dayStartLayout.setBackgroundResource(R.drawable.button_red_rect_selector);

                // Progress shows as order over the day's exercise count, for example "已完成2/5"; it
                // reads dayTrainingSportList.size(), so this state needs the day list loaded.
                trainingCountCompleteText.setText("已完成" + trainingSportRecord.getOrder() + "/"
                    + dayTrainingSportList.size());

                trainingStateText.setText("继续运动");
                break;
            case 4: // 重新开启
                if(contentHolder != null) {
                    contentHolder.daySelectButton.setVisibility(View.VISIBLE);
                }
                mTitleMoreButton.setVisibility(View.VISIBLE);
                title_more_button.setVisibility(View.VISIBLE);
                resetTitleRightStatus();
                trainingStatlockImage.setVisibility(View.GONE);
                trainingCountCompleteText.setVisibility(View.GONE);
                dayStartLayout.setBackgroundResource(R.drawable.button_red_rect_selector);

                trainingStateText.setText("开始第" + selectDay + "天运动");
                break;
            case 5: // 未开启
                if(contentHolder != null) {
                    contentHolder.daySelectButton.setVisibility(View.VISIBLE);
                }
                mTitleMoreButton.setVisibility(View.GONE);
                title_more_button.setVisibility(View.GONE);
                resetTitleRightStatus();
                trainingStatlockImage.setVisibility(View.VISIBLE);
                trainingCountCompleteText.setVisibility(View.GONE);
                // Locked days get a flat grey background instead of the red selector, and
                // initTrainingStartClick has no case for 5, so a tap does nothing.
                dayStartLayout.setBackgroundColor(Color.parseColor("#A8A8A8"));
                trainingStateText.setText("未开启");
                break;
            case 6://重新启动
                if(contentHolder != null) {
                    contentHolder.daySelectButton.setVisibility(View.VISIBLE);
                }
                mTitleMoreButton.setVisibility(View.GONE);
                title_more_button.setVisibility(View.GONE);
                resetTitleRightStatus();
                trainingStatlockImage.setVisibility(View.GONE);
                trainingCountCompleteText.setVisibility(View.GONE);
                dayStartLayout.setBackgroundResource(R.drawable.button_red_rect_selector);
                trainingStateText.setText("重启训练");
                break;
        }
    }

    /**
     * Acts on the state the button shows: 1 joins, 2 to 4 start the displayed day, 6 asks to
     * restart; 5 is ignored. Each start logs an analytics event naming task mode or free mode.
     */
    private void initTrainingStartClick() {

        switch (selectDayState) {
            case 1: // 加入训练
                CustomEventUtil.onEvent(this,"添加扩展训练5_2");
                joinTraining();
                break;
            case 2: // 开启当前训练任务
                if(trainingSportInfo.getSportType().equals(LAUNCH_TYPE_STAGE)){
                    CustomEventUtil.onEvent(this,"任务模式5_2");
                }else{
                    CustomEventUtil.onEvent(this,"自由模式5_2");
                }
                startTraining();
                break;
            case 3: // 继续运动
                CustomEventUtil.onEvent(this,"任务模式5_2");
                startTraining();
                break;
            case 4: // 重新开启第n天
                CustomEventUtil.onEvent(this,"自由模式5_2");
                startTraining();
                break;
            case 6: //重新开始训练
                resumeTraining();
                break;
        }
    }

    /**
     * 下载训练数据并存本地化
     */
    private void initTrainingMetaData(TrainingSportInfoModel trainingSportInfoModel){

        // Downloads a personal plan's data through OSSClientHelper on a new thread and handles the
        // result on the main thread. onNext only logs; the work happens in onCompleted, which
        // opens the plan's own database (sport id plus ".db") and loads the record's day. An empty
        // or null list, or any error, makes cleanPersonalTraining remove the stored data.
        mCompositeSubscription.add(OSSClientHelper.getDownloadJsonObservable(thinDownloadManager,trainingSportInfoModel,applicationEx)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TrainingSportInfoModel>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.d("onCompleted:","onCompleted:");

                        // The displayed day comes from the stored record, so a personal plan
                        // reopens on the day last saved for it.
                        selectDay = trainingSportRecord.getDay();
                        trainingDao = applicationEx.getTrainingDaoHelper(trainingSportInfo.getSportId() + ".db").getTrainingSportDao();
                        dayTrainingSportList = trainingDao.getDayOfTrainingSport(
                                trainingStageCode,selectDay);

                        //存本地化失败
                        if(dayTrainingSportList == null || dayTrainingSportList.size() == 0){
                            OSSClientHelper.cleanPersonalTraining(applicationEx,trainingSportInfo);
                        }
                        // Binding and the "refresh" tag happen even when the list came back empty;
                        // from then on onResume re-reads the record.
                        contentHolder.bindData();
                        initSelectDayState();
                        dayStartLayout.setTag("refresh");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("onError:",e.getMessage());
                        OSSClientHelper.cleanPersonalTraining(applicationEx,trainingSportInfo);
                    }

                    @Override
                    public void onNext(TrainingSportInfoModel trainingSportInfo) {
                        LogUtil.d("onNext:","onNext:");
                    }
                }));

    }


    /**
     * 刷新请求的信息
     */
    private void refreshTrainingInfo(){

        // Fetches the plan from the server. With a share URL titleRightLayout shows and the
        // standalone more button hides; without one it is the other way round. The response is
        // merged into the current plan with TrainingSportInfoModel.parse, and the old OSS URL is
        // kept first so a change can be detected.
        trainingService.getTrainingInfo(trainingSportInfo.getSportId(), new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                boolean isOk = result.OK();
                try {

                    if (isOk) {
                        JSONObject jsonObject = new JSONObject(result.getData());
                        shareUrl = jsonObject.optString("shareUrl","");

                        if (StringUtils.isEmpty(shareUrl)) {
                            titleRightLayout.setVisibility(View.GONE);
                            title_more_button.setVisibility(View.VISIBLE);
                        } else {
                            titleRightLayout.setVisibility(View.VISIBLE);
                            title_more_button.setVisibility(View.GONE);
                        }
                        String oldOssUrl = trainingSportInfo.getOssUrl();
                        trainingSportInfo = TrainingSportInfoModel.parse(trainingSportInfo, jsonObject);

                        //当不需要更新训练数据的时直接改变数据库中的数据即可
                        if (trainingSportInfo.getSportType().equals(LAUNCH_TYPE_STAGE)) {
                            if (trainingStageCode <= 2) {
                                if(trainingStageCode == currentStageCode){
                                    selectDay = userDayTask.getExerciseDay();
                                }else{
                                    selectDay = 1;
                                }
                            } else {
                                if (trainingStageCode == currentStageCode) {
                                    selectDay = userSchemaStage.getStageDayNo();
                                    int sportDays = userSchemaStage.getTotalDay(); //运动的总天数
                                    trainingSportInfo.setTotalDay(sportDays);
                                } else {
                                    selectDay = 1;
                                }
                            }
                            trainingSportRecord.setDay(selectDay);
                            slimDao.updateTrainingSportRecord(trainingSportRecord);
                            slimDao.saveTrainingSportInfo(trainingSportInfo);

                        }else{
                            // A personal plan downloads its data again when no day list is loaded
                            // yet, or when both the old and the new OSS URL are non-empty and
                            // differ.
                            String newOssUrl = trainingSportInfo.getOssUrl();
                            if(dayTrainingSportList == null || dayTrainingSportList.size() == 0){
                                initTrainingMetaData(trainingSportInfo);
                            }

                            if(!StringUtils.isEmpty(oldOssUrl) && !StringUtils.isEmpty(newOssUrl) && !oldOssUrl.equals(newOssUrl)){
                                initTrainingMetaData(trainingSportInfo);
                            }
                        }
                        // The header is rebound for both plan types so counts, rating and picture
                        // reflect the merged plan.
                        headHolder.bindData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * 加入训练
     */
    private void joinTraining() {
        // On success, or on status code 2003 in onFailure, the plan is marked joined, saved, given
        // a default count entry, and the button state is recomputed, normally to 2. Other failures
        // just close the progress dialog.
        showProgressDialog("正在加入训练.");
        trainingService.addTrainingInfo(trainingSportInfo.getSportId(), new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();

                if (result.OK()) {
                    trainingSportInfo.setIsJoin(true);
                    slimDao.saveTrainingSportInfo(trainingSportInfo);
                    updateSportDayMap();
                    toast("加入训练成功!");
                    initSelectDayState();
               }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                dismissProgressDialog();

                if(statusCode == 2003){
                    trainingSportInfo.setIsJoin(true);
                    slimDao.saveTrainingSportInfo(trainingSportInfo);
                    updateSportDayMap();
                    toast("加入训练成功!");
                    initSelectDayState();
                }
            }
        });
    }

    /**
     * Parses the stored trainingCountMap config and puts in an entry of empty text and 0 for this
     * sport id when the map has none; an existing entry is left alone.
     */
    private void updateSportDayMap(){

        String trainingInfo =  applicationEx.getUserDaoHelper().getAppConfig(AppConfig.trainingCountMap);
        Map<String,TrainingCountDto> trainingCountDtoMap =  TrainingCountDto.paraseMap(trainingInfo);
        String sportid = trainingSportInfo.getSportId();

        if(!trainingCountDtoMap.containsKey(sportid)){
            trainingCountDtoMap.put(sportid, new TrainingCountDto("",0));
        }
    }

    /**
     * 退出训练
     */
    private void quitTraining() {
        // Mirrors joining: success, or status code 2004 in onFailure, clears the joined flag,
        // saves the plan, deletes its stored record and recomputes the button state.
        showProgressDialog("正在退出训练.");
        trainingService.deleteTrainingInfo(trainingSportInfo.getSportId(), new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();
                if (result.OK()) {
                    trainingSportInfo.setIsJoin(false);
                    slimDao.saveTrainingSportInfo(trainingSportInfo);
                    slimDao.deleteTrainingSportRecord(trainingSportInfo);
                    toast("退出训练成功!");
                    initSelectDayState();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                dismissProgressDialog();

                if(statusCode == 2004){
                    trainingSportInfo.setIsJoin(false);
                    slimDao.saveTrainingSportInfo(trainingSportInfo);
                    slimDao.deleteTrainingSportRecord(trainingSportInfo);
                    toast("退出训练成功!");
                    initSelectDayState();
                }
            }
        });
    }

    private void resumeTraining(){

        // Confirmation before a restart; only the positive button changes data, and the negative
        // one just closes the dialog.
        final CommonTipsDialog resumeDayDialog = AlertDialogUtil.getCommonTipsDialog(
                TrainingSportDetailActivity.this, "",
                "选择重新开始训练你将回到训练计划第一天开始训练。",
                "确定", "取消");
        resumeDayDialog.setOnPositiveListener(v -> {
            resumeDayDialog.dismiss();
            // Restarting sets day to 1 and order to 0 and saves them before the day list is read
            // again for the new selectDay.
            trainingSportRecord.setDay(1);
            trainingSportRecord.setOrder(0);
            slimDao.updateTrainingSportRecord(trainingSportRecord);
            selectDay = trainingSportRecord.getDay();
            dayTrainingSportList = trainingDao.getDayOfTrainingSport(trainingStageCode,
                    selectDay);
            contentHolder.bindData();
            initSelectDayState();
        });

        resumeDayDialog.setOnNegativeListener(v->{resumeDayDialog.dismiss();});
        resumeDayDialog.show();
    }


    /**
     * 全部下载(全部下载按钮)
     */
    private void downloadAllTraining() {
        //视频下载时阻断视频播放

        if(trainingDao != null){
            // Collects every video and music file of the whole plan not yet on the device. Nothing
            // is asked when all are present or when there is no network. Otherwise a dialog shows
            // the size in M, with a WiFi hint when off WiFi, and the download starts only on
            // confirm. A null DAO, as before a personal plan's data arrives, makes this do
            // nothing.
            List<TrainingSportMetaModel> trainingSportList = trainingDao.getAllTrainingSport(trainingStageCode);
            if (trainingSportList != null) {
                DownloadFileWrapper downloadFileWrapper = OSSClientHelper.getUnDownloadVideoAndMusic(trainingSportList);
                final List<DownloadFile> unDownLoadList = downloadFileWrapper.getDownloadFiles();
                if(unDownLoadList.size() == 0){
                    toast("视频已全部下载，可以开始运动");
                }else{
                    if (!TDevice.hasInternet()) {
                        toast("请开启您的网络");
                        return;
                    }

                    String tip;
                    if(!TDevice.isWifiOpen()){
                        if(downloadFileWrapper.getDownloadFileSize() > 0){
                            tip="建议在wifi环境\n 下载全部训练视频("+downloadFileWrapper.getDownloadFileSize()+"M)";
                        }else{
                            tip="建议在wifi环境\n 下载全部训练视频";
                        }
                    }else{
                        if(downloadFileWrapper.getDownloadFileSize() > 0){
                            tip="下载全部训练视频("+downloadFileWrapper.getDownloadFileSize()+"M)";
                        }else{
                            tip="下载全部训练视频";
                        }
                    }

                    final CommonTipsDialog downloadAllDialog = AlertDialogUtil.getCommonTipsDialog(this, "",tip , "确定", "取消");
                    downloadAllDialog.setOnPositiveListener(v->{
                        downloadAllDialog.dismiss();
                        //阻断Gallery的循环播放
                        contentHolder.sportVideoGallery.setIsDownLoading(true);
                        // downLoading blocks other actions and the gallery stops cycling; the
                        // current label is saved so it can be restored on success or failure.
                        downLoading = true;
                        downloadProgressBar.setVisibility(View.VISIBLE);
                        final String oldStateText = trainingStateText.getText().toString();
                        trainingStateText.setText("下载中...");
                        downloadProgressBar.setProgress(1);

                        List<Integer> downloadIDs = new ArrayList<>();
                        // The observable gets the file list, an empty id list and the progress
                        // bar. onNext receives the files that finished, and their count is
                        // compared with the request to tell the user whether everything arrived.
                        // Example: 12 requested and 11 returned gives the retry toast. onCompleted
                        // clears the flags; onError goes through downLoadError.
                        mCompositeSubscription.add(OSSClientHelper.getDownloadResultObservable(thinDownloadManager,unDownLoadList,downloadIDs,downloadProgressBar)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<List<DownloadFile>>() {
                            @Override
                            public void onCompleted() {
                                LogUtil.d("onCompleted:","onCompleted:");
                                downLoading = false;
                                contentHolder.sportVideoGallery.setIsDownLoading(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtil.d("onError:",e.getMessage());
                                downLoadError(oldStateText,e);
                            }

                            @Override
                            public void onNext(List<DownloadFile> downloadIDs) {

                                LogUtil.d("onNext:","onNext:");

                                if(downloadIDs != null){
                                    int downloadSizes = downloadIDs.size();
                                    int unDownloadSizes = unDownLoadList.size();
                                    trainingStateText.setText(oldStateText);
                                    downloadProgressBar.setVisibility(View.INVISIBLE);

                                    if(downloadSizes == unDownloadSizes){
                                        toast("视频已全部下载，可以开始运动");
                                    }else{
                                        toast("未下载全部，请重新下载");
                                    }
                                }
                            }
                        }));
                    });

                    downloadAllDialog.setOnNegativeListener(v->{
                        downloadAllDialog.dismiss();
                    });
                    downloadAllDialog.show();



                }
            }
        }
    }

    /**
     * 下载讲解视频
     */
    private void downloadExplainTraining() {

        if(trainingDao != null){
            // Same flow as downloadAllTraining, but limited to the explanation videos found by
            // getUnDownloadExplainVideo across the whole plan.
            List<TrainingSportMetaModel> trainingSportList = trainingDao.getAllTrainingSport(trainingStageCode);
            if (trainingSportList != null) {
                DownloadFileWrapper downloadFileWrapper = OSSClientHelper.getUnDownloadExplainVideo(trainingSportList);
                final List<DownloadFile> unDownLoadList = downloadFileWrapper.getDownloadFiles();
                if(unDownLoadList.size() == 0){
                    toast("视频已全部下载，可以开始运动");
                }else{
                    if (!TDevice.hasInternet()) {
                        toast("请开启您的网络");
                        return;
                    }

                    String tip;
                    if(!TDevice.isWifiOpen()){
                        if(downloadFileWrapper.getDownloadFileSize() > 0){
                            tip="建议在wifi环境\n 下载全部讲解视频("+downloadFileWrapper.getDownloadFileSize()+"M)";
                        }else{
                            tip="建议在wifi环境\n 下载全部讲解视频";
                        }
                    }else{
                        if(downloadFileWrapper.getDownloadFileSize() > 0){
                            tip="下载全部讲解视频("+downloadFileWrapper.getDownloadFileSize()+"M)";
                        }else{
                            tip="下载全部讲解视频";
                        }
                    }

                    final CommonTipsDialog downloadAllDialog = AlertDialogUtil.getCommonTipsDialog(this, "",tip , "确定", "取消");
                    downloadAllDialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            downloadAllDialog.dismiss();
                            //阻断Gallery的循环播放
                            downLoading = true;
                            contentHolder.sportVideoGallery.setIsDownLoading(true);
                            final String oldStateText = trainingStateText.getText().toString();
                            trainingStateText.setText("下载中...");
                            downloadProgressBar.setVisibility(View.VISIBLE);
                            downloadProgressBar.setProgress(1);

                            List<Integer> downloadIDs = new ArrayList<>();
                            mCompositeSubscription.add(OSSClientHelper.getDownloadResultObservable(thinDownloadManager,unDownLoadList,downloadIDs,downloadProgressBar)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<List<DownloadFile>>() {
                                @Override
                                public void onCompleted() {
                                    LogUtil.d("onCompleted:","onCompleted:");
                                    downLoading = false;
                                    contentHolder.sportVideoGallery.setIsDownLoading(false);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    LogUtil.d("onError:",e.getMessage());
                                    downLoadError(oldStateText,e);

                                }

                                @Override
                                public void onNext(List<DownloadFile> downloadIDs) {
                                    LogUtil.d("onNext:","onNext:");

                                    if(downloadIDs != null){
                                        int downloadSizes = downloadIDs.size();
                                        int unDownloadSizes = unDownLoadList.size();
                                        trainingStateText.setText(oldStateText);
                                        downloadProgressBar.setVisibility(View.INVISIBLE);

                                        if(downloadSizes == unDownloadSizes){
                                            toast("视频已全部下载，可以开始运动");
                                        }else{
                                            toast("未下载全部，请重新下载");
                                        }
                                    }
                                }
                            }));
                        }
                    });

                    downloadAllDialog.setOnNegativeListener(v->{ downloadAllDialog.dismiss(); });
                    downloadAllDialog.show();
                }
            }
        }
    }


    /**
     * 开启当前训练任务
     */
    private void startTraining() {

        //1.先下载今天的
        if(dayTrainingSportList != null){
            // Only the displayed day's repeat videos must be present to start, and if none are
            // missing the player opens at once. Otherwise, with a network, one dialog offers the
            // whole plan (positive) or just today (negative), each labelled with its size in M.
            // The close listener only dismisses. With a null day list nothing starts.
            DownloadFileWrapper todayDownloadFileWrapper = OSSClientHelper.getUnDownloadRepeatVideo(dayTrainingSportList);
            final List<DownloadFile> todayUnDownLoadList = todayDownloadFileWrapper.getDownloadFiles();
            if(todayUnDownLoadList.size() == 0){
                launchVideoPlayer();
            }else{
                if (!TDevice.hasInternet()) {
                    toast("请开启您的网络");
                    return;
                }

                // The whole-plan list fills the tip and the positive button's size, and it is what
                // the positive choice downloads.
                List<TrainingSportMetaModel> allTrainingSportList = trainingDao.getAllTrainingSport(trainingStageCode);
                DownloadFileWrapper allDownloadFileWrapper = OSSClientHelper.getUnDownloadVideoAndMusic(allTrainingSportList);
                final List<DownloadFile> allUnDownLoadList = allDownloadFileWrapper.getDownloadFiles();
                String tipText;

                if(!TDevice.isWifiOpen()){
                    if(allDownloadFileWrapper.getDownloadFileSize() > 0){
                        tipText = "建议在wifi环境\n 下载全部训练视频("+allDownloadFileWrapper.getDownloadFileSize()+"M)";
                    }else{
                        tipText = "建议在wifi环境\n 下载全部训练视频";
                    }
                }else{
                    if(allDownloadFileWrapper.getDownloadFileSize() > 0){
                        tipText = "下载全部训练视频("+allDownloadFileWrapper.getDownloadFileSize()+"M)";
                    }else{
                        tipText = "下载全部训练视频";
                    }
                }

                String cancelText = "今日视频（"+todayDownloadFileWrapper.getDownloadFileSize()+"M）";
                String okText = "全部视频（"+allDownloadFileWrapper.getDownloadFileSize()+"M）";

                final CommonTipsDialog downloadDayDialog = AlertDialogUtil.getCommonTipsDialog(this, "",tipText , okText, cancelText);
                downloadDayDialog.isHideCloseBtn(true);
                downloadDayDialog.setButtonSize(14.0f);
                downloadDayDialog.setOnPositiveListener(v->{
                    CustomEventUtil.onEvent(this,"今日视频下载弹窗_全部下载5_3_1");
                    downloadDayDialog.dismiss();
                    contentHolder.sportVideoGallery.setIsDownLoading(true);
                    downLoading = true;
                    downloadProgressBar.setVisibility(View.VISIBLE);
                    final String oldStateText = trainingStateText.getText().toString();
                    trainingStateText.setText("下载中...");
                    downloadProgressBar.setProgress(1);

                    List<Integer> downloadIDs = new ArrayList<>();
                    // After the whole-plan download the player opens only if every requested file
                    // came back; a partial result leaves the user here with a retry toast.
                    mCompositeSubscription.add(OSSClientHelper.getDownloadResultObservable(thinDownloadManager,allUnDownLoadList,downloadIDs,downloadProgressBar)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<List<DownloadFile>>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.d("onCompleted:","onCompleted:");
                            downLoading = false;
                            contentHolder.sportVideoGallery.setIsDownLoading(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.d("onError:",e.getMessage());
                            downLoadError(oldStateText,e);

                        }

                        @Override
                        public void onNext(List<DownloadFile> downloadIDs) {
                            LogUtil.d("onNext:","onNext:");

                            if(downloadIDs != null){
                                int downloadSizes = downloadIDs.size();
                                int unDownloadSizes = allUnDownLoadList.size();
                                trainingStateText.setText(oldStateText);
                                downloadProgressBar.setVisibility(View.INVISIBLE);

                                if(downloadSizes == unDownloadSizes){
                                    launchVideoPlayer();
                                    toast("视频已全部下载，可以开始运动");
                                }else{
                                    toast("未下载全部，请重新下载");
                                }
                            }
                        }
                    }));
                });

                downloadDayDialog.setOnNegativeListener(v->{
                    CustomEventUtil.onEvent(this,"今日视频下载5_2");
                    downloadDayDialog.dismiss();

                    downLoading = true;
                    contentHolder.sportVideoGallery.setIsDownLoading(true);
                    downloadProgressBar.setVisibility(View.VISIBLE);
                    downloadProgressBar.setProgress(1);
                    final String oldStateText = trainingStateText.getText().toString();
                    trainingStateText.setText("下载中...");

                    List<Integer> downloadIDs = new ArrayList<>();
                    // The today-only path checks the count against today's list and opens the
                    // player on success without a toast.
                    mCompositeSubscription.add(OSSClientHelper.getDownloadResultObservable(thinDownloadManager,todayUnDownLoadList,downloadIDs,downloadProgressBar)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<List<DownloadFile>>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.d("onCompleted:","onCompleted:");
                            downLoading = false;
                            contentHolder.sportVideoGallery.setIsDownLoading(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            downLoadError(oldStateText,e);
                        }

                        @Override
                        public void onNext(List<DownloadFile> downloadIDs) {
                            LogUtil.d("onNext:","onNext:");

                            if(downloadIDs != null){
                                int downloadSizes = downloadIDs.size();
                                int unDownloadSizes = todayUnDownLoadList.size();
                                trainingStateText.setText(oldStateText);
                                downloadProgressBar.setVisibility(View.INVISIBLE);

                                if(downloadSizes == unDownloadSizes){
                                    launchVideoPlayer();
                                }else{
                                    toast("未下载全部，请重新下载");
                                }
                            }
                        }
                    }));
                });

                downloadDayDialog.setOnCloseListener(v->{
                    downloadDayDialog.dismiss();
                });


                downloadDayDialog.show();
            }

        }

        //2.下载音乐
        downloadMusic();
    }

    /**
     * 静默下载今日训练音乐
     */
    private void downloadMusic(){
        // Runs right after the download dialog is shown, without waiting for a choice, and also
        // after a direct launch; with no network or no day list it does nothing. Results and
        // errors are ignored, and no observeOn is needed since the subscriber touches no views.
        if (!TDevice.hasInternet()){
          return;
        }
        if(dayTrainingSportList != null){
            DownloadFileWrapper downloadFileWrapper = OSSClientHelper.getUnDownloadMusic(dayTrainingSportList,this);
            final List<DownloadFile> unDownLoadList = downloadFileWrapper.getDownloadFiles();
            if(unDownLoadList.size() > 0){
                // Music uses its own ThinDownloadManager, created once and released on destroy, so
                // the cancelAll calls on the shared manager, made on back and after a failed video
                // download, leave these silent downloads running.
                if (musicDownloadManager == null) {
                    musicDownloadManager = new ThinDownloadManager();
                }
                mCompositeSubscription.add(OSSClientHelper.getDownloadResultObservable(musicDownloadManager,unDownLoadList)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<List<DownloadFile>>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.d("onCompleted:","onCompleted:");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<DownloadFile> downloadIDs) {
                        LogUtil.d("onNext:","onNext:");
                    }
                }));
            }
        }
    }

    /**
     * Shared failure path for every video download: it clears the flags, cancels everything in the
     * shared manager, restores the saved label and hides the bar.
     */
    private void downLoadError(String oldStateText,Throwable e){
        ToastUtil.show("下载失败，请重试");
        downLoading = false;
        contentHolder.sportVideoGallery.setIsDownLoading(false);
        thinDownloadManager.cancelAll();
        trainingStateText.setText(oldStateText);
        downloadProgressBar.setVisibility(View.INVISIBLE);
        LogUtil.d("onError:",e.getMessage());
    }

    private void launchVideoPlayer(){

        // The free flag is 0 only for stage plans in state 2 or 3, the current task. Other days
        // and every personal plan run in free mode (1). Example: a stage plan showing an earlier
        // day has state 4, so it plays with 1. The DTO also carries total days, task, day list,
        // record and labels.
        boolean isFree;
        if(selectDayState == 2 || selectDayState == 3){
            isFree = false;
        }else{
            isFree = true;
        }

        //个人训练总是自由模式
        if(trainingSportInfo.getSportType().equals(LAUNCH_TYPE_PERSONAL)){
            isFree = true;
        }

        TrainingSportMetaListDto trainingSportMetaListDto = new TrainingSportMetaListDto(trainingSportInfo.getTotalDay(),
                isFree ? 1 : 0,userDayTask, dayTrainingSportList,
                trainingSportRecord, trainingSportInfo.getLabelVO());

        VideoPlayActivity.launchActivity(TrainingSportDetailActivity.this, trainingSportMetaListDto);

    }

    @Override
    public void onScroll(float scrollY) {
        // alpha is the scrolled distance over changeTitleStatusHeight. Example: with 336, scrollY
        // 168 gives 0.5, and 400 gives about 1.19, which changeTitleStatus clamps to 1.
        float alpha = scrollY / changeTitleStatusHeight;
        changeTitleStatus(alpha);
    }

    /**
     * Clamps alpha to 0..1, fades the title background to it and switches icon sets at 0.75. From
     * there up the title text shows and the right side loses its background. Below it
     * transparent-style icons are used, and the right background appears only while
     * mTitleMoreButton is visible. Example: with 336, the switch happens at scrollY 252.
     */
    private void changeTitleStatus(float alpha) {
        if (alpha > 1.0f) {
            alpha = 1.0f;
        }
        if (alpha < 0.0f) {
            alpha = 0.0f;
        }

        if (alpha >= 0.75) {

            mTitleBackButton.setImageResource(R.drawable.back_btn_state);
            titleRightLayout.setBackgroundResource(0);
            mTitleText.setVisibility(View.VISIBLE);
            mShareButton.setImageResource(R.drawable.slim_training_share_icon_button);
            //如果没有分享按钮就需要设置更多按钮的变化
            if(titleRightLayout.getVisibility() == View.GONE){
                title_more_button.setImageResource(R.drawable.icon_ped_more_state);
            }

        } else {

            //设置没有分享按钮时的更多按钮
            if(titleRightLayout.getVisibility() == View.GONE){
                title_more_button.setImageResource(R.mipmap.sport_detail_more);
            }

            // 更多按钮隐藏时不显示右侧背景
            if(mTitleMoreButton.getVisibility() == View.GONE){
                mShareButton.setImageResource(R.drawable.slim_training_share_icon_button_press);
                titleRightLayout.setBackgroundResource(0);
            }else{
                mShareButton.setImageResource(R.drawable.slim_training_share_icon_button);
                titleRightLayout.setBackgroundResource(R.drawable.bg_ped_title_right);
            }
            // Padding is cleared only in the transparent state; the opaque branch leaves it
            // unchanged.
            mTitleBackButton.setPadding(0, 0, 0, 0);
            mTitleBackButton
                    .setImageResource(R.drawable.transparent_back_btn_state);
            mTitleText.setVisibility(View.INVISIBLE);
        }

        mTitleBgView.setAlpha(alpha);
    }

    /*RecyclerViewHolderManager*/
    private RecyclerViewHolderManager mRecyclerViewHolderManager = new RecyclerViewHolderManager() {
        @Override
        public BaseRecyclerViewHolder createHeader(View itemView) {
            return contentHolder;
        }

        @Override
        public BaseRecyclerViewHolder createHolder(View itemView) {
            return new TrainingDoneUserViewHolder(itemView);
        }
    };

    private void resetTitleRightStatus(){
        // Re-applies the title style at the current background alpha so the icons match the new
        // button visibility without waiting for a scroll.
        changeTitleStatus( mTitleBgView.getAlpha());
    }

    public LinearLayoutManager getLayoutManager() {
        // One manager per activity, created on first call; getExtraLayoutSpace returning 300 makes
        // RecyclerView lay out 300 extra pixels beyond the visible area.
        if (mLinearLayoutManager == null) {
            mLinearLayoutManager = new LinearLayoutManager(this){
                @Override
                protected int getExtraLayoutSpace(RecyclerView.State state) {
                    return 300;
                }
            };
        }
        return mLinearLayoutManager;
    }


    /**
     * Holds the header view of plan facts shown over the zoom picture; ButterKnife fills its
     * fields in the constructor.
     */
    class HeadHolder {
        Unbinder unbinder;

        public HeadHolder(View view) {
            unbinder = ButterKnife.bind(HeadHolder.this, view);
        }

        @BindView(R.id.tranning_sport_name)
        TextView sportNameText;
        @BindView(R.id.tranning_sport_days)
        TextView sportDaysText;
        @BindView(R.id.sport_detail_ratingbar)
        RatingBar sportStrengthBar;
        @BindView(R.id.sport_detail_body)
        TextView sportBodyText;
        @BindView(R.id.tranning_sport_devices)
        TextView sportDevicesText;
        @BindView(R.id.sport_detail_joined)
        TextView joinedText;
        @BindView(R.id.tag_text)
        TextView sportTagText;
        /**
         * Tapping the header opens the same plan description popup as the title text and logs the
         * same event.
         */
        @OnClick(R.id.item_view)
        public void showDesc(View v){
            CustomEventUtil.onEvent(TrainingSportDetailActivity.this,"训练详情_训练简介5_3_1");
            TrainingSportDetailPopupWindow trainingSportDetailPopupWindow = new TrainingSportDetailPopupWindow(
                    TrainingSportDetailActivity.this, trainingSportInfo);
            trainingSportDetailPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
        public void bindData() {
            if (trainingSportInfo != null) {

                // The title picture goes into zoomView, the image handed to setZoomView in
                // initView. The devices text is always hidden here; ContentHolder shows the
                // equipment instead.
                GlideUtil.loadCommonImage(TrainingSportDetailActivity.this, trainingSportInfo.getTitlePicUrl(),0, zoomView);
                sportNameText.setText(trainingSportInfo.getSportName());
                sportDaysText.setText(trainingSportInfo.getTotalDay() + "天");
                sportStrengthBar.setRating(trainingSportInfo.getStrength());
                sportBodyText.setText(trainingSportInfo.getPosition());
                sportDevicesText.setVisibility(View.GONE);
                joinedText.setText(trainingSportInfo.getPartake() + "人加入");
                setTag();
            }
        }

        /**
         * Only the first label is used. When the list is empty or the name is blank, the tag view
         * keeps its layout defaults and gets no listener.
         */
        public void setTag(){

            List<LabelVO> lableList = trainingSportInfo.getLabelVO();

            if (!Utils.isListEmpty(lableList)){
                final LabelVO mlable = lableList.get(0);
                String tagName = mlable.getName();
                if (!TextUtils.isEmpty(tagName)){

                    sportTagText.setText(tagName);
                    sportTagText.setTextColor(getResources().getColor(R.color.v4_button_bg_red_color));
                    sportTagText.setOnClickListener(v -> TagDetailActivity.launchActivity(TrainingSportDetailActivity.this, mlable.getId()));
                }
            }
        }
    }




    /**
     * Content block above the avatar rows: day progress, the day's exercise count, minutes and
     * calories, the video gallery, equipment icons and the avatar strip. It is bound again for
     * each selected day.
     */
    class ContentHolder extends BaseRecyclerViewHolder implements
            View.OnClickListener {
        Unbinder unbinder;

        @BindView(R.id.sport_gallery)
        SportVideoGallery sportVideoGallery;
        @BindView(R.id.training_content_count_text)
        TextView countTextView;
        @BindView(R.id.training_content_minutes_text)
        TextView minutesTextView;
        @BindView(R.id.training_content_calories_text)
        TextView caloriesTextView;
        @BindView(R.id.day_progress_text)
        TextView dayProgressText;
        @BindView(R.id.training_select_btn)
        ImageView daySelectButton;
        @BindView(R.id.apparatus_layout)
        LinearLayout apparatusLayout;
        @BindView(R.id.done_user_list)
        RecyclerView doneUserList;
        @BindView(R.id.sport_detail_devices_layout)
        RelativeLayout apparatusDevicesLayout;

        @BindView(R.id.video_position_text)TextView videoPositionText;
        @BindView(R.id.user_image_layout_new)RelativeLayout userImageLayout;
        @BindView(R.id.image_layout)LinearLayout newImageLayout;

        private Context mContext = TrainingSportDetailActivity.this;

        public ContentHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view); // the base holder binds too but keeps no Unbinder; destroy() needs one
        }

        @Override
        public void setListener() {
            super.setListener();
        }

        @Override
        public void initView() {
            super.initView();
        }

        public void bindData() {
            int totalDay = trainingSportInfo.getTotalDay();
            // Html <big> is nested three times so only the day number is enlarged. Example: day 5
            // of 21 shows a large 5 followed by "/21天".
            dayProgressText.setText(Html.fromHtml("<big><big><big>"
                    + selectDay + "</big></big></big>" + "/" + totalDay + "天"));
            daySelectButton.setOnClickListener(TrainingSportDetailActivity.this);

            // Counts, totals and gallery are set only for a non-empty list; with an empty one the
            // previous day's values stay. getTrainingTimesAndCals supplies the "totalCals" and
            // "totalMinutes" texts.
            if (dayTrainingSportList != null && dayTrainingSportList.size() > 0) {

                Map<String, String> map = trainingService.getTrainingTimesAndCals(dayTrainingSportList);
                countTextView.setText(Html.fromHtml(dayTrainingSportList.size() + "<small>个</small>"));
                caloriesTextView.setText(Html.fromHtml(map.get("totalCals") + "<small>千卡</small>"));
                minutesTextView.setText(Html.fromHtml(map.get("totalMinutes") + "<small>分钟</small>"));
                sportVideoGallery.setData(dayTrainingSportList,videoPositionText);
            }
            // Equipment is requested from the server on every bind, so each day change sends a new
            // request.
            bindApparatusData();
        }

        /**
         * Draws overlapping avatars into newImageLayout. The loop counts how many fit in the
         * screen width less 48dp: each step adds 30dp of image, -26dp of overlap and 2dp per
         * index, so the overlap shrinks along the row. The count is then capped by the number of
         * users.
         */
        private void bindUserImageData(){

            if(!Utils.isListEmpty(mSportUserDtls)){
                int userCount = 0;//多少个头像
                int MAX_USER_COUNT = 30;
                final int TOTAL_WIDTH = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext,48);
                final int IMAGE_LENGTH = DisplayUtils.dip2px(mContext,30);
                final int MIN_LEFT_MARGIN = DisplayUtils.dip2px(mContext, -26);//每个图片的间距
                final int DEFAULT_D = DisplayUtils.dip2px(mContext, 2);
                int currentWidth = 0;
                int realMargin = -1;//加上d之后每个头像间的margin
                int realMarginLastOne = -1;//加上d之后最后一张图片的左边距
                for(int i=0;i<MAX_USER_COUNT;i++){

                    // Taking each dp as one pixel on a 360 px screen, the total is 312 and step i
                    // adds 4 + 2i, so the width runs 4, 10, 18 and so on up to 304 at i=15, then
                    // 340 at i=16. The leftover 312 - 304 = 8 is not above 30, so userCount
                    // becomes 15 and realMargin is 8 / 15 = 0.
                    currentWidth = currentWidth + IMAGE_LENGTH + MIN_LEFT_MARGIN + DEFAULT_D * i;

                    if(currentWidth < TOTAL_WIDTH){
                        continue;
                    }else if(currentWidth == TOTAL_WIDTH){
                        userCount = i;
                        break;
                    }else{
                        //S=(n-1)(d-a)+na
                        //d=(s-na+a(n-1))/(n-1)
                        int remainLength = TOTAL_WIDTH - (currentWidth - (IMAGE_LENGTH + MIN_LEFT_MARGIN + DEFAULT_D * i));
                        // A leftover wider than one image keeps i avatars and gives the extra to
                        // the last one's margin; a smaller leftover drops to i - 1 avatars and
                        // spreads itself over all margins.
                        if(remainLength > IMAGE_LENGTH){
                            userCount = i;
                            realMarginLastOne = remainLength - IMAGE_LENGTH;
                        }else{
                            userCount = i-1;
                            realMargin = remainLength / userCount;
                        }
                        break;
                    }
                }

                //防止数据不足时越界
                if(userCount > mSportUserDtls.size()) userCount = mSportUserDtls.size();
                userImageLayout.setOnClickListener(this);
                // With right-to-left direction the first added avatar sits at the right end and
                // each later one to its left; negative right margins pull each over its neighbour,
                // and later children draw on top.
                ViewCompat.setLayoutDirection(newImageLayout, ViewCompat.LAYOUT_DIRECTION_RTL);//为了重叠叠加的效果

                for(int i =0;i<userCount;i++){

                    // The first avatar has no margin; avatar i gets -26dp + 2dp*i plus any spread
                    // leftover, so the overlap shrinks leftward. The last one uses
                    // realMarginLastOne when the leftover went there.
                    int currentMargin = i == 0 ?  0 : MIN_LEFT_MARGIN + DEFAULT_D * i;
                    currentMargin = currentMargin + ((realMargin == -1) ? 0 : realMargin);

                    // Users are taken from the end of the visible range back to the start, so
                    // mSportUserDtls.get(0) lands leftmost and is drawn on top.
                    SportUserListDto sportUserDto = mSportUserDtls.get(userCount - i -1);
                    RelativeLayout itemView = (RelativeLayout) LayoutInflater
                            .from(mContext)
                            .inflate(R.layout.layout_user_done_image, null, false);
                    ImageView userImageView = (ImageView) itemView.findViewById(R.id.user_image);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dip2px(mContext, 30),DisplayUtils.dip2px(mContext, 30));

                    if(i == userCount - 1 && realMarginLastOne != -1){ //设置最后一张的间距
                        lp.rightMargin = realMarginLastOne;
                    }else{
                        lp.rightMargin = currentMargin;
                    }
                    GlideUtil.loadRoundUserAvatar(getContext(), "",sportUserDto.getUrl(), userImageView);
                    newImageLayout.addView(itemView, lp);
                }
            }
        }

        private void bindApparatusData() {
            // The selected day is turned into a day within the stage plan before the equipment
            // request. The response's apparatusId strings are loaded directly as image URLs, and
            // old icons are removed before new ones are added. An empty or failed response hides
            // the section.
            int dayAtStageSport = trainingDao.getTrainingSportDay(selectDay,
                    trainingSportInfo.getStageCode());
            trainingService.getExerciseApparatus(
                    trainingSportInfo.getSportId(), dayAtStageSport, new ValidationHttpResponseHandler() {
                        @Override
                        public void onComplete(Result result) {
                            super.onComplete(result);

                            ArrayList<String> list = new ArrayList<String>();
                            if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result.getData());
                                    JSONArray jsonArray = jsonObject.optJSONArray("list");

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        list.add(jsonObject1.optString("apparatusId", ""));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (!Utils.isListEmpty(list)) {
                                apparatusDevicesLayout.setVisibility(View.VISIBLE);
                                apparatusLayout.removeAllViews();
                                for (String url : list) {
                                    LinearLayout itemView = (LinearLayout) LayoutInflater
                                            .from(mContext)
                                            .inflate(
                                                    R.layout.sport_exercise_devices_item,
                                                    null, false);
                                    ImageView iconImage = (ImageView) itemView
                                            .findViewById(R.id.devices_image);
                                    GlideUtil.loadCommonImage(mContext, url,0, iconImage);
                                    apparatusLayout.addView(itemView);
                                }
                            } else {
                                apparatusDevicesLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        }

        @Override
        public void onClick(View v) {
            // Tapping the avatar strip logs an event and opens the tag page of the plan's first
            // label; with no labels nothing opens.
            CustomEventUtil.onEvent(v.getContext(),"训练详情_打卡队列5_3_1");
            List<LabelVO> lableList = trainingSportInfo.getLabelVO();
            if (!Utils.isListEmpty(lableList)){
                TagDetailActivity.launchActivity(TrainingSportDetailActivity.this,lableList.get(0).getId());
            }
        }

        /**
         * Stops the gallery and releases the bindings made in the constructor; onDestroy calls it.
         */
        public void destroy() {
            sportVideoGallery.destroy();
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        // Tear-down mirrors onBackPressed and also releases the music manager when one was
        // created; contentHolder goes first so the gallery stops before the views are released.
        if(contentHolder != null){
            contentHolder.destroy();
        }
        thinDownloadManager.cancelAll();
        if (musicDownloadManager != null) {
            musicDownloadManager.release();
        }
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
