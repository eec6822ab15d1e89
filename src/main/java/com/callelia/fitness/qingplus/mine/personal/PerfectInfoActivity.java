/*
 * Collects the user's gender, birthday, height, current weight and target weight, pre-filled from
 * the current UserModel, and saves them through MineService. init fills the views, and onClick is
 * the single handler for the page buttons and for the input, date and tips dialog buttons, since
 * each dialog gets this activity as its listener. One WeightInputDialog serves height and both
 * weights, and its title decides which TextView setWeightOrHeight writes. completeInfo validates
 * the shown texts in order, copies them into the shared userModel, sends the update and, on
 * success, saves the user locally and navigates by the launch origin held in from.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.thin.weight.WeightDataActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.SelectDateDialog;
import com.callelia.fitness.view.dialog.WeightInputDialog;

import java.util.Date;

import javax.inject.Inject;

public class PerfectInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * The extra key and its two values decide where back and completion lead: INTENT_FROM_REGIST
     * opens MainActivity, INTENT_FROM_CENTER closes the page or, after saving, opens the weight
     * data page.
     */
    public final static String INTENT_FROM = "INTENT_FROM";
    public final static String INTENT_FROM_REGIST = "INTENT_FROM_REGIST";
    public final static String INTENT_FROM_CENTER = "INTENT_FROM_CENTER";

    @Inject
    MineService mineService;

    @BindView(R.id.perfect_info_man_layout)
    RelativeLayout mManLayout;
    @BindView(R.id.perfect_info_man_radioButton)
    ImageView mManRadioButton;
    @BindView(R.id.perfect_info_man_check)
    ImageView mManCheck;
    @BindView(R.id.perfect_info_woman_layout)
    RelativeLayout mWomanLayout;
    @BindView(R.id.perfect_info_woman_radioButton)
    ImageView mWomanRadioButton;
    @BindView(R.id.perfect_info_woman_check)
    ImageView mWomanCheck;
    @BindView(R.id.perfect_info_birthday_text)
    TextView mBirthdayText;
    @BindView(R.id.perfect_info_height_text)
    TextView mHeightText;
    @BindView(R.id.perfect_info_current_weight_text)
    TextView mCurrentWeightText;
    @BindView(R.id.perfect_info_target_weight_text)
    TextView mTargetWeightText;

    private WeightInputDialog inputDialog;
    private SelectDateDialog selectDatePopupWindow;

    /**
     * Defaults used when the user has no gender or birthday stored; mBirthdayDate stays in
     * yyyy-MM-dd form because completeInfo parses it with that pattern, while mBirthdayText shows
     * the display form.
     */
    private String mSex = "女";
    private String mBirthdayDate = "1990-08-26";

    private String from;
    /**
     * Loaded once in init, then changed field by field in completeInfo before being sent to the
     * server and saved locally.
     */
    private UserModel userModel;
    private CommonTipsDialog mCommonTipsDialog;

    public static void launchActivity(Context activity,String from){
        Intent intent = new Intent();
        intent.putExtra(INTENT_FROM,from);
        intent.setClass(activity, PerfectInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_perfect_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);

        from = getIntent().getStringExtra(INTENT_FROM);
        // The dialog reports its cancel and confirm clicks back to onClick because this activity
        // is passed as its listener.
        inputDialog = AlertDialogUtil.getInputDialog(this,this,"您的体重");
        userModel = applicationEx.getCurrentUser();
        if (userModel!=null){
            // An empty stored gender falls back to "女", so one of the two options is always shown
            // as checked.
            mSex = TextUtils.isEmpty(userModel.getGender())?"女":userModel.getGender();
            checkSex(mSex);
            double weight = userModel.getCurrentWeight();
            // Values of zero or less leave the text empty, so completeInfo will ask the user to
            // enter them.
            if (weight>0){
                mCurrentWeightText.setText(""+weight);
            }
            int height = userModel.getHeight();
            if (height>0){
                mHeightText.setText(""+height);
            }
            Date birthday = userModel.getBirthday();
            if (birthday!=null&&birthday.getTime()>0){
                mBirthdayDate = DateUtils.convertDate(birthday.getTime(), "yyyy-MM-dd");
                mBirthdayText.setText(DateUtils.convertDate(birthday.getTime(), "yyyy年M月d日"));
            }
            //计算下你的目标体重
            double targetWeight = userModel.getPlanEndWeight();
            // With no stored target the page suggests four below the current weight, e.g. weight
            // 65.0 shows 61.0; with weight 0 the result is -4 and the next check leaves the field
            // empty.
            if (targetWeight==0){
                targetWeight = weight-4;
            }
            if (targetWeight>0){
                mTargetWeightText.setText(""+targetWeight);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Super runs first; then only the registration origin opens MainActivity and the center
        // origin finishes.
        if (from.equals(INTENT_FROM_REGIST)){
            MainActivity.launchActivity(this);
        }else if (from.equals(INTENT_FROM_CENTER)){
            finish();
        }
    }

    @OnClick({R.id.perfect_info_back_button,R.id.perfect_info_man_layout,R.id.perfect_info_woman_layout,
              R.id.perfect_info_birthday_layout,R.id.perfect_info_height_layout,R.id.perfect_info_current_weight_layout,
              R.id.perfect_info_target_weight_layout,R.id.perfect_info_complete_button
    })
    @Override
    public void onClick(View view) {
        // Handles both the page's bound views and the dialog buttons. cancle_btn and confirm_btn
        // only close the tips dialog, leaving the form open for editing.
        switch (view.getId()) {
            case R.id.perfect_info_back_button:
                if (from.equals(INTENT_FROM_REGIST)){
                    MainActivity.launchActivity(this);
                }else {
                    if (from.equals(INTENT_FROM_CENTER)){
                        finish();
                    }
                }
                break;
            case R.id.perfect_info_man_layout:
                checkSex("男");
                break;
            case R.id.perfect_info_woman_layout:
                checkSex("女");
                break;
            case R.id.perfect_info_birthday_layout:
                showSelectDatePopWindow();
                break;
            case R.id.perfect_info_height_layout:
                // The title must be set before showing, because setWeightOrHeight routes the
                // entered value by comparing against these exact titles.
                inputDialog.setTitle("您的身高");
                inputDialog.show();
                break;
            case R.id.perfect_info_current_weight_layout:
                inputDialog.setTitle("您的当前体重");
                inputDialog.show();
                break;
            case R.id.perfect_info_target_weight_layout:
                inputDialog.setTitle("您的目标体重");
                inputDialog.show();
                break;
            case R.id.perfect_info_complete_button:
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493307");
                completeInfo();
                break;
            case R.id.cancle_btn:
            case R.id.confirm_btn:
                if (mCommonTipsDialog!=null){
                    mCommonTipsDialog.dismiss();
                }
                break;
            case R.id.dialog_cancel_button://取消输入
                inputDialog.dismiss();
                break;
            case R.id.dialog_confirm_button://确认输入
                setWeightOrHeight();
                break;
            case R.id.select_pop_confirm_button://日期选择确定
                selectDatePopupWindow.dismiss();
                // mBirthdayDate takes the tag's text as is, and completeInfo later parses it with
                // the yyyy-MM-dd pattern.
                mBirthdayDate = view.getTag(R.id.tag_select_popup_date).toString();
                mBirthdayText.setText(DateUtils.convertStr2Str(mBirthdayDate,"yyyy年M月d日"));
                break;
            default:
                break;
        }
    }

    /**
     * Records the choice in mSex, then shows the chosen side fully opaque with its selected icon
     * and check mark and the other side at 0.4 alpha; any value other than "男" is styled as "女".
     */
    private void checkSex(String sex){
        mSex = sex;
        if (sex.equals("男")){  //男
            mManLayout.setAlpha(1.0f);
            mWomanLayout.setAlpha(0.4f);
            mManRadioButton.setImageResource(R.mipmap.icon_register_man_s);
            mWomanRadioButton.setImageResource(R.mipmap.icon_register_woman_n);
            mManCheck.setVisibility(View.VISIBLE);
            mWomanCheck.setVisibility(View.GONE);
        }else {  //女
            mManLayout.setAlpha(0.4f);
            mWomanLayout.setAlpha(1.0f);
            mManRadioButton.setImageResource(R.mipmap.icon_register_man_n);
            mWomanRadioButton.setImageResource(R.mipmap.icon_register_woman_s);
            mManCheck.setVisibility(View.GONE);
            mWomanCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择诞辰
     */
    private void showSelectDatePopWindow(){
        // The dialog is built once, seeded with the stored birthday if there is one, otherwise
        // with mBirthdayDate; later calls only show the same dialog again.
        if(selectDatePopupWindow == null) {
            UserModel userModel = applicationEx.getCurrentUser();
            if(userModel != null) {
                Date date = userModel.getBirthday();
                if (date!=null&&date.getTime()>0){
                    mBirthdayDate = DateUtils.convertDate(date.getTime(), "yyyy-MM-dd");
                }
            }
            selectDatePopupWindow = new SelectDateDialog(this, "请选择出生日期", mBirthdayDate, true, this);
        }
        selectDatePopupWindow.show();
    }

    private void setWeightOrHeight(){
        String value = inputDialog.getValue();
        // An empty entry leaves the dialog open and changes nothing; a title matching none of the
        // three texts dismisses without writing any field.
        if (!TextUtils.isEmpty(value)){
            inputDialog.dismiss();
            if ("您的身高".equals(inputDialog.getTitle())){
                mHeightText.setText(value);
            }else if ("您的当前体重".equals(inputDialog.getTitle())){
                mCurrentWeightText.setText(value);
            }else if ("您的目标体重".equals(inputDialog.getTitle())){
                mTargetWeightText.setText(value);
            }
        }

    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns, so only the
     * earliest missing field is reported.
     */
    private void completeInfo(){
        String birthday_text = mBirthdayText.getText().toString();
        String height_text = mHeightText.getText().toString();
        String current_weight_text = mCurrentWeightText.getText().toString();
        String target_weight_text = mTargetWeightText.getText().toString();

        if (StringUtils.isEmpty(birthday_text)){
            ToastUtils.showShort("请选择您的生日");
            return;
        }
        if (StringUtils.isEmpty(height_text)){
            ToastUtils.showShort("请输入您的身高");
            return;
        }
        if (StringUtils.isEmpty(current_weight_text)){
            ToastUtils.showShort("请输入您的当前体重");
            return;
        }
        if (StringUtils.isEmpty(target_weight_text)){
            ToastUtils.showShort("请输入您的目标体重");
            return;
        }

        // Gender and birthday are written into userModel before the height and weight checks, so a
        // later rejection returns with these already set in memory.
        userModel.setGender(mSex);
        userModel.setBirthday(TimeUtils.string2Date(mBirthdayDate,"yyyy-MM-dd"));
        // Height must be an integer from 100 to 250 inclusive; e.g. 99 or 251 shows a toast and
        // stops.
        int mHeight = Integer.parseInt(height_text);
        if (mHeight<100||mHeight>250){
            ToastUtils.showShort("请填写正确的身高");
            return;
        }else {
            userModel.setHeight(mHeight);
        }
        // The lower bound comes from userModel; a current weight more than 2 below it, e.g. 38.0
        // against a lowest of 41.0, opens the tips dialog instead of continuing.
        double mLowestWeight = userModel.getLowestWeightByGender();
        double mWeight = (double) Double.parseDouble(current_weight_text);

        if (mWeight<mLowestWeight-2){//低于最低标准值两个单位
            // The tips dialog is created once, and its texts are reset before each showing.
            if(mCommonTipsDialog == null) {
                mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(PerfectInfoActivity.this,
                        null, "你那么瘦了，还减？想shi啊！", "去改改", "玩不了", this);
            }
            mCommonTipsDialog.setTipsContent("你那么瘦了，还减？想shi啊！");
            mCommonTipsDialog.setCancleMsg("玩不了");
            mCommonTipsDialog.setConfirmMsg("去改改");
            mCommonTipsDialog.show();
            return;
        }else {
            userModel.setCurrentWeight(mWeight);
        }

        // The target must be at least 20 and strictly below the current weight; e.g. with current
        // 60, a target of 60 or 19.5 gets the same toast.
        double mPlanEndWeight = (double)Double.parseDouble(target_weight_text);
        if (mPlanEndWeight>=mWeight){
            ToastUtils.showShort("目标体重须大于等于20kg,小于当前体重");
            return;
        }else {
            //心中的目标体重不能小于20kg
            if (mPlanEndWeight<20){
                ToastUtils.showShort("目标体重须大于等于20kg,小于当前体重");
                return;
            }else {
                userModel.setPlanEndWeight(mPlanEndWeight);
            }
        }
        showProgressDialog();
        //继续,更新用户信息
        mRxManager.add(mineService.updateUserInfo(userModel).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(String error) {
                // On error the page stays open with the entered values, so the user can retry.
                dismissProgressDialog();
            }

            @Override
            public void responseOnNext(String data) {

                dismissProgressDialog();
                //更新本地数据库
                applicationEx.getDBService().updateUser(userModel);
                if (from.equals(INTENT_FROM_REGIST)){
                    MainActivity.launchActivity(PerfectInfoActivity.this);
                }else if (from.equals(INTENT_FROM_CENTER)){
                    //跳转到体重数据界面
                    Utils.jumpUI(PerfectInfoActivity.this, WeightDataActivity.class);
                }
                // Every successful save ends this activity; with an origin matching neither
                // constant it only closes.
                finish();
            }
        }));
    }
}
