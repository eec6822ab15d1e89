/*
 * Drives the diet plan detail screen. After attachView it reads the current plan day and loads
 * that day's meals from a per-plan database once the plan's JSON file is on disk; otherwise it
 * downloads that file and reloads. It also refreshes the plan and the takeaway city list from the
 * server, and runs a location lookup to offer a city switch. It handles renewing, ending,
 * previewing, swapping and recording meals. mealDay and mealCode are shared state that init,
 * continueSubscribeDiet and setMealData set and that the meal queries read. Callbacks check
 * isViewNull because detachView clears the view while requests may still finish.
 */
package com.callelia.fitness.ui.slim.diet.presenter;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BasePresenter;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.IDietDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DailyDietModel;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.DietAreaModel;
import com.callelia.fitness.db.DietIngredientsModel;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.slim.IDietService;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.ui.slim.SlimIntroductionActivity;
import com.callelia.fitness.ui.slim.diet.SlimDietCheckMealGroupActivity;
import com.callelia.fitness.ui.slim.diet.SlimDietIngredientsActivity;
import com.callelia.fitness.ui.slim.diet.views.SlimDietDetailView;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LocationUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.thin.downloadmanager.ThinDownloadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SlimDietDetailPresenter implements BasePresenter<SlimDietDetailView>, LocationSource,
        AMapLocationListener {

    /**
     * Set by attachView and cleared by detachView; asynchronous callbacks test isViewNull before
     * using it.
     */
    private SlimDietDetailView mView;

    private DietPlanModel dietPlan;

    /**
     * Opened only when the plan's JSON file exists, so it stays null until the data is on disk;
     * setMealData and previewDiet do nothing while it is null.
     */
    private IDietDao dietDao;

    private ISlimDao slimDao;

    private IFindDao findDao;

    private IDietService dietService;

    /**
     * Today's task from the slim database; it may be null, in which case recordDiet refuses to
     * record.
     */
    private UserDayTaskModel userDayTask;

    /**
     * Last list loaded by setMealData, returned as is by getDailyDietList.
     */
    private List<DailyDietModel> dailyDietList;

    private ApplicationEx applicationEx;

    /**
     * Holds the download subscriptions so detachView can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;

    private ThinDownloadManager thinDownloadManager;

    /**
     * Created lazily by startLocate or activate and set back to null by deactivate, so the next
     * start builds a fresh client.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Plan type codes compared with dietPlan.getType(); only WM plans get location and city
     * handling.
     */
    public final String DIET_TYPE_JT = "JT";

    public final String DIET_TYPE_WM = "WM";

    public final int MEAL_TYPE_BREAKFAST = 0x001;

    public final int MEAL_TYPE_LUNCH = 0x002;

    public final int MEAL_TYPE_DINNER = 0x003;

    public final int MEAL_TYPE_EXTRA = 0x004;

    public final String CONFIG_DIET_DATA_UPDATE = "diet_data_update";

    public final String CONFIG_DIET_DATA_UPDATE_AREA = "diet_data_update_area";

    public final String CONFIG_DIET_AREA_SWITCH_TIP = "diet_area_switch_tip";

    /**
     * 当前第几天
     */
    private int mealDay = 1;

    /**
     * 当前餐次
     */
    private int mealCode = 1;


    /**
     * init dereferences the plan directly, so it must not be null.
     */
    public SlimDietDetailPresenter(DietPlanModel dietPlan) {
        this.dietPlan = dietPlan;
    }

    @Override
    public void attachView(SlimDietDetailView view) {
        //绑定View
        this.mView = new WeakReference<SlimDietDetailView>(view).get();
        // init runs on every attach, so each attach builds a new subscription set and download
        // manager and reloads all data.
        this.init();
    }

    private void init() {
        applicationEx = ApplicationEx.getInstance();

        //初始化复合型观察者
        mCompositeSubscription = new CompositeSubscription();
        thinDownloadManager = new ThinDownloadManager();

        slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        findDao = applicationEx.getUserDaoHelper().getFindDao();

        dietService = applicationEx.getServiceHelper().getDietService();
        userDayTask = slimDao.getUserDayTask(applicationEx);
        //饮食具体第几天
        mealDay = dietPlan.getEatDay();

        //防止减肥已过期
        int totalDay = dietPlan.getTotalDay();
        // A plan past its end is clamped to the last day and the user is offered renewal; for
        // example eatDay 35 with totalDay 30 gives mealDay 30 and shows the dialog.
        if (mealDay > totalDay) {
            mealDay = totalDay;
            mView.showContinueSubscribeDietDialog();
        }
        initDietData();
    }

    /**
     * 初始化饮食方案所有数据，包括Adapter和View
     */
    private void initDietData() {
        // Registers the plan name and day in the application's per-meal day map before any meal
        // query reads it through getMealDayByMealCode.
        applicationEx.initSwitchMealMap(dietPlan.getName(), mealDay);
        //设置饮食方案城市展示
        mView.setCurrentCityName(dietPlan.getAreaName(), dietPlan.getType());
        // Shows the data already on disk first; updateTodayDiet then asks the server for fresh
        // plan info.
        initMealData();
        //update diet
        updateTodayDiet();
        //如果是外卖，启动定位和更新所有定位城市
        if (DIET_TYPE_WM.equals(dietPlan.getType())) {
            startLocate();
            updateDietArea();
        }
    }

    /**
     * 饮食方案初始化
     * <p>
     * <p>本地没有饮食方案数据json时从网上下载
     */
    public void initMealData() {
        if (dietPlan != null) {

            mView.setHeadViewData(dietPlan);

            //饮食方案数据文件路径
            String jsonPath = mView.getViewContext().getFilesDir()
                    .getAbsolutePath() + "/" + dietPlan.getJsonName();
            // When the file is present the plan database can be opened; the checked radio button
            // comes from the current hour, and the meals are then loaded for mealCode.
            if (FileUtils.checkFileExists(jsonPath)) {
                //获取饮食方案数据dao
                dietDao = applicationEx.getDietDaoHelper(dietPlan.getDietDBName()).getDietDao();
                mView.setContentViewCheckedRadioButton(getCurrentMealRadioButton());
                //设置当前餐次饮食
                setMealData(mealCode);
            } else {
                //下载饮食方案数据
                refreshDietData();
            }
        }
    }

    /**
     * 切换餐次视图
     *
     * @param id
     */
    public void setMealData(int id) {
        mealCode = id;
        if (dietDao != null) {
            // The day comes from the application's per-meal map keyed by plan name and meal code,
            // the same map switchMealCodeDay writes, so a swapped meal can come from a day other
            // than mealDay.
            dailyDietList = dietDao.getDailyDiets(id, applicationEx
                    .getMealDayByMealCode(dietPlan.getName(), id, mealDay));
            if (dailyDietList != null && dailyDietList.size() != 0) {
                // The user's recorded foods for this task, meal and plan type are handed to the
                // view together with the meals.
                List<UserRecipeHistoryModel> userRecipeHistoryModels =
                        slimDao.getUserRecipeHistorysBySourceType(userDayTask.getTaskCode(),
                                id, dietPlan.getType());
                mView.setContentViewMealData(dailyDietList, dietPlan, dietDao,
                        userRecipeHistoryModels);
            } else {
                //当前方案不存在当前餐次的数据，清理饮食方案数据
                OSSClientHelper.cleanDietData(applicationEx, dietPlan);
            }
        }

    }

    /**
     * 今日饮食更新
     */
    private void updateTodayDiet() {
        updateDietData();
    }

    /**
     * 更新饮食方案数据
     */
    private void updateDietData() {
        // The server reply is parsed into the same dietPlan object, so later reads see the
        // refreshed fields. The plan is saved before the view check, so the update persists even
        // after the screen closes.
        dietService.getDietInfo(mView.getViewContext(), new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    try {
                        JSONObject object = new JSONObject(result.getData());
                        DietPlanModel.parse(object, dietPlan);
                        slimDao.saveDietPlan(dietPlan);
                        //饮食方案数据文件路径
                        if (isViewNull()) {
                            return;
                        }
                        String jsonPath = mView.getViewContext().getFilesDir()
                                .getAbsolutePath() + "/" + dietPlan.getJsonName();
                        // A refreshed plan may name a JSON file that is not yet on disk; in that
                        // case the download starts.
                        if (!FileUtils.checkFileExists(jsonPath)) {
                            refreshDietData();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, dietPlan.getCode());
    }

    /**
     * 下载饮食方案数据
     */
    private void refreshDietData() {
        // The download runs on a new thread and reports on the main thread. Only onCompleted
        // reloads the meal data. onError logs and shows a message. onNext values are ignored.
        mCompositeSubscription.add(OSSClientHelper
                .getDownloadJsonObservable(thinDownloadManager, dietPlan, applicationEx)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.d("onCompleted:", "onCompleted:");
                        initMealData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("onError:", e.getMessage());
                        ToastUtil.show("饮食数据加载失败");
                    }

                    @Override
                    public void onNext(Boolean sucess) {
                        LogUtil.d("onNext:", "onNext:");
                    }
                })
        );
    }

    /**
     * 更新外卖城市列表，每天最多一次
     */
    private void updateDietArea() {
        // The config holds the date of the last successful area refresh, and a match with today's
        // date skips the request.
        if (!StringUtils.isEmpty(applicationEx.getAppConfig(CONFIG_DIET_DATA_UPDATE_AREA)) &&
                applicationEx.getAppConfig(CONFIG_DIET_DATA_UPDATE_AREA)
                        .equals(DateUtils.getCurrentDate())) {
            return;
        }
        dietService.getDietAreas(mView.getViewContext(), new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    try {
                        List<DietAreaModel> areaModels = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(result.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            DietAreaModel dietArea = DietAreaModel.parse(jsonObject);
                            areaModels.add(dietArea);
                        }
                        // The date is written only after the areas are stored, so a parse error
                        // leaves it unchanged and a later call tries again.
                        slimDao.updateDietAreas(areaModels, DIET_TYPE_WM);
                        applicationEx.setAppConfig(CONFIG_DIET_DATA_UPDATE_AREA,
                                DateUtils.getCurrentDate());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, DIET_TYPE_WM);
    }

    private void startLocate() {
        if (mLocationClient == null) {
            // LocationUtil receives the current, still null, client and option, and this presenter
            // as the listener, and returns the client to start.
            mLocationClient = LocationUtil.getAMapLocationClient(applicationEx, mLocationClient,
                    mLocationOption, this);
            mLocationClient.startLocation();
        } else {
            mLocationClient.startLocation();
        }
    }

    /**
     * 切换城市
     *
     * @param dietAreaModel
     */
    public void selectCity(DietAreaModel dietAreaModel) {
        // The chosen area replaces the plan's area fields and also its code and OSS URL, so later
        // getDietInfo calls use the area's diet id.
        dietPlan.setAreaName(dietAreaModel.getAreaName());
        dietPlan.setAreaCode(dietAreaModel.getAreaCode());
        dietPlan.setAreaSort(dietAreaModel.getAreaSort());
        dietPlan.setCode(dietAreaModel.getDietId());
        dietPlan.setOssUrl(dietAreaModel.getOssUrl());
        slimDao.saveDietPlan(dietPlan);
        mView.setCurrentCityName(dietAreaModel.getAreaName(), dietPlan.getType());
        // The server update uses a plain handler, so its result is not acted on here.
        dietService
                .updateDietArea(mView.getViewContext(), new ValidationHttpResponseHandler(),
                        dietPlan);
        // The per-meal day map is reset for the plan before initMealData reloads the meals,
        // downloading the JSON file if it is not present.
        applicationEx.resetMealDay(dietPlan.getName(), mealDay);
        initMealData();
    }

    private void stopLocate() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * 获取当前应该进行哪一餐
     */
    private int getCurrentMealRadioButton() {
        // Hours 0 to 9 map to breakfast, 10 to 16 to lunch, and 17 to 23 to dinner. For example,
        // 16:45 gives hour 16 and lunch, while 17:00 gives dinner. No hour selects the extra meal.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int id;
        if (hour >= 0 && hour < 10) {
            //早餐
            id = R.id.slim_diet_detail_content_diet_breakfast;
        } else if (hour >= 10 && hour <= 16) {
            //午餐
            id = R.id.slim_diet_detail_content_diet_lunch;
        } else {
            //晚餐
            id = R.id.slim_diet_detail_content_diet_dinner;
        }
        return id;
    }

    /**
     * 减肥饮食 -- 《 继续订阅 》
     */
    public void continueSubscribeDiet() {
        // The dialog is dismissed in onComplete whatever the outcome, before the result is
        // checked.
        mView.showLoadingDialog("正在继续订阅...");
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
            }

            @Override
            public void onComplete(Result result) {
                if (!isViewNull()) {
                    mView.dismissLoadingDialog();
                }
                if (result.OK()) {
                    // The plan restarts at the current time. mealDay is then read back from the
                    // saved plan and the per-meal day map is reset to match before the screen is
                    // rebuilt.
                    dietPlan.setStartTime(System.currentTimeMillis());
                    dietPlan.setIsSubmit(1);
                    slimDao.saveDietPlan(dietPlan);
                    mealDay = dietPlan.getEatDay();
                    applicationEx.resetMealDay(dietPlan.getName(), mealDay);
                    if (!isViewNull()) {
                        initDietData();
                    }
                }
                super.onComplete(result);
            }
        };
        dietService.updateStartTime(mView.getViewContext(), handler, dietPlan);
    }

    /**
     * 减肥饮食 -- 《 退出减肥 》
     */
    public void endSubscribeDiet() {
        mView.showLoadingDialog("正在取消订阅...");
        dietService.unSubscribeDietPlan(mView.getViewContext(), new
                ValidationHttpResponseHandler() {

                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        // The loading dialog closes whatever the result. Any exception in the
                        // success branch is logged and reported. A screen already closed is not
                        // left for the introduction, but the plan is still saved.
                        if (!isViewNull()) {
                            mView.dismissLoadingDialog();
                        }
                        try {
                            if (result.OK()) {
                                // Leaving clears the join flag and start time and sets isSubmit to
                                // 1, the same value recordDiet sets once the server accepts a
                                // record.
                                dietPlan.setIsJoin(false);
                                dietPlan.setStartTime(0l);
                                dietPlan.setIsSubmit(1);
                                //更新方案
                                slimDao.saveDietPlan(dietPlan);
                                //跳转到方案显示页面
                                if (!isViewNull()) {
                                    SlimIntroductionActivity.launchActivity(mView.getViewContext(),
                                            dietPlan);
                                }
                                //删除当前方案餐次记录
                                applicationEx.removeMealCodeDay(dietPlan.getName());
                                ToastUtil.show("取消订阅成功！");
                                if (!isViewNull()) {
                                    mView.finishActivity();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show("取消订阅失败");
                        }
                    }
                }, dietPlan);
    }

    /**
     * 饮食预览
     *
     * @param isShowAll
     */
    public void previewDiet(boolean isShowAll) {
        if (dietDao != null) {
            // Loads all meals of mealDay, not only the current meal, and attaches each one's
            // ingredients before the list reaches the ingredients screen through the plan.
            List<DailyDietModel> qdDailyDietList = dietDao.getDailyDiets(mealDay);
            //填充配料
            for (DailyDietModel dailyDiet : qdDailyDietList) {
                List<DietIngredientsModel> dietIngredientsModels = dietDao.getDietIngredients
                        (dailyDiet);
                dailyDiet.setDietIngredientsModels(dietIngredientsModels);
            }
            dietPlan.setTodayDietList(qdDailyDietList);
            SlimDietIngredientsActivity.launchActivity(mView
                    .getViewContext(), dietPlan, isShowAll);
        }
    }

    /**
     * 饮食方案介绍
     */
    public void dietPlanIntroduction() {
        SlimIntroductionActivity.launchActivity(mView.getViewContext(), dietPlan);
    }

    /**
     * 饮食调换
     */
    public void dietSwitchMeal(Activity activity, int requestCode) {
        // Passes the current meal code and the day it maps to now; switchMealCodeDay stores a
        // newly chosen day for that same meal code.
        SlimDietCheckMealGroupActivity.launchActivity(activity,
                requestCode, mealCode, applicationEx.getMealDayByMealCode(dietPlan.getName(), mealCode, mealDay), dietPlan);
    }

    public void switchMealCodeDay(int checkDay) {
        // Changes the day only for the current mealCode; the next setMealData for that code reads
        // it.
        applicationEx.switchMealCodeDay(dietPlan.getName(), mealCode, checkDay);
    }

    public List<DailyDietModel> getDailyDietList() {
        return dailyDietList;
    }

    /**
     * 饮食记录
     *
     * @param recordList
     */
    public void recordDiet(List<DailyDietModel> recordList) {
        // The analytics event is sent before any check, so it fires even when recording then
        // fails.
        if (DIET_TYPE_JT.equals(dietPlan.getType())) {
            CustomEventUtil.onEvent(mView.getViewContext(), "居家食谱记录5_2");
        } else {
            CustomEventUtil.onEvent(mView.getViewContext(), "外卖食谱记录5_2");
        }
        // Without today's task there is no task code to file the records under.
        if (userDayTask == null) {
            ToastUtil.show("记录失败");
            return;
        }
        // A null or empty selection sends nothing and only shows a prompt.
        if (recordList != null && recordList.size() > 0) {
            UserModel currentUser = applicationEx.getCurrentUser();
            // Each selected food becomes one history row for the current meal and today's date,
            // first marked with isSubmit 0.
            final List<UserRecipeHistoryModel> userRecipeHistoryModels = new ArrayList<>();
            for (DailyDietModel dailyDiet : recordList) {
                UserRecipeHistoryModel userRecipeHistory = new UserRecipeHistoryModel();
                userRecipeHistory.setUserId(currentUser.getServerId());
                userRecipeHistory.setTaskCode(userDayTask.getTaskCode());
                userRecipeHistory.setMealTimes(mealCode);
                userRecipeHistory.setMealTimesStatus(1);
                userRecipeHistory.setSourceType(dietPlan.getType());
                userRecipeHistory.setFoodName(dailyDiet.getFoodName());
                userRecipeHistory.setFoodCal(dailyDiet.getCalorie());
                userRecipeHistory.setFinishTime(DateUtils.getCurrentLong());
                userRecipeHistory.setFinishDate(DateUtils.getCurrentDate());
                userRecipeHistory.setIsSubmit(0);
                userRecipeHistoryModels.add(userRecipeHistory);
            }
            mView.showLoadingDialog("保存中");
            // Rows are saved locally only after the server accepts them, each then set to isSubmit
            // 1.
            dietService.saveDietRecord(
                    mView.getViewContext(), new ValidationHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, String responseString) throws
                                Exception {
                            if (!isViewNull()) {
                                mView.dismissLoadingDialog();
                            }
                            Result result = Result.parse(responseString);
                            if (result.OK()) {
                                for (UserRecipeHistoryModel userRecipeHistory : userRecipeHistoryModels) {
                                    userRecipeHistory.setIsSubmit(1);
                                    slimDao.saveUserRecipeHistory(userRecipeHistory);
                                }
                                //记录当天的数据中心里程碑
                                DataCenterModel dataCenter = new DataCenterModel();
                                LineChartModel lineChartModel = new LineChartModel();
                                lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
                                dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
                                dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
                                if (slimDao.getCurrentUserSchemaStage() != null) {
                                    dataCenter.setStageCode(slimDao.getCurrentUserSchemaStage()
                                            .getStageCode());
                                }
                                dataCenter.setIsMilestone(1);
                                dataCenter.setIsRecord(0);
                                dataCenter.setIsAchieveTarget(1);
                                findDao.saveDataCenterModel(dataCenter);

                                lineChartModel.setIsMilestone(1);
                                lineChartModel.setIsRecord(0);
                                lineChartModel.setIsAchieveTarget(1);
                                findDao.saveLineChartModel(lineChartModel, false);
                                // Other screens are told through the shared observer to refresh
                                // their diet records.
                                ClassConcrete.getInstance().postDataUpdate(new EventBean(2,
                                        R.id.diet_record_refresh, null));
                                ToastUtil.show("记录成功");
                                if (!isViewNull()) {
                                    // Reloading the current meal lets the view show the new
                                    // records.
                                    setMealData(mealCode);
                                    mView.dismissRecordDietDialog();
                                }
                            }
                            super.onSuccess(statusCode, responseString);
                        }

                        @Override
                        public void onFailure(int statusCode, String errorMessage, String
                                responseString) {
                            // A failure only closes the dialog and shows a message; no rows are
                            // stored.
                            if (!isViewNull()) {
                                mView.dismissLoadingDialog();
                            }
                            ToastUtil.show("记录失败");
                        }
                    }, userRecipeHistoryModels);
        } else {
            ToastUtil.show("至少选择一种食物进行记录");
        }
    }

    @Override
    public void detachView() {
        // In RxJava 1, an unsubscribed CompositeSubscription also unsubscribes anything added
        // later, so a download started after detaching is cancelled as soon as it is added.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        // deactivate stops and destroys the location client before the view is dropped.
        deactivate();
        this.mView = null;
    }

    @Override
    public boolean isViewNull() {
        return this.mView == null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (isViewNull()) {
            return;
        }
        if (aMapLocation != null) {
            String city = aMapLocation.getCity();
            // Location stops on the first non-null fix, so each start gives a single city lookup.
            stopLocate();
            if (!StringUtils.isEmpty(city)) {
                // replace removes every 市 in the name, not only the trailing one; the result is
                // matched against the stored takeaway areas.
                if (city.endsWith("市")) {
                    city = city.replace("市", "");
                }
                //外卖城市获取
                DietAreaModel dietArea = slimDao.getDietArea(city, DIET_TYPE_WM);
                if (dietArea != null) {
                    String planCity = dietPlan.getAreaName();
                    // The switch tip appears only when the city is a known takeaway area, the plan
                    // has a city that differs from it, and the tip config is empty or "0".
                    if (!StringUtils.isEmpty(planCity) && !planCity.equals(city)) {
                        if (StringUtils.isEmpty(applicationEx.getAppConfig(CONFIG_DIET_AREA_SWITCH_TIP)) || applicationEx.getAppConfig(CONFIG_DIET_AREA_SWITCH_TIP).equals("0")) {
                            mView.showSwitchCityTipDialog(planCity, city, dietArea);
                        }
                    }
                }
                LogUtil.i("mBDLocationListener", "mBDLocationListener===>" + city);
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Creates and starts a high-accuracy client only when none exists, so a client already
        // built by startLocate is left as it is.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(applicationEx);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption
                    .AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Clearing the field lets startLocate or activate build a new client later.
        mLocationClient = null;
    }
}
