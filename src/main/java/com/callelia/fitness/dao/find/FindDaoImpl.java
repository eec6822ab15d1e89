/*
 * Stores and reads several kinds of records in the user database: calorie totals per task code,
 * scale weighings, shopping mall favourites, pedometer sums, per-day data center rows, dated line
 * chart points and personal sport entries. Each kind goes through its own ORMLite Dao taken from
 * the shared UserDBOpenHelper. Most save methods first look up a stored row by a natural key, then
 * either update that row or insert the given item. They differ in how much of the stored row
 * survives: nonzero fields are merged, weight is kept, or everything is overwritten. Each database
 * call catches SQLException itself and prints it, so callers get a fallback value (0, an empty
 * list, null or a fresh model) instead of an error.
 */
package com.callelia.fitness.dao.find;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.PersonalSportModel;
import com.callelia.fitness.db.ShoppingMallCollectModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FindDaoImpl implements IFindDao  {

    /**
     * The only state here; every Dao below comes from it, so all methods work on the same
     * database.
     */
    private UserDBOpenHelper userHelper;

    private FindDaoImpl(UserDBOpenHelper userHelper){
        this.userHelper = userHelper;
    }

    /**
     * Every call builds a new instance around the given helper; nothing is cached.
     */
    public static IFindDao getInstance(UserDBOpenHelper userHelper){
        return new FindDaoImpl(userHelper);
    }

    /**
     * Merges by task code. The first stored row with the same taskCode takes only the nonzero
     * fields of item, so a caller can send just the figure it has without wiping the others. With
     * no stored row, item is inserted whole, zeros included.
     */
    @Override
    public void saveUserAllCalsModel(UserAllCalsModel item) {
        try {
            Dao<UserAllCalsModel, Integer> dao = userHelper.getUserAllCalsDao();
            QueryBuilder<UserAllCalsModel, Integer> queryBuilder = dao.queryBuilder();
            Where<UserAllCalsModel, Integer> where = queryBuilder.where();
            where.eq("taskCode",item.getTaskCode());
            List<UserAllCalsModel> models = dao.query(queryBuilder.prepare());
            // Only models.get(0) is updated; any further rows with the same task code stay as they
            // are.
            if (models!=null&&models.size()>0){
                UserAllCalsModel model = models.get(0);
                // Example: stored sportCal 120 and shapeCal 40, item sportCal 0 and shapeCal 55,
                // gives a stored row with sportCal 120 and shapeCal 55.
                if (item.getSportPercent()!=0){
                    model.setSportPercent(item.getSportPercent());
                }
                if (item.getShapeCal()!=0){
                    model.setShapeCal(item.getShapeCal());
                }
                if (item.getSportCal()!=0){
                    model.setSportCal(item.getSportCal());
                }
                // Steps have no test of their own. They are copied only when stepCal is nonzero,
                // and then they overwrite even if the step count is 0.
                if (item.getStepCal()!=0){
                    model.setStepCal(item.getStepCal());
                    model.setSteps(item.getSteps());
                }
                if (item.getTrainingCals()!=0){
                    model.setTrainingCals(item.getTrainingCals());
                }
                if (item.getM7Cals()!=0){
                    model.setM7Cals(item.getM7Cals());
                }
                model.setTaskCode(item.getTaskCode());
                dao.update(model);

            }else{
                dao.create(item);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts, or updates the row with the same id as item, as ORMLite createOrUpdate does by the
     * id field.
     */
    @Override
    public void saveBlueToothWeightingModel(BlueToothWeightingModel item) {
        try{
            Dao<BlueToothWeightingModel,Integer> dao=userHelper.getWeightingScaleDao();
            dao.createOrUpdate(item);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the latest RECORDDATE among stored weighings as a long, or 0 when the table is
     * empty, the value is null or the query throws SQLException.
     */
    @Override
    public long  findMaxWeightingData() {
        try{
            Dao<BlueToothWeightingModel,Integer> dao=userHelper.getWeightingScaleDao();
            GenericRawResults<String[]> rawResults= dao.queryRaw("select max(RECORDDATE) from BlueToothWegihtingData");
            List<String[]> results=rawResults.getResults();
            String[] resultArray=results.get(0);
            if(resultArray != null&&resultArray.length==0)return 0;
            // max over an empty table yields one row holding NULL, which ends here as 0.
            if(resultArray[0]==null)return 0;
            String st=resultArray[0];
            // Only SQLException is caught, so text that is not an integer makes parseLong throw to
            // the caller.
            return Long.parseLong(st);
        }catch (SQLException e){
            e.printStackTrace();

        }
        return 0;
    }

    /**
     * Never returns null: an empty list stands for no rows and for a failed query.
     */
    @Override
    public List<BlueToothWeightingModel> findAllWeightingData() {
        try{
            Dao<BlueToothWeightingModel,Integer> dao=userHelper.getWeightingScaleDao();
            List<BlueToothWeightingModel> items=dao.queryForAll();
            if(items==null){
                return new ArrayList<BlueToothWeightingModel>();
            }
            return items;
        }catch (SQLException e){
            e.printStackTrace();
        }
        return new ArrayList<BlueToothWeightingModel>();
    }
    /**
     * ORMLite deletes by the item's id, so item must carry the stored row's id.
     */
    @Override
    public void deleteBlueToothWeightingModel(BlueToothWeightingModel item){
        try{
            Dao<BlueToothWeightingModel,Integer> dao=userHelper.getWeightingScaleDao();
            dao.delete(item);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Weighings whose RECORDDATE equals date exactly; an empty list when none match or the query
     * fails.
     */
    @Override
    public List<BlueToothWeightingModel> selectBlueToothWeightingByData(long date) {
        try{
            QueryBuilder<BlueToothWeightingModel,Integer> queryBuilder=userHelper.getWeightingScaleDao().queryBuilder();
            Where<BlueToothWeightingModel,Integer> where=queryBuilder.where();
            where.eq("RECORDDATE", date);
            queryBuilder.setWhere(where);
            if(queryBuilder.query()==null){
                return new ArrayList<BlueToothWeightingModel>();
            }
            return queryBuilder.query();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return new ArrayList<BlueToothWeightingModel>();
    }

    /**
     * Same pattern as above, matching the RECORDDATESTRING text exactly.
     */
    @Override
    public List<BlueToothWeightingModel> selectBlueToothWeightingByStringData(String date){
        try{
            QueryBuilder<BlueToothWeightingModel,Integer> queryBuilder=userHelper.getWeightingScaleDao().queryBuilder();
            Where<BlueToothWeightingModel,Integer> where=queryBuilder.where();
            where.eq("RECORDDATESTRING", date);
            queryBuilder.setWhere(where);
            if(queryBuilder.query()==null){
                return new ArrayList<BlueToothWeightingModel>();
            }
            return queryBuilder.query();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return new ArrayList<BlueToothWeightingModel>();
    }

    /**
     * Same pattern again, matching ISUPDATE against state.
     */
    @Override
    public List<BlueToothWeightingModel> selectBlueToothWeightingByState(int state) {
        try{
            QueryBuilder<BlueToothWeightingModel,Integer> queryBuilder=userHelper.getWeightingScaleDao().queryBuilder();
            Where<BlueToothWeightingModel,Integer> where=queryBuilder.where();
            where.eq("ISUPDATE",state);
            queryBuilder.setWhere(where);
            if(queryBuilder.query()==null){
                return new ArrayList<BlueToothWeightingModel>();
            }
            return queryBuilder.query();
        }catch (SQLException e){
            e.printStackTrace();
        }
        return new ArrayList<BlueToothWeightingModel>();
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    @Override
    public ArrayList<ShoppingMallCollectModel> getShoppingMallCollect() {
        try {
            return (ArrayList<ShoppingMallCollectModel>) userHelper.getShoppingMallCollectDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns one row of three strings: summed steps, calories and distance for the pedometer
     * records of that SPORTDATE. SQL sum over no rows gives NULL, so with no records each entry is
     * null; the whole result is null on error.
     */
    @Override
    public String[] getPedometerNumRecordByDate(String mDateTime) {

        try{
            Dao<SportRecordModel,Integer> dao=userHelper.getSportRecordDAO();

            // sport type 7 is the pedometer
            GenericRawResults<String[]> rr=dao.queryRaw("select sum(STEPS),sum(CALS),sum(DISTANCES) from SPORTRECORD where SPORTTYPE=7 and SPORTDATE=?", mDateTime);
            List<String[]> results=rr.getResults();
            return results.get(0);
        }catch (SQLException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes every record on that SPORTDATE of any sport type, not only pedometer ones, with one
     * delete per row.
     */
    @Override
    public void deleteSportRecordModelByDate(String mDateTime) {

        try {
            Dao<SportRecordModel,Integer> dao=userHelper.getSportRecordDAO();

            QueryBuilder<SportRecordModel,Integer> queryBuilder=dao.queryBuilder();
            Where<SportRecordModel,Integer> where=queryBuilder.where();
            where.eq("SPORTDATE",mDateTime);

            List<SportRecordModel> list=dao.query(queryBuilder.prepare());
            for (SportRecordModel item:list){
                dao.delete(item);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored totals of the day, or a new unsaved model with only the task code set.
     */
    @Override
    public UserAllCalsModel getUserAllCalsModel(int taskCode) {
        try {
            QueryBuilder<UserAllCalsModel, Integer> queryBuilder = userHelper.getUserAllCalsDao().queryBuilder();
            queryBuilder.where().eq(UserAllCalsModel.FIELD_TASKCODE, taskCode);
            List<UserAllCalsModel> models = queryBuilder.query();
            if (models.size() > 0) {
                return models.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached both when nothing matches and when the query throws; the new model is not saved
        // here.
        UserAllCalsModel model = new UserAllCalsModel();
        model.setTaskCode(taskCode);
        return model;
    }

    /**
     * Keyed by dataYearMonth plus day. Unlike saveUserAllCalsModel, an update overwrites every
     * stored column with item's values, zeros included.
     */
    @Override
    public void saveDataCenterModel(DataCenterModel item) {
        try {
            Dao<DataCenterModel, Integer> dao = userHelper.getDataCenterDao();
            QueryBuilder<DataCenterModel, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq(DataCenterModel.FIELD_DATAYEARMONTH, item.getDataYearMonth()).and().eq(DataCenterModel.FIELD_DAY, item.getDay());
            List<DataCenterModel> models = queryBuilder.query();
            if (models.size() > 0) {
                // dao.update matches by id, so item takes the stored row's id to replace that row.
                item.setId(models.get(0).getId());
                dao.update(item);
            } else {
                dao.create(item);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows of one month, ascending by day; an empty list on error.
     */
    @Override
    public List<DataCenterModel> getDataCenterModelByDate(String dataYearMonth) {
        try {
            QueryBuilder<DataCenterModel, Integer> queryBuilder = userHelper.getDataCenterDao().queryBuilder();
            queryBuilder.where().eq(DataCenterModel.FIELD_DATAYEARMONTH, dataYearMonth);
            return queryBuilder.orderBy(DataCenterModel.FIELD_DAY, true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<DataCenterModel>();
    }

    /**
     * Removes the whole month in one DELETE statement.
     */
    @Override
    public void deleteDataCenterModel(String dataYearMonth) {
        try {
            DeleteBuilder<DataCenterModel, Integer> deleteBuilder = userHelper.getDataCenterDao().deleteBuilder();
            deleteBuilder.where().eq(DataCenterModel.FIELD_DATAYEARMONTH, dataYearMonth);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keyed by date. With isUpdateWeight false, the stored weight and isShowWeight are copied into
     * item before the update, so a save of other fields keeps them; every other column comes from
     * item. Example: stored weight 70.5, item weight 0, isUpdateWeight false, and the stored
     * weight stays 70.5.
     */
    @Override
    public void saveLineChartModel(LineChartModel item, boolean isUpdateWeight) {
        try {
            Dao<LineChartModel, Integer> dao = userHelper.getDao(LineChartModel.class);
            QueryBuilder<LineChartModel, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq(LineChartModel.FIELD_DATE, item.getDate());
            List<LineChartModel> models = queryBuilder.query();
            if (models.size() > 0) {
                LineChartModel model = models.get(0);
                item.setId(model.getId());
                if (!isUpdateWeight) {
                    item.setWeight(model.getWeight());
                    item.setIsShowWeight(model.getIsShowWeight());
                }
                dao.update(item);
            } else {
                dao.create(item);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Points whose date lies between startDate and endDate, with both bounds included as in SQL
     * BETWEEN, ascending by date; an empty list on error.
     */
    @Override
    public List<LineChartModel> getLineChartModelByDate(String startDate, String endDate) {
        try {
            QueryBuilder<LineChartModel, Integer> queryBuilder = userHelper.<Dao<LineChartModel, Integer>, LineChartModel>getDao(LineChartModel.class).queryBuilder();
            queryBuilder.where().between(LineChartModel.FIELD_DATE, startDate, endDate);
            return queryBuilder.orderBy(LineChartModel.FIELD_DATE, true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<LineChartModel>();
    }

    /**
     * createOrUpdate decides by the item's id whether to insert or update.
     */
    @Override
    public void saveShoppingMallCollect(ShoppingMallCollectModel item) {
        try {
            userHelper.getShoppingMallCollectDao().createOrUpdate(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteShoppingMallCollect(ShoppingMallCollectModel item) {
        try {
            userHelper.getShoppingMallCollectDao().delete(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared lookup for the three personal sport queries: rows whose given column equals value.
     * Returns an empty list on error, so the callers never see null from it.
     */
    private List<PersonalSportModel> getPersonalSports(String column, String value) {
        try {
            QueryBuilder<PersonalSportModel, Integer> queryBuilder = userHelper.<Dao<PersonalSportModel, Integer>, PersonalSportModel>getDao(PersonalSportModel.class).queryBuilder();
            queryBuilder.where().eq(column, value);
            return queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<PersonalSportModel>();
    }

    /**
     * First match by name, or null when none.
     */
    @Override
    public PersonalSportModel getPersonalSportByName(String sportName) {
        List<PersonalSportModel> models = getPersonalSports(PersonalSportModel.FIELD_SPORTNAME, sportName);
        return models.size() > 0 ? models.get(0) : null;
    }

    @Override
    public PersonalSportModel getPersonalSportByCode(String code) {
        List<PersonalSportModel> models = getPersonalSports(PersonalSportModel.FIELD_CODE, code);
        return models.size() > 0 ? models.get(0) : null;
    }

    /**
     * All matches, possibly an empty list.
     */
    @Override
    public List<PersonalSportModel> getPersonalSportByCategory(String category) {
        return getPersonalSports(PersonalSportModel.FIELD_CATEGORY, category);
    }
}
