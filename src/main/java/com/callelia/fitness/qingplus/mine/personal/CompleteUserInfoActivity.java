/*
 * Lets the user review and edit gender, birthday, height, current weight and target weight, then
 * saves them to the server and the local database and opens the plan-generation screen. init reads
 * the launch flags and fills the views from the current user. onClick handles every tap, including
 * the buttons of the shared input dialog and the date dialog, because this activity is their click
 * listener. setWeightOrHeight uses the dialog's title to decide which field a value belongs to.
 * completeInfo validates the displayed text, writes it into the shared userModel and submits it,
 * while mSex and mBirthdayDate carry the chosen gender and the birthday between these steps.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.PlanGeneratingActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.SelectDateDialog;
import com.callelia.fitness.view.dialog.WeightInputDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class CompleteUserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read in init. When the register/login flag is true, back navigation is
     * disabled. Both flags are passed on to PlanGeneratingActivity after a successful save.
     */
    public static final String KEY_IS_FROM_REGISTER_OR_LOGIN = "key_is_from_register_or_login";
    public static final String KEY_IS_FROM_CHANGE_PLAN = "key_is_from_change_plan";

    RelativeLayout mManLayout;
    ImageView mManRadioButton;
    RelativeLayout mWomanLayout;
    ImageView mWomanRadioButton;
    TextView mBirthdayText;
    TextView mHeightText;
    TextView mCurrentWeightText;
    TextView mTargetWeightText;

    @Inject
    MineService mineService;

    private WeightInputDialog inputDialog;

    /**
     * Defaults used when no user is loaded or the user has no gender or birthday. mBirthdayDate is
     * kept in yyyy-MM-dd form because completeInfo parses it with that pattern.
     */
    private String mSex = "女";
    private String mBirthdayDate = "1990-08-26";
    /**
     * Current user fetched in init. completeInfo changes and submits this same object without a
     * null check, so init is expected to have set it.
     */
    private UserModel userModel;

    private boolean isFromRegisterOrLogin = false;
    private boolean isFromChangePlan = false;
    private CommonTipsDialog mCommonTipsDialog;
    /**
     * Only the register/login flag is put in the bundle, so the change-plan flag reads as false in
     * init, since Bundle.getBoolean returns false for a missing key.
     */
    public static void launchActivity(Context context, boolean isFromRegisterOrLogin) {

        Intent intent = new Intent(context, CompleteUserInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_FROM_REGISTER_OR_LOGIN, isFromRegisterOrLogin);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for changing a plan. Back navigation stays enabled, and the change-plan
     * flag reaches PlanGeneratingActivity after saving.
     */
    public static void launchActivityFromChangePlan(Context context) {
        Intent intent = new Intent(context, CompleteUserInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_FROM_REGISTER_OR_LOGIN, false);
        bundle.putBoolean(KEY_IS_FROM_CHANGE_PLAN, true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to happen before completeInfo uses mineService.
        getActivityComponent().inject(this);
        // Each time the screen opens, the stored config value for this key is reset to "0".
        applicationEx.setAppConfig("old_user_has_entered_generated_plan", String.valueOf(0));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromRegisterOrLogin = bundle.getBoolean(KEY_IS_FROM_REGISTER_OR_LOGIN);
            isFromChangePlan = bundle.getBoolean(KEY_IS_FROM_CHANGE_PLAN);
        }

        // Hides the left title-bar action for users arriving from register or login, in line with
        // back(), which ignores back presses in that case.
        mTitleBar.setLeftVisible(!isFromRegisterOrLogin);

        // One dialog serves height, current weight and target weight. The title that onClick sets
        // later tells setWeightOrHeight which field to fill. Passing this as the listener routes
        // the dialog's confirm and cancel buttons to onClick.
        inputDialog = AlertDialogUtil.getInputDialog(this, this, "您的体重");
        userModel = applicationEx.getCurrentUser();
        if (userModel != null) {
            String gender = "女";
            if (!TextUtils.isEmpty(userModel.getGender())) {
                gender = userModel.getGender();
            }

            mSex = gender;
            checkSex(gender);

            // Zero or negative values count as unset and leave the text empty, and completeInfo
            // then rejects an empty field.
            double currentWeight = userModel.getCurrentWeight();
            if (currentWeight > 0) {
                mCurrentWeightText.setText(currentWeight + "");
            }

            int height = userModel.getHeight();
            if (height > 0) {
                mHeightText.setText(height + "");
            }

            // A null or non-positive birthday leaves the text empty and keeps mBirthdayDate at its
            // default.
            Date birthday = userModel.getBirthday();
            if (birthday != null && birthday.getTime() > 0L) {
                mBirthdayDate = DateUtils.convertDate(birthday.getTime(), "yyyy-MM-dd");
                mBirthdayText.setText(DateUtils.convertDate(birthday.getTime(), "yyyy年M月d日"));
            }

            // With no saved target, the suggestion is 4 below the current weight: for example,
            // 65.0 shows as "61.0" through double-to-string concatenation.
            double planEndWeight = userModel.getPlanEndWeight();
            if (planEndWeight == 0) {
                planEndWeight = currentWeight - 4;
            }
            mTargetWeightText.setText(planEndWeight + "");

        }
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("确认资料");
        mTitleBar.setOnLeftTextClickListener(v -> back());
    }

    @Override
    public void onBackPressedSupport() {
        back();
    }

    /**
     * Finishes only when the screen was not opened from register or login. Otherwise back does
     * nothing, so the user has to complete the form.
     */
    private void back() {
        if (!isFromRegisterOrLogin) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_perfect_info;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            //生日
            case R.id.perfect_info_birthday_layout:
                showSelectDatePopWindow();
                break;
            //身高
            case R.id.perfect_info_height_layout:

                inputDialog.setTitle("您的身高");
                inputDialog.show();

                break;
            //体重
            case R.id.perfect_info_current_weight_layout:

                inputDialog.setTitle("您的当前体重");
                inputDialog.show();

                break;
            //目标体重
            case R.id.perfect_info_target_weight_layout:

                inputDialog.setTitle("您的目标体重");
                inputDialog.show();
                break;
            //取消
            case R.id.dialog_cancel_button:

                inputDialog.dismiss();

                break;
            //确定
            case R.id.dialog_confirm_button:

                setWeightOrHeight();

                break;
            //选择时间--确定
            case R.id.select_pop_confirm_button:

                selectDatePopupWindow.dismiss();
                // The date dialog puts the chosen date as a tag on its confirm button. The raw
                // string is kept for completeInfo to parse as yyyy-MM-dd, and only a reformatted
                // copy is displayed.
                mBirthdayDate = view.getTag(R.id.tag_select_popup_date).toString();
                mBirthdayText.setText(DateUtils.convertStr2Str(mBirthdayDate,
                        "yyyy年M月d日"));
                break;

            case R.id.perfect_info_man_layout:

                checkSex("男");
                break;

            case R.id.perfect_info_woman_layout:

                checkSex("女");
                break;

            case R.id.perfect_info_complete_button:

                completeInfo();
                break;

            case R.id.confirm_btn:
            case R.id.cancle_btn:
                // The null check covers the case where no tips dialog has been created.
                if(mCommonTipsDialog != null){
                    mCommonTipsDialog.dismiss();
                }

                break;
        }

    }

    /**
     * Records the gender, shows the chosen option at full opacity and dims the other to 0.4. Any
     * value other than the male label is treated as female.
     */
    private void checkSex(String sex){

        this.mSex = sex;
        if (sex.equals("男")) {

            mManLayout.setAlpha(1f);
            mWomanLayout.setAlpha(0.4f);
            mManRadioButton.setImageResource(R.mipmap.icon_register_man_s);
            mWomanRadioButton.setImageResource(R.mipmap.icon_register_woman_n);
        } else {

            mManLayout.setAlpha(0.4f);
            mWomanLayout.setAlpha(1f);
            mManRadioButton.setImageResource(R.mipmap.icon_register_man_n);
            mWomanRadioButton.setImageResource(R.mipmap.icon_register_woman_s);
        }
    }

    private SelectDateDialog selectDatePopupWindow = null;

    /**
     * Builds the date dialog only once, seeded from the stored birthday when there is one and
     * otherwise from mBirthdayDate. Later opens reuse the same dialog.
     */
    private void showSelectDatePopWindow() {
        if (selectDatePopupWindow == null) {
            UserModel user = applicationEx.getCurrentUser();
            if (user != null) {
                Date birthday = user.getBirthday();
                if (birthday != null && birthday.getTime() > 0L) {
                    mBirthdayDate = DateUtils.convertDate(birthday.getTime(),
                            "yyyy-MM-dd");

                }

            }

            selectDatePopupWindow = new SelectDateDialog(this, "请选择出生日期",
                    mBirthdayDate, true,this);
        }

        selectDatePopupWindow.show();
    }

    private void setWeightOrHeight(){

        String result = inputDialog.getValue();
        // Empty input leaves the dialog open and changes nothing.
        if(TextUtils.isEmpty(result)){
            return;
        }

        inputDialog.dismiss();

        // The target field is chosen by comparing the dialog title with the exact strings that
        // onClick set.
        if("您的身高".equals(inputDialog.getTitle())){

            mHeightText.setText(result);

        }else if("您的当前体重".equals(inputDialog.getTitle())){

            mCurrentWeightText.setText(result);

        }else if("您的目标体重".equals(inputDialog.getTitle())){

            // A target below 30 shows a toast and keeps the previous value. The dialog has already
            // been dismissed at this point.
            if(Double.valueOf(result) < 30){
                ToastUtil.show("太轻了可不健康哦，重新输入一个目标体重吧！");
                return;
            }
            mTargetWeightText.setText(result);
        }
    }

    private void completeInfo() {

        // Validation reads the displayed text, so a field counts as filled once its TextView shows
        // anything. The checks run in order (birthday, height, current weight, target weight) and
        // stop at the first empty one.
        String birthday = mBirthdayText.getText().toString();
        String height = mHeightText.getText().toString();
        String currentWeight = mCurrentWeightText.getText().toString();
        String targetWeight = mTargetWeightText.getText().toString();

        if (StringUtils.isEmpty(birthday)) {

            ToastUtils.showShort("请选择您的生日");
            return;
        }

        if (StringUtils.isEmpty(height)) {

            ToastUtils.showShort("请输入您的身高");
            return;
        }

        if (StringUtils.isEmpty(currentWeight)) {

            ToastUtils.showShort("请输入您的当前体重");
            return;
        }

        if (StringUtils.isEmpty(targetWeight)) {

            ToastUtils.showShort("请输入您的目标体重");
            return;
        }

        // Gender and birthday are written into userModel before the range checks, so a later
        // failed check still leaves them changed in memory.
        userModel.setGender(mSex);
        userModel.setBirthday(TimeUtils.string2Date(mBirthdayDate,new SimpleDateFormat("yyyy-MM-dd")));
        // Height must be an integer from 100 to 250 inclusive: for example, 175 is stored, while
        // 90 shows a toast and stops the save.
        int heightInt = Integer.parseInt(height);
        if (heightInt >= 100 && heightInt <= 250) {

            userModel.setHeight(heightInt);

        } else {

            ToastUtils.showShort("请填写正确的身高");
            return;
        }

        // A current weight below 30 stops the save. Otherwise it is stored in userModel right
        // away.
        double currentWeightDouble = Double.parseDouble(currentWeight);
        if(currentWeightDouble < 30){
            ToastUtils.showShort("太轻了可不健康哦，重新输入一个目标体重吧！");
            return;
        }
        userModel.setCurrentWeight(currentWeightDouble);

        // The target must be below the current weight and at least 20. For example, a current
        // weight of 70 allows targets from 20 up to, but not including, 70.
        double targetWeightDouble = Double.parseDouble(targetWeight);
        if(targetWeightDouble >= currentWeightDouble){
            ToastUtils.showShort("目标体重须大于等于20kg，小于当前体重");
            return;
        }

        if(targetWeightDouble < 20){
            ToastUtils.showShort("目标体重须大于等于20kg，小于当前体重");
            return;
        }

        userModel.setPlanEndWeight(targetWeightDouble);
        // The progress dialog closes on both success and error. The subscription is handed to
        // mRxManager.
        showProgressDialog();
        mRxManager.add(mineService.updateUserInfo(userModel).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String error) {
                dismissProgressDialog();
            }

            @Override
            public void responseOnNext(String response) {
                dismissProgressDialog();
                // The local database is updated only after the server accepts the change, and only
                // then does the flow move on to plan generation.
                applicationEx.getDBService().updateUser(userModel);
                PlanGeneratingActivity.launchActivity(CompleteUserInfoActivity.this, isFromRegisterOrLogin, isFromChangePlan);
            }
        }));
    }

}
