/*
 * Builds the result screen shown after a workout, driven by a serialized exercise record passed in
 * the launch extras. When that record shows calories above zero, it first checks for a newly
 * earned sport medal, then tags the record with the user and current plan stage and submits it
 * through the slim service. The share* fields are filled while the screen is set up and read later
 * by the share button. For outdoor step counting (type 4) that button goes through the pedometer
 * share call; every other type goes through the general sport share call.
 */
package com.callelia.fitness.ui.find.datacenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.MedalNewModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.view.MedalLevelDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class SportFinishActivity extends BaseActivity implements
        View.OnClickListener {

    private ImageView sport_finish_image;
    private TextView sport_finish_gold;
    private TextView sport_finish_exp;
    private TextView sport_finish_num;
    private TextView sport_finish_fat;
    private TextView sport_finish_cal;
    private Button sport_finish_confirm;
    private Button sport_finish_share;
    private RelativeLayout sport_finish_num_layout;

    /**
     * Holds the record from the "sport_record" extra. It stays null when the extras are missing,
     * and in that case initData leaves every result view untouched.
     */
    private UserExerciseHistoryModel userExerciseHistoryModel;

    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
            .getToucDarkListenerWithAnimation();

    // 分享内容
    private String shareContent;

    /**
     * Computed once in initData and sent unchanged to whichever share request the share button
     * triggers.
     */
    private String shareName;
    private double shareCal;
    private double shareFat;
    private int shareCount;
    private int shareType;

    private ISlimDao slimDao;
    private ISlimService slimService;
    // 当前用户
    private UserModel currentUser;

    /**
     * Come from the launch extras, with defaults of 0 and an empty string. A positive type
     * replaces the record's exercise type just before submission; partType picks which body-part
     * medal is counted for types 2 and 9.
     */
    private int type;
    private String partType;

    /**
     * May be null when the user has no current plan. Both the stage tagging and the ussId choice
     * in recordUserExerciseHistory depend on whether it is set.
     */
    private UserSchemaStageModel userSchemaStage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be found before listeners are attached, and both must
        // exist before initData writes text into the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_finish);
        findViewById();
        setListener();
        initData();
    }

    private void findViewById() {
        sport_finish_image = (ImageView) findViewById(R.id.sport_finish_image);
        sport_finish_gold = (TextView) findViewById(R.id.sport_finish_gold);
        sport_finish_exp = (TextView) findViewById(R.id.sport_finish_exp_tv);
        sport_finish_num = (TextView) findViewById(R.id.sport_finish_num);
        sport_finish_fat = (TextView) findViewById(R.id.sport_finish_fat);
        sport_finish_cal = (TextView) findViewById(R.id.sport_finish_cal);
        sport_finish_confirm = (Button) findViewById(R.id.sport_finish_confirm);
        sport_finish_share = (Button) findViewById(R.id.sport_finish_share);
        sport_finish_num_layout = (RelativeLayout) findViewById(R.id.sport_finish_num_layout);
        // Only adds the press effect; click handling is attached separately in setListener.
        sport_finish_confirm.setOnTouchListener(onToucDarkListenerWithAnimation);
        sport_finish_share.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    private void setListener() {
        sport_finish_confirm.setOnClickListener(this);
        sport_finish_share.setOnClickListener(this);

    }

    private void initData() {

        slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        slimService = applicationEx.getServiceHelper().getSlimService();
        currentUser = applicationEx.getCurrentUser();

        // Read before the extras, so the stage is already known when recordUserExerciseHistory
        // runs from inside this method.
        userSchemaStage = slimDao.getCurrentUserSchemaStage();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.userExerciseHistoryModel = (UserExerciseHistoryModel) bundle
                    .getSerializable("sport_record");
            type = bundle.getInt("type", 0);
            partType = bundle.getString("partType", "");
        }

        if (userExerciseHistoryModel != null) {

            // With zero calories the screen still shows its results, but no medal check runs and
            // nothing is submitted to the server.
            if (userExerciseHistoryModel.getExerciseCal() > 0) {
                // Runs before the record is submitted, so a medal dialog can open while the save
                // request is still in flight.
                initMedal();
                // 插入训练历史
                recordUserExerciseHistory(userExerciseHistoryModel);
            }
            GlideUtil.loadResource(this, R.drawable.sport_result_success, sport_finish_image);
            // Estimates fat by dividing calories by 7.0, with the scale argument 1. For example,
            // 350 calories gives 50.
            double fat = DoubleUtil.div(userExerciseHistoryModel.getExerciseCal(), 7.0, 1);
            sport_finish_fat.setText(fat + "");
            sport_finish_cal.setText(userExerciseHistoryModel.getExerciseCal()
                    + "");

            shareCal = userExerciseHistoryModel.getExerciseCal();
            shareFat = fat;
            shareCount = userExerciseHistoryModel.getExerciseNum();
            // This is the default share text. Types 2, 9 and 4 replace it with fat-based text;
            // type 3 and any other type keep it.
            shareContent = "一不小心就消耗了" + shareCal + "卡路里，瘦身之路好嗨森！#轻+App#";
            switch (userExerciseHistoryModel.getExerciseType()) {
                case 2:
                case 9:
                    shareName = userExerciseHistoryModel.getExerciseName();
                    shareContent = "每日动一动 脂肪去无踪，在#轻+APP#的见证下，我又干掉了" + shareFat
                            + "克脂肪。";
                    // Types 2 and 9 share as type 7 and type 3 as type 10. Type 4 never sets
                    // shareType because its share button goes through sharePedometer, which does
                    // not send it.
                    shareType = 7;
                    sport_finish_num.setText("完成" + userExerciseHistoryModel.getExerciseNum() + "个"
                            + userExerciseHistoryModel.getExerciseName());
                    break;
                case 3:
                    shareName = "个性运动";
                    shareType = 10;
                    sport_finish_num.setText("完成个性运动" + userExerciseHistoryModel.getExerciseNum() + "分钟");
                    break;
                case 4:
                    shareContent = "每日动一动 脂肪去无踪，在#轻+APP#的见证下，我又干掉了" + shareFat
                            + "克脂肪。";
                    shareName = "户外计步";
                    sport_finish_num.setText("完成户外计步" + userExerciseHistoryModel.getExerciseNum() + "步");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化勋章
     */
    private void initMedal() {

        UserModel user = applicationEx.getCurrentUser();
        if (user != null) {
            MedalNewModel mm = null;
            // Only types 2 and 9 (and only when partType is non-empty) or type 3 are counted
            // toward a medal. Every other type skips the dialog.
            if (userExerciseHistoryModel.getExerciseType() == 2
                    || userExerciseHistoryModel.getExerciseType() == 9) {
                if (!StringUtils.isEmpty(partType)) {
                    mm = applicationEx.getDBService().countMedalSport(partType, 1, user);
                }
            } else if (userExerciseHistoryModel.getExerciseType() == 3) {// 个性运动
                mm = applicationEx.getDBService().countMedalSport("个性运动", 1, user);
            }

            // A non-null result from countMedalSport is handled as a newly earned medal. It opens
            // the medal dialog and reports the medal name to the server.
            if (mm != null) {
                String medalName = mm.getMedalName();
                Intent intent = new Intent();
                intent.putExtra("title", "恭喜您已获得" + medalName + "勋章");
                // The coin line is fixed at "+0"; only the experience value comes from the medal
                // model.
                intent.putExtra("coin", "+0");
                intent.putExtra("exp", "+" + mm.getExperience());
                intent.putExtra("isShowExp", true);
                intent.putExtra("medal", mm.getMedalImage());
                intent.setClass(this, MedalLevelDialog.class);
                // 上报获得的勋章
                JSONObject paramObject = new JSONObject();
                try {
                    paramObject.put("medal", medalName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The report is sent before the dialog starts, and its response goes to a plain
                // handler with no extra handling here.
                applicationEx.getServiceHelper().getMyService()
                        .setPersonalInfo(this, new ValidationHttpResponseHandler(), paramObject);
                startActivity(intent);
            }
        }
    }

    /**
     * 训练完成后，记录本地历史到数据库，提交服务器记录
     */
    private void recordUserExerciseHistory(final UserExerciseHistoryModel userExerciseHistory) {

        // Any non-null "noLogin" extra marks an offline workout, and the record is then neither
        // tagged nor submitted.
        if (getIntent().getStringExtra("noLogin") != null) { // 离线训练不记录服务器
            return;
        }

        if (currentUser == null) {
            return;
        }

        // The original type is captured here because a positive type extra may overwrite it before
        // the request is sent. The callback restores it so the type-4 check, and the later share
        // choice, use the original type.
        final int mExerciseType = userExerciseHistory.getExerciseType();

        // 设置运动属于哪个用户
        userExerciseHistory.setUserId(currentUser.getServerId());

        // 关联
        if (userSchemaStage != null) {
            // These stage values are provisional. Below they are cleared again if the record's
            // task code falls outside the stage's day range.
            userExerciseHistory.setStageCode(userSchemaStage.getStageCode());
            userExerciseHistory.setStageServerId(userSchemaStage.getStageServerId());
        }

        // 提交到服务器
        ValidationHttpResponseHandler saveExerciseSportHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                if (result.OK()) {
                    int experience = 0;
                    // Restores the type on the same object that was submitted, undoing the
                    // override applied from the type extra.
                    userExerciseHistoryModel.setExerciseType(mExerciseType);
                    if (userExerciseHistoryModel.getExerciseType() == 4) {
                        sport_finish_exp.setVisibility(View.VISIBLE);
                        try {
                            // Only the type-4 path reads experience from the response. It stores
                            // the returned total on the user and shows the added amount; if
                            // parsing fails, the label shows "+0".
                            if (!StringUtils.isEmpty(result.getData())) {
                                JSONObject dataObject = new JSONObject(result.getData());
                                int totalExperience = dataObject.getInt("experience");
                                experience = dataObject.getInt("addexperience");
                                currentUser.setExperience(totalExperience);
                                applicationEx.getDBService().updateUser(currentUser);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sport_finish_exp.setText("经验+" + experience);
                    } else {
                        sport_finish_exp.setVisibility(View.GONE);
                    }
                    // 提交成功后，更改本地状态为1
                    userExerciseHistory.setIsSubmit(1);

                    // Marks the record as submitted and saves it locally, but only after the
                    // server reports success.
                    slimDao.updateUserExerciseHistoryModel(userExerciseHistory);

                }
                // The base handler is called on both success and failure, after the local update.
                super.onComplete(result);
            }

        };

        // Stays null unless the record's day falls inside the current stage, so records outside
        // the plan are submitted without a stage link.
        String ussId = null;
        // 户外计步（类型4）为0，其余为-1
        int isComplete = 4 != userExerciseHistoryModel.getExerciseType() ? -1 : 0;

        // 没有当前计划时，不使用指定的当前计划代码和服务端id
        if (userSchemaStage != null) {
            // 获取当前训练项目所属的阶段的开始和结束时间
            String stageStartTime = DateUtils.getDateByLong(userSchemaStage.getFirstStageStartTime());
            String stageEndTime = DateUtils.getDateByLong(userSchemaStage.getStageEndTime());
            // 获取当前训练项目所属的阶段的开始和结束时间是第几天
            int stageStartTimeCode = DateUtils.getDayTaskCode(stageStartTime);
            int stageEndTimeCode = DateUtils.getDayTaskCode(stageEndTime);
            // The range check is inclusive at both ends. With a start code of 10 and an end code
            // of 16, task code 16 passes and 17 does not.
            if (isBetweenDate(userExerciseHistory.getTaskCode(), stageStartTimeCode, stageEndTimeCode)) {
                // 如果当前训练项目所属在当前阶段里面，则使用阶段的ussId，否则不使用
                ussId = userSchemaStage.getUssId();
            } else {
                // Undoes the provisional stage tagging, so a record outside the stage carries code
                // -1 and no stage server id.
                userExerciseHistory.setStageServerId(null);
                userExerciseHistory.setStageCode(-1);
            }
        } else {
            userExerciseHistory.setStageServerId(null);
            userExerciseHistory.setStageCode(-1);
        }

        // 如果有参数类型存在则使用参数
        if (type > 0) {
            // Applied after isComplete is computed, so the override does not affect that flag.
            userExerciseHistory.setExerciseType(type);
        }
        // Submits the record with the ussId chosen above and a completion flag of 0 for type 4 or
        // -1 otherwise. The remaining arguments are fixed at null and 0.0.
        slimService.saveExerciseSport(this, saveExerciseSportHandler, userExerciseHistory, ussId, null, isComplete, 0.0);

    }

    /**
     * 查询指定日期是否在指定日期范围内
     */
    private Boolean isBetweenDate(int curdateCode, int sdate, int edate) {
        boolean isBetweenDate = false;
        // Both bounds are inclusive, so a day equal to either the start or the end code counts as
        // inside the range.
        if (curdateCode >= sdate && curdateCode <= edate) {
            isBetweenDate = true;
        } else {
            isBetweenDate = false;
        }
        return isBetweenDate;
    }

    /**
     * 掌上健身运动分享
     */
    private void shareSport() {

        ValidationHttpResponseHandler shareHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                // The base handler runs first here, and the share sheet opens only if the result
                // is OK and the data contains a "url" field.
                super.onComplete(result);
                if (result.OK()) {
                    try {
                        String url = new JSONObject(result.getData()).getString("url");
                        UmengUtil.umengShare(SportFinishActivity.this, applicationEx, url, shareContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

        };

        // Sends the share values computed in initData. The server returns the link that the share
        // sheet then opens with shareContent.
        applicationEx
                .getServiceHelper()
                .getFindService()
                .shareSport(this, shareHandler, shareType, shareFat, shareCal, shareName, shareCount);
    }

    /**
     * 计步分享
     */
    private void sharePedometer() {

        ValidationHttpResponseHandler responseHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String errorMessage,
                                  String responseString) {
                // Shows a retry message before the base failure handling runs.
                showShortToast("获取分享链接失败，请重试！");
                super.onFailure(statusCode, errorMessage, responseString);
            }

            @Override
            public void onComplete(Result result) {
                if (result.OK()) {
                    try {
                        JSONObject dataObject = new JSONObject(result.getData());
                        String url = dataObject.getString("url");
                        // optInt yields 0 when "coin" is absent, so the user's gold is written and
                        // saved only when a positive coin value is returned.
                        int coin = dataObject.optInt("coin");
                        if (coin > 0) {
                            currentUser.setGold(coin);
                            applicationEx.getDBService().updateUser(currentUser);
                        }
                        UmengUtil.umengShare(SportFinishActivity.this, applicationEx, url, shareContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                super.onComplete(result);
            }

        };

        // Sends only the calories and step count. Name and type are not part of the pedometer
        // request.
        slimService.pedometerShare(this, responseHandler, shareCal, shareCount);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sport_finish_confirm:
                finish();
                break;
            case R.id.sport_finish_share:
                // Reads the record's type, which the save callback restores to its original value.
                // A type override from the extras therefore never changes which share path is
                // used.
                if (userExerciseHistoryModel.getExerciseType() == 4) {
                    sharePedometer();
                } else {
                    shareSport();
                }
                break;
        }
    }
}
