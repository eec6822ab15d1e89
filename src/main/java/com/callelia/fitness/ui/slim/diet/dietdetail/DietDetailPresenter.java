/*
 * Drives a diet plan's detail screen. start() fixes the plan's current day, then loads meals from
 * a per-plan database once its JSON file is on disk, downloading the file first if it is missing.
 * It also asks the server for a fresher plan, and for "WM" plans it gets a location fix and
 * refreshes the area list at most once per date. The fields dietPlan, mealDay, mealCode, dietDao
 * and the location client are shared by all callbacks. City choice, subscription changes and meal
 * recording save the plan through slimDao and then rerun loading. start() must run before any
 * other method, because it creates the services and DAOs they use.
 */
package com.callelia.fitness.ui.slim.diet.dietdetail;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves as the presenter and also as the AMap location source and listener, so fixes from either
 * location path arrive in onLocationChanged on this object.
 */
public class DietDetailPresenter implements DietDetailContract.Presenter,LocationSource,AMapLocationListener {

    /**
     * The plan given at construction; start() copies it into dietPlan, which every other method
     * reads.
     */
    @Nullable
    DietPlanModel mDietPlan;

    private ApplicationEx applicationEx;
    private IDietService dietService;
    private DietDetailContract.View mDietDetailView;
    private IDietDao dietDao;
    private ISlimDao slimDao;
    private IFindDao findDao;
    /**
     * Refers to the same object as mDietPlan, so area, start-time and parse updates made here also
     * change the injected instance.
     */
    private DietPlanModel dietPlan;
    /**
     * Today's task, read once in start(); its task code keys both the history lookup in
     * setMealData and every record built in recordDiet, and a null value makes recordDiet report
     * failure.
     */
    private UserDayTaskModel userDayTask;
    /**
     * Last list loaded by setMealData and returned by getDailyDietList; it keeps its previous
     * value when the DAO is null or the lookup is skipped.
     */
    private List<DailyDietModel> dailyDietList;

    private ThinDownloadManager thinDownloadManager;
    /**
     * Holds the download subscription added by each refreshDietData call.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Built lazily by startLocate or activate; deactivate destroys it and nulls it so the next
     * call builds a fresh client.
     */
    private AMapLocationClient             mLocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Plan type codes: "JT" only changes the analytics label in recordDiet, while "WM" also turns
     * on location and the area refresh.
     */
    public final String DIET_TYPE_JT = "JT";
    public final String DIET_TYPE_WM = "WM";

    public final String CONFIG_DIET_DATA_UPDATE = "diet_data_update";
    /**
     * Config key holding the date string of the last successful area refresh, compared with
     * today's date in updateDietArea.
     */
    public final String CONFIG_DIET_DATA_UPDATE_AREA = "diet_data_update_area";
    //注册是否需要切换菜谱的提示
    public final String CONFIG_DIET_AREA_SWITCH_TIP = "diet_area_switch_tip";

    //当前餐组天数
    private int mealDay = 1;
    //当前餐code
    private int mealCode = 1;

    /**
     * Only stores the arguments; services, DAOs and day state are set up later in start().
     */
    @Inject
    DietDetailPresenter(@Nullable DietPlanModel dietPlanModel,DietDetailContract.View dietDetailView) {

        this.mDietDetailView = dietDetailView;
        this.mDietPlan  = dietPlanModel;
    }

    @Override
    public void start() {

        dietPlan = mDietPlan;
        applicationEx = ApplicationEx.getInstance();
        this.mCompositeSubscription = new CompositeSubscription();
        this.thinDownloadManager = new ThinDownloadManager();

        this.slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        this.findDao = applicationEx.getUserDaoHelper().getFindDao();

        dietService = applicationEx.getServiceHelper().getDietService();

        // Read before any meal loading, since setMealData dereferences its task code.
        userDayTask = slimDao.getUserDayTask(applicationEx);

        // Clamps the day, e.g. eatDay 31 with totalDay 30 shows day 30 and asks the user to
        // resubscribe, while loading still goes on.
        mealDay = dietPlan.getEatDay();
        int totalDay = dietPlan.getTotalDay();
        if (mealDay > totalDay) {
            mealDay = totalDay;
            mDietDetailView.showContinueSubscribeDietDialog();
        }

        initDietData();
    }

    /**
     * Method injection: runs after the constructor and registers this presenter with the view.
     */
    @Inject
    void setupListeners() {

        mDietDetailView.setPresenter(this);
    }

    private void initDietData() {

        // Seeds the per-plan meal-day map with the current day before initMealData reads it
        // through getMealDayByMealCode.
        applicationEx.initSwitchMealMap(dietPlan.getName(), mealDay);
        mDietDetailView.setCurrentCityName(dietPlan.getAreaName(),dietPlan.getType());
        initMealData();
        // Starts the server refresh alongside the local load; it does not wait for meal data.
        updateTodayDiet();
        //行走人生饮食定位
        if (DIET_TYPE_WM.equals(dietPlan.getType())) {
            startLocate();
            updateDietArea();
        }
    }

    /***
     * 初始化饮食数据
     */
    public void initMealData() {

        if (dietPlan != null) {

            mDietDetailView.setHeadViewData(dietPlan);
            // The plan's JSON file in app storage decides the path: if it is missing,
            // refreshDietData downloads it and calls this method again, which then takes the else
            // branch.
            String jsonPath = mDietDetailView.getViewContext().getFilesDir().getAbsolutePath() + "/" + dietPlan.getJsonName();
            if (!FileUtils.checkFileExists(jsonPath)) {
                refreshDietData();
            } else {
                 // Opens the DAO for the plan's own database name, and only once the JSON file
                 // exists.
                 dietDao = applicationEx.getDietDaoHelper(dietPlan.getDietDBName()).getDietDao();
                //默认设置当前餐组为打开状态
                mDietDetailView.setContentViewCheckedRadioButton(getCurrentMealRadioButton());
                // Loads the stored mealCode, which is 1 until setMealData is called with another
                // code.
                setMealData(mealCode);
            }
        }
    }

    /***
     * 餐code
     * @param mealCode
     */
    @Override
    public void setMealData(int mealCode) {

        // Stored before the DAO check, so later calls such as dietSwitchMeal and recordDiet use
        // this code even when nothing loaded.
        this.mealCode = mealCode;
        if (dietDao != null) {

            //从当前餐获取数据
            dailyDietList = dietDao.getDailyDiets(mealCode, applicationEx.getMealDayByMealCode(dietPlan.getName(), mealCode, mealDay));
            // The day passed to the DAO comes from the app's map for this plan name and meal code,
            // with mealDay as the fallback argument.
            if (dailyDietList != null && dailyDietList.size() != 0) {
                List<UserRecipeHistoryModel> dietHistory = slimDao.getUserRecipeHistorysBySourceType(userDayTask.getTaskCode(), mealCode, dietPlan.getType());
                mDietDetailView.setContentViewMealData(dailyDietList,dietPlan,dietDao,dietHistory);
            } else {
                // An empty or null list hands the plan to cleanDietData and leaves the view
                // unchanged.
                OSSClientHelper.cleanDietData(applicationEx, dietPlan);
            }
        }
    }

    private void updateTodayDiet() {

        updateDietData();
    }

    /***
     * 更新饮食数据
     */
    private void updateDietData() {

        // Asynchronous: on an OK result the response is parsed into the existing dietPlan object
        // and saved, then the JSON file is checked again; a JSONException is only printed.
        dietService.getDietInfo(mDietDetailView.getViewContext(),new ValidationHttpResponseHandler(){

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if(result.OK()) {
                    try {
                        JSONObject obj = new JSONObject(result.getData());
                        DietPlanModel.parse(obj,dietPlan);

                        //保存数据
                        slimDao.saveDietPlan(dietPlan);

                        String jsonPath = mDietDetailView.getViewContext().getFilesDir().getAbsolutePath() + "/" + dietPlan.getJsonName();
                        // If the refreshed plan names a JSON file that is not on disk, it is
                        // downloaded, and its completion reloads the meals.
                        if (!FileUtils.checkFileExists(jsonPath)) {
                            refreshDietData();
                        }
                    } catch(JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        },dietPlan.getCode());
    }

    /***
     * 刷新饮食数据
     */
    private void refreshDietData() {

        // Downloads on a new thread and delivers results on the main thread. onCompleted reruns
        // initMealData() to open the DAO. onError logs and shows a message, and dietDao stays null.
        mCompositeSubscription.add(OSSClientHelper.getDownloadJsonObservable(thinDownloadManager, dietPlan,applicationEx)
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
                }));
    }

    /***
     * 更新行走人生饮食地区数据
     */
    private void updateDietArea() {

        // Calls the server when no date is stored or the stored date differs from today; after a
        // success the date is stored, so later calls on the same date skip the request.
        if(StringUtils.isEmpty(applicationEx.getAppConfig(CONFIG_DIET_DATA_UPDATE_AREA)) || !applicationEx.getAppConfig(CONFIG_DIET_DATA_UPDATE_AREA).equals(DateUtils.getCurrentDate())) {
            dietService.getDietAreas(mDietDetailView.getViewContext(),new ValidationHttpResponseHandler(){

                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    if(result.OK()) {
                        try {
                            List<DietAreaModel> areaModels = new ArrayList<>();
                            JSONArray areaArray = new JSONArray(result.getData());
                            // Any element that fails to parse throws JSONException before saving,
                            // so no areas are stored, the date stays unset and the next call tries
                            // again.
                            for (int i = 0; i < areaArray.length(); i++) {
                                JSONObject areaObject = areaArray.getJSONObject(i);
                                DietAreaModel dietArea = DietAreaModel.parse(areaObject);
                                areaModels.add(dietArea);
                            }

                            //保存数据
                            slimDao.updateDietAreas(areaModels, DIET_TYPE_WM);
                            // Written only after updateDietAreas returns, so a save that throws
                            // does not mark the day as done.
                            applicationEx.setAppConfig(CONFIG_DIET_DATA_UPDATE_AREA, DateUtils.getCurrentDate());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            },DIET_TYPE_WM);
        }
    }

    /***
     * 开始定位
     */
    private void startLocate() {

        // The first call builds the client through LocationUtil with this object as listener;
        // later calls restart the existing client, which stopLocate only stops.
        if (mLocationClient == null) {
            mLocationClient = LocationUtil.getAMapLocationClient(mDietDetailView.getViewContext(),mLocationClient,mLocationOption,this);
            //startLocation就是启动定位
            mLocationClient.startLocation();
        } else {

            mLocationClient.startLocation();
        }
    }

    /***
     * 选择城市
     */
    @Override
    public void selectCity(DietAreaModel dietAreaModel) {

        // Copies the chosen area's name, code, sort, diet id and OSS url into the plan, then
        // saves, tells the server, resets the meal day and reloads the meals.
        dietPlan.setAreaName(dietAreaModel.getAreaName());
        dietPlan.setAreaCode(dietAreaModel.getAreaCode());
        dietPlan.setAreaSort(dietAreaModel.getAreaSort());
        dietPlan.setCode(dietAreaModel.getDietId());
        dietPlan.setOssUrl(dietAreaModel.getOssUrl());
        //保存
        slimDao.saveDietPlan(dietPlan);
        //设置当前城市
        mDietDetailView.setCurrentCityName(dietAreaModel.getAreaName(),dietPlan.getType());
        //更新服务器地区id
        dietService.updateDietArea(mDietDetailView.getViewContext(),new ValidationHttpResponseHandler(),dietPlan);
        //重置mealDay
        applicationEx.resetMealDay(dietPlan.getName(), mealDay);
        //重新初始化
        initMealData();
    }

    /***
     * 停止定位
     */
    private void stopLocate() {

        // Only stops updates; the client is kept so startLocate can restart it.
        if(mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /***
     * 获取当前餐
     * @return
     */
    private int getCurrentMealRadioButton() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Uses the 24-hour clock: hour 9 picks breakfast, 10 through 16 pick lunch (so 16:59 is
        // still lunch), and 17 or later picks dinner.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 10) {
            return R.id.slim_diet_detail_content_diet_breakfast;
        } else if (hour >= 10 && hour <= 16) {
            return R.id.slim_diet_detail_content_diet_lunch;
        } else {
            return R.id.slim_diet_detail_content_diet_dinner;
        }
    }

    /***
     * 继续订阅
     */
    @Override
    public void continueSubscribeDiet() {

        // The dialog is closed in onComplete; onFailure only calls super.
        mDietDetailView.showLoadingDialog("正在继续订阅...");
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
            }

            @Override
            public void onComplete(Result result) {
                mDietDetailView.dismissLoadingDialog();
                if (result.OK()) {
                    // On success the start time becomes now, mealDay is read again from eatDay,
                    // and initDietData reruns in full, including location for WM plans.
                    dietPlan.setStartTime(System.currentTimeMillis());
                    dietPlan.setIsSubmit(1);
                    slimDao.saveDietPlan(dietPlan);
                    // 重置当前餐组的天数
                    mealDay = dietPlan.getEatDay();
                    // Clears the per-meal day choices so every meal follows the new mealDay.
                    applicationEx.resetMealDay(dietPlan.getName(), mealDay);
                    initDietData();
                }
                super.onComplete(result);
            }
        };
        dietService.updateStartTime(mDietDetailView.getViewContext(),handler,dietPlan);
    }

    /***
     * 结束订阅
     */
    @Override
    public void endSubscribeDiet() {

        mDietDetailView.showLoadingDialog("正在取消订阅...");
        dietService.unSubscribeDietPlan(mDietDetailView.getViewContext(),new ValidationHttpResponseHandler(){

            @Override
            public void onComplete(Result result) {
                // On success the plan is marked not joined with start time 0. Its meal-day map is
                // removed and the screen closes after opening the introduction. Any exception here
                // is logged and an error message is shown.
                super.onComplete(result);
                // Dismissed before the result check, so it closes for non-OK results too.
                mDietDetailView.dismissLoadingDialog();
                try{
                    if(result.OK()) {
                        dietPlan.setIsJoin(false);
                        dietPlan.setStartTime(0);
                        dietPlan.setIsSubmit(1);
                        slimDao.saveDietPlan(dietPlan);

                        SlimIntroductionActivity.launchActivity(mDietDetailView.getViewContext(),dietPlan);
                        applicationEx.removeMealCodeDay(dietPlan.getName());
                        ToastUtil.show("取消订阅成功！");
                        mDietDetailView.finishActivity();
                    }
                } catch (Exception ex) {
                    LogUtil.d("endSubscribeDiet:", String.valueOf(ex.getMessage()));
                    ToastUtil.show("取消订阅失败");
                }
            }
        },dietPlan);
    }

    /***
     * 查看菜单
     * @param isShowAll
     */
    @Override
    public void previewDiet(boolean isShowAll) {

        if (dietDao != null) {

            // Unlike setMealData, this fetches every meal for mealDay, attaches each item's
            // ingredients, and passes the list to the ingredients screen through the plan; with a
            // null DAO nothing happens.
            List<DailyDietModel> qdDailyDietList = dietDao.getDailyDiets(mealDay);

            for (DailyDietModel dailyDiet : qdDailyDietList) {
                List<DietIngredientsModel> dietIngredientsModels = dietDao.getDietIngredients(dailyDiet);
                dailyDiet.setDietIngredientsModels(dietIngredientsModels);
            }

            dietPlan.setTodayDietList(qdDailyDietList);
            SlimDietIngredientsActivity.launchActivity(mDietDetailView.getViewContext(),dietPlan,isShowAll);
        }
    }

    /***
     * 计划介绍
     */
    @Override
    public void dietPlanIntroduction() {

        SlimIntroductionActivity.launchActivity(mDietDetailView.getViewContext(),dietPlan);
    }

    /***
     * 切换餐
     * @param requestCode
     */
    @Override
    public void dietSwitchMeal(Activity activity,int requestCode) {

        // Passes the current meal code and its mapped day to the meal-group picker, using the
        // caller's request code.
        SlimDietCheckMealGroupActivity.launchActivity(activity,requestCode,mealCode,applicationEx.getMealDayByMealCode(dietPlan.getName(), mealCode, mealDay),dietPlan);
    }

    /***
     * 切换餐code
     * @param checkDay
     */
    public void switchMealCodeDay(int checkDay) {

        // Stores checkDay for the current mealCode only; the shown list changes on the next
        // setMealData call.
        applicationEx.switchMealCodeDay(dietPlan.getName(), mealCode, checkDay);
    }

    @Override
    public List<DailyDietModel> getDailyDietList() {

        return dailyDietList;
    }

    /***
     * 记录饮食
     */
    @Override
    public void recordDiet(final List<DailyDietModel> recordList) {

        // Only the analytics event label depends on the type; recording is the same for both.
        if(DIET_TYPE_JT.equals(dietPlan.getType())) {
            CustomEventUtil.onEvent(mDietDetailView.getViewContext(), "居家食谱记录5_2");
        } else {
            CustomEventUtil.onEvent(mDietDetailView.getViewContext(), "外卖食谱记录5_2");
        }

        if(userDayTask == null) {
            ToastUtil.show("记录失败");
        } else {

            // Each selected food becomes one history row with the current meal code, plan type and
            // time, marked unsubmitted; all rows go out in one request.
            if(recordList != null && recordList.size() > 0) {
                final UserModel currentUser = applicationEx.getCurrentUser();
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

                mDietDetailView.showLoadingDialog("保存中");
                dietService.saveDietRecord(mDietDetailView.getViewContext(), new ValidationHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String responseString) throws Exception {

                        mDietDetailView.dismissLoadingDialog();

                        // Rows are marked submitted and saved locally only when the body parses as
                        // OK; otherwise nothing is stored and the record dialog stays open.
                        Result result = Result.parse(responseString);
                        if(result.OK()) {

                            //设置饮食状态
                            for (UserRecipeHistoryModel userRecipeHistory : userRecipeHistoryModels) {
                                userRecipeHistory.setIsSubmit(1);
                                slimDao.saveUserRecipeHistory(userRecipeHistory);
                            }

                            // 成功更新饮食数据到数据中心
                            final DataCenterModel dataCenter = new DataCenterModel();
                            // Builds a data-center entry and a chart point for today, both flagged
                            // as milestone and target achieved and not a record.
                            final LineChartModel lineChartModel = new LineChartModel();
                            lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
                            dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
                            dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
                            // The stage code is set only when a current stage exists; otherwise
                            // the entry keeps its default.
                            if (slimDao.getCurrentUserSchemaStage() != null) {
                                dataCenter.setStageCode(slimDao.getCurrentUserSchemaStage().getStageCode());
                            }
                            dataCenter.setIsMilestone(1);
                            dataCenter.setIsRecord(0);
                            dataCenter.setIsAchieveTarget(1);
                            findDao.saveDataCenterModel(dataCenter);
                            lineChartModel.setIsMilestone(1);
                            lineChartModel.setIsRecord(0);
                            lineChartModel.setIsAchieveTarget(1);
                            findDao.saveLineChartModel(lineChartModel,false);

                            // Tells observers that diet records changed, so other screens can
                            // refresh.
                            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.diet_record_refresh,null));

                            ToastUtil.show("记录成功");
                            // Reloads the current meal so the new history entries reach the view.
                            setMealData(mealCode);
                            mDietDetailView.dismissRecordDietDialog();
                        }

                        // super runs after the handling, for OK and non-OK bodies alike.
                        super.onSuccess(statusCode, responseString);
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMessage, String responseString) {
                        // Closes the loading dialog without calling super and shows a failure
                        // message.
                        mDietDetailView.dismissLoadingDialog();
                        ToastUtil.show("记录失败");
                    }
                }, userRecipeHistoryModels);
            } else {
                ToastUtil.show("至少选择一种食物进行记录");
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null) {

            String city = aMapLocation.getCity();
            // Stops updates after the first non-null fix, so each start gives one check.
            stopLocate();

            if(!StringUtils.isEmpty(city)) {
                // Strips the city suffix so the name matches stored areas; replace removes every
                // occurrence, e.g. "广州市" becomes "广州".
                if (city.endsWith("市")) {
                    city = city.replace("市", "");
                }
                DietAreaModel dietArea = slimDao.getDietArea(city,DIET_TYPE_WM);
                if(dietArea != null) {
                    String planCity = dietPlan.getAreaName();
                    if(!StringUtils.isEmpty(planCity)) {
                        //判断定位城市和饮食城市是否一致
                        if (!planCity.equals(city)) {
                            // The switch tip shows when the config value is empty or "0"; any
                            // other value hides it.
                            if (StringUtils.isEmpty(applicationEx.getAppConfig(CONFIG_DIET_AREA_SWITCH_TIP)) || applicationEx.getAppConfig(CONFIG_DIET_AREA_SWITCH_TIP).equals("0")) {
                                mDietDetailView.showSwitchCityTipDialog(planCity, city, dietArea);
                            }
                        }
                    }
                }

                LogUtil.i("mBDLocationListener", "mBDLocationListener===>" + city);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

        // Builds its own high-accuracy client only when none exists; if startLocate already made
        // one, activate does nothing.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(applicationEx);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            //startLocation就是启动定位
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {

        // Stops and destroys the client, then clears the field so a later activate or startLocate
        // builds a new one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

}
