/*
 * Shows the user's exercise task for today in the slimming plan. It covers the stage name and day
 * counter, progress through today's exercises, the extra training programs the user has joined,
 * today's step totals, a period-mode switch and a button to claim a bean reward. Each resume
 * reloads the scheme, current stage and day task from the slim DAO, then fills the exercise card
 * and the period-mode card. If there is no scheme, it posts a refresh event on the RxBus instead.
 * The fields userSchemaStage, userDayTask, stageCode and taskCode are set during that reload and
 * are later read by the click handler, the switch listener and the reward request.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.SchemaStageModel;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.pedometer.PedometerActivity;
import com.callelia.fitness.ui.slim.exercise.StageSportListActivity;
import com.callelia.fitness.ui.slim.exercise.TrainingSportDetailActivity;
import com.callelia.fitness.ui.slim.exercise.TrainingSportListActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.SwitchButton;
import com.callelia.fitness.view.dialog.MstageBeginDialog;
import com.callelia.fitness.view.dialog.MstageEndDialog;
import com.callelia.fitness.view.dialog.MstageOverDialog;
import com.callelia.fitness.view.popupwindow.ExerciseSportRewardActivityDialog;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every clickable view in the card, so all taps are routed through
 * one switch on the view id in onClick.
 */
public class SlimExerciseFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "SLIM_EXERCISE_FRAGMENT";

    ISlimService slimService;

    ISlimDao slimDao;

    @BindView(R.id.slim_task_exercise_stage_layout)
    RelativeLayout slimTaskExerciseStageLayout;

    @BindView(R.id.slim_task_exercise_stage_text)
    TextView mExerciseStageTextView;

    @BindView(R.id.slim_task_exercise_day_text)
    TextView mExerciseDayCounTextView;

    @BindView(R.id.slim_task_exercise_count_textview)
    TextView mExerciseDoneCounTextView;

    @BindView(R.id.slim_task_exercise_progressbar)
    ProgressBar mExerciseProgressBar;

    @BindView(R.id.slim_task_exercise_stage_add_button)
    ImageButton mExerciseStageAddButton;

    @BindView(R.id.slim_task_exercise_bg_imageView)
    ImageView mExerciseBackgroudImageView;

    @BindView(R.id.slim_task_exercise_make_sbean_button)
    Button makeSbeanButton;//领取赏豆

    @BindView(R.id.exercise_sbean_text)
    TextView sbeanTextView;//赏豆值

    @BindView(R.id.exercise_done_text)
    TextView doneTextView;

    @BindView(R.id.make_sbean_layout)
    RelativeLayout makeSbeanLayout;

    @BindView(R.id.add_more_personal_exercise_btn)
    ImageButton addMorePersonalExerciseBtn;

    @BindView(R.id.dotted_line)
    ImageView dottedLine;

    @BindView(R.id.training_layout)
    LinearLayout trainingLayout;

    @BindView(R.id.slim_exercise_mstage_layout)
    CardView mstageLayout;

    @BindView(R.id.slim_exercise_mstage_switchbutton)
    SwitchButton mstageSwitchButon;

    @BindView(R.id.slim_exercise_running_layout)
    RelativeLayout runningLayout;//轻加计步

    @BindView(R.id.exercise_step_distance_textview)
    TextView mStepDistanceTextview;//轻加计步-公里

    @BindView(R.id.exercise_step_count_textview)
    TextView mStepCountTextview;//轻加计步-步数

    /**
     * Null means the user has no slimming scheme; its ussId is sent with the reward request.
     */
    private UserSlimSchemaModel userSlimSchema;

    /**
     * Today's task record; its process number, completion flag and reward flag decide what the
     * exercise card shows.
     */
    private UserDayTaskModel userDayTask;

    private UserSchemaStageModel upgradeSchemaStage;

    private int remainingDays;

    private int stageDay;

    /**
     * Current stage code, used both as a string id and as an int when looking up the stage's sport
     * info.
     */
    private int stageCode;

    /**
     * Today's task code, sent with the reward request.
     */
    private int taskCode;

    private IFindService findService;

    private boolean isMstage;

    /**
     * Shared between the reload path and the switch listener; the listener checks it for null
     * before writing period dates.
     */
    UserSchemaStageModel userSchemaStage;

    private IFindDao     findDao;
    private UserModel    currentUser;

    public static SlimExerciseFragment newInstance() {

        SlimExerciseFragment fragment = new SlimExerciseFragment();

        return fragment;
    }

    /**
     * Reloads from the database on every resume, so values changed while another screen was open
     * appear when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        initTodayTask();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void init() {

        // Renders the dotted line in software, since dash effects on shape drawables may not draw
        // as dashes under hardware acceleration.
        dottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Reloading in initTodayTask reads these DAOs and services, so init must have run before
        // the first resume.
        this.slimDao = super.applicationEx.getUserDaoHelper().getSlimDao();
        this.slimService = super.applicationEx.getServiceHelper().getSlimService();
        this.findService = super.applicationEx.getServiceHelper().getFindService();
        this.findDao = super.applicationEx.getUserDaoHelper().getFindDao();
    }

    private void initTodayTask() {
        currentUser = applicationEx.getCurrentUser();

        // The stage and the day task are fetched before initExerciseTask runs, because it reads
        // userDayTask and stageCode. When a scheme exists, a current stage and a day task are
        // expected to exist too.
        userSlimSchema = slimDao.getUserSlimSchema();
        if (userSlimSchema != null) {
            userSchemaStage = slimDao.getCurrentUserSchemaStage();
            stageCode = userSchemaStage.getStageCode();
            userDayTask = slimDao.getUserDayTask(applicationEx);
            taskCode = userDayTask.getTaskCode();

            initExerciseTask();
            initMstage();
        } else {
            // With no scheme nothing is drawn; the event tag asks subscribers to refresh the
            // user's slimming data.
            RxBus.getDefault().post(true, "EVENT_REFRESHUSERSLIM");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_slim_exercise;
    }

    @Override
    public void setListener() {
        slimTaskExerciseStageLayout.setOnClickListener(this);
        mExerciseStageAddButton.setOnClickListener(this);
        addMorePersonalExerciseBtn.setOnClickListener(this);
        runningLayout.setOnClickListener(this);

        // The switch is the only view with a checked-change listener; every other view reports to
        // onClick.
        mstageSwitchButon.setOnCheckedChangeListener(mstageOnChangedListener);
        makeSbeanButton.setOnClickListener(this);
    }

    /**
     * 姨妈模式开关
     */
    private CompoundButton.OnCheckedChangeListener mstageOnChangedListener = new CompoundButton.OnCheckedChangeListener() {

        // In each branch the stage record is saved locally before a dialog is shown.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            CustomEventUtil.onEvent(getActivity(), "切换姨妈模式5.0");
            // A checked switch means period mode is off. Unchecking sets the period window: the
            // local end is nine days ahead, and the server call on confirm sends the same date.
            if (isChecked) {
                // Clearing the dates to null and the times to 0 gives the state that initMstage
                // reads as "off": an empty end date keeps the switch checked.
                if (userSchemaStage != null) {
                    userSchemaStage.setMensStartDate(null);
                    userSchemaStage.setMensEndDate(null);
                    userSchemaStage.setMensStartTime(0);
                    userSchemaStage.setMensEndTime(0);
                    slimDao.updateUserSchemaStage(userSchemaStage);
                    MstageEndDialog mstageEndDialog = new MstageEndDialog(getActivity());
                    mstageEndDialog.show();
                }
            } else {
                if (userSchemaStage != null) {
                    // The start is today and the end is nine days later, stored both as date
                    // strings and as millisecond times. initMstage compares today with this end
                    // date to end the mode by itself.
                    userSchemaStage.setMensStartDate(DateUtils.getCurrentDate());
                    userSchemaStage.setMensEndDate(DateUtils.getSpecifiedDateAfterDay(new Date(), 9));
                    userSchemaStage.setMensStartTime(DateUtils.getCurrentLong());
                    userSchemaStage.setMensEndTime(DateUtils.getSpecifiedTimeAfterDay(new Date(), 9));
                    slimDao.updateUserSchemaStage(userSchemaStage);
                    final MstageBeginDialog mstageBeginDialog = new MstageBeginDialog(getActivity());
                    // The server is told only when the user confirms; the local record was already
                    // saved above.
                    mstageBeginDialog.setOnPositiveListener(v -> {

                        mstageBeginDialog.dismiss();
                        slimService.updateMstageTime(getActivity(),
                                new ValidationHttpResponseHandler(),
                                DateUtils.getCurrentDate(),
                                DateUtils.getSpecifiedDateAfterDay(new Date(), 9));
                        // Builds the sport info by hand, with stage code 7 and the period-yoga
                        // stage name, instead of loading it through the DAO, and opens its detail
                        // page.
                        TrainingSportInfoModel trainingSportInfoModel = new TrainingSportInfoModel();
                        trainingSportInfoModel.setSportId("7");
                        trainingSportInfoModel.setSportType("P");
                        trainingSportInfoModel.setStageCode(7);
                        trainingSportInfoModel.setSportName("经期瑜伽阶段");
                        TrainingSportDetailActivity.launchActivity(getActivity(), trainingSportInfoModel, true);

                    });
                    mstageBeginDialog.show();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.slim_task_exercise_stage_layout:
                //运动任务
                CustomEventUtil.onEvent(getActivity(), "运动任务");
                // The stage code is passed twice: as the string id and as the numeric stage.
                TrainingSportInfoModel trainingSportInfoModel = slimDao.getTrainingSportInfo("" + stageCode, stageCode);
                TrainingSportDetailActivity.launchActivity(getActivity(), trainingSportInfoModel, true);
                break;
            case R.id.slim_task_exercise_stage_add_button:
                CustomEventUtil.onEvent(getActivity(), "任务阶段列表");
                StageSportListActivity.launchActivity(getActivity(), userDayTask);
                break;
            case R.id.slim_task_exercise_make_sbean_button:
                //领取赏豆
                getTaskReward(2);

                break;
            case R.id.slim_exercise_running_layout://轻加计步
                // The pedometer opens only when Utils.isLogin returns true.
                if(Utils.isLogin(getActivity())){
                    CustomEventUtil.onEvent(getActivity(), "轻加计步5.0");
                    Utils.jumpUI(getActivity(), PedometerActivity.class, false, false);
                }

                break;
            case R.id.add_more_personal_exercise_btn:
                CustomEventUtil.onEvent(getActivity(), "发现拓展训练");
                TrainingSportListActivity.launchActivityForPersonal(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Fills the step card from the "state" shared preferences. It returns early if either view is
     * not bound yet.
     */
    public void initStepTask() {

        /**
         * 计步相关初始化数据
         */
        if (mStepCountTextview == null || mStepDistanceTextview == null) {
            return;
        }
        int allSteps = 0;
        float allDistance = 0;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences state = mActivity.getSharedPreferences("state", 0);
        if (!StringUtils.isEmpty(state.getString("sportDate", ""))) {
            String sportDate = state.getString("sportDate", "");
            // Stored totals count only if their sportDate equals today's date as yyyy-MM-dd;
            // otherwise 0 steps and 0 km are shown, so an earlier day's totals never appear.
            if (sportDate.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
                allSteps = state.getInt("steps", 0);
                allDistance = state.getFloat("distance", 0.0f);
            }
        }

        mStepCountTextview.setText("" + allSteps);//步数

        if (allDistance > 0) {
            // Adding 0.000001 as a double makes the string long enough for substring(0, 5). Without
            // it, 2.0f prints as "2.0", which is too short and throws. With it, 2.0f gives "2.000001" and
            // shows "2.000", and 12.345f shows "12.34". Values of 100 or more keep one fewer
            // decimal, so 123.45 shows "123.4".
            mStepDistanceTextview.setText(Html.fromHtml((allDistance + 0.000001 + "").substring(0, 5) + "公里"));//公里
        } else {
            // Zero or negative distance shows a fixed "0公里".
            mStepDistanceTextview.setText(Html.fromHtml("0公里"));
        }
    }

    private void initExerciseTask() {
        // Re-reads the current stage so the day and the totals below use the latest stored values.
        userSchemaStage = slimDao.getCurrentUserSchemaStage();
        int currentDay = 0;
        // Stages 1 and 2 take the day from the task itself. Later stages count days from the first
        // stage's start time to now, across years.
        if (userSchemaStage.getStageCode() <= 2) {
            currentDay = userDayTask.getExerciseDay();
        } else {
            currentDay = DateUtils.getDaysOfTwoAcrossYear(userSchemaStage.getFirstStageStartTime(), DateUtils.getCurrentLong());
        }
        TrainingSportInfoModel trainingSportInfoModel = slimDao.getTrainingSportInfo("" + stageCode, stageCode);
        // The record for the stage's sport and today's task code has its order overwritten with
        // the task's process number and saved, so the record follows the day task.
        TrainingSportRecordModel trainingSportRecord = slimDao.getTrainingSportRecord(trainingSportInfoModel, userDayTask.getTaskCode());

        int newExerciseProcessNo = userDayTask.getExerciseProcessNo();
        trainingSportRecord.setOrder(newExerciseProcessNo);
        slimDao.updateTrainingSportRecord(trainingSportRecord);
        // The total is the number of sports listed for this stage on this day.
        int slimTotalOrder = applicationEx.getStageTrainingDaoHelper().getTrainingSportDao().getCountOfTrainingSport(stageCode, currentDay);
        // The ratio from DoubleUtil.div is scaled by 100 and truncated to an int. If div returns
        // 0.43 for 3 of 7, the bar shows 43.
        int progress = (int) (DoubleUtil.div((double) newExerciseProcessNo, (double) slimTotalOrder, 2) * 100);

        String trainingProcess = "今日" + newExerciseProcessNo + "/" + slimTotalOrder + "个";
        mExerciseDoneCounTextView.setText(Html.fromHtml(trainingProcess));
        mExerciseProgressBar.setProgress(progress);

        SchemaStageModel schemaStageModel = slimDao.getSchemaStageByCode(stageCode);
        mExerciseStageTextView.setText(schemaStageModel.getStageName());
        stageDay = userSchemaStage.getStageDayNo();
        remainingDays = userSchemaStage.getStageRemainingDays();
        // Stage 1 lasts three days. While the task is not yet effective (isEffective 0), the next
        // day is shown, capped at 3: stageDay 1 shows "2/3天" and stageDay 5 shows "3/3天". An
        // effective task shows stageDay as it is, and a day of 0 is shown as 1.
        if (userSchemaStage.getStageCode() == 1) {
            String day = "";
            if (userDayTask.getIsEffective() == 0) {
                if (stageDay > 2) {
                    day = "3";
                } else {
                    day = (stageDay + 1) + "";
                }
            } else {
                day = stageDay + "";
            }
            if (day.equals("0")) {
                day = "1";
            }
            mExerciseDayCounTextView.setText(day + "/3天");
        } else if (userSchemaStage.getStageCode() == 2) {
            String day = "";
            if (userDayTask.getIsEffective() == 0) {
                if (stageDay > 3) {
                    day = "4";
                } else {
                    day = (stageDay + 1) + "";
                }
            } else {
                day = stageDay + "";
            }
            if (day.equals("0")) {
                day = "1";
            }
            mExerciseDayCounTextView.setText(day + "/4天");
        } else {

            // Later stages show the stored day number over the stage's total days, with no
            // adjustment.
            stageDay = userSchemaStage.getStageDayNo();
            int totalDay = userSchemaStage.getTotalDay();
            mExerciseDayCounTextView.setText(stageDay + "/" + totalDay + "天");
            mExerciseDayCounTextView.setText(stageDay + "/" + totalDay + "天");
        }

        // The card background is the title picture of the current stage's sport.
        GlideUtil.loadCommonImage(getActivity(), trainingSportInfoModel.getTitlePicUrl(), 0, mExerciseBackgroudImageView);

        // The rows for joined programs are rebuilt on each reload.
        List<TrainingSportInfoModel> joinList = slimDao.getJoinTrainingSportList();
        initTrainingSport(joinList);
        //判断领取状态，和赏豆值
        if (userDayTask.getExerciseComplete() == 1) {

            this.makeSbeanLayout.setVisibility(View.GONE);
            this.sbeanTextView.setVisibility(View.VISIBLE);
            this.doneTextView.setVisibility(View.GONE);


        } else {//还没有领取该赏豆
            if (userDayTask.getExerciseReward() == 1) {
                this.makeSbeanLayout.setVisibility(View.VISIBLE);
                this.sbeanTextView.setVisibility(View.VISIBLE);
                this.doneTextView.setVisibility(View.GONE);
            } else {
                this.makeSbeanLayout.setVisibility(View.GONE);
                this.sbeanTextView.setVisibility(View.GONE);
                this.doneTextView.setVisibility(View.VISIBLE);
            }
        }
    }


    private void initTrainingSport(List<TrainingSportInfoModel> joinList) {

        // Clearing first stops repeated resumes from stacking duplicate rows. When
        // Utils.isListEmpty reports the list empty, the layout stays empty.
        trainingLayout.removeAllViews();
        if (!Utils.isListEmpty(joinList)) {
            LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every row except the last gets a 10dp bottom margin; the last is added with default
            // layout params.
            llparams.setMargins(0, 0, 0, DisplayUtils.dip2px(getActivity(), 10));

            int num = joinList.size();
            for (int i = 0; i < num; i++) {

                final TrainingSportInfoModel trainingSportInfoModel = joinList.get(i);

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_slim_training_item, null, false);
                TextView exerciseNameTextView = (TextView) view.findViewById(R.id.individual_sport_item_exercise_name);
                ImageView exerciseImageView = (ImageView) view.findViewById(R.id.individual_sport_item_image);
                TextView exerciseDayTextView = (TextView) view.findViewById(R.id.slim_task_exercise_day_text);

                // Each program's record is looked up with task code 0, not today's task code; its
                // day is shown over the program's total days.
                TrainingSportRecordModel trainingSportRecord = slimDao.getTrainingSportRecord(trainingSportInfoModel, 0);

                GlideUtil.loadBanners(getActivity(), trainingSportInfoModel.getListPicUrl(), exerciseImageView);
                exerciseNameTextView.setText(trainingSportInfoModel.getSportName());
                exerciseDayTextView.setText(trainingSportRecord.getDay() + "/" + trainingSportInfoModel.getTotalDay() + "天");

                // The row opens the detail page of its own program; the final local is captured by
                // the lambda.
                view.setOnClickListener(view1 -> {
                    CustomEventUtil.onEvent(getActivity(), "拓展训练");
                    TrainingSportDetailActivity.launchActivity(mActivity, trainingSportInfoModel, true);
                });

                if (i != num - 1) {
                    trainingLayout.addView(view, llparams);
                } else {
                    trainingLayout.addView(view);
                }
                view.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 初始化姨妈模式
     */
    private void initMstage() {
        // Users whose gender is "男" never see the period card.
        if (currentUser.getGender().equals("男")) {
            mstageLayout.setVisibility(View.GONE);
        } else {
            mstageLayout.setVisibility(View.VISIBLE);
            // No end date means the mode is off, so the switch is checked.
            if (StringUtils.isEmpty(userSchemaStage.getMensEndDate())) {
                mstageSwitchButon.setCheckByCode(true);
            } else {
                // When DateUtils.compareDates(today, end) returns true, the period is treated as
                // over. The dates are cleared locally, the switch is checked, the server is sent
                // empty dates and the over dialog is shown. Because the dates are cleared, later
                // resumes take the empty-date branch, so this dialog appears once per period.
                if (DateUtils.compareDates(DateUtils.getCurrentDate(), userSchemaStage.getMensEndDate())) {
                    userSchemaStage.setMensStartDate(null);
                    userSchemaStage.setMensEndDate(null);
                    userSchemaStage.setMensStartTime(0);
                    userSchemaStage.setMensEndTime(0);
                    slimDao.updateUserSchemaStage(userSchemaStage);
                    mstageSwitchButon.setCheckByCode(true);

                    slimService.updateMstageTime(getActivity(),
                            new ValidationHttpResponseHandler(),
                            "",
                            "");
                    MstageOverDialog mstageOverDialog = new MstageOverDialog(getActivity());
                    mstageOverDialog.show();
                } else {
                    mstageSwitchButon.setCheckByCode(false);
                }
            }
        }
    }

    /**
     * 领取任务
     *
     * @param version 任务类型
     */
    private void getTaskReward(final int version) {

        // Both callbacks dismiss the progress dialog that is shown just before the request is
        // sent.
        ValidationHttpResponseHandler getTaskRewardHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int errorCode, String errorMsg, String responseString) {
                super.onFailure(errorCode, errorMsg, responseString);
                dismissProgressDialog();
                // For this code the reward counts as already claimed. The local flag is cleared
                // and saved, and the done state is shown so the button is not offered again. A
                // toast shows errorMsg for every failure.
                if (errorCode == 101020) {
                    // 当前用户已存在此任务领取
                    userDayTask.setExerciseReward(0);
                    slimDao.updateUserDayTask(userDayTask);
                    makeSbeanLayout.setVisibility(View.GONE);
                    sbeanTextView.setVisibility(View.GONE);
                    doneTextView.setVisibility(View.VISIBLE);
                }
                Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(Result result) {

                super.onComplete(result);
                dismissProgressDialog();
                // Only OK results update anything; other results just dismiss the dialog.
                if (result.OK()) {

                    int experience = 0;
                    int gold = 0;

                    int addexperience = 0;
                    int addgold = 0;

                    try {

                        // The totals for experience and gold are saved to the user, and the added
                        // amounts go to the popup. If parsing fails, the user record is not
                        // updated, but the flag is still cleared and the popup opens with the
                        // added values left at 0.
                        JSONObject jb = new JSONObject(result.getData());
                        experience = jb.getInt("experience");
                        gold = jb.getInt("gold");

                        addexperience = jb.getInt("addexperience");
                        addgold = jb.getInt("addgold");

                        currentUser.setExperience(experience);
                        currentUser.setGold(gold);
                        applicationEx.getDBService().updateUser(currentUser);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The card itself is not changed here. It updates when the fragment resumes
                    // after the popup activity closes, because onResume reloads the saved day
                    // task.
                    userDayTask.setExerciseReward(0);
                    showSportRewardWindow(addgold, addexperience);

                    slimDao.updateUserDayTask(userDayTask);
                }

            }
        };

        this.showProgressDialog("领取中");

        // The request carries the type, today's task code, the scheme's ussId and the current
        // stage code.
        slimService.getTaskReward(getActivity(), getTaskRewardHandler, version, taskCode, userSlimSchema.getUssId(), userSchemaStage.getStageCode());
    }


    /**
     * The first argument goes to the "gold" extra and the second to "exp"; getTaskReward passes
     * the added gold first, then the added experience.
     */
    private void showSportRewardWindow(int sbeanvalue, int starvalue) {
        Intent intent = new Intent();
        intent.putExtra("gold", sbeanvalue);
        intent.putExtra("exp", starvalue);
        intent.setClass(getActivity(), ExerciseSportRewardActivityDialog.class);
        startActivity(intent);
    }

}
