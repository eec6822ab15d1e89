/*
 * Gives the app one object for reading and writing its per-user SQLite data through ORMLite.
 * userHelper, obtained in the constructor for the given identify, backs config, the user, chat
 * scrips, sport records, device logs and bindings, weighing, shopping collects and messages, the
 * last two partly through FindDaoImpl and MyDaoImpl. oldHelper() asks for a second helper under
 * identify + "_old" on every call and backs levels, medals, PK sports, caloric intakes, favorites,
 * plans, solutions and recipes. Most methods catch SQLException, print it and return a fallback
 * (null, an empty list, false or nothing), so callers see failures only as missing data. close()
 * clears userHelper, so the instance must not be used for userHelper tables after it.
 */
package com.callelia.fitness.service;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.callelia.fitness.business.outdoor.pedometer.vo.PedometerRecordVO;
import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.dao.find.FindDaoImpl;
import com.callelia.fitness.dao.my.MyDaoImpl;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.CaloricIntake;
import com.callelia.fitness.db.CountSportModel;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.MedalNewModel;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.PKSport;
import com.callelia.fitness.db.RecipeDayMenuModel;
import com.callelia.fitness.db.RecipeDayTaskModel;
import com.callelia.fitness.db.RecipeEnergyModel;
import com.callelia.fitness.db.RecipeNutrientsModel;
import com.callelia.fitness.db.RecipeFoodMaterialModel;
import com.callelia.fitness.db.RecipeModel;
import com.callelia.fitness.db.ConfigModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.ScripModel;
import com.callelia.fitness.db.ShoppingMallCollectModel;
import com.callelia.fitness.db.SportCategoryNewModel;
import com.callelia.fitness.db.SportNewModel;
import com.callelia.fitness.db.SportPlanNewModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 创建数据库
 */
public class DBServiceImpl implements IDBService {
    /**
     * Tag for the error lines that createUser and updateUser log.
     */
    private static final String LOG_TAG = "DBServiceImpl";
    /**
     * Helper for the main schema of this identify; set by the constructor and cleared only by
     * close().
     */
    private UserDBOpenHelper userHelper;

    /**
     * With isUpdate, the helpers stored on UserDBOpenHelper and on the first schema's
     * db.UserDBOpenHelper are set to null before getHelper runs for identify.
     */
    private DBServiceImpl(Context context, String identify, boolean isUpdate) {
        // getReleaseInstance passes true, so the stored helpers of both schemas are set to null
        // before a helper is requested; getInstance passes false and takes whatever getHelper
        // returns.
        if (isUpdate) {
            if (userHelper != null) {
                OpenHelperManager.releaseHelper();
            }
            userHelper = null;
            UserDBOpenHelper.setHelper(null);
            com.callelia.fitness.db.UserDBOpenHelper.setHelper(null);
        }
        // context and identify are kept after the helper is obtained because oldHelper() needs
        // them on every call into the second schema.
        userHelper = UserDBOpenHelper.getHelper(context, identify);
        this.context = context;
        this.identify = identify;
    }

    private Context context;
    private String identify;

    /**
     * The old screens' tables (levels, medals, PK sports, recipes, caloric intakes...)
     * stand in the first schema, db.UserDBOpenHelper, which seeds them from the assets; it keeps
     * its own file beside this helper's.
     */
    private com.callelia.fitness.db.UserDBOpenHelper oldHelper() {
        // For identify "u1" this asks for the helper of "u1_old"; nothing is cached in this class,
        // so each old-table method calls getHelper again.
        return com.callelia.fitness.db.UserDBOpenHelper.getHelper(context, identify + "_old");
    }

    /**
     * No instance is cached here; each call constructs a new DBServiceImpl.
     */
    public static IDBService getInstance(Context context, String identify) {
        return new DBServiceImpl(context, identify, false);
    }

    /**
     * Same as getInstance, but the stored helpers are reset first.
     */
    public static IDBService getReleaseInstance(Context context, String identify) {
        return new DBServiceImpl(context, identify, true);
    }

    /**
     * 关闭数据库
     */
    @Override
    public void close() {
        // Releases through OpenHelperManager and nulls the field, so a second close() does
        // nothing; the second-schema helper reached through oldHelper() is not released here.
        if (userHelper != null) {
            OpenHelperManager.releaseHelper();
            userHelper = null;
        }
    }

    public UserDBOpenHelper getUserHelper() {
        return userHelper;
    }

    @Override
    public void setAppConfig(String key, String value) {
        // Upsert by CONFIGKEY: the first matching row gets the new value, otherwise a row is
        // created; if several rows share a key, only the first is changed. A SQLException leaves
        // the value unwritten with no signal to the caller.
        try {
            Map<String, Object> conditionMap = new HashMap();
            conditionMap.put("CONFIGKEY", key);
            Dao<ConfigModel, Integer> dao = userHelper.getConfigDao();
            List<ConfigModel> list = dao.queryForFieldValues(conditionMap);
            if (list != null && list.size() > 0) {
                ConfigModel config = list.get(0);
                config.setConfigValue(value);
                dao.update(config);
            } else {
                ConfigModel config = new ConfigModel();
                config.setConfigKey(key);
                config.setConfigValue(value);
                dao.create(config);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getAppConfig(String key) {
        // Returns the value of the first row with this key, or null when no row exists or the
        // query fails.
        try {
            Map<String, Object> conditionMap = new HashMap();
            conditionMap.put("CONFIGKEY", key);
            Dao<ConfigModel, Integer> configDao = userHelper.getConfigDao();
            List<ConfigModel> list = configDao.queryForFieldValues(conditionMap);
            if (list != null && list.size() > 0) {
                return list.get(0).getConfigValue();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public boolean createUser(UserModel user) {
        // createOrUpdate inserts or replaces by id; true only means the call did not throw, and
        // false means a SQLException was logged.
        try {
            Dao<UserModel, Integer> userDAO = userHelper.getUserDAO();
            userDAO.createOrUpdate(user);
            return true;

        } catch (SQLException e) {
            LogUtils.e(LOG_TAG, e.getMessage());
        }
        return false;
    }

    @Override
    public boolean updateUser(UserModel user) {
        // Unlike createUser, update only changes an existing row; a user whose id is not stored
        // still gives true while changing nothing.
        try {
            Dao<UserModel, Integer> userDAO = userHelper.getUserDAO();
            userDAO.update(user);
            return true;

        } catch (SQLException e) {
            LogUtils.e(LOG_TAG, e.getMessage());
        }
        return false;
    }

    @Override
    public UserModel getCurrentUser() {
        // The users table is read whole and its first row is taken as the current user; null when
        // the table is empty or the read fails.
        try {
            Dao<UserModel, Integer> userDAO = userHelper.getUserDAO();
            List<UserModel> list = userDAO.queryForAll();
            if (!Utils.isEmpty(list)) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }

        return null;
    }

    @Override
    public void saveTalkScrip(ScripModel scripModel) {
        Dao<ScripModel, Integer> scripModelDao;
        try {
            scripModelDao = userHelper.getScripModelDaoDao();
            scripModelDao.createOrUpdate(scripModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<ScripModel> selectTalkScripByWhere(String senderId, String reciverId) {
        List<ScripModel> scrips;
        // Matches only messages sent by senderId to reciverId, not the reverse direction; null on
        // failure rather than an empty list.
        try {
            Dao<ScripModel, Integer> scripModelDao = userHelper.getScripModelDaoDao();
            QueryBuilder<ScripModel, Integer> queryBuilder = scripModelDao.queryBuilder();
            Where<ScripModel, Integer> whereCondition = queryBuilder.where();
            whereCondition.eq("SENDERID", senderId).and().eq("RECIVERID", reciverId);
            queryBuilder.setWhere(whereCondition);
            scrips = queryBuilder.query();
            return scrips;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<ScripModel> getLastAutoReply(String senderId) {
        List<ScripModel> scrips;
        // Returns every row with ISFACE "1" from senderId, with no ordering or limit applied, and
        // null on failure.
        try {
            Dao<ScripModel, Integer> scripModelDao = userHelper.getScripModelDaoDao();
            QueryBuilder<ScripModel, Integer> queryBuilder = scripModelDao.queryBuilder();
            Where<ScripModel, Integer> whereCondition = queryBuilder.where();
            whereCondition.eq("ISFACE", "1").and().eq("SENDERID", senderId);
            queryBuilder.setWhere(whereCondition);
            scrips = queryBuilder.query();
            return scrips;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void updateSportRecord(SportRecordModel model) {
        // Finds the first record for the model's SPORTDATE with GPSTYPE 0 and overwrites its
        // steps, distance, calories, date and time; only when none exists is the model inserted.
        // For example, a second save for the same day with 5000 steps replaces the earlier count
        // rather than adding a row or summing.
        try {
            Dao<SportRecordModel, Integer> SportRecordDAO = userHelper.getSportRecordDAO();
            QueryBuilder<SportRecordModel, Integer> queryBuilder = SportRecordDAO.queryBuilder();
            queryBuilder.where().eq("SPORTDATE", model.getSportDate()).and().eq("GPSTYPE", 0);
            PreparedQuery<SportRecordModel> prepare = queryBuilder.prepare();
            List<SportRecordModel> list = SportRecordDAO.query(prepare);
            if (null != list && list.size() > 0) {
                SportRecordModel oldModel = list.get(0);
                int steps = model.getSteps();
                float distances = model.getDistances();
                oldModel.setSteps(steps);
                oldModel.setDistances(distances);
                oldModel.setCals(model.getCals());
                oldModel.setSportDate(model.getSportDate());
                oldModel.setSportTime(model.getSportTime());
                SportRecordDAO.update(oldModel);
            } else {
                SportRecordDAO.create(model);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getYesterdayCals() {
        int cals = 0;
        try {
            // Adds up calories over every record dated DateUtils.getYesterday(), whatever its
            // sport type; 0 when none exist or the query fails.
            for (SportRecordModel model : userHelper.getSportRecordDAO().queryForEq(SportRecordModel.FIELD_SPORTDATE, DateUtils.getYesterday())) {
                cals += model.getCals();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cals;
    }

    @Override
    public List<SportRecordModel> getSportsRecordByDate(long start, long end) {
        try {
            // BETWEEN is inclusive, so records timed exactly at start or end are returned; an
            // empty list on failure.
            return userHelper.getSportRecordDAO().queryBuilder().where().between(SportRecordModel.FIELD_SPORTTIME, start, end).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<SportRecordModel>();
        }
    }

    @Override
    public void addSportRecord(SportRecordModel model) {
        try {
            Dao<SportRecordModel, Integer> SportRecordDAO = userHelper.getSportRecordDAO();
            // Always inserts, with none of the same-day matching that updateSportRecord does;
            // failures are logged at info level only.
            SportRecordDAO.create(model);
        } catch (SQLException e) {
            LogUtils.i("DBServiceImpl", "addSportRecord===" + e);
        }
    }

    @Override
    public void saveDeviceLogModel(DeviceLogModel model) {
        Dao<DeviceLogModel, Integer> deviceLogModelDao;
        try {
            deviceLogModelDao = userHelper.getDeviceLogDao();
            deviceLogModelDao.createOrUpdate(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<DeviceLogModel> selectDeviceLogModelByState(String state) {
        List<DeviceLogModel> deviceLogs;
        try {
            // Returns the rows whose SYNCSTATUS equals state; never null, and an empty list on
            // failure.
            Dao<DeviceLogModel, Integer> deviceLogModelDaoDao = userHelper.getDeviceLogDao();
            QueryBuilder<DeviceLogModel, Integer> queryBuilder = deviceLogModelDaoDao.queryBuilder();
            Where<DeviceLogModel, Integer> whereCondition = queryBuilder.where();
            whereCondition.eq("SYNCSTATUS", state);
            queryBuilder.setWhere(whereCondition);
            if (null == queryBuilder.query()) {
                return new ArrayList<>();
            } else {
                deviceLogs = queryBuilder.query();
            }
            return deviceLogs;
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public List<DeviceLogModel> findAllDeviceLogModel() {
        List<DeviceLogModel> deviceLogs;
        try {
            // Every device log row; never null, and an empty list on failure.
            Dao<DeviceLogModel, Integer> deviceLogModelDaoDao = userHelper.getDeviceLogDao();
            if (null == deviceLogModelDaoDao.queryForAll()) {
                return new ArrayList<>();
            } else {
                deviceLogs = deviceLogModelDaoDao.queryForAll();
            }

            return deviceLogs;
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public void saveDeviceBindingModel(DeviceBindingModel deviceBindingModel) {
        Dao<DeviceBindingModel, Integer> deviceBindingModelDao;
        try {
            deviceBindingModelDao = userHelper.getDeviceBindingDao();
            deviceBindingModelDao.createOrUpdate(deviceBindingModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<DeviceBindingModel> selectDeviceBindingModelById(String deviceId) {
        List<DeviceBindingModel> deviceBindingModels;
        try {
            // Bindings for one DEVICEID; never null, and an empty list on failure.
            Dao<DeviceBindingModel, Integer> deviceBindingModelDaoDao = userHelper.getDeviceBindingDao();
            QueryBuilder<DeviceBindingModel, Integer> queryBuilder = deviceBindingModelDaoDao.queryBuilder();
            Where<DeviceBindingModel, Integer> whereCondition = queryBuilder.where();
            whereCondition.eq("DEVICEID", deviceId);
            queryBuilder.setWhere(whereCondition);
            if (null == queryBuilder.query()) {
                return new ArrayList<>();
            }
            deviceBindingModels = queryBuilder.query();
            return deviceBindingModels;
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public List<DeviceBindingModel> selectDeviceBindingModelByState(String state) {
        List<DeviceBindingModel> deviceBindingModels;
        try {
            // Same shape as the lookup by id, but filtered on SYNCSTATUS.
            Dao<DeviceBindingModel, Integer> deviceBindingModelDaoDao = userHelper.getDeviceBindingDao();
            QueryBuilder<DeviceBindingModel, Integer> queryBuilder = deviceBindingModelDaoDao.queryBuilder();
            Where<DeviceBindingModel, Integer> whereCondition = queryBuilder.where();
            whereCondition.eq("SYNCSTATUS", state);
            queryBuilder.setWhere(whereCondition);
            if (null == queryBuilder.query()) {
                return new ArrayList<>();
            }
            deviceBindingModels = queryBuilder.query();
            return deviceBindingModels;
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public List<DeviceBindingModel> selectDeviceBindingModelByType(int deviceType) {
        List<DeviceBindingModel> deviceBindingModels;
        try {
            // Same shape again, filtered on DEVICETYPE.
            Dao<DeviceBindingModel, Integer> deviceBindingModelDaoDao = userHelper.getDeviceBindingDao();
            QueryBuilder<DeviceBindingModel, Integer> queryBuilder = deviceBindingModelDaoDao.queryBuilder();
            Where<DeviceBindingModel, Integer> whereCondition = queryBuilder.where();
            whereCondition.eq("DEVICETYPE", deviceType);
            queryBuilder.setWhere(whereCondition);
            if (null == queryBuilder.query()) {
                return new ArrayList<>();
            }
            deviceBindingModels = queryBuilder.query();
            return deviceBindingModels;
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public void deleteDeviceBindingModel(DeviceBindingModel deviceBindingModel) {
        try {
            Dao<DeviceBindingModel, Integer> deviceBindingModelDaoDao = userHelper.getDeviceBindingDao();
            // ORMLite deletes by the model's id, so the other fields of the passed object play no
            // part.
            deviceBindingModelDaoDao.delete(deviceBindingModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<PedometerRecordVO> getPedometerSportRecord() {
        try {
            // Groups the SPORTTYPE 7 records, newest first, by their getSportMonthDate() key. The
            // LinkedHashMap keeps groups in the order their first (newest) record was met, so the
            // result runs from the newest group to the oldest.
            QueryBuilder<SportRecordModel, Integer> queryBuilder = userHelper.getSportRecordDAO().queryBuilder();
            queryBuilder.where().eq("SPORTTYPE", 7);
            queryBuilder.orderBy("SPORTTIME", false);//time越大越排在前面
            List<SportRecordModel> sportRecord = queryBuilder.query();
            List<PedometerRecordVO> vos = new ArrayList<PedometerRecordVO>();
            if (sportRecord != null && sportRecord.size() > 0) {
                Map<String, List<SportRecordModel>> map = null;
                map = new LinkedHashMap<String, List<SportRecordModel>>();
                Map<String, Integer> stepsMap = new HashMap<String, Integer>();
                for (SportRecordModel model : sportRecord) {
                    if (map.containsKey(model.getSportMonthDate())) {
                        map.get(model.getSportMonthDate()).add(model);
                        // stepsMap keeps a running step total per key next to the list; for
                        // example, records of 3000 and 4500 steps under one key give 7500.
                        stepsMap.put(model.getSportMonthDate(), stepsMap.get(model.getSportMonthDate()) + model.getSteps());
                    } else {
                        List<SportRecordModel> models = new ArrayList<SportRecordModel>();
                        models.add(model);
                        map.put(model.getSportMonthDate(), models);
                        stepsMap.put(model.getSportMonthDate(), model.getSteps());
                    }
                }

                for (Map.Entry<String, List<SportRecordModel>> entry : map.entrySet()) {
                    String key = entry.getKey();
                    List<SportRecordModel> value = entry.getValue();

                    PedometerRecordVO vo = new PedometerRecordVO();
                    vo.setSportMonthDate(key);
                    vo.setSportRecordModels(value);
                    vo.setSportMonthNum(stepsMap.get(key));
                    vos.add(vo);
                }

            }
            // An empty list when there are no records; null only when the query throws.
            return vos;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String[] getPedometerNumRecord() {
        try {
            // The sums come back as one row of strings (steps, calories, distance); with no
            // matching rows SQLite's SUM gives NULLs, and null is returned on failure.
            GenericRawResults<String[]> strings = userHelper.getSportRecordDAO().queryRaw("select sum(STEPS),sum(CALS),sum(DISTANCES) from SPORTRECORD where SPORTTYPE=7");
            return strings.getResults().get(0);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String[] getPedometerNumRecordBefordToday() {
        try {
            // SPORTDATE is compared as text with today's yyyy-MM-dd, which orders correctly only
            // when stored dates use the same zero-padded format. Today's rows are left out by the
            // strict less-than.
            GenericRawResults<String[]> strings = userHelper.getSportRecordDAO().queryRaw("select sum(STEPS),sum(CALS),sum(DISTANCES) from SPORTRECORD where SPORTTYPE=7 and SPORTDATE<'" + DateUtils.getCurrentDate("yyyy-MM-dd") + "'");
            return strings.getResults().get(0);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String[] getPedometerNumRecordForQQHeath(String startTime) {
        try {
            // Unlike the other sums, this binds the date as a parameter, matches exactly one
            // SPORTDATE and adds SPORTDURINGTIME as a fourth value.
            GenericRawResults<String[]> strings = userHelper.getSportRecordDAO().queryRaw("select sum(STEPS),sum(CALS),sum(DISTANCES),sum(SPORTDURINGTIME) from SPORTRECORD where SPORTTYPE=7 and SPORTDATE=?", String.valueOf(startTime));
            return strings.getResults().get(0);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String[] getPedometerNumRecordBetweenDate(int date) {
        try {
            // Sums the rows from the date DateUtils.getSpecifiedDateAfterDay(date) gives,
            // inclusive, up to but not including today.
            GenericRawResults<String[]> strings = userHelper.getSportRecordDAO().queryRaw("select sum(STEPS),sum(CALS),sum(DISTANCES) from SPORTRECORD where SPORTTYPE=7 and SPORTDATE<'" + DateUtils.getCurrentDate("yyyy-MM-dd") + "' and SPORTDATE >='" + DateUtils.getSpecifiedDateAfterDay(date) + "'");
            return strings.getResults().get(0);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<SportRecordModel> getPedometerSportRecord(int preDate) {
        try {
            QueryBuilder<SportRecordModel, Integer> queryBuilder = userHelper.getSportRecordDAO().queryBuilder();
            // BETWEEN includes both ends, so today's records are returned here, unlike in the raw
            // sum of getPedometerNumRecordBetweenDate; null on failure.
            queryBuilder.where().eq("SPORTTYPE", 7)
                    .and()
                    .between("SPORTDATE", DateUtils.getSpecifiedDateAfterDay(preDate), DateUtils.getCurrentDate("yyyy-MM-dd"));
            queryBuilder.orderBy("SPORTTIME", false);//time越大越排在前面
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 运动记录每页的条数 */
    private static final int SPORT_RECORD_PAGE_SIZE = 10;

    @Override
    public List<SportRecordModel> getUploadSportRecords() {
        try {
            // saveflag 1: added here and not yet on the server
            return userHelper.getSportRecordDAO().queryForEq(SportRecordModel.FIELD_SAVEFLAG, 1);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * pageIndex counts from 0, with SPORT_RECORD_PAGE_SIZE rows per page, newest first; page 2
     * skips 20 rows and returns up to 10. Null on failure.
     */
    @Override
    public List<SportRecordModel> getPersonalSportRecord(int pageIndex) {
        try {
            QueryBuilder<SportRecordModel, Integer> queryBuilder = userHelper.getSportRecordDAO().queryBuilder();
            queryBuilder.orderBy(SportRecordModel.FIELD_SPORTTIME, false);
            queryBuilder.offset((long) pageIndex * SPORT_RECORD_PAGE_SIZE).limit((long) SPORT_RECORD_PAGE_SIZE);
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void saveOrUpdateSportPlanNew(SportPlanNewModel model) {
        try {
            // The SportPlanNewModel table is created if missing on every save, so a save succeeds
            // even when the table was never made; the DAO is fetched by class rather than through
            // a named getter.
            TableUtils.createTableIfNotExists(userHelper.getConnectionSource(), SportPlanNewModel.class);
            Dao<SportPlanNewModel, Integer> dao = userHelper.getDao(SportPlanNewModel.class);
            dao.createOrUpdate(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveBlueToothWeightingModel(BlueToothWeightingModel model) {
        try {
            userHelper.getWeightingScaleDao().createOrUpdate(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveMessageCenterModel(MessageCenterModel model) {
        // The message-center methods hand userHelper to MyDaoImpl; no SQLException is caught in
        // this class for them.
        MyDaoImpl.getInstance(userHelper).saveMessageCenterModel(model);
    }

    @Override
    public void deleteMessageCenterModel(MessageCenterModel model) {
        MyDaoImpl.getInstance(userHelper).deleteMessageCenterModel(model);
    }

    @Override
    public void updataMessageCenterModel(MessageCenterModel model) {
        MyDaoImpl.getInstance(userHelper).updateMessageCenterModel(model);
    }

    @Override
    public List<MessageCenterModel> findMessageByTypeAndNum(int startType, int endType, int pageNum) {
        return MyDaoImpl.getInstance(userHelper).findMessageByTypeAndNum(startType, endType, pageNum);
    }

    @Override
    public List<LevelModel> getAllLevels() {
        try {
            // Levels come from the second schema in ascending INDEX order; an empty list on
            // failure.
            return oldHelper().getLevelDAO().queryBuilder().orderBy("INDEX", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<LevelModel>();
    }

    @Override
    public List<MedalNewModel> getAllMedals(String gender) {
        try {
            Dao<MedalNewModel, Integer> dao = oldHelper().getMedalNewDAO();
            return dao.queryBuilder().where().eq("GENDER", gender).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<MedalNewModel>();
    }

    @Override
    public boolean hasPKSport(String date) {
        // getPkSportsByDate never returns null, so a failed query reads as no PK sport on that
        // date.
        return !getPkSportsByDate(date).isEmpty();
    }

    @Override
    public List<PKSport> getPkSportsByDate(String date) {
        try {
            return oldHelper().getPkSportDao().queryBuilder().where().eq("SPORTDATE", date).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<PKSport>();
    }

    @Override
    public void savePKsportRecord(PKSport sport) {
        try {
            oldHelper().getPkSportDao().create(sport);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePkSport(PKSport sport) {
        try {
            oldHelper().getPkSportDao().update(sport);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public CountSportModel getCountSportByField(Map<String, Object> fields) {
        try {
            // Returns the first row matching every entry of fields (column name to value), or
            // null.
            List<CountSportModel> list = oldHelper().getCountSportDAO().queryForFieldValuesArgs(fields);
            if (!Utils.isEmpty(list)) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public LevelModel levelUp(UserModel user, int level) {
        try {
            // Looks up the row for exactly this level that has not yet been announced; null when
            // it is missing or already informed.
            Dao<LevelModel, Integer> dao = oldHelper().getLevelDAO();
            LevelModel reached = dao.queryBuilder().where().eq("INDEX", new com.j256.ormlite.stmt.SelectArg(level)).and()
                    .eq("ISINFORMED", new com.j256.ormlite.stmt.SelectArg(false)).queryForFirst();
            if (reached == null) {
                return null;
            }
            com.j256.ormlite.stmt.UpdateBuilder<LevelModel, Integer> told = dao.updateBuilder();
            // Marks every level up to and including this one as informed, so levels skipped in a
            // jump are never reported later. For example, levelUp(user, 4) flags levels 1 to 4,
            // and a later levelUp(user, 3) returns null. The returned row was read before this
            // update, so its own informed field still holds false.
            told.updateColumnValue("ISINFORMED", new com.j256.ormlite.stmt.SelectArg(true)).where().le("INDEX", new com.j256.ormlite.stmt.SelectArg(level));
            told.update();
            // Only the in-memory user gets the new level; nothing here writes it to the users
            // table.
            user.setLevel(level);
            return reached;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public MedalNewModel countMedalSport(String sportType, int count, UserModel user) {
        MedalNewModel won = null;
        try {
            Dao<MedalNewModel, Integer> dao = oldHelper().getMedalNewDAO();
            // Each not-yet-informed medal for this sport type and the user's gender has count
            // added and is saved. The first one to reach its plan count is marked informed,
            // stamped with the current date and returned. Others that reach their plan in the same
            // call stay uninformed and can come back on a later call. For example, medals at 8/10
            // and 9/10 with count 2 both reach 10, and only the first is returned now.
            for (MedalNewModel medal : dao.queryBuilder().where().eq("SPORTTYPE", new com.j256.ormlite.stmt.SelectArg(sportType)).and()
                    .eq("GENDER", new com.j256.ormlite.stmt.SelectArg(user.getGender())).and()
                    .eq("ISINFORMED", new com.j256.ormlite.stmt.SelectArg(false)).query()) {
                medal.setCount(medal.getCount() + count);
                if (won == null && medal.getCount() >= medal.getPlanCount()) {
                    medal.setInformed(true);
                    medal.setGotOn(new java.util.Date());
                    won = medal;
                }
                dao.update(medal);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return won;
    }

    @Override
    public List<com.callelia.fitness.db.CaloricIntakesRecordModel> getAllCaloricIntakesByEaten(int eaten) {
        List<com.callelia.fitness.db.CaloricIntakesRecordModel> days = new ArrayList<>();
        try {
            // newest first; one record per day with its calorie total
            for (CaloricIntake intake : oldHelper().getCalIntakeDao().queryBuilder().orderBy("RECORDDATE", false)
                    .orderBy("RECORDTIME", false).where().eq("EATEN", eaten).query()) {
                // Because rows arrive sorted by date, comparing with the last group is enough to
                // start a new day. Each intake adds cal * amount / 100 to its day; for example,
                // cal 200 with amount 150 adds 300.
                com.callelia.fitness.db.CaloricIntakesRecordModel day = days.isEmpty() ? null : days.get(days.size() - 1);
                if (day == null || !day.getSportMonthDate().equals(intake.getRecordDate())) {
                    day = new com.callelia.fitness.db.CaloricIntakesRecordModel(intake.getRecordDate(), 0, new ArrayList<CaloricIntake>());
                    days.add(day);
                }
                day.setSportMonthNum(day.getSportMonthNum() + intake.getCal() * intake.getAmount() / 100);
                day.getCaloricIntakes().add(intake);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // An empty list on failure.
        return days;
    }

    @Override
    public void deleteCaloricIntake(String date, CaloricIntake intake, int eaten) {
        try {
            com.j256.ormlite.stmt.DeleteBuilder<CaloricIntake, Integer> delete = oldHelper().getCalIntakeDao().deleteBuilder();
            // Deletes only the row whose id, RECORDDATE and EATEN all match, so an intake passed
            // with another date or eaten value removes nothing; the values are bound through
            // SelectArg.
            delete.where().eq("id", new com.j256.ormlite.stmt.SelectArg(intake.getId())).and()
                    .eq("RECORDDATE", new com.j256.ormlite.stmt.SelectArg(date)).and()
                    .eq("EATEN", new com.j256.ormlite.stmt.SelectArg(eaten));
            delete.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveCaloricIntake(CaloricIntake intake) {
        try {
            oldHelper().getCalIntakeDao().create(intake);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<com.callelia.fitness.db.FavoriteCourseModel> getAllFavoriteCourse() {
        try {
            return oldHelper().getFavoriteDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<com.callelia.fitness.db.FavoriteCourseModel> getFavoriteCourseByPage(int page) {
        try {
            // page counts from 1 here, with 10 rows per page: page 1 has offset 0 and page 3 has
            // offset 20. Unlike getPersonalSportRecord, no ordering is set.
            return oldHelper().getFavoriteDao().queryBuilder().offset((page - 1) * 10L).limit(10L).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<RecipeFoodMaterialModel> getAllFoodMaterial(RecipeDayMenuModel dayMenu) {
        try {
            // Food materials are matched by the day menu's id; an empty list on failure.
            return oldHelper().getRecipeFoodMaterialDao().queryBuilder().where()
                    .eq("RECIPEDAYMENU", dayMenu.getId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<RecipeFoodMaterialModel>();
    }

    @Override
    public void updateRecipe(RecipeModel recipe) {
        try {
            oldHelper().getRecipeDao().update(recipe);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<PKSport> findPKSportByDate(String date) {
        // Same result as getPkSportsByDate, including the empty list on failure.
        return getPkSportsByDate(date);
    }

    @Override
    public RecipeEnergyModel getRecipeEnergy(RecipeDayTaskModel dayTask) {
        try {
            // The first energy row for the day task, or null.
            List<RecipeEnergyModel> list = oldHelper().getRecipeEnergyDao().queryForEq(
                    RecipeEnergyModel.FIELD_RECIPEDAYTASK, dayTask.getId());
            if (!Utils.isEmpty(list)) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<RecipeNutrientsModel> getAllRecipeNutrients(RecipeDayTaskModel dayTask) {
        try {
            return oldHelper().getRecipeNutrientsDao().queryForEq(
                    RecipeNutrientsModel.FIELD_RECIPEDAYTASK, dayTask.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<RecipeNutrientsModel>();
    }

    @Override
    public List<SportRecordModel> getAllSportRecords() {
        try {
            // Every sport record, newest first; an empty list on failure.
            return userHelper.getSportRecordDAO().queryBuilder().orderBy(SportRecordModel.FIELD_SPORTTIME, false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<SportRecordModel>();
    }

    @Override
    public void deleteSportRecord(SportRecordModel model) {
        try {
            userHelper.getSportRecordDAO().delete(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public SportNewModel getSportNewByName(String sportName) {
        try {
            List<SportNewModel> list = oldHelper().getSportNewDAO().queryForEq("SPORTNAME", sportName);
            if (!Utils.isEmpty(list)) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<SportCategoryNewModel> getAllSportCategoryNews() {
        try {
            return oldHelper().getSportCategoryNewDAO().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<SportCategoryNewModel>();
    }

    @Override
    public List<SportNewModel> getSportNewByCategory(SportCategoryNewModel category) {
        try {
            // The category object itself is passed as the match value for the foreign field.
            return oldHelper().getSportNewDAO().queryForEq(SportNewModel.FIELD_SPORTCATEGORY, category);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<SportNewModel>();
    }

    @Override
    public ArrayList<ShoppingMallCollectModel> getShoppingMallCollect() {
        // Delegates to FindDaoImpl with the main-schema helper.
        return FindDaoImpl.getInstance(userHelper).getShoppingMallCollect();
    }

    @Override
    public void saveShoppingMallCollect(ShoppingMallCollectModel model) {
        try {
            userHelper.getShoppingMallCollectDao().createOrUpdate(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public com.callelia.fitness.db.SportTaskPlanModel getSportTaskPlan() {
        try {
            // The table is read as holding one plan: the first row, or null.
            List<com.callelia.fitness.db.SportTaskPlanModel> list = oldHelper().getSportTaskPlanDAO().queryForAll();
            if (!Utils.isEmpty(list)) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public com.callelia.fitness.db.DaySportPlanModel getDaySportPlan(String date) {
        try {
            List<com.callelia.fitness.db.DaySportPlanModel> list = oldHelper().getDaySportPlanDAO()
                    .queryForEq(com.callelia.fitness.db.DaySportPlanModel.FIELD_PLANDATE, date);
            if (!Utils.isEmpty(list)) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void saveOrUpdateDaySportPlan(com.callelia.fitness.db.DaySportPlanModel plan) {
        try {
            oldHelper().getDaySportPlanDAO().createOrUpdate(plan);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateSportTaskPlan(com.callelia.fitness.db.SportTaskPlanModel plan) {
        try {
            // createOrUpdate, so the first save inserts the plan row and later saves replace it by
            // id.
            oldHelper().getSportTaskPlanDAO().createOrUpdate(plan);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public com.callelia.fitness.db.SolutionsModel getSolutions(int userId) {
        try {
            // When no row exists or the read fails, a new unsaved SolutionsModel is returned whose
            // user carries only the id, so callers never get null. It reaches the database only
            // through updateSolutions.
            List<com.callelia.fitness.db.SolutionsModel> list = oldHelper().getSolutionsDAO()
                    .queryForEq(com.callelia.fitness.db.SolutionsModel.FIELD_USER, userId);
            if (!Utils.isEmpty(list)) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        com.callelia.fitness.db.SolutionsModel solutions = new com.callelia.fitness.db.SolutionsModel();
        UserModel user = new UserModel();
        user.setId(userId);
        solutions.setUser(user);
        return solutions;
    }

    @Override
    public void updateSolutions(com.callelia.fitness.db.SolutionsModel solutions) {
        try {
            oldHelper().getSolutionsDAO().createOrUpdate(solutions);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<RecipeModel> getAllRecipe() {
        try {
            return oldHelper().getRecipeDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<RecipeModel>();
    }

    @Override
    public List<RecipeDayTaskModel> getAllRecipeDayTask(RecipeModel recipe) {
        try {
            // Day tasks for one recipe, in ascending FIELD_DAY order; an empty list on failure.
            return oldHelper().getRecipeDayTaskDao().queryBuilder().orderBy(RecipeDayTaskModel.FIELD_DAY, true)
                    .where().eq(RecipeDayTaskModel.FIELD_RECIPE, recipe.getId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<RecipeDayTaskModel>();
    }

    @Override
    public List<RecipeDayMenuModel> getAllRecipeDaymenus(RecipeDayTaskModel dayTask) {
        try {
            return oldHelper().getRecipeDayMenuDao().queryForEq(RecipeDayMenuModel.FIELD_RECIPEDAYTASK, dayTask.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<RecipeDayMenuModel>();
    }
}
