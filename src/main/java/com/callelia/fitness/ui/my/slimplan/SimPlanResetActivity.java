/*
 * Runs a two-step form that collects body data and then a target weight, builds a new slimming
 * schema with its first stage, and uploads both. The activity registers itself with the
 * ClassConcrete singleton, and fragment button clicks come back to it as EventBean objects in
 * onDataUpdate. The step-one next button leads to checkCurrentWehgit and the step-three next
 * button leads to saveUserInfo. mUserModel is filled during step one and read during step two; the
 * schema, the stage and the server ids are stored locally only after the server replies
 * successfully through mHandler. A single CommonTipsDialog is reused for every prompt, and its
 * current text decides what its confirm button does.
 */
package com.callelia.fitness.ui.my.slimplan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.ui.my.account.fragment.InformationPerfectStepThreeFragment;
import com.callelia.fitness.ui.my.account.fragment.InformationPerfectStepTwoFragment;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import org.json.JSONObject;

public class SimPlanResetActivity extends BaseFragmentActivity implements View.OnClickListener,ClassObserver{

    /**
     * Step indexes, compared against the inherited mCurrentFragmentIndex, which replaceFragment
     * sets.
     */
    private final int STEP_ONE_CODE = 0;
    private final int STEP_TWO_CODE = 1;

    /**
     * The fragment class named StepTwo serves as step one here, and StepThree serves as step two.
     */
    private InformationPerfectStepTwoFragment mStepOneFragment;
    private InformationPerfectStepThreeFragment mStepTwoFragment;

    private TextView mTitleBackButton;
    private TextView mTitleTextView;

    private CommonTipsDialog mCommonTipsDialog;

    private UserModel mUserModel;
    private UserSlimSchemaModel mUserSlimSchemaModel;
    private UserSchemaStageModel mUserSchemaStageModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so the observer is in place before any
        // fragment is added; onDestroy removes it.
        ClassConcrete.getInstance().addObserver(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_information_perfect);
        // With swipe-back off, the page can only be left through onBackPressed, reached by the
        // back key or the title back button.
        SwipeBackHelper.getCurrentPage(this)
        .setSwipeBackEnable(false);

        // Order matters: setListener needs the button found by initView, and initFragment calls
        // replaceFragment, which writes into mTitleTextView.
        initView();
        setListener();
        initFragment();

        initData();
    }

    private void initView(){
        mTitleBackButton = (TextView) findViewById(R.id.activity_info_perfect_title_back_button);
        mTitleTextView = (TextView) findViewById(R.id.activity_info_perfect_title_textView);
    }

    private void setListener(){
        mTitleBackButton.setOnClickListener(this);
    }

    private void initFragment(){
        mStepOneFragment = new InformationPerfectStepTwoFragment();
        mStepTwoFragment = new InformationPerfectStepThreeFragment();

        replaceFragment(mStepOneFragment, STEP_ONE_CODE);
    }

    private void initData(){
        mUserModel = applicationEx.getCurrentUser();

        // The dialog is created once, with this activity as its click listener; every later prompt
        // overwrites its text and button labels before showing it.
        if (mCommonTipsDialog == null) {
            mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, null, "你那么瘦了，还减？想shi啊！", "去改改" , "玩不了",this);
        }

    }

    @Override
    public void onBackPressed() {

        // On step one this asks to abandon the plan, and that text contains "方案", so confirming in
        // onClick finishes the activity. On step two it returns to step one. super.onBackPressed
        // is never called, so the back key never closes the page directly.
        if (mCurrentFragmentIndex == STEP_ONE_CODE) {

            mCommonTipsDialog.setTipsContent("确定放弃制定方案吗？");
            mCommonTipsDialog.setCancleMsg("否");
            mCommonTipsDialog.setConfirmMsg("是");
            mCommonTipsDialog.show();

        }else if (mCurrentFragmentIndex == STEP_TWO_CODE) {
            replaceFragment(mStepOneFragment, STEP_ONE_CODE);
        }
    }

    @Override
    protected void replaceFragment(BaseFragment fragment, int index) {
        // The superclass updates mCurrentFragmentIndex, and the switch reads it to set the title
        // to 1/2 or 2/2.
        super.replaceFragment(fragment, index);
        switch (mCurrentFragmentIndex) {
        case STEP_ONE_CODE:
            mTitleTextView.setText("完善资料1/2");
            break;

        case STEP_TWO_CODE:
            mTitleTextView.setText("完善资料2/2");
            break;

        default:
            break;
        }
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    @Override
    public boolean onDataUpdate(Object data) {
        // Every notification is cast to EventBean; only type 1 events are treated as clicks, and
        // true is returned whatever the content.
        EventBean event = (EventBean) data;
        if (1 == event.getType()) {
            switch (event.getClickId()) {

            case R.id.fragment_info_perfect_step_two_next_button:
                checkCurrentWehgit();
                break;
            case R.id.fragment_info_perfect_step_three_next_button:
                saveUserInfo();
                break;
            }
        }
        return true;
    }

    private void checkCurrentWehgit(){
        // Height must lie from 100 to 250 inclusive: 99 is rejected with a toast, while 170
        // passes. The same string is parsed again as an Integer for storage.
        double mBodyHeight = Double.valueOf(mStepOneFragment.getBodyHeight());
        if (mBodyHeight < 100 || mBodyHeight > 250) {
            showShortToast("请填写正确的身高");
            return;
        }

        double mBodyWeight = Double.valueOf(mStepOneFragment.getBodyWeight());
        // Gender and height are written into mUserModel before the weight check, so they remain
        // set even when the weight is then rejected.
        mUserModel.setGender(mStepOneFragment.getSex());
        mUserModel.setHeight(Integer.valueOf(mStepOneFragment.getBodyHeight()));

        // The weight must not be more than 2 below the gender's lowest weight. With a lowest
        // weight of 45, 42.9 shows the too-thin prompt and stays on step one, while 43 passes.
        if (mBodyWeight < (mUserModel.getLowestWeightByGender() - 2)) {
            mCommonTipsDialog.setTipsContent("你那么瘦了，还减？想shi啊！");
            mCommonTipsDialog.setCancleMsg("玩不了");
            mCommonTipsDialog.setConfirmMsg("去改改" );
            mCommonTipsDialog.show();

        }else{
            // The entered weight becomes both the current weight and the plan's begin weight, and
            // the birthday is parsed with the pattern yyyy年MM月dd日.
            mUserModel.setCurrentWeight(mBodyWeight);
            mUserModel.setPlanBeginWeight(mBodyWeight);
            mUserModel.setBirthday(DateUtils.convertString2Date(mStepOneFragment.getBirthday(), "yyyy年MM月dd日"));

            // Step two receives the derived weights and the gender before it is shown, so its
            // limits match the data just entered.
            mStepTwoFragment.setStandardWeight(mUserModel.getStandardWeight());
            mStepTwoFragment.setmLowestWeight(mUserModel.getLowestWeightByGender());
            mStepTwoFragment.setmCurrentWeight(mUserModel.getCurrentWeight());
            mStepTwoFragment.setmLowStandardWeight(mUserModel.getLowStandardWeight());
            mStepTwoFragment.setSex(mUserModel.getGender());

            replaceFragment(mStepTwoFragment, STEP_TWO_CODE);
        }

    }

    /**
     * Both callbacks skip all UI work once the activity is destroyed, and each dismisses the
     * progress dialog shown by saveUserInfo.
     */
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler(){

        @Override
        public void onFailure(int statusCode, String error_msg,String rawJsonResponse) {
            super.onFailure(statusCode, error_msg,rawJsonResponse);
            if (!isDestroy) {
                dismissProgressDialog();
                toast("方案生成失败");
            }
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (!isDestroy) {
                dismissProgressDialog();
                try {
                    // On success with non-empty data, the returned schemaServerId and
                    // stageServerId are copied into the two models, which are flagged as
                    // submitted. The user, schema and stage are then saved locally and
                    // SlimPlanActivity is opened. A ret of -1 shows a network toast, other
                    // failures show nothing, and exceptions are only printed.
                    if(result.OK() && !TextUtils.isEmpty(result.getData())){
                        JSONObject dataObj = new JSONObject(result.getData());
                        mUserSlimSchemaModel.setUssId(dataObj.getString("schemaServerId"));
                        mUserSlimSchemaModel.setIsSubmit(1L);

                        mUserSchemaStageModel.setUssId(dataObj.getString("schemaServerId"));
                        mUserSchemaStageModel.setStageServerId(dataObj.getString("stageServerId"));
                        mUserSchemaStageModel.setIsSubmit(1L);

                        applicationEx.getDBService().updateUser(mUserModel);
                        applicationEx.getUserDaoHelper().getSlimDao().saveUserSlimSchema(mUserSlimSchemaModel);
                        applicationEx.getUserDaoHelper().getSlimDao().saveCurrentSchemaStage(mUserSchemaStageModel);

                        Utils.jumpUI(SimPlanResetActivity.this, SlimPlanActivity.class, false, true, new Bundle());

                    }else if(result.getRet() == -1){
                        toast("网络异常，请检查");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    };

    /**
     * 保存用户信息
     */
    private void saveUserInfo(){
        // The target must be strictly below the current weight and no more than 2 below the lowest
        // weight. With a current weight of 70 and a lowest weight of 48, 70 and 45.9 are rejected,
        // while 46 is accepted.
        double mTargetWeight = mStepTwoFragment.getWeithtValue();
        if (mTargetWeight >= mUserModel.getCurrentWeight()) {

            mCommonTipsDialog.setTipsContent("亲~目标体重必须小于当前体重哦!");
            mCommonTipsDialog.setCancleMsg("玩不了");
            mCommonTipsDialog.setConfirmMsg("去改改" );
            mCommonTipsDialog.show();
            return;
        }
        if (mTargetWeight < (mUserModel.getLowestWeightByGender() - 2)) {

            mCommonTipsDialog.setTipsContent("亲~目标体重不能超出体重下限哦!");
            mCommonTipsDialog.setCancleMsg("玩不了");
            mCommonTipsDialog.setConfirmMsg("去改改" );
            mCommonTipsDialog.show();
            return;
        }

        // The target and the user are stored locally, and the config flag is set, before the
        // upload, whatever the server later replies.
        mUserModel.setPlanEndWeight(mTargetWeight);
        applicationEx.getDBService().updateUser(mUserModel);
        applicationEx.setAppConfig("task_add_user_info", "0");

        // 生成减肥方案
        mUserSlimSchemaModel = new UserSlimSchemaModel();
        // Both the initial and the current weight of the new schema start at the user's current
        // weight.
        mUserSlimSchemaModel.setInitWeight(mUserModel.getCurrentWeight());
        mUserSlimSchemaModel.setCurrentWeight(mUserModel.getCurrentWeight());
        mUserSlimSchemaModel.setTargetWeight(mTargetWeight);
        mUserSlimSchemaModel.setGender(mUserModel.getGender());
        mUserSlimSchemaModel.setHeight(mUserModel.getHeight());
        mUserSlimSchemaModel.setStartDate(DateUtils.getCurrentDate());
        mUserSlimSchemaModel.setSchemaDate(DateUtils.getCurrentLong());
        mUserSlimSchemaModel.setUserId(mUserModel.getServerId());

        mUserSchemaStageModel = new UserSchemaStageModel();
        // One timestamp is shared by create, first-stage start and stage start. Stage 1 ends two
        // days after now and has 3 remaining days, counting today.
        long currentTime = DateUtils.getCurrentLong();
        mUserSchemaStageModel.setCreateTime(currentTime);
        mUserSchemaStageModel.setFirstStageStartTime(currentTime);
        mUserSchemaStageModel.setStageStartTime(currentTime);
        mUserSchemaStageModel.setStageStartDate(DateUtils.getCurrentDate());
        mUserSchemaStageModel.setStageEndDate(DateUtils.getSpecifiedDateAfterDay(new Date(), 2));
        mUserSchemaStageModel.setStageEndTime(DateUtils.getSpecifiedTimeAfterDay(new Date(), 2));
        mUserSchemaStageModel.setStageCode(1);
        mUserSchemaStageModel.setStageRemainingDays(3);
        mUserSchemaStageModel.setStageDayNo(0);
        mUserSchemaStageModel.setCurrentStage(0);
        mUserSchemaStageModel.setUserId(mUserModel.getServerId());

        // The upload also sends the stage code and times and the birthday in milliseconds;
        // mHandler handles the reply.
        showProgressDialog("加载中");
        // 上传至服务器
        applicationEx.getServiceHelper().getMyService().saveslimschema(mUserSlimSchemaModel,
                mUserSchemaStageModel.getStageCode(),
                mUserSchemaStageModel.getStageStartTime(),
                mUserSchemaStageModel.getStageEndTime(),
                mHandler,mUserModel.getBirthday().getTime());

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.activity_info_perfect_title_back_button:
            onBackPressed();
            break;

        case R.id.cancle_btn:
            mCommonTipsDialog.dismiss();
            break;
        case R.id.confirm_btn:
            mCommonTipsDialog.dismiss();
            // Only the abandon-plan prompt contains "方案", so confirming the weight warnings just
            // dismisses them.
            if (mCommonTipsDialog.getTipsContent().contains("方案"))
                finish();
            break;

        default:
            break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking is paired across onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // The observer is removed before teardown so that no further events reach a destroyed
        // activity.
        ClassConcrete.getInstance().removeObserver(this);
        super.onDestroy();
    }

}
