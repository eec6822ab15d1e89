/*
 * Shows the screen for finishing every task of the current slim-plan stage. On init it loads the
 * user, the plan and the current stage from the DAOs, asks the slim service for the following
 * stage, and fills the texts and stage image. The next button sends that following stage to the
 * server. On success it writes achievement records, stores the new stage as current, updates start
 * weights and posts a refresh event on RxBus. The milestone button opens a page for the current
 * stage.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.SchemaStageModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.main.SettingAnounceActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.ui.slim.SlimIntroductionActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteStageAllFragment extends BaseFragment {

    @BindView(R.id.main_slim_stage_all_complete_text1)
    TextView mStageAllCompleteText1;
    @BindView(R.id.main_slim_stage_all_complete_text2)
    TextView mStageAllCompleteText2;
    @BindView(R.id.main_slim_stage_all_complete_milestone_button)
    TextView mStageAllCompleteMilestoneButton;
    @BindView(R.id.main_slim_stage_all_complete_next_button)
    TextView mStageAllCompleteNextButton;
    @BindView(R.id.image1)
    ImageView stageImageView;

    /**
     * These are loaded in init and reused by the click handlers. userSchemaStage stays the
     * finished stage, while upgradeSchemaStage is the one that replaces it once the server accepts
     * it.
     */
    private UserModel currentUser;
    private UserSlimSchemaModel userSlimSchema;
    private UserSchemaStageModel userSchemaStage;
    private UserSchemaStageModel upgradeSchemaStage;
    private ISlimService slimService;
    private ISlimDao slimDao;
    private IFindService findService;
    private IFindDao findDao;
    /**
     * These are the stage codes of the following stage and the finished stage, cached from the two
     * models in init.
     */
    private int upgradeStageCode;
    private int stageCode;

    /**
     * Filled from the server reply in beginNextStage. If a key is missing, parsing stops at the
     * getString that throws, so the later fields keep their previous values.
     */
    private String year = "";
    private String month = "";
    private int day = 0;
    /**
     * One shared touch listener, set on both action buttons in init.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    /**
     * Stage images in order of stage code, so code n uses index n - 1; for example, stage 3 shows
     * the third entry.
     */
    public final int[] imagesId = {R.drawable.slim_plan_stage_1_shiying, R.drawable.slim_plan_stage_2_rumen, R.drawable.slim_plan_stage_3_ranzhi
            , R.drawable.slim_plan_stage_4_jiasu, R.drawable.slim_plan_stage_5_quxian, R.drawable.slim_plan_stage_6_yishou};

    public static CompleteStageAllFragment newInstance() {
        CompleteStageAllFragment fragment = new CompleteStageAllFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init, so the bus stops holding this fragment once its
        // views are gone.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complete_stage_all;
    }

    @Override
    public void init() {
        RxBus.getDefault().register(this);

        mStageAllCompleteMilestoneButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mStageAllCompleteNextButton.setOnTouchListener(onToucDarkListenerWithAnimation);

        // Relies on applicationEx from BaseFragment. The DAOs and services must be fetched before
        // the reads below use them.
        slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        slimService = applicationEx.getServiceHelper().getSlimService();
        findService = applicationEx.getServiceHelper().getFindService();
        findDao = applicationEx.getUserDaoHelper().getFindDao();
        currentUser = applicationEx.getCurrentUser();
        userSlimSchema = slimDao.getUserSlimSchema();
        userSchemaStage = slimDao.getCurrentUserSchemaStage();
        // The code is read before the upgrade call, so stageCode names the stage just finished.
        stageCode = userSchemaStage.getStageCode();
        // Only computes the following stage. Nothing is sent or saved until beginNextStage gets a
        // successful reply.
        upgradeSchemaStage = slimService.upgradeSchemaStage(userSlimSchema, userSchemaStage, currentUser);
        upgradeStageCode = upgradeSchemaStage.getStageCode();

        SchemaStageModel schemaStageModel = this.slimDao.getSchemaStageByCode(stageCode);
        // The first text names the finished stage, looked up by its code.
        mStageAllCompleteText1.setText("完成" + schemaStageModel.getStageName() + "任务");

        // Codes outside 1 to 6 leave the layout's image in place, and this check also keeps the
        // array index in range.
        if (stageCode >= 1 && stageCode <= 6) {
            stageImageView.setImageResource(imagesId[stageCode - 1]);
        }
        // The second text depends on the following stage's code. Any code other than 2 to 6 leaves
        // the layout's text unchanged.
        if (upgradeStageCode == 2) {
            mStageAllCompleteText2.setText("真棒！坚持就能瘦~\n" + "嚣张的脂肪开始投降啦~");
        } else if (upgradeStageCode == 3) {
            mStageAllCompleteText2.setText("超棒，脂肪已经在哭泣~\n" + "继续加油，瘦更快哟~");
        } else if (upgradeStageCode == 4) {
            mStageAllCompleteText2.setText("yeah~脂肪在流走~\n" + "小一码的衣服正向你招手~");
        } else if (upgradeStageCode == 5) {
            mStageAllCompleteText2.setText("超腻害！脂肪就要远离你了！\n" + "再接再厉，Model身材等着你！");
        } else if (upgradeStageCode == 6) {
            mStageAllCompleteText2.setText("WOW~傲娇的显摆去吧~\n" + "Perfect身材千万别忘记维持哟~");
        }
    }

    @OnClick({R.id.desc_button, R.id.main_slim_stage_all_complete_milestone_button, R.id.main_slim_stage_all_complete_next_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_slim_stage_all_complete_milestone_button:
                // Passes 0 as the flag handed to the service when it builds the milestone URL.
                getMilestone(0);
                break;
            case R.id.main_slim_stage_all_complete_next_button:
                //开始下一阶段
                this.beginNextStage();
                break;
            case R.id.desc_button:
                // Logs a custom event before opening the plan introduction page.
                CustomEventUtil.onEvent(mActivity,"跳阶段说明15_2_9");
                SlimIntroductionActivity.launchActivity(mActivity, SlimIntroductionActivity.TYPE_SCHEME_INTRODUCTION);
                break;
            default:
                break;
        }
    }

    private void beginNextStage() {

        // Both callbacks dismiss the progress dialog opened just before the request. A reply that
        // is not OK only closes the dialog and leaves all local state unchanged.
        ValidationHttpResponseHandler nextStageHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);

                dismissProgressDialog();

                if (result.OK()) {

                    try {

                        // optInt gives 0 for a missing day, while getString throws for a missing
                        // year or month. The catch lets the method go on with whatever values the
                        // fields already held.
                        JSONObject resultObject = new JSONObject(result.getData());
                        upgradeSchemaStage.setStageServerId(resultObject.getString("stageServerId"));

                        year = resultObject.getString("year");
                        month = resultObject.getString("month");
                        day = resultObject.optInt("day");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Pads a one-digit month, so "7" becomes "07" and the year-month string ends
                    // in "-07".
                    if (month.length() < 2) {
                        month = "0" + month;
                    }

                    String YearMonth = year + "-" + month;

                    // Records the finished stage as a target reached. It uses userSchemaStage,
                    // which still holds the old stage at this point.
                    DataCenterModel dataCenter = new DataCenterModel();
                    dataCenter.setDay(day);
                    dataCenter.setDataYearMonth(YearMonth);
                    dataCenter.setIsMilestone(0);
                    dataCenter.setIsRecord(0);
                    dataCenter.setIsAchieveTarget(1);
                    dataCenter.setStageCode(userSchemaStage.getStageCode());

                    findDao.saveDataCenterModel(dataCenter);

                    String date;
                    // Pads the day the same way: day 5 gives "-05", and day 12 gives "-12".
                    if (day < 10) {
                        date = YearMonth + "-0" + day;
                    } else {
                        date = YearMonth + "-" + day;
                    }
                    LineChartModel lineChartModel = new LineChartModel();
                    lineChartModel.setDate(date);
                    lineChartModel.setIsMilestone(0);
                    lineChartModel.setIsRecord(0);
                    lineChartModel.setIsAchieveTarget(1);
                    lineChartModel.setStageCode(userSchemaStage.getStageCode());
                    findDao.saveLineChartModel(lineChartModel, false);

                    //保存下一阶段到本地并切换
                    slimDao.saveCurrentSchemaStage(upgradeSchemaStage);

                    // Entering stage 3, 4 or 5 stores the current weight as the first, second or
                    // third start weight. Any other code leaves the plan untouched and unsaved.
                    if (upgradeSchemaStage.getStageCode() == 3) {
                        userSlimSchema.setFirstStartWeight(userSlimSchema.getCurrentWeight());
                        slimDao.saveUserSlimSchema(userSlimSchema);
                    } else if (upgradeSchemaStage.getStageCode() == 4) {
                        userSlimSchema.setSecondStartWeight(userSlimSchema.getCurrentWeight());
                        slimDao.saveUserSlimSchema(userSlimSchema);
                    } else if (upgradeSchemaStage.getStageCode() == 5) {
                        userSlimSchema.setThirdStartWeight(userSlimSchema.getCurrentWeight());
                        slimDao.saveUserSlimSchema(userSlimSchema);
                    }

                    // Runs last, so subscribers to the refresh event read the stage and plan saved
                    // above.
                    refreshUserStage();
                }

            }

            @Override
            public void onFailure(int statusCode, String error, String content) {
                super.onFailure(statusCode, error, content);

                dismissProgressDialog();

                showShortToast("开启下一阶段失败，请重试");
            }
        };

        // The dialog is shown before the request, so either callback can dismiss it.
        showProgressDialog("加载中");
        // Sends the following stage together with the plan. The handler above completes the local
        // switch only on success.
        slimService.saveUserSchemaStage(getActivity(), nextStageHandler, upgradeSchemaStage, userSlimSchema, 0);

    }

    private void getMilestone(int getmileStone0or1) {
        // The title falls back to a fixed text when no stage model matches the current code.
        String url = slimService.getMileStone(getActivity(), applicationEx, userSchemaStage, userSlimSchema, getmileStone0or1);
        SchemaStageModel schemaStageModel = slimDao.getSchemaStageByCode(userSchemaStage.getStageCode());
        String stageName = "回顾里程碑";
        if (schemaStageModel != null) {
            stageName = schemaStageModel.getStageName() + "里程碑";
        }
        SettingAnounceActivity.launcherActivity(getActivity(), stageName, url, true, false);
    }

    private void refreshUserStage() {
        // Posts true under this tag on the shared bus, so its subscribers can reload the plan.
        RxBus.getDefault().post(true, "EVENT_REFRESHUSERSLIM");
    }
}
