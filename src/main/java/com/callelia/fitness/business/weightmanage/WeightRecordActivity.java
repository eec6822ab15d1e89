/*
 * Screen for either recording a new current weight or editing the initial and target weights, with
 * the mode taken from the type in the launch bundle. init reads the bundle, shows only the rows
 * for that mode and creates one shared input dialog. onClick handles row taps and the dialog's
 * buttons, and editType tells the confirm button which row gets the typed value. saveWeight
 * validates the text shown in the rows and then calls one of two server updates; on success these
 * post an RxBus event and close the screen. In edit mode, unchanged values return RESULT_OK at
 * once, while changed ones first ask whether to change the plan.
 */
package com.callelia.fitness.business.weightmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleMainActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.weightmanage.vo.EditWeightVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.callelia.fitness.view.dialog.WeightInputDialog;

import javax.inject.Inject;

/**
 * 记录体重页面
 */
public class WeightRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bundle keys read in init; every launch method writes BUNDLE_KEY_TYPE, and only the
     * five-argument variants also write the three weights.
     */
    public static final String BUNDLE_KEY_TYPE = "weight_type";
    public static final String BUNDLE_KEY_CURRENT_WEIGHT = "weight_type_current";
    public static final String BUNDLE_KEY_INIT_WEIGHT = "weight_type_init";
    public static final String BUNDLE_KEY_TARGET_WEIGHT = "weight_type_target";

    /**
     * 正常的记录体重
     */
    public static final int WEIGHT_TYPE_CURRENT = 0;

    /**
     * 编辑体重，可修改初始体重和目标体重
     */
    public static final int WEIGHT_TYPE_EDIT = 1;

    /**
     * Values for editType, not for type; they tell the confirm branch in onClick which row the
     * shared dialog is editing.
     */
    public static final int WEIGHT_TYPE_EDIT_INIT = 11;
    public static final int WEIGHT_TYPE_EDIT_TARGER = 12;


    /**
     * Filled by getActivityComponent().inject in init, so it is null before init runs.
     */
    @Inject
    ThinService thinService;

    @BindView(R.id.connect_ble_record_btn)
    Button mConnectBleRecordBtn;

    @BindView(R.id.init_weight_layout)
    RelativeLayout mInitWeightLayout;

    @BindView(R.id.target_weight_layout)
    RelativeLayout mTargetWeightLayout;


    @BindView(R.id.init_weight_textview)
    TextView mInitWeightTextView;

    @BindView(R.id.target_weight_textview)
    TextView mTargetWeightTextView;

    @BindView(R.id.current_weight_layout)
    RelativeLayout mCurrentWeightLayout;

    @BindView(R.id.current_weight_textview)
    TextView mCurrentWeightTextView;

    private TipsDialog mTipsDialog;
    private WeightInputDialog inputDialog;

    /**
     * Stays WEIGHT_TYPE_CURRENT when the intent carries no extras, because init only overwrites it
     * inside the bundle check.
     */
    private int type = WEIGHT_TYPE_CURRENT;
    /**
     * 0 selects the current-weight row on confirm; taps on the initial or target row set it to one
     * of the EDIT_ values.
     */
    private int editType = 0;

    private double initWeight;
    private double targetWeight;
    /**
     * Weights from the bundle; in edit mode currentWeight caps the target, and initWeight and
     * targetWeight are compared to decide whether anything changed.
     */
    private double currentWeight;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("记录体重");
        mTitleBar.setRightText("完成");
        // The right-hand text runs the same validation and save as confirming the dialog in
        // current mode.
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveWeight();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        // Resolves the theme's window animation style first, then reads the close enter and exit
        // animations from that style; each lookup falls back to 0, and both arrays are recycled
        // after use.
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int resId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        typedArray = getTheme().obtainStyledAttributes(resId, new int[]{
                android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation
        });
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras neither mode branch runs, so no rows are set up and inputDialog is not
        // created.
        if (bundle != null) {
            type = bundle.getInt(BUNDLE_KEY_TYPE);
            currentWeight = bundle.getDouble(BUNDLE_KEY_CURRENT_WEIGHT);
            initWeight = bundle.getDouble(BUNDLE_KEY_INIT_WEIGHT);
            targetWeight = bundle.getDouble(BUNDLE_KEY_TARGET_WEIGHT);
            if (type == WEIGHT_TYPE_CURRENT) {
                // Passes this as the click listener, so the dialog's cancel and confirm buttons
                // come back through onClick by their ids.
                inputDialog = AlertDialogUtil.getInputDialog(this, this,
                        "您的最新体重");
                mTitleBar.setTitleMainText("记录体重");
                mCurrentWeightLayout.setVisibility(View.VISIBLE);
                mConnectBleRecordBtn.setVisibility(View.VISIBLE);
                mInitWeightLayout.setVisibility(View.GONE);
                mTargetWeightLayout.setVisibility(View.GONE);
                // Shows one decimal place; for example, 65.25 is displayed as "65.3".
                mCurrentWeightTextView.setText("" + String.format("%.1f", currentWeight));

            } else if (type == WEIGHT_TYPE_EDIT) {
                // Created with an empty title because the init and target row taps each set their
                // own title before showing it.
                inputDialog = AlertDialogUtil.getInputDialog(this, this, "");
                mTitleBar.setTitleMainText("修改数据");
                mCurrentWeightLayout.setVisibility(View.GONE);
                mConnectBleRecordBtn.setVisibility(View.GONE);
                mInitWeightLayout.setVisibility(View.VISIBLE);
                mTargetWeightLayout.setVisibility(View.VISIBLE);
                mInitWeightTextView.setText("" + String.format("%.1f", initWeight));
                mTargetWeightTextView.setText("" + String.format("%.1f", targetWeight));
            }
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.connect_ble_record_btn:
                forwardBindDevice();
                break;
            case R.id.init_weight_layout:
                inputDialog.setTitle("初始体重");
                editType = WEIGHT_TYPE_EDIT_INIT;
                inputDialog.show();
                break;
            case R.id.target_weight_layout:
                inputDialog.setTitle("目标体重");
                editType = WEIGHT_TYPE_EDIT_TARGER;
                inputDialog.show();
                break;
            case R.id.current_weight_layout:
                inputDialog.show();
                break;
            case R.id.dialog_cancel_button:
                inputDialog.dismiss();
                break;
            case R.id.dialog_confirm_button:
                // An empty entry returns early and leaves the dialog open.
                String string = inputDialog.getValue();
                if (TextUtils.isEmpty(string)) {
                    return;
                }
                // In edit mode the value is only written into its row; nothing is saved until the
                // right-hand text is tapped. In current mode confirming also saves at once.
                if (editType == WEIGHT_TYPE_EDIT_INIT) {
                    mInitWeightTextView.setText(string + "");
                    inputDialog.dismiss();
                } else if (editType == WEIGHT_TYPE_EDIT_TARGER) {
                    mTargetWeightTextView.setText(string + "");
                    inputDialog.dismiss();
                } else {
                    mCurrentWeightTextView.setText(string + "");
                    inputDialog.dismiss();
                    saveWeight();
                }


                break;
            default:
                break;
        }
    }

    private void saveWeight() {
        if (type == WEIGHT_TYPE_CURRENT) {
            // Validates the row's text rather than the field, so bundle values and typed values go
            // through the same checks.
            String string = mCurrentWeightTextView.getText().toString().trim();
            if (StringUtils.isEmpty(string)) {
                ToastUtil.show("请先输入您的最新体重");
                return;
            }

            if (!Utils.isNumeric(string)) {
                ToastUtil.show("请输入有效体重");
                return;
            }

            // Splits on a literal dot; "65.25" gives "65" and "25", and the two-digit fraction is
            // rejected, while "65.5" passes.
            if(string.contains(".")){
                String[] s = string.split("\\.");
                if (s[1] != null && s[1].length() > 1) {
                    ToastUtil.show("小数点后只能输入一位数字，请重新输入");
                    return;
                }
            }
            // Inclusive range: 20 and 220 are accepted, 19.9 and 220.1 are not.
            if(Double.valueOf(string)<20 || Double.valueOf(string)>220){
                ToastUtil.show("有效体重范围在20~220kg之间，请重新输入");
                return;
            }

            updateCurrentWeight(Double.valueOf(string));
        } else if (type == WEIGHT_TYPE_EDIT) {
            // Despite its name, this holds the initial-weight text.
            String currnetWeightString = mInitWeightTextView.getText().toString().trim();
            String targetWeightString = mTargetWeightTextView.getText().toString().trim();

            if (StringUtils.isEmpty(currnetWeightString)) {
                ToastUtil.show("请先输入您的初始体重");
                return;
            }

            if(!Utils.isNumeric(currnetWeightString)){
                ToastUtil.show("请输入有效初始体重");
                return;
            }

            if(currnetWeightString.contains(".")){
                String[] s = currnetWeightString.split("\\.");
                if (s[1] != null && s[1].length() > 1) {
                    ToastUtil.show("小数点后只能输入一位数字，请重新输入");
                    return;
                }
            }
            if(Double.valueOf(currnetWeightString)<20 || Double.valueOf(currnetWeightString)>220){
                ToastUtil.show("有效体重范围在20~220kg之间，请重新输入");
                return;
            }


            if (StringUtils.isEmpty(targetWeightString)) {
                ToastUtil.show("请先输入您的目标体重");
                return;
            }

            if(!Utils.isNumeric(targetWeightString)){
                ToastUtil.show("请输入有效目标体重");
                return;
            }

            if(targetWeightString.contains(".")){
                String[] s = targetWeightString.split("\\.");
                if (s[1] != null && s[1].length() > 1) {
                    ToastUtil.show("小数点后只能输入一位数字，请重新输入");
                    return;
                }
            }

            if(Double.valueOf(targetWeightString)< 20 || Double.valueOf(targetWeightString)>220){
                ToastUtil.show("有效体重范围在20~220kg之间，请重新输入");
                return;
            }

            // The target must be strictly below the initial weight; initial 80 with target 80 is
            // rejected.
            if(Double.valueOf(targetWeightString) >= Double.valueOf(currnetWeightString)){
                ToastUtil.show("您的目标体重应低于初始体重哦");
                return;
            }

            // Compared with the current weight from the bundle, not with a row; for example,
            // current 70 with target 72 is rejected.
            if(Double.valueOf(targetWeightString) > currentWeight){
                ToastUtil.show("您的目标已超过当前体重，请重新设置");
                return;
            }

            // Adds a stricter lower bound for the target only: 25 passes the 20–220 check but
            // fails here.
            if(Double.valueOf(targetWeightString)<30){
                ToastUtil.show("太轻了可不健康哦，重新输入一个目标体重吧！");
                return;
            }


            // Exact double comparison with the bundle values; "60.0" parses to 60.0 and matches.
            // With nothing changed, the screen returns the original values with resetPaln false
            // and makes no server call.
            if(Double.valueOf(targetWeightString)==targetWeight && Double.valueOf(currnetWeightString) == initWeight){
                Intent intent = new Intent();
                intent.putExtra("initWeight",initWeight);
                intent.putExtra("targetWeight",targetWeight);
                intent.putExtra("resetPaln",false);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }

            // The dialog is not cancelable; cancle_btn saves with reset false, and confirm_btn
            // saves with reset true, both re-parsing the validated strings.
            mTipsDialog = AlertDialogUtil.getTipsDialog(this, null, "您的体重数据已发生变化，是否更换计划呢？", "更换", "不更换", false, v -> {
                switch (v.getId()) {
                    case R.id.cancle_btn:
                        updateInitWeight(false,Double.valueOf(currnetWeightString),Double.valueOf(targetWeightString));
                        mTipsDialog.close();
                        break;
                    case R.id.confirm_btn:
                        updateInitWeight(true,Double.valueOf(currnetWeightString),Double.valueOf(targetWeightString));
                        mTipsDialog.close();
                        break;
                }
            });
            mTipsDialog.show();
        }
    }

    private void updateCurrentWeight(final double weight){
        showProgressDialog();
        // Registered with mRxManager; each callback checks isDestroy first, because the response
        // can arrive after the screen is gone.
        mRxManager.add(thinService.weightUpdate(applicationEx.getServerId(), weight).subscribe(new ResponseSubscriber<Double>() {
            @Override
            public void responseOnError(int code, String message) {
                if (isDestroy())
                    return;

                dismissProgressDialog();

                ToastUtil.show(message);
            }

            @Override
            public void responseOnNext(Double result) {
                if (isDestroy())
                    return;
                dismissProgressDialog();
                // The result is read as the change since the last record: 0.46 shows "重了0.5", -0.3
                // shows "轻了0.3", and 0 shows the no-change text.
                if (result > 0) {
                    ToastUtil.show("比上次重了" + String.format("%.1f", result) + "公斤，糟糕！");
                } else if (result < 0) {
                    ToastUtil.show("比上次轻了" + String.format("%.1f", -result) + "公斤，开心！");
                } else {
                    ToastUtil.show("体重没有变化，继续努力！");
                }
                // The local user record stores the submitted weight, not anything from the
                // server's result.
                UserModel user = applicationEx.getCurrentUser();
                user.setCurrentWeight(weight);
                applicationEx.getDBService().updateUser(user);

                // Other screens learn of the new weight through this tag; the screen finishes
                // without setResult.
                RxBus.getDefault().post(weight, "RXBUS_TODAY_WEIGHT");
                WeightRecordActivity.this.finish();
            }
        }));
    }

    private void updateInitWeight(final boolean isResetPaln,final double initWeight,final double targetWeight){

        showProgressDialog();
        mRxManager.add(thinService.weightInitUpdate(applicationEx.getServerId(),initWeight,targetWeight).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String message) {
                if (isDestroy())
                    return;

                dismissProgressDialog();

                ToastUtil.show(message);
            }

            @Override
            public void responseOnNext(String result) {
                if (isDestroy())
                    return;
                dismissProgressDialog();
                // The event carries the submitted values and the user's choice from the tips
                // dialog; this changed-values path reports through RxBus instead of setResult.
                EditWeightVO editWeightVO = new EditWeightVO();
                editWeightVO.setInitWeight(initWeight);
                editWeightVO.setTargetWeight(targetWeight);
                editWeightVO.setResetPaln(isResetPaln);

                RxBus.getDefault().post(editWeightVO, "RXBUS_TARGET_WEIGHT");
                WeightRecordActivity.this.finish();

            }
        }));
    }

    /**
     * 前往绑定秤界面
     */
    private void forwardBindDevice() {
        // Finishes this screen after starting the scale screen, so going back does not return
        // here.
        FatScaleMainActivity.launchActivity(this);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 进入记录体重事件
     *
     * @param context 调用者
     * @param type    记录类型，为{@link #WEIGHT_TYPE_CURRENT}或者{@link #WEIGHT_TYPE_EDIT}
     */
    public static void launchActivity(Context context, int type) {
        // Only the type is stored, so init reads all three weights as 0.0 and the current row
        // shows "0.0".
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_TYPE, type);

        Utils.jumpUI(context, WeightRecordActivity.class, bundle);
    }

    /**
     * 进入记录体重事件
     *
     * @param context 调用者
     * @param type    记录类型，为{@link #WEIGHT_TYPE_CURRENT}或者{@link #WEIGHT_TYPE_EDIT}
     */
    public static void launchActivity(Activity context, int type, double currentWeight, double initWeight, double targetWeight) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_TYPE, type);
        bundle.putDouble(BUNDLE_KEY_CURRENT_WEIGHT, currentWeight);
        bundle.putDouble(BUNDLE_KEY_INIT_WEIGHT, initWeight);
        bundle.putDouble(BUNDLE_KEY_TARGET_WEIGHT, targetWeight);

        Utils.jumpUI(context, WeightRecordActivity.class, bundle);
    }

    /**
     * 进入记录体重事件，结果经onActivityResult以requestCode返回
     */
    public static void launchActivityForResult(Activity context, int requestCode, int type, double currentWeight, double initWeight, double targetWeight) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_TYPE, type);
        bundle.putDouble(BUNDLE_KEY_CURRENT_WEIGHT, currentWeight);
        bundle.putDouble(BUNDLE_KEY_INIT_WEIGHT, initWeight);
        bundle.putDouble(BUNDLE_KEY_TARGET_WEIGHT, targetWeight);

        // setResult is called only when edit mode ends with unchanged values; every other exit
        // finishes without it, so the caller receives RESULT_CANCELED.
        Utils.jumpUIForResult(context, WeightRecordActivity.class, requestCode, bundle);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to the
        // finished activity.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Set in init from the theme's close animations, with 0 when the theme defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_record;
    }


}
