/*
 * Shows the gold and experience reward passed in the launching Intent, optionally plays a reward
 * sound, and animates the content panel in. onCreate reads the extras, binds the views and then
 * calls init, which needs the text views and content_layout to be found first. init also caches
 * today's sport calories in lastCals. The share button later sends that value to the slim service
 * and puts it in the share title. The confirm button plays the exit animation and finishes when it
 * ends, while the close image finishes at once.
 */
package com.callelia.fitness.view.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.dao.slim.ITrainingDao;
import com.callelia.fitness.db.SchemaStageModel;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseSportRewardActivityDialog extends Activity {
    public static final String TAG = "ExerciseSportRewardPopupWindow";

    private RelativeLayout content_layout;//content_layout
    private TextView exercise_reward_sbean_textview;//运动获得豆豆值
    private TextView exercise_reward_exp_textview;//运动获得经验值
    private Button exercise_reward_confirm_button;
    private Button exercise_reward_share_button;
    private MediaPlayer rewarpMediaPlayer;
    private boolean rewarpPlayBeep = true;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private ApplicationEx applicationEx;
    /**
     * Today's sport calories, read once in init; it stays 0 when today has no calorie record.
     */
    private double lastCals = 0;
    /**
     * Bundle.getInt returns 0 for a missing key, so a launch without these extras shows "x 0" for
     * both rewards.
     */
    private int gold = 0, exp = 0;
    /**
     * Filled in by the share click just before the share request, and each click overwrites them;
     * stageName keeps its default when the second day-task lookup returns null.
     */
    String sportid;
    int sportday=1;
    String stageName="适应阶段";
    int min=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_exercise_sport_reward_pop_window);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            gold = bundle.getInt("gold");
            exp = bundle.getInt("exp");
        }
        applicationEx = ApplicationEx.getInstance();
        findViewById();
        init(this, applicationEx, gold, exp);//初始化
    }

    private void findViewById() {
        exercise_reward_sbean_textview = (TextView) findViewById(R.id.exercise_reward_sbean_textview);
        exercise_reward_exp_textview = (TextView) findViewById(R.id.exercise_reward_exp_textview);
        content_layout = (RelativeLayout) findViewById(R.id.content_layout);
        ImageView closeImg = (ImageView) findViewById(R.id.close_img);
        closeImg.setOnClickListener(view -> finish());
    }

    @SuppressLint("InflateParams")
    public void init(Activity context, ApplicationEx applicationEx, int gold, int exp) {
        // The sound plays when the perf_music setting is unset or exactly "true"; any other value,
        // such as "false", keeps the dialog silent.
        if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music"))) {
            rewarpMediaPlayer = Utils.initBeepSound(context, rewarpMediaPlayer, rewarpPlayBeep, R.raw.reward_success);
            Utils.playBeep(rewarpMediaPlayer, rewarpPlayBeep);
        }
        //services
        IFindDao findDao = applicationEx.getUserDaoHelper().getFindDao();
        ISlimService slimService = applicationEx.getServiceHelper().getSlimService();
        //userAllCalsModel

        UserAllCalsModel userAllCalsModel = findDao.getUserAllCalsModel(DateUtils.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")));
        if (userAllCalsModel != null) {
            lastCals = userAllCalsModel.getSportCal();
        }

        //显示奖励数据
        exercise_reward_sbean_textview.setText("x " + gold);
        exercise_reward_exp_textview.setText("经验值 x" + exp);
        //确认按钮监听事件

        exercise_reward_confirm_button = (Button) findViewById(R.id.exercise_reward_confirm_button);
        exercise_reward_confirm_button.setOnClickListener(v -> close());
        //分享按钮监听事件
        exercise_reward_share_button = (Button) findViewById(R.id.exercise_reward_share_button);
        // Each tap rebuilds the share data from the local database before calling the service; a
        // null day task returns before any request is sent.
        exercise_reward_share_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomEventUtil.onEvent(v.getContext(), "运动任务奖励弹窗_分享5_3_2");
                ISlimDao slimDao = applicationEx.getUserDaoHelper().getSlimDao();
                UserDayTaskModel userDayTaskModel = slimDao.getUserDayTask(applicationEx);
                if (userDayTaskModel == null) {
                    return;
                }
                sportid = (userDayTaskModel.getStageCode()) + "";
                ITrainingDao trainingDao = applicationEx.getStageTrainingDaoHelper().getTrainingSportDao();
                List<TrainingSportMetaModel> dayTrainingSportList = trainingDao.getDayOfTrainingSport(userDayTaskModel.getStageCode(), userDayTaskModel.getExerciseDay());
                Map<String, String> map = applicationEx.getServiceHelper().getTrainingService().getTrainingTimesAndCals(dayTrainingSportList);
                // A missing totalMinutes entry gives 0 minutes; a present value must parse as an
                // integer for Integer.valueOf.
                min=  map.containsKey("totalMinutes")? Integer.valueOf(map.get("totalMinutes")):0;

                UserDayTaskModel mUserDayTaskModel = slimDao.getUserDayTask(applicationEx);
                UserSchemaStageModel userSchemaStage = slimDao.getCurrentUserSchemaStage();
                // Stage codes up to 2 use the task's exercise day and later stages use the user's
                // day number within the stage; for example, stage code 3 with stageDayNo 4 shares
                // day 4.
                if (userSchemaStage.getStageCode() <= 2) {
                    sportday = userDayTaskModel.getExerciseDay();//循环的
                } else {
                    sportday = userSchemaStage.getStageDayNo();//第几天
                }

                if(mUserDayTaskModel!=null) {
                    SchemaStageModel stage = slimDao.getSchemaStageByCode(mUserDayTaskModel.getStageCode());
                    stageName=stage.getStageName();
                }
                ValidationHttpResponseHandler shareHandler = new ValidationHttpResponseHandler() {
                    @Override
                    public void onComplete(Result result) {
                        // Only a successful result is parsed; a response without "url" throws
                        // JSONException, which is printed and skips both the gold update and the
                        // share.
                        if (result.OK()) {
                            try {
                                JSONObject jo = new JSONObject(result.getData());
                                String url = jo.getString("url");

                                //后台返回金币信息,更新本地currentuser
                                int coin = jo.optInt("coin");
                                if (coin > 0) {
                                    UserModel currentUser = applicationEx.getCurrentUser();
                                    currentUser.setGold(coin);
                                    applicationEx.getDBService().updateUser(currentUser);
                                }

                                // lastCals is a double, so 120 calories appears as 120.0 in this
                                // title.
                                String title = "我在轻+" + sportday + "天，轻松完成" + stageName +"阶段任务，消耗" + lastCals + "千卡";
                                String content = "轻生活  悦自己";

                                UmengUtil.umengShare(context, url, title, content, null);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The base handler's completion runs for every result, after any share has
                        // been opened.
                        super.onComplete(result);
                    }
                };
                // Sends the calories read in init along with the day, minutes and stage code
                // worked out above.
                slimService.getSportCompleteShare(shareHandler, lastCals,sportday,min,sportid);
            }
        });
        //初始化动画
        initAnimation();
        // Both animations must be loaded before this call, because close later starts
        // mModalOutAnim.
        content_layout.startAnimation(mModalInAnim);
    }

    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The finish is posted to the message queue, so it runs after this animation
                // callback has returned rather than inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ExerciseSportRewardActivityDialog.this.finish();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * The Activity ends only when this exit animation reaches onAnimationEnd.
     */
    private void close() {
        content_layout.startAnimation(mModalOutAnim);
    }
}
