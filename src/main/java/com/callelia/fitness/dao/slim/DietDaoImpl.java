/*
 * Reads diet records and their ingredients through the two DAOs on DietDBOpenHelper. The list
 * methods build an ORMLite where clause on mealDay, mealCode or the parent record, then run the
 * prepared query. The calorie methods run a raw SQL sum over the dailyDiet table and add up the
 * returned strings. On SQLException, the list methods print the trace and return null, and the
 * calorie methods return 0.
 */
package com.callelia.fitness.dao.slim;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.callelia.fitness.dao.DietDBOpenHelper;
import com.callelia.fitness.db.DailyDietModel;
import com.callelia.fitness.db.DietIngredientsModel;

import java.sql.SQLException;
import java.util.List;

/**
 * 瘦身饮食
 * 
 */
public class DietDaoImpl implements IDietDao {

    private DietDBOpenHelper dietDBOpenHelper;

    private DietDaoImpl(DietDBOpenHelper dietDBOpenHelper) {
        super();
        this.dietDBOpenHelper = dietDBOpenHelper;
    }

    /**
     * Each call returns a new instance around the given helper. No state is kept between calls
     * apart from the helper.
     */
    public static IDietDao getInstance(DietDBOpenHelper dietDBOpenHelper) {
        return new DietDaoImpl(dietDBOpenHelper);
    }

    /**
     * 获得某天的饮食信息
     *
     * @param mealDay
     * @return
     */
    @Override
    public List<DailyDietModel> getDailyDiets(int mealDay) {

        // This stays null when the DAO lookup or the query throws SQLException, so callers must
        // handle null as well as an empty list.
        List<DailyDietModel> dailyDiets = null;
        try {

            Dao<DailyDietModel, Integer> dailyDietDao = dietDBOpenHelper.getDailyDietDao();
            QueryBuilder<DailyDietModel, Integer> queryBuilder = dailyDietDao.queryBuilder();
            Where<DailyDietModel, Integer> where = queryBuilder.where();
            where.eq("mealDay", mealDay);

            // With no matching mealDay, the query gives an empty list, not null.
            dailyDiets = dailyDietDao.query(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return dailyDiets;
    }

    /**
     * 获取所有某一餐(早餐，中餐，晚餐，加餐)记录
     *
     * @param mealCode
     * @return
     */
    @Override
    public List<DailyDietModel> getDailyDietsByMealCode(int mealCode) {
        List<DailyDietModel> dailyDiets = null;
        try {

            Dao<DailyDietModel, Integer> dailyDietDao = dietDBOpenHelper.getDailyDietDao();
            QueryBuilder<DailyDietModel, Integer> queryBuilder = dailyDietDao.queryBuilder();
            Where<DailyDietModel, Integer> where = queryBuilder.where();
            where.eq("mealCode", mealCode);

            dailyDiets = dailyDietDao.query(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return dailyDiets;
    }

    /**
     * 获得某天的某餐饮食信息
     *
     * @param mealCode
     * @param mealDay
     * @return
     */
    @Override
    public List<DailyDietModel> getDailyDiets(int mealCode, int mealDay) {
        List<DailyDietModel> dailyDiets = null;
        try {

            Dao<DailyDietModel, Integer> dailyDietDao = dietDBOpenHelper.getDailyDietDao();
            QueryBuilder<DailyDietModel, Integer> queryBuilder = dailyDietDao.queryBuilder();
            Where<DailyDietModel, Integer> where = queryBuilder.where();
            where.eq("mealCode", mealCode).and().eq("mealDay", mealDay);

            dailyDiets = dailyDietDao.query(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return dailyDiets;
    }

    /**
     * 获取饮食明细
     *
     * @param dailyDietModel
     * @return
     */
    @Override
    public List<DietIngredientsModel> getDietIngredients(DailyDietModel dailyDietModel) {

        List<DietIngredientsModel> dietIngredients = null;
        try {

            Dao<DietIngredientsModel, Integer> dietIngredientsDao = dietDBOpenHelper.getDietIngredientsDao();
            QueryBuilder<DietIngredientsModel, Integer> queryBuilder = dietIngredientsDao.queryBuilder();
            Where<DietIngredientsModel, Integer> where = queryBuilder.where();
            where.eq("dailyDiet", dailyDietModel);

            dietIngredients = dietIngredientsDao.query(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return dietIngredients;
    }

    /**
     * 获取某天的卡路里
     *
     * @param mealDay
     * @return
     */
    @Override
    public double getDailyCalories(int mealDay) {
        double calorie = 0;
        try {
            Dao<DailyDietModel, Integer> dailyDietDao = dietDBOpenHelper.getDailyDietDao();
            // An aggregate with no GROUP BY always yields exactly one row, which is why get(0)
            // below is safe to index. When no row has this mealDay, SQL sum gives NULL, the single
            // string is null, the loop skips it, and 0 is returned.
            GenericRawResults<String[]> rawResults = dailyDietDao.queryRaw("select sum(calorie) from dailyDiet where mealDay=" + mealDay);

            String[] str = rawResults.getResults().get(0);
            double tempCal = 0;
            if (str != null) {
                // Worked example: calorie rows of 120.5 and 300 for mealDay 3 come back as
                // "420.5", which parses to 420.5. Only SQLException is caught, so a string that
                // Double.valueOf cannot parse would throw NumberFormatException to the caller.
                for (String a : str) {
                    if (a != null) {
                        tempCal += Double.valueOf(a);

                    }

                }
                calorie = tempCal;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return calorie;
    }

    /**
     * 获取某天某餐的卡路里
     *
     * @param mealCode
     * @param mealDay
     * @return
     */
    @Override
    public double getDailyCalories(int mealCode, int mealDay) {
        double calorie = 0;
        try {
            Dao<DailyDietModel, Integer> dailyDietDao = dietDBOpenHelper.getDailyDietDao();
            // This is the same single-row sum as the per-day method, narrowed by mealCode as well;
            // no matching rows again give 0.
            GenericRawResults<String[]> rawResults = dailyDietDao.queryRaw("select sum(calorie) from dailyDiet where mealDay=" + mealDay + " and mealCode="
                    + mealCode);

            String[] str = rawResults.getResults().get(0);
            double tempCal = 0;
            if (str != null) {
                for (String a : str) {
                    if (a != null) {
                        tempCal += Double.valueOf(a);

                    }

                }
                calorie = tempCal;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return calorie;
    }

}
