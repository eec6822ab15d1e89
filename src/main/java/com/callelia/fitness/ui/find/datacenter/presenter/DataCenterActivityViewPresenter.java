/*
 * Records a day's weight, loads a month of calendar data, syncs one day's detail data, loads a
 * weight line chart and opens milestone pages. Each remote call goes through the find or slim
 * service with a ValidationHttpResponseHandler whose callbacks first write the server result into
 * the local DAOs and then push it to the view, so the view draws from data that is already saved.
 * AppConfig keys built from the user's server id track when data was last fetched: one last-fetch
 * date per month, one for the line chart and one first-fetch flag per day. These keys decide
 * whether to call the server or reuse local rows. The user, slim schema, current stage and day
 * task are read once in the constructor and then changed in place by the recording and detail-sync
 * paths.
 */
package com.callelia.fitness.ui.find.datacenter.presenter;

import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.SchemaStageModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.main.SettingAnounceActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.datacenter.view.DataCenterActivityView;
import com.callelia.fitness.ui.find.datacenter.vo.GetDataCenterDto;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModelList;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.qqhealth.UpdateToQqHealthHelper;
import com.callelia.fitness.view.dialog.WeightInputDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataCenterActivityViewPresenter {

    /**
     * Receives progress, toast, calendar, chart and detail updates; every result reaches the
     * screen through it.
     */
    private DataCenterActivityView mView;
    /**
     * Hosts dialogs and milestone pages and exposes isDestroy, which most response handlers check
     * before touching the view.
     */
    private BaseFragmentActivity mAcvitity;
    private ApplicationEx applicationEx;
    /**
     * Key-value store holding the per-user fetch keys described at getCenterData,
     * getDetailDataFromServer and getLineChart.
     */
    private AppConfig appConfig;
    /**
     * findDao holds calendar, line chart and daily calorie rows; slimDao holds weight, photo,
     * exercise, meal and day-task rows.
     */
    public IFindDao findDao;
    public ISlimDao slimDao;
    /**
     * userSlimSchema, userSchemaStage and userDayTask are read once in the constructor and may be
     * null; the code below checks them for null before use.
     */
    public UserSlimSchemaModel userSlimSchema;
    public UserModel mUser;
    public UserSchemaStageModel userSchemaStage;
    public UserDayTaskModel userDayTask;
    /**
     * Remote calls; each takes a handler whose callbacks perform the local writes.
     */
    public ISlimService slimService;
    public IFindService findService;


    /**
     * Orders line chart points by their date string; see SortClass.
     */
    SortClass sort = new SortClass();
    /**
     * The same list instance is handed to the view's initLineChart on every load, and it is
     * cleared and refilled on each server response and each cache hit.
     */
    public ArrayList<LineChartModel> weightDtoList = new ArrayList<LineChartModel>();//体重列表
    /**
     * Sets both the size of one chart window in days and the minimum number of cached rows that
     * counts as a complete window. With 90, an "L" request covers the given day and the 89 days
     * before it.
     */
    public int lineChartCount = 90;

    /**
     * Takes the DAOs and services from the application and loads the current user, slim schema,
     * current stage and today's day task once. Later calls work on these same objects and write
     * them back through the DAOs.
     */
    public DataCenterActivityViewPresenter(DataCenterActivityView mView, BaseFragmentActivity mActivity, ApplicationEx applicationEx) {
        this.mView = mView;
        this.mAcvitity = mActivity;
        this.applicationEx = applicationEx;
        this.appConfig = AppConfig.getAppConfig(mAcvitity);
        this.findDao = applicationEx.getUserDaoHelper().getFindDao();
        this.slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        this.userSlimSchema = slimDao.getUserSlimSchema();
        this.mUser = applicationEx.getCurrentUser();
        this.userSchemaStage = this.slimDao.getCurrentUserSchemaStage();
        this.userDayTask = slimDao.getUserDayTask(applicationEx);
        this.slimService = applicationEx.getServiceHelper().getSlimService();
        this.findService = applicationEx.getServiceHelper().getFindService();
    }

    /**
     * 输入体重
     */
    public void inputWeight() {

        WeightInputDialog weightInputDialog = new WeightInputDialog(mAcvitity);
        // When the text box is empty the listener returns without dismissing, so the dialog stays
        // open for input.
        weightInputDialog.setOnPositiveListener(v -> {
            EditText editText = (EditText) weightInputDialog.getEditText();
            String editTextValue = editText.getText().toString();
            if (StringUtils.isEmpty(editTextValue)) {
                return;
            }
            // Read at click time: true only when a day task exists and its weightComplete is 1.
            // RecordWeight sets that field to 0 after a successful save.
            boolean isFirst = userDayTask != null && userDayTask.getWeightComplete() == 1 ? true : false;
            // The dialog's value is checked separately; Double.parseDouble throws
            // NumberFormatException on non-numeric text, so the dialog must return a number
            // string.
            String weight = weightInputDialog.getValue();
            if (!StringUtils.isEmpty(weight)) {
                RecordWeight(isFirst, Double.parseDouble(weight));
                // The dialog is dismissed as soon as the request starts, before any result
                // arrives; a failure is reported by toast instead.
                weightInputDialog.dismiss();
            }
        });
        weightInputDialog.setOnNegativeListener(v -> {
            weightInputDialog.dismiss();
        });
        weightInputDialog.show();
    }

    /**
     * 记录体重
     */
    public void RecordWeight(final boolean isFirst, final double todayWeight) {

        // The history row is filled before the request and sent to the server. It is written
        // locally only in onComplete after an OK result, so a failed request leaves nothing local.
        // A missing stage or day task falls back to a null stage server id and codes of 0.
        final UserWeightHistoryModel userWeightHistory = new UserWeightHistoryModel();
        userWeightHistory.setStageServerId(userSchemaStage != null ? userSchemaStage.getStageServerId() : null);
        userWeightHistory.setUserId(mUser.getServerId());
        userWeightHistory.setTaskCode(userDayTask != null ? userDayTask.getTaskCode() : 0);
        userWeightHistory.setStageCode(userSchemaStage != null ? userSchemaStage.getStageCode() : 0);
        userWeightHistory.setWeight(todayWeight);
        // Time and date are taken when the request is built, not when the response arrives.
        userWeightHistory.setWeightTime(DateUtils.getCurrentLong());
        userWeightHistory.setWeightDate(DateUtils.getCurrentDate());
        ValidationHttpResponseHandler saveWeightHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String error_msg,
                                  String content) {
                // A failure only hides the progress and asks the user to retry; no local state
                // changes.
                super.onFailure(statusCode, error_msg, content);
                mView.disProgress();
                mView.showToast("记录失败，请重新记录");
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                mView.disProgress();
                // On OK the writes run in this order: calendar day, weight history, chart point,
                // chart reload, schema and user weight, day task, then optional health sync.
                if (result.OK()) {
                    // 保存数据中心记录
                    DataCenterModel dataCenter = new DataCenterModel();
                    // Marks today's cell in the month calendar, keyed by yyyy-MM plus day of
                    // month. It uses the same milestone, record and target flags that
                    // updateLocalDetailData sets for recorded past days.
                    dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
                    dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
                    dataCenter.setIsMilestone(1);
                    dataCenter.setIsRecord(0);
                    dataCenter.setIsAchieveTarget(1);
                    findDao.saveDataCenterModel(dataCenter);

                    // 保存体重历史
                    slimDao.saveUserWeightHistory(userWeightHistory);

                    // 保存折线图
                    LineChartModel lineChartModel = new LineChartModel();
                    lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
                    lineChartModel.setIsMilestone(1);
                    lineChartModel.setIsRecord(0);
                    lineChartModel.setIsAchieveTarget(1);
                    lineChartModel.setStageCode(userWeightHistory.getStageCode());
                    lineChartModel.setWeight(String.valueOf(todayWeight));
                    lineChartModel.setIsShowWeight(true);

                    // The second argument is true, as for server rows in getLineChart; the
                    // past-day path in updateLocalDetailData passes false.
                    findDao.saveLineChartModel(lineChartModel, true);

                    // Reloads the window ending today so the new point appears. The server is
                    // skipped only if the chart was already fetched today and local rows fill the
                    // whole window.
                    getLineChart(DateUtils.getCurrentDate("yyyy-MM-dd"), "L");
                    mView.showToast("记录成功");

                    // The label is filled from the just-saved local history row for today, not
                    // from todayWeight directly.
                    if (slimDao.getUserWeightHistory(DateUtils.getCurrentDate("yyyy-MM-dd")) != null) {
                        mView.setWeightText(String.valueOf(slimDao.getUserWeightHistory(DateUtils.getCurrentDate("yyyy-MM-dd")).getWeight()));
                    }
                    // Keeps the current weight the same in the slim schema, the user record and
                    // the history row saved above.
                    if (userSlimSchema != null) {
                        userSlimSchema.setCurrentWeight(todayWeight);
                        slimDao.updateUserSlimSchema(userSlimSchema);
                    }
                    mUser.setCurrentWeight(todayWeight);
                    applicationEx.getDBService().updateUser(mUser);

                    // The day task is changed only when isFirst is true. It is not re-read, so the
                    // instance loaded in the constructor is the one saved.
                    if (isFirst) {
                        userDayTask.setWeightComplete(0);
                        userDayTask.setWeightCompleteTime(DateUtils.getCurrentLong());
                        userDayTask.setIsSubmit(0);
                        slimDao.saveUserDayTask(userDayTask);
                    }
                    //同步qq健康
                    if (!StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken")) && !applicationEx.getAppConfig("accesstoken").equals("0") &&
                            !StringUtils.isEmpty(applicationEx.getAppConfig("openid")) && !applicationEx.getAppConfig("openid").equals("0")) {
                        // The record date is today's yyyy-MM-dd parsed back to a long, so every
                        // weight saved on one day carries the same record date.
                        long mCurrentDataLong = DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
                        BlueToothWeightingModel qqWeightModel = new BlueToothWeightingModel();
                        qqWeightModel.setUserId(mUser.getServerId());
                        qqWeightModel.setAge(mUser.getAge());
                        qqWeightModel.setHeigh(mUser.getHeight());
                        qqWeightModel.setSex(mUser.getGender());
                        qqWeightModel.setIsUpdate(0);
                        qqWeightModel.setRecordDate(mCurrentDataLong);
                        qqWeightModel.setRecordDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
                        // Only weight and BMI are filled; every body-composition field is sent as
                        // 0.
                        qqWeightModel.setRbmi(caculateBMI(todayWeight, mUser.getHeight()));
                        qqWeightModel.setRweight(todayWeight);
                        qqWeightModel.setRbodyfat(0);
                        qqWeightModel.setRbodywater(0);
                        qqWeightModel.setRbone(0);
                        qqWeightModel.setRmuscle(0);
                        qqWeightModel.setRvisceralfat(0);
                        qqWeightModel.setRbmr(0);
                        UpdateToQqHealthHelper qqHealthHelper = new UpdateToQqHealthHelper(mAcvitity);
                        qqHealthHelper.createWeightDataToQQHeath(qqWeightModel, applicationEx);
                    }
                }
            }
        };
        // Progress shows before the request; onComplete or onFailure hides it.
        mView.showProgress("保存中");
        slimService.saveUserWeightHistory(mAcvitity, saveWeightHandler, userWeightHistory);
    }


    /**
     * Computes BMI as weight times 10000 over height squared, which gives kg/m² for kilograms and
     * centimetres, rounded to one decimal. Example: 70 and 175 give 700000 / 30625 = 22.857…,
     * formatted as "22.9" and parsed back to 22.9. A height of 0 or less skips the division.
     */
    private double caculateBMI(double mWeight, int mHeight) {
        double bmi = 0;
        // Locale.US forces '.' as the decimal separator, so Double.parseDouble can read the
        // formatted text even on devices whose locale uses a comma.
        DecimalFormat format = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
        if (bmi == 0) {
            if (mHeight > 0) {
                // mHeight * mHeight is integer arithmetic; the quotient is double because mWeight
                // * 10000 is double.
                bmi = (mWeight * 10000) / (mHeight * mHeight);
            }
        }
        return Double.parseDouble(format.format(bmi));
    }

    /**
     * 请求数据中心日历数据
     */
    public void getCenterData(final String date, final int flag) {

        // Loads one month of calendar data. date is yyyy-MM-dd or yyyy-MM, and its first seven
        // characters name the month, so it must have at least seven characters.
        ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // Responses that arrive after the activity is destroyed are dropped without
                // touching the view or storage.
                if (mAcvitity.isDestroy) {
                    return;
                } else {
                    if (result.OK()) {

                        // Stores today as this month's last successful fetch; the branch choice
                        // further down reads this key.
                        appConfig.set(mUser.getServerId() + "lastDate" + date.substring(0, 7),
                                DateUtils.getCurrentDate("yyyy-MM-dd"));
                        GetDataCenterDto getDataCenterDto = GetDataCenterDto.parse(result.getData(), date, findDao);
                        // The month's local calendar rows are deleted and replaced by the server
                        // list, so the server result replaces whatever was stored locally for that
                        // month.
                        findDao.deleteDataCenterModel(date.substring(0, 7));
                        for (DataCenterModel mModel : getDataCenterDto.getDataCenterListDto()) {
                            findDao.saveDataCenterModel(mModel);
                        }
                        mView.updateCalendarData(getDataCenterDto.getDataCenterListDto());
                        // With a full date, the day's detail in the same response is applied once
                        // per user and date. The isFirstGetDC flag is shared with
                        // getDetailDataFromServer, so whichever call succeeds first does the work.
                        if (mUser != null && date.length() >= 10) {
                            if (StringUtils.isEmpty(appConfig.get(mUser.getServerId() + "isFirstGetDC" + date)) || appConfig.get(mUser.getServerId() + "isFirstGetDC" + date).equals("true")) {
                                appConfig.set(mUser.getServerId() + "isFirstGetDC" + date, "false");
                                // isRecord is null here, so updateLocalDetailData skips the
                                // past-day calendar and chart marks.
                                updateLocalDetailData(result.getData(), date, null);
                            }
                        }

                    } else {
                        return;
                    }
                }
            }

        };

        int year = 0;
        int month = 0;
        int day = 0;

        // Splits the date by fixed positions: 0–4 year, 5–7 month, 8–10 day. A yyyy-MM string
        // leaves day at 0; a shorter string leaves all three at 0.
        if (date.length() >= 10) {
            year = Integer.valueOf(date.substring(0, 4));
            month = Integer.valueOf(date.substring(5, 7));
            day = Integer.valueOf(date.substring(8, 10));
        } else if (date.length() >= 7 && date.length() < 10) {
            year = Integer.valueOf(date.substring(0, 4));
            month = Integer.valueOf(date.substring(5, 7));
        }

        String curDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        RequestParams params = new RequestParams();
        params.put("userid", mUser.getServerId());
        params.put("year", year);
        params.put("month", month);
        params.put("day", day);
        params.put("flag", flag);

        List<DataCenterModel> dataCenterModelList;
        // Three cases, based on the month's last fetch date. Never fetched: show any local rows,
        // then request. Fetched today: use local rows and request only if they are empty. Fetched
        // on an earlier day: show local rows and still refresh from the server.
        if (StringUtils.isEmpty(appConfig.get(mUser.getServerId() + "lastDate" + date.substring(0, 7)))) {
            //第一次请求日历数据
            dataCenterModelList = new ArrayList<DataCenterModel>();
            // The DAO result replaces the empty list and may be null, so every branch checks for
            // null before using it.
            dataCenterModelList = findDao.getDataCenterModelByDate(date.substring(0, 7));
            if (dataCenterModelList != null && dataCenterModelList.size() != 0) {
                mView.updateCalendarData(dataCenterModelList);
            }
            findService.getDatacenter(params, mHandler);
        } else if (curDate.equals(appConfig.get(mUser.getServerId() + "lastDate" + date.substring(0, 7)))) {
            //当天请求过这个月的数据无需再次请求
            dataCenterModelList = new ArrayList<DataCenterModel>();
            dataCenterModelList = findDao.getDataCenterModelByDate(date.substring(0, 7));
            if (dataCenterModelList == null || dataCenterModelList.size() == 0) {
                //本地库中为空，则重新请求服务器
                findService.getDatacenter(params, mHandler);
            } else {
                mView.updateCalendarData(dataCenterModelList);
            }
        } else {
            dataCenterModelList = new ArrayList<DataCenterModel>();
            dataCenterModelList = findDao.getDataCenterModelByDate(date.substring(0, 7));
            if (dataCenterModelList != null && dataCenterModelList.size() != 0) {
                mView.updateCalendarData(dataCenterModelList);
            }
            findService.getDatacenter(params, mHandler);

        }
    }

    /**
     * 直接从服务器请求详细数据
     */
    public void getDetailDataFromServer(final String date, final int flag, final String isRecord) {

        // Sends the same request as getCenterData, but only while this user's isFirstGetDC flag
        // for the date is empty or "true". Once the flag is "false", the call does nothing.
        if (mUser != null) {
            if (StringUtils.isEmpty(appConfig.get(mUser.getServerId() + "isFirstGetDC" + date)) || appConfig.get(mUser.getServerId() + "isFirstGetDC" + date).equals("true")) {
                ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {

                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        if (mAcvitity.isDestroy) {
                            return;
                        } else {
                            if (result.OK()) {
                                // The flag is set only after an OK result, so a failed or rejected
                                // request can be retried.
                                appConfig.set(mUser.getServerId() + "isFirstGetDC" + date, "false");
                                // isRecord is passed on; when it is "1" for a past date, the
                                // calendar cell and a chart point are also saved.
                                updateLocalDetailData(result.getData(), date, isRecord);

                            } else {
                                return;
                            }
                        }
                    }
                };

                int year = 0;
                int month = 0;
                int day = 0;

                if (date.length() >= 10) {
                    year = Integer.valueOf(date.substring(0, 4));
                    month = Integer.valueOf(date.substring(5, 7));
                    day = Integer.valueOf(date.substring(8, 10));
                } else if (date.length() >= 7 && date.length() < 10) {
                    year = Integer.valueOf(date.substring(0, 4));
                    month = Integer.valueOf(date.substring(5, 7));
                }

                RequestParams params = new RequestParams();
                params.put("userid", mUser.getServerId());
                params.put("year", year);
                params.put("month", month);
                params.put("day", day);
                params.put("flag", flag);
                findService.getDatacenter(params, mHandler);

            }
        }
    }

    /**
     * Applies one day's server detail to local storage section by section, then tells the view to
     * show that date. date must be yyyy-MM-dd; isRecord is null or an integer string.
     */
    public void updateLocalDetailData(final String json, final String date, final String isRecord) {

        GetDataCenterDto getDataCenterDto = GetDataCenterDto.parse(json, date, findDao);

        if (getDataCenterDto.getUserWeightHistoryModel() != null) {
            // The weight is cast to int first, so any value below 1 counts as no weight and the
            // whole weight section is skipped.
            if ((int) getDataCenterDto.getUserWeightHistoryModel().getWeight() != 0) {
                UserWeightHistoryModel userWeightHistory = getDataCenterDto.getUserWeightHistoryModel();
                // For today, the row gets the current stage and user, and the day task is marked
                // complete with isSubmit 1. RecordWeight uses isSubmit 0 instead.
                if (date.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
                    if (userSchemaStage != null) {
                        userWeightHistory.setStageServerId(userSchemaStage.getStageServerId());
                        userWeightHistory.setUserId(mUser.getServerId());
                        userWeightHistory.setStageCode(userSchemaStage.getStageCode());
                        if (userDayTask != null) {
                            userDayTask.setWeightComplete(0);
                            userDayTask.setWeightCompleteTime(DateUtils.getCurrentLong());
                            userDayTask.setIsSubmit(1);
                            slimDao.saveUserDayTask(userDayTask);
                        }
                    }
                } else {
                    // For a past date marked as recorded, the calendar cell and a chart point
                    // without a weight are saved, the point with the second argument false.
                    // Integer.valueOf throws on a non-numeric isRecord.
                    if (isRecord != null && Integer.valueOf(isRecord) == 1) {
                        String yearMonth = date.substring(0, 7).toString();
                        int day = Integer.valueOf(date.substring(8, 10));
                        DataCenterModel dataCenter = new DataCenterModel();
                        dataCenter.setDay(day);
                        dataCenter.setDataYearMonth(yearMonth);
                        dataCenter.setIsRecord(0);
                        dataCenter.setIsMilestone(1);
                        dataCenter.setIsAchieveTarget(1);
                        findDao.saveDataCenterModel(dataCenter);

                        LineChartModel lineChartModel = new LineChartModel();
                        lineChartModel.setDate(date);
                        lineChartModel.setIsMilestone(1);
                        lineChartModel.setIsRecord(0);
                        lineChartModel.setIsAchieveTarget(1);
                        lineChartModel.setStageCode(userSchemaStage != null ? userSchemaStage.getStageCode() : 0);

                        findDao.saveLineChartModel(lineChartModel, false);


                    }
                }
                // Reached for today and past dates alike, so every non-zero server weight is saved
                // locally.
                slimDao.saveUserWeightHistory(userWeightHistory);
            }
        }

        //人体秀
        if (getDataCenterDto.getUserShowHistoryDto() != null) {
            // A photo entry is kept only when it has a URL; for today it also completes the day
            // task's photo step.
            if (getDataCenterDto.getUserShowHistoryDto().getPhotoUrl() != null) {
                slimDao.saveUserShowHistoryModel(getDataCenterDto.getUserShowHistoryDto());

                if (date.equals(DateUtils.getCurrentDate("yyyy-MM-dd")) && userDayTask != null) {
                    userDayTask.setShowPhotoComplete(0);
                    userDayTask.setShowPhotoCompleteTime(DateUtils.getCurrentLong());
                    slimDao.saveUserDayTask(userDayTask);
                }
            }
        }
        //运动
        if (getDataCenterDto.getUserAllCalsModel() != null) {
            // Merges the day's server and local totals by keeping the larger value of
            // sportPercent, trainingCals and steps. Example: local steps 6000 against server 4000
            // keeps 6000 and also the local stepCal, because stepCal follows steps.
            UserAllCalsModel percentModel = findDao.getUserAllCalsModel(DateUtils.getDayTaskCode(date));
            if (percentModel != null) {
                if (percentModel.getSportPercent() > getDataCenterDto.getUserAllCalsModel().getSportPercent()) {
                    getDataCenterDto.getUserAllCalsModel().setSportPercent(percentModel.getSportPercent());
                }
            }
            if (percentModel != null) {
                if (percentModel.getTrainingCals() > getDataCenterDto.getUserAllCalsModel().getTrainingCals()) {
                    getDataCenterDto.getUserAllCalsModel().setTrainingCals(percentModel.getTrainingCals());
                }
            }
            if (percentModel != null) {
                if (percentModel.getSteps() > getDataCenterDto.getUserAllCalsModel().getSteps()) {
                    getDataCenterDto.getUserAllCalsModel().setSteps(percentModel.getSteps());
                    getDataCenterDto.getUserAllCalsModel().setStepCal(percentModel.getStepCal());
                }
            }
            findDao.saveUserAllCalsModel(getDataCenterDto.getUserAllCalsModel());

        }
        //其他运动
        if (getDataCenterDto.getUserOtherExerciseHistoryListDto() != null && getDataCenterDto.getUserOtherExerciseHistoryListDto().size() != 0) {
            // The day's type-3 exercise rows are replaced only when the server sends at least one;
            // an empty or null list keeps the local rows.
            slimDao.deleteAllUserExerciseHistoryModel(DateUtils.getDayTaskCode(date), 3);
            for (UserExerciseHistoryModel userExerciseHistoryModel : getDataCenterDto.getUserOtherExerciseHistoryListDto()) {
                slimDao.saveUserExerciseHistoryModel(userExerciseHistoryModel);
            }
        }
        //早
        //判断本地食物记录中是否存在,如果存在在不添加
        if (slimDao.getUserRecipeHistorysByMealCode(DateUtils.getDayTaskCode(date), 1) == null || slimDao.getUserRecipeHistorysByMealCode(DateUtils.getDayTaskCode(date), 1).size() == 0) {

            // Meal codes 1 to 4 follow one rule: server data is used only when the meal has no
            // local rows, and only if the server sent a non-empty list or a single model with a
            // non-zero recipeDay. When both are present, the list wins over the single model.
            if (getDataCenterDto.getUserBreakFastRecipeHistoryModel() != null && getDataCenterDto.getUserBreakFastRecipeHistoryModel().getRecipeDay() != 0 ||
                    getDataCenterDto.getUserBreakFastRecipeHistoryListDto() != null && getDataCenterDto.getUserBreakFastRecipeHistoryListDto().size() != 0) {

                if (date.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
                    //今天
                    if (getDataCenterDto.getUserBreakFastRecipeHistoryListDto() != null && getDataCenterDto.getUserBreakFastRecipeHistoryListDto().size() != 0) {
                        slimDao.deleteAllUserRecipeHistoryModel(DateUtils.getDayTaskCode(date), 1);
                        for (UserRecipeHistoryModel userRecipeHistory : getDataCenterDto.getUserBreakFastRecipeHistoryListDto()) {
                            // For today, each row passes through updateRecipeModel. It sets the
                            // user, today's task code, isSubmit 0, and the stage fields when today
                            // falls within the stage.
                            slimDao.saveUserRecipeHistory(updateRecipeModel(userRecipeHistory));

                        }
                    } else {
                        UserRecipeHistoryModel userRecipeHistory = getDataCenterDto.getUserBreakFastRecipeHistoryModel();
                        slimDao.saveUserRecipeHistory(updateRecipeModel(userRecipeHistory));
                    }

                } else {
                    //非今天
                    if (getDataCenterDto.getUserBreakFastRecipeHistoryListDto() != null && getDataCenterDto.getUserBreakFastRecipeHistoryListDto().size() != 0) {
                        slimDao.deleteAllUserRecipeHistoryModel(DateUtils.getDayTaskCode(date), 1);
                        for (UserRecipeHistoryModel userRecipeHistory : getDataCenterDto.getUserBreakFastRecipeHistoryListDto()) {
                            // For other days, only the task code is set, to that date's code; user
                            // and stage fields stay as the server sent them.
                            userRecipeHistory.setTaskCode(DateUtils.getDayTaskCode(date));
                            slimDao.saveUserRecipeHistory(userRecipeHistory);

                        }
                    } else {
                        UserRecipeHistoryModel userRecipeHistory = getDataCenterDto.getUserBreakFastRecipeHistoryModel();
                        userRecipeHistory.setTaskCode(DateUtils.getDayTaskCode(date));
                        slimDao.saveUserRecipeHistory(userRecipeHistory);
                    }

                }
            }
        }

        //午餐
        //判断本地食物记录中是否存在,如果存在在不添加
        if (slimDao.getUserRecipeHistorysByMealCode(DateUtils.getDayTaskCode(date), 2) == null || slimDao.getUserRecipeHistorysByMealCode(DateUtils.getDayTaskCode(date), 2).size() == 0) {

            // Lunch, meal code 2, follows the breakfast rules.
            if (getDataCenterDto.getUserLunchRecipeHistoryModel() != null && getDataCenterDto.getUserLunchRecipeHistoryModel().getRecipeDay() != 0 ||
                    getDataCenterDto.getUserLunchRecipeHistoryListDto() != null && getDataCenterDto.getUserLunchRecipeHistoryListDto().size() != 0) {

                if (date.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
                    //今天
                    if (getDataCenterDto.getUserLunchRecipeHistoryListDto() != null && getDataCenterDto.getUserLunchRecipeHistoryListDto().size() != 0) {
                        slimDao.deleteAllUserRecipeHistoryModel(DateUtils.getDayTaskCode(date), 2);
                        for (UserRecipeHistoryModel userRecipeHistory : getDataCenterDto.getUserLunchRecipeHistoryListDto()) {
                            slimDao.saveUserRecipeHistory(updateRecipeModel(userRecipeHistory));
                        }
                    } else {
                        UserRecipeHistoryModel userRecipeHistory = getDataCenterDto.getUserLunchRecipeHistoryModel();
                        slimDao.saveUserRecipeHistory(updateRecipeModel(userRecipeHistory));
                    }

                } else {
                    //非今天
                    if (getDataCenterDto.getUserLunchRecipeHistoryListDto() != null && getDataCenterDto.getUserLunchRecipeHistoryListDto().size() != 0) {
                        slimDao.deleteAllUserRecipeHistoryModel(DateUtils.getDayTaskCode(date), 2);
                        for (UserRecipeHistoryModel userRecipeHistory : getDataCenterDto.getUserLunchRecipeHistoryListDto()) {
                            userRecipeHistory.setTaskCode(DateUtils.getDayTaskCode(date));
                            slimDao.saveUserRecipeHistory(userRecipeHistory);
                        }
                    } else {
                        UserRecipeHistoryModel userRecipeHistory = getDataCenterDto.getUserLunchRecipeHistoryModel();
                        userRecipeHistory.setTaskCode(DateUtils.getDayTaskCode(date));
                        slimDao.saveUserRecipeHistory(userRecipeHistory);
                    }

                }
            }
        }
        //晚餐
        //判断本地食物记录中是否存在,如果存在在不添加
        if (slimDao.getUserRecipeHistorysByMealCode(DateUtils.getDayTaskCode(date), 3) == null || slimDao.getUserRecipeHistorysByMealCode(DateUtils.getDayTaskCode(date), 3).size() == 0) {
            // Dinner, meal code 3, follows the breakfast rules.
            if (getDataCenterDto.getUserDinnerRecipeHistoryModel() != null && getDataCenterDto.getUserDinnerRecipeHistoryModel().getRecipeDay() != 0 ||
                    getDataCenterDto.getUserDinnerRecipeHistoryListDto() != null && getDataCenterDto.getUserDinnerRecipeHistoryListDto().size() != 0) {
                if (date.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
                    //今天
                    if (getDataCenterDto.getUserDinnerRecipeHistoryListDto() != null && getDataCenterDto.getUserDinnerRecipeHistoryListDto().size() != 0) {
                        slimDao.deleteAllUserRecipeHistoryModel(DateUtils.getDayTaskCode(date), 3);
                        for (UserRecipeHistoryModel userRecipeHistory : getDataCenterDto.getUserDinnerRecipeHistoryListDto()) {
                            slimDao.saveUserRecipeHistory(updateRecipeModel(userRecipeHistory));
                        }
                    } else {
                        UserRecipeHistoryModel userRecipeHistory = getDataCenterDto.getUserDinnerRecipeHistoryModel();
                        slimDao.saveUserRecipeHistory(updateRecipeModel(userRecipeHistory));
                    }

                } else {
                    //非今天
                    if (getDataCenterDto.getUserDinnerRecipeHistoryListDto() != null && getDataCenterDto.getUserDinnerRecipeHistoryListDto().size() != 0) {
                        slimDao.deleteAllUserRecipeHistoryModel(DateUtils.getDayTaskCode(date), 3);
                        for (UserRecipeHistoryModel userRecipeHistory : getDataCenterDto.getUserDinnerRecipeHistoryListDto()) {
                            userRecipeHistory.setTaskCode(DateUtils.getDayTaskCode(date));
                            slimDao.saveUserRecipeHistory(userRecipeHistory);
                        }
                    } else {
                        UserRecipeHistoryModel userRecipeHistory = getDataCenterDto.getUserDinnerRecipeHistoryModel();
                        userRecipeHistory.setTaskCode(DateUtils.getDayTaskCode(date));
                        slimDao.saveUserRecipeHistory(userRecipeHistory);

                    }

                }
            }
        }
        //加餐
        //判断本地食物记录中是否存在,如果存在在不添加
        if (slimDao.getUserRecipeHistorysByMealCode(DateUtils.getDayTaskCode(date), 4) == null || slimDao.getUserRecipeHistorysByMealCode(DateUtils.getDayTaskCode(date), 4).size() == 0) {

            // Snacks, meal code 4, follow the breakfast rules.
            if (getDataCenterDto.getUserNutritionRecipeHistoryModel() != null && getDataCenterDto.getUserNutritionRecipeHistoryModel().getRecipeDay() != 0 ||
                    getDataCenterDto.getUserNutritionRecipeHistoryListDto() != null && getDataCenterDto.getUserNutritionRecipeHistoryListDto().size() != 0) {
                if (date.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
                    //今天
                    if (getDataCenterDto.getUserNutritionRecipeHistoryListDto() != null && getDataCenterDto.getUserNutritionRecipeHistoryListDto().size() != 0) {
                        slimDao.deleteAllUserRecipeHistoryModel(DateUtils.getDayTaskCode(date), 4);
                        for (UserRecipeHistoryModel userRecipeHistory : getDataCenterDto.getUserNutritionRecipeHistoryListDto()) {
                            slimDao.saveUserRecipeHistory(updateRecipeModel(userRecipeHistory));
                        }
                    } else {
                        UserRecipeHistoryModel userRecipeHistory = getDataCenterDto.getUserNutritionRecipeHistoryModel();
                        slimDao.saveUserRecipeHistory(updateRecipeModel(userRecipeHistory));
                    }

                } else {
                    //非今天
                    if (getDataCenterDto.getUserNutritionRecipeHistoryListDto() != null && getDataCenterDto.getUserNutritionRecipeHistoryListDto().size() != 0) {
                        slimDao.deleteAllUserRecipeHistoryModel(DateUtils.getDayTaskCode(date), 4);
                        for (UserRecipeHistoryModel userRecipeHistory : getDataCenterDto.getUserNutritionRecipeHistoryListDto()) {
                            userRecipeHistory.setTaskCode(DateUtils.getDayTaskCode(date));
                            slimDao.saveUserRecipeHistory(userRecipeHistory);
                        }
                    } else {
                        UserRecipeHistoryModel userRecipeHistory = getDataCenterDto.getUserNutritionRecipeHistoryModel();
                        userRecipeHistory.setTaskCode(DateUtils.getDayTaskCode(date));
                        slimDao.saveUserRecipeHistory(userRecipeHistory);

                    }

                }
            }
        }
        //其他
        if (getDataCenterDto.getUserOtherRecipeHistoryListDto() != null && getDataCenterDto.getUserOtherRecipeHistoryListDto().size() != 0) {
            // Unlike meals 1 to 4, meal code 5 is replaced whenever the server sends rows, even if
            // local rows exist, and the rows are saved unchanged.
            slimDao.deleteAllUserRecipeHistoryModel(DateUtils.getDayTaskCode(date), 5);
            for (UserRecipeHistoryModel otherUserRecipeHistoryModel : getDataCenterDto.getUserOtherRecipeHistoryListDto()) {
                slimDao.saveUserRecipeHistory(otherUserRecipeHistoryModel);
            }


        }
        // Called last, so the view reads the day after every section has been written.
        mView.getDetailData(date, isRecord);
    }


    /**
     * 请求折线图数据
     *
     * @param date 查询日期
     * @param flag 查询标识 L 查询以date为基准之前 R查询date为基准之后
     */
    public void getLineChart(final String date, final String flag) {
        // On OK the server window is saved row by row, today is stored as the chart's last fetch,
        // and the view receives weightDtoList. On a JSON error the list stays empty, because it is
        // cleared before parsing, and the view is not called.
        ValidationHttpResponseHandler mLcHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (mAcvitity.isDestroy) {
                    return;
                } else {
                    mView.disProgress();
                    if (result.OK()) {
                        try {
                            weightDtoList.clear();
                            JSONObject mJsonData = new JSONObject(result.getData());
                            JSONArray mCalendarArray = mJsonData.optJSONArray("weightDtoList");
                            weightDtoList.addAll(LineChartModelList.parse(mCalendarArray));
                            for (LineChartModel model : weightDtoList) {
                                findDao.saveLineChartModel(model, true);
                            }
                            appConfig.set(mUser.getServerId() + "lastLineChartDate",
                                    DateUtils.getCurrentDate("yyyy-MM-dd"));
                            // The server list is passed on in the order parsed; only the cache
                            // path sorts by date.
                            mView.initLineChart(weightDtoList, date);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            // A failure only hides the progress when the activity is still alive.
            @Override
            public void onFailure(int statusCode, String error_msg,
                                  String content) {
                if (mAcvitity.isDestroy) {
                    return;
                } else {
                    mView.disProgress();
                }

            }


        };

        int year = 0;
        int month = 0;
        int day = 0;

        if (date.length() >= 10) {
            year = Integer.valueOf(date.substring(0, 4));
            month = Integer.valueOf(date.substring(5, 7));
            day = Integer.valueOf(date.substring(8, 10));
        } else if (date.length() >= 7 && date.length() < 10) {
            year = Integer.valueOf(date.substring(0, 4));
            month = Integer.valueOf(date.substring(5, 7));
        }

        String startDate = null;
        String endDate = null;
        // With lineChartCount 90, "L" covers the 90 days ending on date (offsets −89 to 0) and "R"
        // the 90 days starting on it (0 to +89). Any other flag leaves both bounds null.
        if (flag.equals("L")) {
            endDate = DateUtils.getSpecifiedDateAfterDay(DateUtils.parseDate(date), 0);
            startDate = DateUtils.getSpecifiedDateAfterDay(DateUtils.parseDate(date), -(lineChartCount - 1));

        } else if (flag.equals("R")) {
            startDate = DateUtils.getSpecifiedDateAfterDay(DateUtils.parseDate(date), 0);
            endDate = DateUtils.getSpecifiedDateAfterDay(DateUtils.parseDate(date), lineChartCount - 1);

        }
        RequestParams params = new RequestParams();
        params.put("userid", mUser.getServerId());
        params.put("year", year);
        params.put("month", month);
        params.put("day", day);
        params.put("flag", flag);
        params.put("count", lineChartCount);

        // lastLineChartDate is one key per user, not per window, so after any chart fetch today,
        // every later window on the same day is read from local rows if enough exist.
        if (StringUtils.isEmpty(appConfig.get(mUser.getServerId() + "lastLineChartDate"))) {
            mView.showProgress("加载中");
            findService.getDatacenterLineChart(params, mLcHandler);

        } else if (DateUtils.getCurrentDate("yyyy-MM-dd").equals(appConfig.get(mUser.getServerId() + "lastLineChartDate"))) {
            List<LineChartModel> lineChartModelList = findDao.getLineChartModelByDate(startDate, endDate);
            // The cache counts as complete only with at least lineChartCount rows in the window;
            // 89 of 90, for example, triggers a server fetch.
            if (lineChartModelList == null || lineChartModelList.size() == 0 || lineChartModelList.size() < lineChartCount) {
                mView.showProgress("加载中");
                findService.getDatacenterLineChart(params, mLcHandler);

            } else {
                weightDtoList.clear();
                weightDtoList.addAll(lineChartModelList);
                // Cached rows are sorted by date before display.
                Collections.sort(weightDtoList, sort);
                mView.initLineChart(weightDtoList, date);

            }

        } else {
            mView.showProgress("加载中");
            findService.getDatacenterLineChart(params, mLcHandler);

        }


    }

    /**
     * Compares dates as strings, which matches chronological order only because both use the fixed
     * yyyy-MM-dd layout. It uses the raw Comparator type, so an element that is not a
     * LineChartModel throws ClassCastException.
     */
    class SortClass implements Comparator {
        public int compare(Object arg0, Object arg1) {
            LineChartModel day1 = (LineChartModel) arg0;
            LineChartModel day2 = (LineChartModel) arg1;
            int flag = day1.getDate().compareTo(day2.getDate());
            return flag;
        }
    }

    /**
     * Prepares a server meal row for today's log and returns the same instance, changed. Stage
     * fields are set only when today's task code falls in the stage range, which is inclusive at
     * both ends.
     */
    public UserRecipeHistoryModel updateRecipeModel(UserRecipeHistoryModel userRecipeHistory) {
        if (userSchemaStage != null) {
            // The range runs from the first stage's start time to this stage's end time, each
            // turned into a date string and then a day task code so it can be compared with
            // today's code.
            String stageStartTime = DateUtils.getDateByLong(userSchemaStage.getFirstStageStartTime());
            String stageEndTime = DateUtils.getDateByLong(userSchemaStage.getStageEndTime());
            int stageStartTimeCode = DateUtils.getDayTaskCode(stageStartTime);
            int stageEndTimeCode = DateUtils.getDayTaskCode(stageEndTime);
            if (isBetweenDate(DateUtils.getTodayTaskCode(), stageStartTimeCode, stageEndTimeCode)) {
                userRecipeHistory.setStageServerId(userSchemaStage.getStageServerId());
                userRecipeHistory.setStageCode(userSchemaStage.getStageCode());
            }
        }

        userRecipeHistory.setUserId(mUser.getServerId());
        // The task code is always today's, whatever date the row came from; updateLocalDetailData
        // calls this only for today.
        userRecipeHistory.setTaskCode(DateUtils.getTodayTaskCode());
        userRecipeHistory.setRecipeType(0);
        userRecipeHistory.setFinishTime(DateUtils.getCurrentLong());
        userRecipeHistory.setFinishDate(DateUtils.getCurrentDate());
        userRecipeHistory.setIsSubmit(0);
        return userRecipeHistory;
    }

    //里程碑
    public void getMilestone(String createdate, int stageCode) {
        // A date shorter than ten characters does nothing. Otherwise it opens the stage's
        // milestone page, titled with the stage name plus the milestone suffix, and nothing opens
        // if stageCode has no local schema stage.
        if (createdate.length() >= 10) {
            String userid = mUser.getServerId();
            int year = Integer.valueOf(createdate.substring(0, 4));
            int month = Integer.valueOf(createdate.substring(5, 7));
            int day = Integer.valueOf(createdate.substring(8, 10));
            SchemaStageModel schemaStageModel = slimDao.getSchemaStageByCode(stageCode);
            if (schemaStageModel != null) {
                String stageName = schemaStageModel.getStageName();
                String url = findService.getMilestone(userid, year, month, day, stageCode);
                SettingAnounceActivity.launcherActivity(mAcvitity, stageName + "里程碑", url, true, false);
            }
        }


    }

    //目标里程碑
    public void findTargetTaskMileStone(String createdate) {

        // Unlike getMilestone, there is no length check, so createdate must be in yyyy-MM-dd form
        // or substring throws.
        int year = Integer.valueOf(createdate.substring(0, 4));
        int month = Integer.valueOf(createdate.substring(5, 7));
        int day = Integer.valueOf(createdate.substring(8, 10));
        String userid = mUser.getServerId();

        // The URL is built from the user and date only; the page opens with a fixed title.
        String url = findService.findTargetTaskMilestone(userid, year, month, day);
        SettingAnounceActivity.launcherActivity(mAcvitity, "目标里程碑", url, true, false);
    }

    /**
     * 是否在日期之间
     */
    private Boolean isBetweenDate(int curdateCode, int dateCode1, int dateCode2) {
        // Inclusive on both ends: with bounds 10 and 20, codes 10 and 20 give true and 21 gives
        // false.
        Boolean isBetweenDate;
        if (curdateCode >= dateCode1 && curdateCode <= dateCode2) {
            isBetweenDate = true;
        } else {
            isBetweenDate = false;
        }
        return isBetweenDate;
    }


}
