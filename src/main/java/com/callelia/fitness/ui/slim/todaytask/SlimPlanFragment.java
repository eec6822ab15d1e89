/*
 * Shows the user's slimming-plan status screen: a zoomable header with weight lost, days kept,
 * days left and the stage name, above an area filled with one of several status fragments. init
 * registers the fragment on RxBus, builds the header and calls initUserStage. initUserStage reads
 * the schema and current stage from ISlimDao and asks ISlimService whether the stage should move
 * on. It then routes to isUpgradeStage or isCompleteTarget, which pick the status fragment through
 * showStatusView or call initDayTask to load, create and upload today's task. The period flag
 * isMstage is shared state set by initMstage and switchMstage and read by initDayTask.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.SchemaStageModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.ui.my.goldcenter.IncomeGoldActivity;
import com.callelia.fitness.ui.my.slimplan.MySimPlanActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.animation.Rotate3dAnimation;
import com.callelia.fitness.view.dialog.MstageBeginDialog;
import com.callelia.fitness.view.dialog.MstageEndDialog;
import com.callelia.fitness.view.dialog.MstageOverDialog;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计划状态页面
 */
public class SlimPlanFragment extends BaseFragment implements View.OnClickListener{

    public static final String FRAGMENT_TAG = "SLIM_PLAN_FRAGMENT";
    /**
     * RxBus tag that refreshUserStage listens on; posting a Boolean with this tag reruns
     * initUserStage.
     */
    public static final String TAG_EVENT_REFRESHUSERSTAGE = "EVENT_REFRESHUSERSTAGE";

    /**
     * Scroll view with a zooming header; initScrollView hands it separately inflated head, zoom
     * and content views, so it must be bound before init runs.
     */
    @BindView(R.id.main_slim_registered_scrollview)
    PullToZoomScrollViewEx mRegisteredScrollView;

    ImageView mHeaderImageView; //头部图片
    Button mMakeSBeanButton; //赚取金币
    RelativeLayout mStageImageView; //阶段选择
    Button mMstageButton; //经期按钮
    TextView mStartDayTextView; //已坚持天数
    TextView mCurrentStageTextView; //当前阶段
    TextView mLoseWeightTextView; //已减体重
    TextView mLoseWeightDescribeTextView; //已减体重描述
    TextView mEndDayTextView; //阶段剩余天数

    /**
     * Period mode flag, true while a stored menstrual end date has not yet passed; initDayTask
     * reads it when it builds a new day task.
     */
    boolean isMstage = false; //是否为经期
    private int stageCode; //当前阶段
    /**
     * Stage code returned by ISlimService.upgradeSchemaStage; a value above stageCode makes
     * isUpgradeStage show the whole stage as complete.
     */
    private int upgradeStageCode; //应该达到的阶段
    /**
     * Day number taken from the stored stage; for stages other than 1 and 2 it is overwritten with
     * the days since the first stage started.
     */
    private int stageDay; //当前阶段坚持了多少天
    private int remainingDays; //当前阶段剩余天数
    private int taskCode; //挑战ID
    private double lossWeight; //已减体重（斤）

    /**
     * Header backgrounds picked with Random.nextInt(3), which returns 0 to 2, so the array must
     * hold at least three entries.
     */
    private int[] slimBgArray = new int[]{R.drawable.bg_slim_scrollview_header1, R.drawable.bg_slim_scrollview_header2, R.drawable.bg_slim_scrollview_header3};

    private UserSlimSchemaModel userSlimSchema;
    UserSchemaStageModel userSchemaStage;
    private UserSchemaStageModel upgradeSchemaStage;

    private UserDayTaskModel userDayTask;

    private UserModel currentUser;

    ISlimService slimService;
    ISlimDao slimDao;
    private IFindDao findDao;
    public static SlimPlanFragment newInstance() {
        SlimPlanFragment fragment = new SlimPlanFragment();
        return fragment;
    }

    /**
     * The Boolean payload and the tag are ignored; every event rebuilds the header and the status
     * area from the database.
     */
    @RxBusReact(clazz = Boolean.class,tag = TAG_EVENT_REFRESHUSERSTAGE)
    public void refreshUserStage(boolean enable,String tag){

        initUserStage();

    }

    @Override
    public void onResume() {
        super.onResume();
        // mHeaderImageView is assigned in initScrollView, so init has to run before the first
        // resume; each resume then shows a fresh random header.
        int slimBgInt = new Random().nextInt(3);
        mHeaderImageView.setBackgroundResource(slimBgArray[slimBgInt]);
        mHeaderImageView.setImageResource(slimBgArray[slimBgInt]);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {

        // Pairs with the register call in init so the bus stops delivering refresh events to a
        // destroyed fragment.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_slim_plan;    }

    @Override
    public void init() {
        // initScrollView has to precede initUserStage because initUserStage writes into the header
        // views that initScrollView looks up.
        RxBus.getDefault().register(this);
        initScrollView();
        initUserStage();
    }

    /**
     * Handles the three header controls wired in initScrollView; whether the period button can be
     * clicked is set by initMstage and the stage checks.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            //赚取金币
            case R.id.main_slim_make_sbean_button:

                Utils.jumpUI(getActivity(), IncomeGoldActivity.class, false, false);

                break;

            //阶段选择
            case R.id.main_slim_stage_layout:

                Utils.jumpUI(getActivity(), MySimPlanActivity.class, false, false);

                break;
            //经期按钮
            case R.id.main_slim_mstage_Button:

                switchMstage();

                break;

            default:
                break;
        }

    }


    /**
     * 初始化自定义ScrollView
     */
    public void initScrollView() {


        // The three layouts are inflated without a parent because PullToZoomScrollViewEx receives
        // them through its setters below.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_slim_plan_head, null, false);
        View zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_slim_plan_zoom, null, false);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_slim_plan_content, null, false);

        // These controls live in the inflated head and zoom views, not in the fragment's own
        // layout, so they are looked up by hand.
        mHeaderImageView = (ImageView) zoomView.findViewById(R.id.header_img);
        mMakeSBeanButton = (Button) headView.findViewById(R.id.main_slim_make_sbean_button);
        mStageImageView = (RelativeLayout) headView.findViewById(R.id.main_slim_stage_layout);
        mStartDayTextView = (TextView) headView.findViewById(R.id.main_slim_startday_textview);
        mCurrentStageTextView = (TextView) headView.findViewById(R.id.main_slim_current_stage_textview);
        mLoseWeightTextView = (TextView) headView.findViewById(R.id.main_slim_lossweight_textview);
        mLoseWeightDescribeTextView = (TextView) headView.findViewById(R.id.main_slim_lossweight_describe_textview);
        mMstageButton = (Button) headView.findViewById(R.id.main_slim_mstage_Button);
        mEndDayTextView = (TextView) headView.findViewById(R.id.main_slim_endday_textview);

        mStageImageView.setOnClickListener(this);
        mMakeSBeanButton.setOnClickListener(this);
        mMstageButton.setOnClickListener(this);


        mRegisteredScrollView.setHeaderView(headView);
        mRegisteredScrollView.setZoomView(zoomView);
        mRegisteredScrollView.setScrollContentView(contentView);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // Header height is three quarters of the screen width: for a 1080-pixel screen, 9 * (1080
        // / 12.0) = 810 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, (int) (9 * (screenWidth / 12.0f)));
        mRegisteredScrollView.setHeaderLayoutParams(params);

        int slimBgInt = new Random().nextInt(3);
        mHeaderImageView.setBackgroundResource(slimBgArray[slimBgInt]);
        mHeaderImageView.setImageResource(slimBgArray[slimBgInt]);

    }


    /**
     * 初始化用户阶段
     */
    public void initUserStage() {

        // initMstage, initDayTask, switchMstage and the upload handler use the fields set here, so
        // this method must run at least once before them.
        currentUser = applicationEx.getCurrentUser();

        slimDao = applicationEx.getDaoHelper().getSlimDao();
        slimService = applicationEx.getServiceHelper().getSlimService();
        findDao = applicationEx.getDaoHelper().getFindDao();

        userSlimSchema = slimDao.getUserSlimSchema();
        userSchemaStage = slimDao.getCurrentUserSchemaStage();

        //如果用户当前Schema为空
        if(userSlimSchema == null || userSchemaStage == null) {

            // With no schema or no current stage the method stops before touching any view,
            // leaving the header and status area as they were.
            return;

        }

        // Read before the routing below: a null day task sends a user in a stage above 1 who has
        // reached the target to isCompleteTarget.
        userDayTask = slimDao.getUserDayTask();

        stageCode = userSchemaStage.getStageCode(); //当前Code
        // The service decides from schema, stage and user whether the stage should move on; only
        // the returned stage code is kept, for comparison with stageCode.
        upgradeSchemaStage = slimService.upgradeSchemaStage(userSlimSchema, userSchemaStage, currentUser); //此刻是否升级
        upgradeStageCode = upgradeSchemaStage.getStageCode();

        SchemaStageModel schemaStageModel = slimDao.getSchemaStageByCode(stageCode);//当前Stage

        double firstStartWeight = userSlimSchema.getInitWeight(); //初始体重
        double currentWeight = userSlimSchema.getCurrentWeight(); //当前体重
        double targetWeight = userSlimSchema.getTargetWeight(); //目标体重

        // Start weight minus current weight, doubled and rounded to one decimal for display in 斤.
        // Example: 60.0 and 58.3 give 1.7, doubled 3.4. A gain gives a negative value, shown below
        // as its absolute value with a different caption.
        lossWeight = DoubleUtil.round((firstStartWeight - currentWeight)*2, 1);
        if(lossWeight >= 0) {

            // The nested small tags shrink the unit sign next to the number.
            mLoseWeightTextView.setText(Html.fromHtml(lossWeight + "<small><small><small><small>斤</small></small></small></small>"));
            mLoseWeightDescribeTextView.setText("成功瘦身");

        } else {

            mLoseWeightTextView.setText(Html.fromHtml((-lossWeight) + "<small><small><small><small>斤</small></small></small></small>"));
            mLoseWeightDescribeTextView.setText("你又胖了");

        }

        stageDay = userSchemaStage.getStageDayNo();
        remainingDays = userSchemaStage.getStageRemainingDays();

        String d = "";
        String endDayMsg = "";

        // Stages 1 and 2 count a seven-day stage: the day shown is stageDay + 1 capped at 7, and
        // the days left are 7 minus that. Example: stageDay 3 shows day 4 with 3 left; stageDay 6
        // or more shows day 7 with 0 left.
        if(userSchemaStage.getStageCode() == 1 || userSchemaStage.getStageCode() == 2) { //阶段1和2

            if(stageDay > 6) {

                d = "7";
                endDayMsg = "0";

            } else {

                d = stageDay + 1 + "";
                if((7-(stageDay+1)) < 0) {

                    endDayMsg = "0";

                } else {

                    endDayMsg = 7-(stageDay+1) + "";

                }

            }

            mStartDayTextView.setText(Html.fromHtml(d + "<small><small><small>天</small></small></small>"));

        } else {

            //阶段数字
            stageDay = DateUtils.getDaysOfTwoAcrossYear(userSchemaStage.getFirstStageStartTime(), DateUtils.getCurrentLong());
            // From stage 3 on, the count runs from the first stage start to now and can pass 99,
            // so three-digit counts switch to a smaller text size to fit.
            if(stageDay > 99) {

                mStartDayTextView.setTextSize(20);

            }
            d = stageDay + "";
            mStartDayTextView.setText(Html.fromHtml(d + "<small><small><small>天</small></small></small>"));

            //剩余天数
            if(stageCode == 6) {

                // Stage 6 has no end, so the word 无 is shown without a unit; the check after this
                // block keys on that exact string.
                endDayMsg = "无";
                mEndDayTextView.setText(endDayMsg);

            } else {

                // Days left are counted from now to the stored stage end time.
                remainingDays = DateUtils.getDaysOfTwoAcrossYear(DateUtils.getCurrentLong(), userSchemaStage.getStageEndTime());
                mEndDayTextView.setText("" + remainingDays);
                endDayMsg = remainingDays + "";

            }

        }

        // Every other case gets the 天 unit appended, overwriting the plain number set above.
        if(!"无".equals(endDayMsg)) {
            mEndDayTextView.setText(Html.fromHtml(endDayMsg + "<small><small><small><small>天</small></small></small></small>"));
        }

        mCurrentStageTextView.setText(schemaStageModel.getStageName());

        // Runs before the stage checks because initDayTask reads isMstage. It also reads
        // userSchemaStage and sets the icon on the stage label.
        initMstage(); //经期开启判断


        // If the target weight is reached, stage 1 still goes through the stage check, and later
        // stages show the challenge-complete screen only while today's task is absent. Otherwise
        // the stage check chooses between a stage-complete screen and today's tasks.
        if(currentWeight <= targetWeight) { //当前体重达到或小于目标体重

            if(stageCode == 1) { //如果当前为第一阶段

                isUpgradeStage(); //阶段升级处理

            } else {

                if(userDayTask == null) { //未采集体重

                    isCompleteTarget(); //闯关完成处理


                } else { //已采集体重

                    isUpgradeStage(); //阶段升级处理

                }

            }

        } else { //未达到目标体重

            isUpgradeStage(); //阶段升级处理

        }

    }

    /**
     * 经期处理
     */
    private void initMstage() {

        // Only the exact value 男 hides the button; INVISIBLE keeps its space in the layout, and
        // any other gender value shows it.
        if(currentUser.getGender().equals("男")) {

            mMstageButton.setVisibility(View.INVISIBLE);

        } else {

            mMstageButton.setVisibility(View.VISIBLE);

        }

        // An empty end date means period mode is off.
        if(StringUtils.isEmpty(userSchemaStage.getMensEndDate())) { //经期关闭时

            isMstage = false;

            mMstageButton.setBackgroundResource(R.drawable.switch_button_mstage_off);
            mCurrentStageTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.icon_slim_stage_normal);

        } else { //经期开启时

            // When compareDates returns true for today and the stored end date, the period is
            // treated as over: the stage is cleared locally and on the server, and
            // MstageOverDialog is shown.
            if(DateUtils.compareDates(DateUtils.getCurrentDate(), userSchemaStage.getMensEndDate())) { //如果大于结束日，经期关闭

                // Both dates and both times are cleared, since an empty end date is what marks
                // period mode as off on the next load.
                userSchemaStage.setMensStartDate(null);
                userSchemaStage.setMensEndDate(null);
                userSchemaStage.setMensStartTime(0);
                userSchemaStage.setMensEndTime(0);

                slimDao.updateUserSchemaStage(userSchemaStage);

                // Empty strings send a cleared period to the server, the same call switchMstage
                // makes when the user ends it.
                slimService.updateMstageTime(getActivity(), new ValidationHttpResponseHandler(), "", "");

                // The rotation and icon swap run after 300 ms, and isMstage is set to false only
                // inside this posted block.
                mStageImageView.postDelayed(() -> {
                    Rotate3dAnimation.applyRotation(mStageImageView);

                    mMstageButton.setBackgroundResource(R.drawable.switch_button_mstage_off);
                    mCurrentStageTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.icon_slim_stage_normal);
                    isMstage = false;
                }, 300);

                new MstageOverDialog(getActivity()).show(); //显示弹框

            } else {

                isMstage = true;

                mMstageButton.setBackgroundResource(R.drawable.switch_button_mstage_on);
                mCurrentStageTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.icon_slim_stage_mstage);

            }



        }

    }

    /**
     * 阶段升级处理
     */
    private void isUpgradeStage() {

        // Equal codes mean no move is due. Stages 3, 4 and 5 also have an end date, and once
        // compareDates reports it reached, the stage-time screen replaces the tasks and the period
        // button is disabled.
        if(stageCode == upgradeStageCode) { //正常阶段

            if(stageCode == 3 || stageCode == 4 || stageCode == 5) {

                String currentDate = DateUtils.getCurrentDate();
                String stageEndDate = userSchemaStage.getStageEndDate();

                if(DateUtils.compareDates(currentDate, stageEndDate)) { //时间已过，闯关完成

                    showStatusView(CompleteStageTimeFragment.newInstance(), "COMPLETE_STAGETIME_FRAGMENT");

                    mMstageButton.setClickable(false);

                } else { //阶段正常

                    mMstageButton.setClickable(true);

                    initDayTask();

                }

            } else {

                mMstageButton.setClickable(true);

                initDayTask();

            }

        } else {

            // A higher upgrade code shows the all-complete screen and disables the period button;
            // a lower one falls back to today's tasks.
            if(stageCode < upgradeStageCode) {

                showStatusView(CompleteStageAllFragment.newInstance(), "COMPLETE_STAGEALL_FRAGMENT");

                mMstageButton.setClickable(false);

            } else {

                mMstageButton.setClickable(true);

                initDayTask();

            }

        }

    }

    /**
     * 闯关完成处理
     */
    private void isCompleteTarget() {

        // Shows the challenge-complete screen and records today for the data center and the line
        // chart with stage code -100 and all flags 0. Each call passes new model objects to
        // findDao, and it runs again on every refresh that reaches this branch.
        showStatusView(CompleteTargetFragment.newInstance(), "COMPLETE_TARGET_FRAGMENT");

        DataCenterModel dataCenterModel = new DataCenterModel();
        // Day of month plus a yyyy-MM string place the data center entry; the chart entry below
        // uses the full yyyy-MM-dd date.
        dataCenterModel.setDay(DateUtils.getDayOfMonth(new Date()));
        dataCenterModel.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
        dataCenterModel.setIsMilestone(0);
        dataCenterModel.setIsRecord(0);
        dataCenterModel.setIsAchieveTarget(0);
        dataCenterModel.setStageCode(-100);

        findDao.saveDataCenterModel(dataCenterModel);

        LineChartModel lineChartModel = new LineChartModel();
        lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        lineChartModel.setIsMilestone(0);
        lineChartModel.setIsRecord(0);
        lineChartModel.setIsAchieveTarget(0);
        lineChartModel.setStageCode(-100);

        findDao.saveLineChartModel(lineChartModel, false);

        mMstageButton.setClickable(false);

    }

    /**
     * 初始化daytask
     */
    private void initDayTask() {

        // Set here as well as in isUpgradeStage, so every path into the task view leaves the
        // period button usable.
        mMstageButton.setClickable(true);

        // The task is read again here instead of relying on the copy loaded in initUserStage.
        userDayTask = slimDao.getUserDayTask(); //从数据库获取当日任务

        if(userDayTask == null) { //从数据库获取数据，如果为空

            // No task for today yet: build one for the current stage and user, mark the complete
            // and reward fields of all four parts as 1, and save it before it is uploaded below.
            userDayTask = new UserDayTaskModel();

            userDayTask.setStageServerId(userSchemaStage.getStageServerId()); //阶段SeverID
            userDayTask.setUserId(currentUser.getServerId());
            userDayTask.setTaskCode(DateUtils.getTodayTaskCode()); //挑战ID
            userDayTask.setStageCode(userSchemaStage.getStageCode()); //阶段Code

            // Relies on initMstage having set isMstage already; period mode stores 0 and normal
            // mode stores 1.
            if(isMstage) { //判断是否为经期

                userDayTask.setIsMstage(0);

            } else {

                userDayTask.setIsMstage(1);

            }

            //体重
            userDayTask.setWeightComplete(1);
            userDayTask.setWeightReward(1);

            //运动
            int exerciseDay = slimService.getExerciseSportDay(userSchemaStage, userDayTask.getIsMstage());
            // The exercise and recipe lookups take the period value already written to the task,
            // so setIsMstage has to come before them.
            userDayTask.setExerciseDay(exerciseDay); //运动天数
            userDayTask.setExerciseComplete(1);
            userDayTask.setExerciseReward(1);

            //饮食
            int recipeDay = slimService.getRecipeTypeAndDay(userSchemaStage, userDayTask.getIsMstage());
            int recipeTomorrowDay = slimService.getTomorrowRecipeTypeAndDay(userSchemaStage, userDayTask.getIsMstage());
            userDayTask.setRecipeDay(recipeDay);
            userDayTask.setRecipeTomorrowDay(recipeTomorrowDay);
            userDayTask.setRecipeComplete(1);
            userDayTask.setRecipeReward(1);

            //拍照
            userDayTask.setShowPhotoComplete(1);
            userDayTask.setShowPhotoReward(1);

            //日期相关
            userDayTask.setCreateTime(DateUtils.getCurrentLong()); //创建时间
            userDayTask.setCreateDate(DateUtils.getCurrentDate()); //创建日期

            slimDao.saveUserDayTask(userDayTask);

        }

        taskCode = userDayTask.getTaskCode(); //获取挑战ID

        // Recomputes the day texts with the same rules as initUserStage; startDay is kept so it
        // can be published at the end.
        String endDayMsg = "";
        int startDay;
        if(userSchemaStage.getStageCode() == 1 || userSchemaStage.getStageCode() == 2) { //阶段1和2

            if(stageDay > 6) {

                startDay = 7;
                endDayMsg = "0";

            } else {

                startDay = stageDay + 1;
                if((7-(stageDay+1)) < 0) {

                    endDayMsg = "0";

                } else {

                    endDayMsg = 7-(stageDay+1) + "";

                }

            }

            mStartDayTextView.setText(Html.fromHtml(startDay + "<small><small><small>天</small></small></small>"));

        } else {

            //阶段数字
            stageDay = DateUtils.getDaysOfTwoAcrossYear(userSchemaStage.getFirstStageStartTime(), DateUtils.getCurrentLong());
            startDay = stageDay;
            if(stageDay > 99) {

                mStartDayTextView.setTextSize(20);

            }
            mStartDayTextView.setText(Html.fromHtml(stageDay + "<small><small><small>天</small></small></small>"));

            //剩余天数
            if(stageCode == 6) {

                endDayMsg = "无";
                mEndDayTextView.setText(endDayMsg);

            } else {

                remainingDays = DateUtils.getDaysOfTwoAcrossYear(DateUtils.getCurrentLong(), userSchemaStage.getStageEndTime());
                mEndDayTextView.setText("" + remainingDays);
                endDayMsg = remainingDays + "";

            }

        }

        if(!"无".equals(endDayMsg)) {
            mEndDayTextView.setText(Html.fromHtml(endDayMsg + "<small><small><small><small>天</small></small></small></small>"));
        }

        // A task not yet on the server is uploaded; submitDayTaskHandler merges the reply and
        // marks it submitted, so later loads skip this call.
        if(userDayTask.getIsSubmit() == 0) { //是否已上传服务器

            slimService.saveUserDayTask(getActivity(), submitDayTaskHandler, userDayTask, userSlimSchema.getUssId());

        }

        // All four rewards at 0 means every part of today's task is done, so the done screen
        // replaces the task list.
        if(userDayTask.getWeightReward() == 0
                &&userDayTask.getExerciseReward() == 0
                &&userDayTask.getRecipeReward() == 0
                &&userDayTask.getShowPhotoReward() == 0) {

            //完成任务
            showStatusView(CompleteTaskFragment.newInstance(), "COMPLETE_TASK_FRAGMENT");

        } else {

            //显示减肥任务
            showStatusView(SlimTaskFragment.newInstance(), "SLIM_TASK_FRAGMENT");

        }

        // Published as a static for other screens: the capped day 1 to 7 for stages 1 and 2,
        // otherwise the days since the first stage start.
        ApplicationEx.CurrentSchemaStageStartDay = startDay;

        LogUtil.i("SlimPlanFragment", "initDayTask");

    }

    /**
     * Toggles period mode through a confirm dialog. Ending clears the stored dates and times;
     * starting stores today and a date nine days later. Each confirm saves the stage locally,
     * animates the stage label after 300 ms, sets isMstage inside that delayed block and tells the
     * server.
     */
    private void switchMstage() {

        if(isMstage) { //关闭

            MstageEndDialog mstageEndDialog = new MstageEndDialog(getActivity());
            mstageEndDialog.setOnPositiveListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    userSchemaStage.setMensStartDate(null);
                    userSchemaStage.setMensEndDate(null);
                    userSchemaStage.setMensStartTime(0);
                    userSchemaStage.setMensEndTime(0);

                    slimDao.updateUserSchemaStage(userSchemaStage);

                    mstageEndDialog.dismiss();

                    SlimPlanFragment.this.mStageImageView.postDelayed(()-> {

                        Rotate3dAnimation.applyRotation(mStageImageView);

                        mMstageButton.setBackgroundResource(R.drawable.switch_button_mstage_off);
                        mCurrentStageTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.icon_slim_stage_normal);

                        isMstage = false;

                    }, 300);

                    slimService.updateMstageTime(getActivity(), new ValidationHttpResponseHandler(), "", "");

                }

            });
            mstageEndDialog.setOnNegativeListener(v -> {

                    mstageEndDialog.dismiss();


            });
            mstageEndDialog.show();


        } else { //开启

            MstageBeginDialog mstageBeginDialog = new MstageBeginDialog(getActivity());
            mstageBeginDialog.setOnPositiveListener(v -> {

                userSchemaStage.setMensStartDate(DateUtils.getCurrentDate());
                // Period length is nine days from today, for both the date string and the
                // timestamp.
                userSchemaStage.setMensEndDate(DateUtils.getSpecifiedDateAfterDay(new Date(), 9));
                userSchemaStage.setMensStartTime(DateUtils.getCurrentLong());
                userSchemaStage.setMensEndTime(DateUtils.getSpecifiedTimeAfterDay(new Date(), 9));

                slimDao.updateUserSchemaStage(userSchemaStage);

                mstageBeginDialog.dismiss();

                mStageImageView.postDelayed(() -> {

                    Rotate3dAnimation.applyRotation(mStageImageView);

                    mMstageButton.setBackgroundResource(R.drawable.switch_button_mstage_on);
                    mCurrentStageTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.icon_slim_stage_mstage);

                    isMstage = true;

                }, 300);

                // The server receives the same start and end dates as are stored locally.
                slimService.updateMstageTime(getActivity(), new ValidationHttpResponseHandler(), DateUtils.getCurrentDate(), DateUtils.getSpecifiedDateAfterDay(new Date(), 9));
            });
            mstageBeginDialog.setOnNegativeListener(v -> {

                mstageBeginDialog.dismiss();

            });
            mstageBeginDialog.show();

        }
    }

    /**
     * 显示状态Fragment
     *
     * @param f   fragment
     * @param tag fragment标签
     */
    public void showStatusView(Fragment f, String tag) {

        // Uses the activity's fragment manager, and each call replaces whatever status fragment
        // the container held. commitAllowingStateLoss lets this run after state has been saved,
        // but the change is lost if the activity is then recreated.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.slim_plan_content_fragment, f, tag);
        ft.commitAllowingStateLoss();

    }

    /**
     * Reply handler for the day-task upload. It works on the userDayTask field, so it updates
     * whichever task is current when the reply arrives; a JSON error is only printed and the task
     * stays unsubmitted.
     */
    ValidationHttpResponseHandler submitDayTaskHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {

            super.onComplete(result);

            if(result.OK()) {

                try {
                    JSONObject obj = new JSONObject(result.getData());
                    UserDayTaskModel.parseUserDayTaskResult(userDayTask, obj);
                    userDayTask.setIsSubmit(1);
                    slimDao.updateUserDayTask(userDayTask);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

    };


    public static class RefreshUserStageEvent {

    }

}
