/*
 * Drives the exercise tab of the slim plan: today's stage exercise progress, the list of joined
 * extended trainings, the GPS running distance, a period-yoga switch and the claim button for the
 * exercise reward. init fetches the dao and service and, once per day, refreshes the stored
 * training count. Each onResume calls initTodayTask, which loads the user's schema, current stage
 * and day task into fields and then builds the views through initExerciseTask and initMstage.
 * Click handlers, the reward request and the period switch all read those fields, so they act on
 * the state from the last resume.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.content.Intent;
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

import com.alibaba.fastjson.JSONArray;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.alveren.stcore.base.rxbus.RxBus;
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
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.business.outdoor.gps.GpsMainActivity;
import com.callelia.fitness.business.outdoor.gps.fragment.GpsRecordFragment;
import com.callelia.fitness.util.CacheKey;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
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
 * 瘦身首页-运动页
 */

public class SlimExerciseFragment extends BaseFragment implements View.OnClickListener {


  public static final String TAG = "SLIM_EXERCISE_FRAGMENT";

  @BindView(R.id.slim_task_exercise_stage_layout)
  RelativeLayout slimTaskExerciseStageLayout;
  //当前阶段
  @BindView(R.id.slim_task_exercise_stage_text)
  TextView mExerciseStageTextView;
  //当前阶段的天数
  @BindView(R.id.slim_task_exercise_day_text)
  TextView mExerciseDayCounTextView;
  //当日已完成的运动项目个数
  @BindView(R.id.slim_task_exercise_count_textview)
  TextView mExerciseDoneCounTextView;
  //进度条
  @BindView(R.id.slim_task_exercise_progressbar)
  ProgressBar mExerciseProgressBar;
  //添加运动到阶段任务
  @BindView(R.id.slim_task_exercise_stage_add_button)
  ImageButton mExerciseStageAddButton;

  //当日运动任务的背景
  @BindView(R.id.slim_task_exercise_bg_imageView)
  ImageView mExerciseBackgroudImageView;
  //领取奖励的按钮
  @BindView(R.id.slim_task_exercise_make_sbean_button)
  Button mMakeSBeanButton;
  @BindView(R.id.exercise_sbean_text)
  TextView sbeanTextView;
  @BindView(R.id.exercise_done_text)
  TextView doneTextView;
  @BindView(R.id.slim_task_exercise_make_sbean_layout)
  RelativeLayout mMakeSBeanLayout;

  // 一键跑步布局
  @BindView(R.id.slim_exercise_running_layout)
  RelativeLayout runningLayout;
  @BindView(R.id.exercise_step_distance_textview)
  TextView mStepDistanceTextview;

  @BindView(R.id.add_more_personal_exercise_btn)
  ImageButton addMorePersonalExerciseBtn;
  @BindView(R.id.dotted_line)
  ImageView dottedLine;
  @BindView(R.id.training_layout)
  LinearLayout trainingLayout;
  @BindView(R.id.personal_exercise_new_flag)
  ImageView updateFlag;

  @BindView(R.id.slim_exercise_mstage_layout)
  CardView mstageLayout;
  // 经期瑜伽
  @BindView(R.id.slim_exercise_mstage_switchbutton)
  SwitchButton mstageSwitchButon;


  /**
   * Local data access and server calls for the slim plan, assigned in init; initTodayTask and
   * every handler dereference them, so init must have run before the first resume.
   */
  ISlimDao slimDao;
  ISlimService slimService;

  private UserModel currentUser;

  /**
   * Plan state filled by initTodayTask; stageCode and taskCode are copies taken at that point and
   * are not refreshed when initExerciseTask re-reads the stage.
   */
  UserSchemaStageModel userSchemaStage;
  private UserSlimSchemaModel userSlimSchema;
  private int stageCode;
  private int taskCode;
  private UserDayTaskModel userDayTask;


  /**
   * Joined extended trainings, re-read both when the task views are built and when the daily count
   * refresh returns.
   */
  List<TrainingSportInfoModel> joinList;

  public static SlimExerciseFragment newInstance() {
    return new SlimExerciseFragment();
  }

  /**
   * Rebuilding on every resume makes progress, reward and period changes made in launched
   * activities show up on return.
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
    dottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    // The dao is needed by initTodayTask on resume, so it is fetched here first.
    slimDao = this.applicationEx.getUserDaoHelper().getSlimDao();
    slimService = applicationEx.getServiceHelper().getSlimService();

    // Refreshes the training list at most once per calendar day. A stored date equal to today
    // skips the request.
    if (!DateUtils.convertDate(new Date()).equals(appConfig.get(CacheKey.getKeySportCountUpdateDate(applicationEx)))) {
      applicationEx.getServiceHelper().getTrainingService()
          .getTrainingList(applicationEx.getServerId(), "P", new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
              super.onComplete(result);
              // Empty data leaves the stored date unchanged, so the request runs again on the next
              // init that day.
              if (!StringUtils.isEmpty(result.getData())) {
                JSONArray jsonArray = JSONArray.parseArray(result.getData());
                LogUtil.i("sportcount", "==========Daily updated lastSportCount == " + jsonArray.size());
                // Saves today's date and the server list size as the last count; updateSportFlag
                // compares it with the current count, e.g. last 12 against current 10 shows the
                // new flag.
                appConfig.set(CacheKey.getKeySportCountUpdateDate(applicationEx), DateUtils.convertDate(new Date()));
                appConfig.set(CacheKey.getKeySportLastCount(applicationEx), String.valueOf(jsonArray.size()));
                joinList = slimDao.getJoinTrainingSportList();
                updateSportFlag(joinList);
              }
            }
          });
    }

  }

  private void initTodayTask() {
    currentUser = applicationEx.getCurrentUser();
    //1.获取UserSlimSchema,如果获取不到,用户未应用瘦身方案
    userSlimSchema = slimDao.getUserSlimSchema();

    if (userSlimSchema != null) {
      //2.获取当前阶段
      userSchemaStage = slimDao.getCurrentUserSchemaStage();
      // Requires a current stage whenever the user has a slim schema.
      stageCode = userSchemaStage.getStageCode();
      //3.获取今日任务
      userDayTask = this.slimDao.getUserDayTask(applicationEx);

      // Kept for the reward request, which sends it to the server.
      this.taskCode = this.userDayTask.getTaskCode();

      //4.初始化今日任务
      initExerciseTask();
      // Runs after the exercise views because it reads currentUser and userSchemaStage set just
      // above.
      initMstage();
    } else {
      // Without a schema only the bus event EVENT_REFRESHUSERSLIM is posted with true; no view
      // here is updated.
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
    mMakeSBeanButton.setOnClickListener(this);
    mExerciseStageAddButton.setOnClickListener(this);
    addMorePersonalExerciseBtn.setOnClickListener(this);
    runningLayout.setOnClickListener(this);
    mstageSwitchButon.setOnCheckedChangeListener(mstageOnChangedListener);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.slim_task_exercise_stage_layout:
        CustomEventUtil.onEvent(getActivity(), "运动任务5_2");
        // The stage's own training is looked up with the stage code used both as the string id and
        // as the int stage.
        TrainingSportInfoModel trainingSportInfoModel = this.slimDao.getTrainingSportInfo("" + stageCode, stageCode);
        TrainingSportDetailActivity.launchActivity(getActivity(), trainingSportInfoModel, true);
        break;
      case R.id.slim_task_exercise_stage_add_button:
        // Passes today's task so the list screen can add sports to it.
        StageSportListActivity.launchActivity(getActivity(), userDayTask);
        break;
      case R.id.slim_task_exercise_make_sbean_button:
        // Sends task type 2; the outcome is handled by the handler built in getTaskReward.
        getTaskReward(2);
        break;
      case R.id.slim_exercise_running_layout:
        // Only logged-in users reach the GPS screen.
        if (Utils.isLogin(getActivity())) {
          Utils.jumpUI(getActivity(), GpsMainActivity.class, false, false);
        }
        break;
      case R.id.add_more_personal_exercise_btn:
        CustomEventUtil.onEvent(getActivity(), "发现拓展训练5_2");
        TrainingSportListActivity.launchActivityForPersonal(getActivity());
        break;
      default:

        break;
    }
  }

  /**
   * GPS跑步
   */
  public void initStepTask() {
    // Does nothing until the distance view is bound.
    if (mStepDistanceTextview != null) {
      // Shows the cached distance at once, before the network answer replaces it.
      if (!StringUtils.isEmpty(this.applicationEx.getAppConfig(GpsRecordFragment.GPS_TRACK_RECORD_TOTAL_DISTANCE))) {
        mStepDistanceTextview.setText(this.applicationEx.getAppConfig(GpsRecordFragment.GPS_TRACK_RECORD_TOTAL_DISTANCE) + "公里");
      }
      applicationEx.getServiceHelper().getGpsTrackService().getGpsTrackInfo(new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
          super.onComplete(result);
          if (result.OK()) {
            try {
              JSONObject jsnobj = new JSONObject(result.getData());
              double kmStr = jsnobj.optDouble("length");
              // The server length is divided by 1000 to two decimals and shown with the kilometre
              // suffix, e.g. 12340 becomes 12.34; it is cached so the next call can show it
              // immediately.
              double km = DoubleUtil.div(kmStr, Double.valueOf(1000), 2);
              applicationEx.setAppConfig(GpsRecordFragment.GPS_TRACK_RECORD_TOTAL_DISTANCE, "" + km);
              mStepDistanceTextview.setText(km + "公里");
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }
      });

    }
  }

  /**
   * 初始化运动任务项目
   */
  private void initExerciseTask() {

    int day;

    this.userSchemaStage = this.slimDao.getCurrentUserSchemaStage();
    // Stages with code 1 or 2 count days from the day task; later stages use the stage's own day
    // number.
    if (this.userSchemaStage.getStageCode() <= 2) {
      day = this.userDayTask.getExerciseDay();
    } else {
      day = this.userSchemaStage.getStageDayNo();
    }

    // Number of exercise items done today, used both as the record order and as the progress
    // numerator.
    int order = this.userDayTask.getExerciseProcessNo();


    TrainingSportInfoModel trainingSportInfoModel = this.slimDao.getTrainingSportInfo("" + this.stageCode, this.stageCode);

    // The stage record for today's task code gets today's order and is saved before the views are
    // filled.
    TrainingSportRecordModel trainingSportRecordModel = this.slimDao.getTrainingSportRecord(trainingSportInfoModel, this.userDayTask.getTaskCode());
    trainingSportRecordModel.setOrder(order);
    this.slimDao.updateTrainingSportRecord(trainingSportRecordModel);

    // Total items for this stage and day, the denominator of the progress.
    int totalTrainingCounts = this.applicationEx.getStageTrainingDaoHelper().getTrainingSportDao().getCountOfTrainingSport(this.stageCode, day);

    // The ratio is rounded to two decimals and then scaled and truncated, e.g. 1 of 3 gives 0.33
    // and progress 33.
    int progress = (int) (DoubleUtil.div(Double.valueOf(order), Double.valueOf(totalTrainingCounts), 2) * 100);


    String statusText = "今日" + order + "/" + totalTrainingCounts + "个";
    mExerciseDoneCounTextView.setText(Html.fromHtml(statusText));
    mExerciseProgressBar.setProgress(progress);

    SchemaStageModel schemaStageModel = this.slimDao.getSchemaStageByCode(this.stageCode);
    mExerciseStageTextView.setText(schemaStageModel.getStageName());


    int totalDay = this.userSchemaStage.getTotalDay();
    mExerciseDayCounTextView.setText(day + "/" + totalDay + "天");

    GlideUtil.loadCommonImage(getActivity(), trainingSportInfoModel.getTitlePicUrl(), 0, mExerciseBackgroudImageView);

    // 初始化拓展训练
    joinList = this.slimDao.getJoinTrainingSportList();
    initTrainingSport(joinList);

    // Completion is checked before the reward flag, so a completed task shows the reward text
    // without the claim layout even if the flag is set; a pending reward shows the claim layout,
    // and otherwise only the done text shows.
    if (this.userDayTask.getExerciseComplete() == 1) {
      sbeanTextView.setVisibility(View.VISIBLE);
      doneTextView.setVisibility(View.GONE);
      mMakeSBeanLayout.setVisibility(View.GONE);
    } else if (this.userDayTask.getExerciseReward() == 1) {
      sbeanTextView.setVisibility(View.VISIBLE);
      doneTextView.setVisibility(View.GONE);
      mMakeSBeanLayout.setVisibility(View.VISIBLE);
    } else {
      sbeanTextView.setVisibility(View.GONE);
      doneTextView.setVisibility(View.VISIBLE);
      mMakeSBeanLayout.setVisibility(View.GONE);
    }

  }

  /**
   * 初始化拓展训练列表
   */
  private void initTrainingSport(List<TrainingSportInfoModel> joinList) {
    // The new-training flag is updated even when the list is empty, before the early return.
    updateSportFlag(joinList);
    // Old rows are removed first so repeated resumes do not stack duplicate rows.
    trainingLayout.removeAllViews();
    if (Utils.isListEmpty(joinList)) return;

    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // A 10dp bottom margin separates rows; the last row is added without it.
    layoutParams.setMargins(0, 0, 0, DisplayUtils.dip2px(getActivity(), 10));

    int size = joinList.size();
    for (int i = 0; i < size; i++) {
      final TrainingSportInfoModel trainingSportInfoModel = joinList.get(i);
      View trainingSportItemView = LayoutInflater.from(getActivity()).inflate(R.layout.include_slim_training_item, null, false);

      TextView nameTextView = (TextView) trainingSportItemView.findViewById(R.id.individual_sport_item_exercise_name);
      ImageView iconImage = (ImageView) trainingSportItemView.findViewById(R.id.individual_sport_item_image);
      TextView dayTextView = (TextView) trainingSportItemView.findViewById(R.id.slim_task_exercise_day_text);

      // Extended trainings read their record with task code 0, which supplies the day shown
      // against the training's total days.
      TrainingSportRecordModel trainingSportRecordModel = this.slimDao.getTrainingSportRecord(trainingSportInfoModel, 0);

      GlideUtil.loadBanners(getActivity(), trainingSportInfoModel.getListPicUrl(), iconImage);

      nameTextView.setText(trainingSportInfoModel.getSportName());
      dayTextView.setText(trainingSportRecordModel.getDay() + "/" + trainingSportInfoModel.getTotalDay() + "天");
      trainingSportItemView.setOnClickListener(v -> {
        CustomEventUtil.onEvent(getActivity(), "拓展训练5_2");
        TrainingSportDetailActivity.launchActivity(mActivity, trainingSportInfoModel, true);
      });
      if (i != size - 1) {
        trainingLayout.addView(trainingSportItemView, layoutParams);
      } else {
        trainingLayout.addView(trainingSportItemView);
      }
      trainingSportItemView.setVisibility(View.VISIBLE);
    }

  }

  private void initMstage() {
    // The period card is hidden for users whose gender is 男 (male).
    if (currentUser.getGender().equals("男")) {
      mstageLayout.setVisibility(View.GONE);
    } else {
      mstageLayout.setVisibility(View.VISIBLE);
      // 经期
      if (!StringUtils.isEmpty(userSchemaStage.getMensEndDate())) {
        // When DateUtils.compareDates returns true for today against the stored end date, the
        // period is cleared locally, the switch is set on, empty dates are sent to the server and
        // the over dialog is shown.
        if (DateUtils.compareDates(DateUtils.getCurrentDate(), userSchemaStage.getMensEndDate())) {
          userSchemaStage.setMensStartDate(null);
          userSchemaStage.setMensEndDate(null);
          userSchemaStage.setMensStartTime(0);
          userSchemaStage.setMensEndTime(0);
          slimDao.updateUserSchemaStage(userSchemaStage);

          mstageSwitchButon.setCheckByCode(true);
          //发送经期结束
          slimService.updateMstageTime(getActivity(), new ValidationHttpResponseHandler(), "", "");

          MstageOverDialog mstageOverDialog = new MstageOverDialog(getActivity());
          mstageOverDialog.show();

        } else {
          // A stored end date that compareDates does not report as passed keeps the switch off,
          // meaning a period is in progress.
          mstageSwitchButon.setCheckByCode(false);
        }
      } else {
        // No end date means no period recorded, so the switch shows on.
        mstageSwitchButon.setCheckByCode(true);
      }
    }

  }

  /**
   * 领取运动任务的金币
   */
  private void getTaskReward(int taskType) {
    ValidationHttpResponseHandler getTaskRewardHandler = new ValidationHttpResponseHandler() {
      @Override
      public void onFailure(int statusCode, String errorMessage, String responseString) {
        super.onFailure(statusCode, errorMessage, responseString);
        // For status 101020 the reward flag is cleared and saved and the views switch from reward
        // text to done text.
        if (statusCode == 101020) {
          userDayTask.setExerciseReward(0);
          slimDao.saveUserDayTask(userDayTask);

          if (null != sbeanTextView)
            sbeanTextView.setVisibility(View.GONE);

          if (null != sbeanTextView)
            doneTextView.setVisibility(View.VISIBLE);
        }

        // Every failure shows the server message.
        Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onComplete(Result response) {
        super.onComplete(response);

        dismissProgressDialog();

        if (response.OK()) {
          int experience = 0;
          int gold = 0;

          int addExperience = 0;
          int addGold = 0;
          try {
            // Total experience and gold are saved to the user; the added amounts feed the popup. A
            // parse error skips the user update, keeps whatever added values were read before it,
            // and still clears the flag and shows the popup.
            JSONObject jsonObject = new JSONObject(response.getData());
            experience = jsonObject.getInt("experience");
            gold = jsonObject.getInt("gold");
            addExperience = jsonObject.getInt("addexperience");
            addGold = jsonObject.getInt("addgold");

            currentUser.setExperience(experience);
            currentUser.setGold(gold);
            applicationEx.getDBService().updateUser(currentUser);

          } catch (JSONException e) {
            e.printStackTrace();
          }

          userDayTask.setExerciseReward(0);
          showSportRewardWindow(addGold, addExperience);
          slimDao.saveUserDayTask(userDayTask);
        }
      }
    };
    // Needs userSlimSchema and userSchemaStage from initTodayTask; the request uses the stage code
    // re-read from the stage, not the cached stageCode.
    slimService.getTaskReward(getActivity(), getTaskRewardHandler, taskType, taskCode, userSlimSchema.getUssId(), userSchemaStage.getStageCode());
  }

  private void updateSportFlag(List<TrainingSportInfoModel> joinList) {
    // An empty joined list with the entered key stored as "false" shows the flag; otherwise the
    // flag follows whether the last count exceeds the current count.
    if (Utils.isListEmpty(joinList) && "false".equals(appConfig.get(CacheKey.getKeySportIsEnter(applicationEx)))) {
      updateFlag.setVisibility(View.VISIBLE);
    } else if (!StringUtils.isEmpty(appConfig.get(CacheKey.getKeySportLastCount(applicationEx)))
        && !StringUtils.isEmpty(appConfig.get(CacheKey.getKeySportCurrentCount(applicationEx)))) {

      // If either count is missing, the flag keeps its previous visibility.
      if (Integer.parseInt(appConfig.get(CacheKey.getKeySportLastCount(applicationEx)))
          > Integer.parseInt(appConfig.get(CacheKey.getKeySportCurrentCount(applicationEx)))) {
        updateFlag.setVisibility(View.VISIBLE);
      } else {
        updateFlag.setVisibility(View.GONE);
      }
    }
  }

  /**
   * 提示运动奖金
   */
  private void showSportRewardWindow(int gold, int exp) {
    // The added gold and experience travel as extras to the reward dialog activity.
    Intent intent = new Intent();
    intent.putExtra("gold", gold);
    intent.putExtra("exp", exp);
    intent.setClass(getActivity(), ExerciseSportRewardActivityDialog.class);
    startActivity(intent);
  }

  private CompoundButton.OnCheckedChangeListener mstageOnChangedListener = new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Checked means the period ended: dates and times are cleared, saved, and the end dialog is
      // shown; no server call is made here.
      if (isChecked) {
        if (null != userSchemaStage) {
          userSchemaStage.setMensStartDate(null);
          userSchemaStage.setMensEndDate(null);
          userSchemaStage.setMensStartTime(0);
          userSchemaStage.setMensEndTime(0);
          slimDao.updateUserSchemaStage(userSchemaStage);

          MstageEndDialog mstageEndDialog = new MstageEndDialog(getActivity());
          mstageEndDialog.show();
        }
      } else {
        if (null != userSchemaStage) {
          // 记录经期时间
          userSchemaStage.setMensStartDate(DateUtils.getCurrentDate());
          userSchemaStage.setMensEndDate(DateUtils.getSpecifiedDateAfterDay(new Date(), 9));
          userSchemaStage.setMensStartTime(DateUtils.getCurrentLong());
          userSchemaStage.setMensEndTime(DateUtils.getSpecifiedTimeAfterDay(new Date(), 9));
          slimDao.updateUserSchemaStage(userSchemaStage);

          final MstageBeginDialog mstageBeginDialog = new MstageBeginDialog(getActivity());
          // 确定提交时间
          mstageBeginDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mstageBeginDialog.dismiss();

              slimService.updateMstageTime(getActivity(), new ValidationHttpResponseHandler()
                  , DateUtils.getCurrentDate(), DateUtils.getSpecifiedDateAfterDay(new Date(), 9));

              // 打开经期瑜伽训练详情
              TrainingSportInfoModel model = new TrainingSportInfoModel();
              model.setSportId("7");
              model.setSportType("P");
              model.setStageCode(7);
              model.setSportName("经期瑜伽阶段");
              TrainingSportDetailActivity.launchActivity(getActivity(), model, true);

            }
          });
          mstageBeginDialog.show();

        }

      }

    }
  };
}
