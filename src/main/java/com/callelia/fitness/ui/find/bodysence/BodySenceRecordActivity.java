/*
 * A logged-in user enters a repetition count for one body exercise, and the screen records it. The
 * exercise arrives as a BodySenceModel in the intent extras. onCreate reads that model, binds the
 * views, attaches the back and save listeners, then calls init, which loads the two DAOs the save
 * path needs. Saving parses and limits the count, then computes calories from the count, the
 * user's current weight and the model's standard calories. It writes a data-center entry, a
 * line-chart milestone, today's running calorie total and an exercise-history record, then opens
 * SportFinishActivity and closes this page.
 */
package com.callelia.fitness.ui.find.bodysence;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.BodySenceModel;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.find.datacenter.SportFinishActivity;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.Date;

public class BodySenceRecordActivity extends BaseActivity {

    public static final String TAG = "BodySenceRecordActivity";

    //top nav
    private TextView bodysence_record_back_button;
    private TextView bodysence_record_save_button;

    //mid
    private EditText bodysence_record_value_editText;
    //bot
    private TextView bodysence_record_name_textView;
    private TextView bodysence_record_upLimit_textView;

    //model
    private IFindDao findDao;
    private ISlimDao slimDao;
    private CommonTipsDialog mTipsDialog;

    private Bundle bundle;
    private String name;
    private int upLimit;

    /**
     * Supplies the name, standard calories per unit, code and fit part used when the record is
     * saved.
     */
    private BodySenceModel sportModel; // 运动对象

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bodysence_record);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key must match the one launchActivity uses; getName is called right away, so the
            // extras are expected to hold this model whenever they are present.
            sportModel = (BodySenceModel) bundle.getSerializable("bodySenceModel");
            name = sportModel.getName();
            upLimit = 100;
        }

        // Views must be bound before listeners are attached and before init writes the prompt
        // texts into them.
        findViewById();
        setListener();
        init();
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
    public void onDestroy() {
        super.onDestroy();
    }

    private void findViewById() {
        bodysence_record_back_button = (TextView) findViewById(R.id.bodysence_record_back_button);
        bodysence_record_save_button = (TextView) findViewById(R.id.bodysence_record_save_button);

        bodysence_record_value_editText = (EditText) findViewById(R.id.bodysence_record_value_editText);

        bodysence_record_name_textView = (TextView) findViewById(R.id.bodysence_record_name_textView);
        bodysence_record_upLimit_textView = (TextView) findViewById(R.id.bodysence_record_upLimit_textView);
    }

    private void setListener() {
        bodysence_record_back_button.setOnClickListener(onBack);
        bodysence_record_save_button.setOnClickListener(onSave);
    }

    /**
     * 保存触发
     */
    private View.OnClickListener onSave = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When the user is not logged in, the click does nothing and shows no message.
            if(Utils.isLogin(BodySenceRecordActivity.this)) {
                if(StringUtils.isEmpty(bodysence_record_value_editText.getText().toString())) {
                    bodysence_record_value_editText.setError("数据不能为空");
                } else {
                    final int count;
                    try {
                        // Text too large for an int, such as 9999999999, also throws
                        // NumberFormatException and gets the format error, not the limit dialog.
                        count = Integer.parseInt(bodysence_record_value_editText.getText().toString());
                    } catch (NumberFormatException e) {
                        bodysence_record_value_editText.setError("数据格式不正确");
                        return;
                    }
                    // For example, 150 is over the limit of 100 and opens a dialog; 100 itself is
                    // accepted directly.
                    if(count > upLimit) {
                        mTipsDialog = AlertDialogUtil.getCommonTipsDialog(BodySenceRecordActivity.this,"温馨提示",
                                "超出运动上限了哦，最高只能记录100个呢，分组做更健康哦~","确定","修改",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The confirm button saves upLimit instead of the typed
                                        // value, so 150 is stored as 100; the cancel button only
                                        // closes the dialog and leaves the input for editing.
                                        switch (v.getId()) {
                                            case R.id.cancle_btn:
                                                mTipsDialog.dismiss();

                                                break;
                                            case R.id.confirm_btn:
                                                mTipsDialog.dismiss();
                                                initSportRecord(upLimit,sportModel);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                        mTipsDialog.show();
                    } else {
                        initSportRecord(count,sportModel);
                    }
                }
            }
        }
    };

    private void init() {
        bodysence_record_name_textView.setText("请输入您的" + name + "运动的运动次数（个数）");
        bodysence_record_upLimit_textView.setText("建议每次运动不超过：" + upLimit + "个");

        // initSportRecord writes through these DAOs, and onCreate runs init before either button
        // can be clicked.
        findDao = applicationEx.getUserDaoHelper().getFindDao();
        slimDao = applicationEx.getUserDaoHelper().getSlimDao();
    }

    /**
     * 保存运动记录
     */
    private void initSportRecord(int count, BodySenceModel sportModel) {
        // A typed 0 passes the empty and limit checks, so it is filtered here; nothing is written
        // and the page stays open.
        if (count == 0) {
            ToastUtil.show("0不计入统计");
            return;
        }
        UserModel user = applicationEx.getCurrentUser();

        double weight = user.getCurrentWeight();

        //计算卡路里 count * weight * sportModel.getStandardcals()
        int calories = (int) (DoubleUtil.round(DoubleUtil.mul(count, DoubleUtil.mul(weight, sportModel.getStandardcals())), 1) + 0.5);

        UserExerciseHistoryModel model = new UserExerciseHistoryModel();
        DataCenterModel dataCenterModel = new DataCenterModel();
        // The entry is keyed by today's day of month and year-month, with the milestone and
        // achieve-target flags set and the record flag cleared.
        dataCenterModel.setDay(DateUtils.getDayOfMonth(new Date()));
        dataCenterModel.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
        dataCenterModel.setIsMilestone(1);
        dataCenterModel.setIsRecord(0);
        dataCenterModel.setIsAchieveTarget(1);

        findDao.saveDataCenterModel(dataCenterModel);

        //更新里程碑
        LineChartModel lineChartModel = new LineChartModel();
        lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        lineChartModel.setIsMilestone(1);
        lineChartModel.setIsRecord(0);
        lineChartModel.setIsAchieveTarget(1);

        //保存里程碑（设置上传为false）
        findDao.saveLineChartModel(lineChartModel, false);

        //--------------------------------添加当前卡路里---------------------------------

        double preCal = 0;

        //取今日已记录的卡路里
        if (preCal == 0) {
            // Reads the total already stored under today's day task code; when there is no such
            // row, preCal stays 0 and the new total is just this session.
            UserAllCalsModel preCaLModel = findDao.getUserAllCalsModel(DateUtils.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")));

            if (preCaLModel != null) {
                preCal = preCaLModel.getShapeCal();
            }
        }

        UserAllCalsModel calsModel = new UserAllCalsModel();
        calsModel.setTaskCode(DateUtils.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")));
        // The new total adds this session to the earlier one; for example, 120 stored plus 63 now
        // gives 183, saved under the same task code.
        calsModel.setShapeCal((int) (calories + preCal));

        //保存到本地
        findDao.saveUserAllCalsModel(calsModel);

        model.setExerciseType(2);
        model.setExerciseName(name);
        // The history entry uses the same day task code and calorie value as the running total
        // above, so both describe the same session.
        model.setTaskCode(DateUtils.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")));
        model.setExerciseCal(calories);
        model.setExerciseCode(sportModel.getCode());
        model.setExerciseNum(count);
        model.setExerciseTime(DateUtils.getCurrentLong());
        model.setExerciseDate(DateUtils.getCurrentDate("yyyy-MM-dd"));

        slimDao.saveUserExerciseHistoryModel(model);

        //跳转到详情页面（Finish）
        Bundle bundle = new Bundle();
        // The finish screen receives the saved history model, a type value and the exercise's fit
        // part.
        bundle.putSerializable("sport_record", model);
        bundle.putInt("type", 9);
        bundle.putString("partType", sportModel.getFitpart());

        startUpActivity(SportFinishActivity.class, bundle);

        // Closing this page after starting the next one means going back from the finish screen
        // does not return to this entry form.
        finish();
    }

    /**
     * Leaving through the back button saves nothing.
     */
    private View.OnClickListener onBack = v -> finish();

    public static void launchActivity(Context ctx, BodySenceModel bodySenceModel){
        // A null model starts nothing, so this screen opens only with a model under the key
        // onCreate reads.
        if (bodySenceModel != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("bodySenceModel",bodySenceModel);
            Utils.jumpUI(ctx, BodySenceRecordActivity.class, bundle);
        }
    }
}
