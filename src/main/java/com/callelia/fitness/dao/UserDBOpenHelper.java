/*
 * Opens a per-account SQLite database through OrmLite and keeps one shared helper for the process.
 * Opening a new file runs onCreate, which creates every table, seeds the level, medal, personal
 * sport and stage tables from JSON assets, then inserts a default user, in that order because the
 * inserts need their tables. DAOs for the first eighteen tables are fetched lazily, cached in
 * fields and dropped by close. An existing file with a lower version goes to onUpgrade, which only
 * logs and changes no table.
 */
package com.callelia.fitness.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.callelia.fitness.db.AppSearchRecordModel;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.ConfigModel;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.DeviceModel;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.ScripModel;
import com.callelia.fitness.db.ScripSessionModel;
import com.callelia.fitness.db.ShoppingMallCollectModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.db.WeightModel;
import com.callelia.fitness.db.DailyIngredientsModel;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.db.DietAreaModel;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.db.ExerciseSportModel;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.MedalNewModel;
import com.callelia.fitness.db.PersonalSportModel;
import com.callelia.fitness.db.SchemaStageModel;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserShowHistoryModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.util.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;

import java.io.IOException;
import java.sql.SQLException;

/**
 * 创建用户数据库
 */
public class UserDBOpenHelper extends OrmLiteSqliteOpenHelper{

    /**
     * getHelper and the constructor take the file name from their caller, so the opened file is
     * named by that argument; UserDaoHelper passes the account there.
     */
    public static final String DATABASE_NAME = "user.db";
    /**
     * Passed to SQLite on open: a new file runs onCreate and records this version, while a file
     * with a lower stored version runs onUpgrade, which here only logs, so a table added to
     * onCreate is created only in new files.
     */
    public static final int DATABASE_VERSION = 35;// 数据库版本号

    public static final String TAG = "UserDBOpenHelper";

    /**
     * Kept for onCreate, which needs it for AppConfig and for opening asset files.
     */
    private Context context;

    /**
     * Cached DAOs: each stays null until its getter first runs and is set back to null by close,
     * so after close the next getter call fetches a new one through getDao.
     */
    private Dao<UserModel, Integer> userDao;
    private Dao<SportRecordModel, Integer> sportRecordDao;
    private Dao<WeightModel, Integer> weightDao;
    private Dao<MessageCenterModel, Integer> messageCenterDao;
    private Dao<ShoppingMallCollectModel, Integer> shoppingMallCollectDao;
    private Dao<ScripModel, Integer> scripModelDao;
    private Dao<BlueToothWeightingModel, Integer> weightingScaleDao;
    private Dao<DeviceModel, Integer> deviceDao;
    private Dao<DeviceLogModel, Integer> deviceLogDao;
    private Dao<DeviceBindingModel, Integer> deviceBindingDao;
    private Dao<ConfigModel, Integer> configDao;
    private Dao<UserExerciseHistoryModel, Integer> userExerciseHistoryDao;
    private Dao<UserWeightHistoryModel, Integer> userWeightHistoryDao;
    private Dao<DataCenterModel,Integer> dataCenterDao;
    private Dao<UserAllCalsModel,Integer> userAllCalsDao;
    private Dao<HttpRecordModel, Integer> httpRecordModelDao;
    private Dao<ScripSessionModel, Integer> scripSessionDao;
    private Dao<AppSearchRecordModel, Integer> searchRecordDao;

    /**
     * Shared across the process: getHelper fills it once and returns it afterwards, whatever
     * databaseName is passed, until setHelper replaces it.
     */
    private static UserDBOpenHelper helper;
    
    /**
     * Null is the cursor factory, so SQLite uses its default; every file opened this way is
     * checked against DATABASE_VERSION.
     */
    public UserDBOpenHelper(Context context, String databaseName) {
        super(context, databaseName, null, DATABASE_VERSION);
        this.context = context;
    }
    
    /**
     * Synchronized so two first calls cannot build two helpers. getWritableDatabase opens the file
     * at once, so onCreate or onUpgrade runs inside this call rather than at the first query.
     * Example: getHelper(ctx, "a") then getHelper(ctx, "b") both return the helper on file a
     * unless setHelper(null) runs in between.
     */
    public synchronized static UserDBOpenHelper getHelper(Context context, String databaseName) {
        if (helper == null) {
            helper = new UserDBOpenHelper(context, databaseName);
            helper.getWritableDatabase();
        }
        return helper;
    }

    /**
     * Not synchronized and leaves the helper it replaces open; passing null makes the next
     * getHelper build and open a new one.
     */
    public static void setHelper(UserDBOpenHelper helper) {
        UserDBOpenHelper.helper = helper;
    }

	/**
	 * Only logs: no table is created, altered or dropped when DATABASE_VERSION rises, so existing
	 * rows and schemas stay as they were.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		LogUtils.i(UserDBOpenHelper.class.getName(), "onUpgrade");
	}

	/**
	 * Runs once per new file, inside the open started by getHelper; the config flag is cleared
	 * before any table work. A SQLException anywhere is logged and rethrown, so the open fails,
	 * while asset read or parse errors are caught inside initAssetData and the default user is
	 * still created.
	 */
	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {

        // 数据库创建
        AppConfig appconfig = AppConfig.getAppConfig(context);
        //是否系统数据库更新
        appconfig.setConfigSystemUpgrade(false);
        try {
            LogUtils.i(UserDBOpenHelper.class.getName(), "onCreate");
            // Each createTable builds a CREATE TABLE from the model class's annotations and throws
            // SQLException if the table already exists, which aborts the rest of onCreate.
            TableUtils.createTable(connectionSource, UserModel.class);
            TableUtils.createTable(connectionSource, SportRecordModel.class);
            TableUtils.createTable(connectionSource, WeightModel.class);
            TableUtils.createTable(connectionSource, MessageCenterModel.class);
            TableUtils.createTable(connectionSource, ShoppingMallCollectModel.class);
            TableUtils.createTable(connectionSource, ScripModel.class);
            TableUtils.createTable(connectionSource, BlueToothWeightingModel.class);
            TableUtils.createTable(connectionSource, DeviceModel.class);
            TableUtils.createTable(connectionSource, DeviceLogModel.class);
            TableUtils.createTable(connectionSource, DeviceBindingModel.class);
            TableUtils.createTable(connectionSource, ConfigModel.class);
            TableUtils.createTable(connectionSource, UserExerciseHistoryModel.class);
            TableUtils.createTable(connectionSource, UserWeightHistoryModel.class);
            TableUtils.createTable(connectionSource, DataCenterModel.class);
            TableUtils.createTable(connectionSource, UserAllCalsModel.class);
            TableUtils.createTable(connectionSource, HttpRecordModel.class);
            TableUtils.createTable(connectionSource, ScripSessionModel.class);
            TableUtils.createTable(connectionSource, AppSearchRecordModel.class);
            // 瘦身方案、阶段、每日任务与饮食、训练记录(SlimDaoImpl)，折线图(FindDaoImpl)，等级与勋章(MyDaoImpl)
            TableUtils.createTable(connectionSource, UserSlimSchemaModel.class);
            // Tables from UserSlimSchemaModel on have no cached getter in this class;
            // initAssetData reaches LevelModel, MedalNewModel, PersonalSportModel and
            // SchemaStageModel through getDao directly.
            TableUtils.createTable(connectionSource, UserSchemaStageModel.class);
            TableUtils.createTable(connectionSource, SchemaStageModel.class);
            TableUtils.createTable(connectionSource, UserDayTaskModel.class);
            TableUtils.createTable(connectionSource, UserRecipeHistoryModel.class);
            TableUtils.createTable(connectionSource, UserShowHistoryModel.class);
            TableUtils.createTable(connectionSource, DailyRecipeModel.class);
            TableUtils.createTable(connectionSource, DailyIngredientsModel.class);
            TableUtils.createTable(connectionSource, DietPlanModel.class);
            TableUtils.createTable(connectionSource, DietAreaModel.class);
            TableUtils.createTable(connectionSource, TrainingSportInfoModel.class);
            TableUtils.createTable(connectionSource, TrainingSportRecordModel.class);
            TableUtils.createTable(connectionSource, LineChartModel.class);
            TableUtils.createTable(connectionSource, LevelModel.class);
            TableUtils.createTable(connectionSource, MedalNewModel.class);
            TableUtils.createTable(connectionSource, PersonalSportModel.class);
            TableUtils.createTable(connectionSource, ExerciseSportModel.class);
            // Must come after the createTable calls for LevelModel, MedalNewModel,
            // PersonalSportModel and SchemaStageModel, whose tables it fills.
            initAssetData();

            // 初始化一个新的用户
            initUserDefault();
        } catch (SQLException e) {
            // Wrapping in RuntimeException lets the SQLException leave onCreate, whose signature
            // does not declare it.
            LogUtils.e(UserDBOpenHelper.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }

	}

    /**
     * Every getter below follows this pattern: the first call asks getDao and keeps the result.
     * initUserDefault calls this one during onCreate, so userDao is already set when the first
     * open returns.
     */
    public Dao<UserModel, Integer> getUserDAO() throws SQLException {
        if (userDao == null) {
            userDao = getDao(UserModel.class);
        }
        return userDao;
    }

    public Dao<SportRecordModel, Integer> getSportRecordDAO() throws SQLException {
        if (sportRecordDao == null) {
            sportRecordDao = getDao(SportRecordModel.class);
        }
        return sportRecordDao;
    }

    public Dao<WeightModel, Integer> getWeightDAO() throws SQLException {
        if (weightDao == null) {
            weightDao = getDao(WeightModel.class);
        }
        return weightDao;
    }

    public Dao<MessageCenterModel, Integer> getMessageCenterDao() throws SQLException {
        if (messageCenterDao == null){
            messageCenterDao = getDao(MessageCenterModel.class);
        }
        return  messageCenterDao;
    }

    public Dao<ShoppingMallCollectModel, Integer> getShoppingMallCollectDao() throws SQLException{
        if (shoppingMallCollectDao == null){
            shoppingMallCollectDao = getDao(ShoppingMallCollectModel.class);
        }
        return shoppingMallCollectDao;
    }

    public Dao<ScripModel, Integer> getScripModelDaoDao() throws SQLException{
        if (scripModelDao == null){
            scripModelDao = getDao(ScripModel.class);
        }
        return scripModelDao;
    }

    public Dao<BlueToothWeightingModel, Integer> getWeightingScaleDao() throws SQLException{
        if (weightingScaleDao == null){
            weightingScaleDao = getDao(BlueToothWeightingModel.class);
        }
        return weightingScaleDao;
    }

    public Dao<DeviceModel, Integer> getDeviceDao() throws SQLException{
        if (deviceDao == null){
            deviceDao = getDao(DeviceModel.class);
        }
        return deviceDao;
    }

    public Dao<DeviceLogModel, Integer> getDeviceLogDao() throws SQLException{
        if (deviceLogDao == null){
            deviceLogDao = getDao(DeviceLogModel.class);
        }
        return deviceLogDao;
    }

    public Dao<DeviceBindingModel, Integer> getDeviceBindingDao() throws SQLException{
        if (deviceBindingDao == null){
            deviceBindingDao = getDao(DeviceBindingModel.class);
        }
        return deviceBindingDao;
    }

	public Dao<ConfigModel, Integer> getConfigDao() throws SQLException{
		if (configDao == null){
			configDao = getDao(ConfigModel.class);
		}
		return configDao;
	}

	public Dao<UserExerciseHistoryModel, Integer> getUserExerciseHistoryDao() throws SQLException{
		if (userExerciseHistoryDao == null){
			userExerciseHistoryDao = getDao(UserExerciseHistoryModel.class);
		}
		return userExerciseHistoryDao;
	}

	public Dao<UserWeightHistoryModel, Integer> getUserWeightHistoryDao() throws SQLException{
		if (userWeightHistoryDao == null){
			userWeightHistoryDao = getDao(UserWeightHistoryModel.class);
		}
		return userWeightHistoryDao;
	}

    public Dao<DataCenterModel, Integer> getDataCenterDao() throws SQLException{
        if (dataCenterDao == null){
            dataCenterDao = getDao(DataCenterModel.class);
        }
        return dataCenterDao;
    }

    public Dao<UserAllCalsModel, Integer> getUserAllCalsDao() throws SQLException{
        if (userAllCalsDao == null){
            userAllCalsDao = getDao(UserAllCalsModel.class);
        }
        return userAllCalsDao;
    }

    public Dao<HttpRecordModel, Integer> getHttpRecordDao() throws SQLException{
        if (httpRecordModelDao == null){
            httpRecordModelDao = getDao(HttpRecordModel.class);
        }
        return httpRecordModelDao;
    }

    public Dao<ScripSessionModel, Integer> getScripSessionDao() throws SQLException{
        if (scripSessionDao == null){
            scripSessionDao = getDao(ScripSessionModel.class);
        }
        return scripSessionDao;
    }

    public Dao<AppSearchRecordModel, Integer> getSearchRecordDao() throws SQLException{
        if (searchRecordDao == null){
            searchRecordDao = getDao(AppSearchRecordModel.class);
        }
        return searchRecordDao;
    }
	
	/***
     * 释放资源
     */
    @Override
    public void close() {
        // super.close runs first, then every cached DAO is dropped so a later getter asks getDao
        // again. The static helper is not reset here, so getHelper keeps returning this instance;
        // UserDaoHelper.getReleaseInstance clears it through setHelper(null).
        super.close();
        userDao = null;
        sportRecordDao = null;
        weightDao = null;
        messageCenterDao = null;
        shoppingMallCollectDao = null;
        scripModelDao = null;
        weightingScaleDao = null;
        deviceDao = null;
        deviceLogDao = null;
        deviceBindingDao = null;
        configDao = null;
        userExerciseHistoryDao = null;
        userWeightHistoryDao = null;
        dataCenterDao = null;
        userAllCalsDao = null;
        httpRecordModelDao = null;
        scripSessionDao = null;
        searchRecordDao = null;
    }
    
    /**
     * Seeds the read-only tables from assets: member levels (level_v3.json), medals
     * (medal_v3.json), the personal sports (personal_sport_v3.json, numbered from 1 in file order
     * as their code) and the slim plan's stages (schema_stage.json).
     */
    private void initAssetData() throws SQLException {
        // One try covers all four seeds: an IOException or JSONException stops at the failing row,
        // keeps rows already inserted and is only logged, so onCreate goes on. A SQLException from
        // getDao or create is not caught here and reaches onCreate.
        try {
            Dao<LevelModel, Integer> levelDao = getDao(LevelModel.class);
            // getInt and getString throw JSONException when a key is missing or of the wrong type,
            // unlike the opt methods, so one bad field ends all remaining seeding.
            JSONArray levels = new JSONArray(readAsset("level_v3.json"));
            for (int i = 0; i < levels.length(); i++) {
                JSONObject level = levels.getJSONObject(i);
                LevelModel levelModel = new LevelModel();
                levelModel.setIndex(level.getInt("index"));
                levelModel.setName(level.getString("name"));
                levelModel.setExp(level.getInt("exp"));
                levelModel.setGold(level.getInt("gold"));
                levelModel.setLevelImage(level.getString("icon"));
                // 初始用户,等级默认为1
                levelModel.setInformed(levelModel.getIndex() == 1);
                levelDao.create(levelModel);
            }
            Dao<MedalNewModel, Integer> medalDao = getDao(MedalNewModel.class);
            JSONArray medals = new JSONArray(readAsset("medal_v3.json"));
            for (int i = 0; i < medals.length(); i++) {
                JSONObject medal = medals.getJSONObject(i);
                MedalNewModel medalModel = new MedalNewModel();
                medalModel.setMedalName(medal.getString("medalName"));
                medalModel.setSportType(medal.getString("sportType"));
                medalModel.setGender(medal.getString("gender"));
                medalModel.setGold(medal.getInt("gold"));
                medalModel.setPlanCount(medal.getInt("planCount"));
                medalModel.setExperience(medal.getInt("exp"));
                medalModel.setCondition(medal.getString("condition"));
                medalModel.setMedalImage(medal.getString("icon"));
                medalDao.create(medalModel);
            }
            Dao<PersonalSportModel, Integer> sportDao = getDao(PersonalSportModel.class);
            JSONArray categories = new JSONArray(readAsset("personal_sport_v3.json"));
            // Shared across categories and never reset: if the first category holds 3 sports they
            // get codes 1 to 3 and the next category starts at 4, so codes depend on file order.
            int code = 0;
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                JSONArray sports = category.getJSONArray("sports");
                for (int j = 0; j < sports.length(); j++) {
                    JSONObject sport = sports.getJSONObject(j);
                    PersonalSportModel sportModel = new PersonalSportModel();
                    sportModel.setCode(String.valueOf(++code));
                    // Every sport gets the category string of the object it is nested in.
                    sportModel.setCategory(category.getString("category"));
                    sportModel.setSportName(sport.getString("sportName"));
                    sportModel.setSportAvatar(sport.getString("sportAvatar"));
                    sportModel.setHeatMeter(sport.getString("heatMeter"));
                    sportModel.setStandardHeat(sport.getDouble("standardHeat"));
                    sportModel.setHeatUnit(sport.getString("heatUnit"));
                    sportModel.setNumOfWeek(sport.getInt("numOfWeek"));
                    sportModel.setDownLimit(sport.getInt("downLimit"));
                    sportModel.setUpLimit(sport.getInt("upLimit"));
                    sportModel.setUnfavorableCrowd(sport.getString("unfavorableCrowd"));
                    sportDao.create(sportModel);
                }
            }
            Dao<SchemaStageModel, Integer> stageDao = getDao(SchemaStageModel.class);
            JSONArray stages = new JSONArray(readAsset("schema_stage.json"));
            for (int i = 0; i < stages.length(); i++) {
                JSONObject stage = stages.getJSONObject(i);
                SchemaStageModel stageModel = new SchemaStageModel();
                stageModel.setStageCode(stage.getInt("stageCode"));
                stageModel.setStageName(stage.getString("stageName"));
                stageModel.setExerciseDesc(stage.getString("exerciseDesc"));
                stageModel.setDietDesc(stage.getString("dietDesc"));
                stageDao.create(stageModel);
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "Can't read asset", e);
        } catch (JSONException e) {
            LogUtils.e(TAG, "Bad asset", e);
        }
    }

    /**
     * Reads one file from the app's assets as a single string; an IOException from open goes to
     * initAssetData's catch.
     */
    private String readAsset(String fileName) throws IOException {
        return FileUtils.readInStream(context.getAssets().open(fileName));
    }

    /***
     * 初始化一个新的用户
     */
    private void initUserDefault() throws SQLException {
        // Uses the cached getter, so the userDao field is set during onCreate.
        Dao<UserModel, Integer> userDao = getUserDAO();
        // 创建默认用户信息
        UserModel userModel = new UserModel();
        userModel.setCurrent(1);
        userModel.setNickName("游客");
        userModel.setCityId("北京");
        userModel.setCity("北京");
        userModel.setBirthday(DateUtils.defaultParse("1990-08-26"));
        userModel.setGender("女");
        userModel.setDeclaration("轻生活 悦自己");
        userModel.setExperience(0);
        userModel.setGold(0);
        userModel.setGem(0);
        userModel.setHeight(160);
        userModel.setCurrentWeight(60.0);
        userModel.setPlanBeginWeight(60.0);
        userModel.setPlanEndWeight(0.0);
        // The plan runs from today to Utils.getNextMonthDate, both taken as text and parsed by
        // DateUtils.defaultParse, the same parser used for the birthday.
        userModel.setPlanBeginDate(DateUtils.defaultParse(Utils
                .getCurrentDate()));
        userModel
                .setPlanEndDate(DateUtils.defaultParse(Utils.getNextMonthDate()));
        // createIfNotExists inserts only when no row with the same id exists; on a new file the
        // user table is empty, so the user is inserted.
        userDao.createIfNotExists(userModel);
    }
    
}
