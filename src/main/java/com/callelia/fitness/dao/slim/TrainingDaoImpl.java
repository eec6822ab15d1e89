/*
 * Answers queries about training items stored as TrainingSportMetaModel rows, keyed by stageCode,
 * day and order. Every method that takes a day first maps the stage's running day number onto the
 * item table's repeating day cycle through getTrainingSportDay, but only when stageCode is above
 * 0. List queries sort by the order column in ascending order, the count uses raw SQL, and each
 * SQLException is printed, leaving null, 0 or null as the result.
 */
package com.callelia.fitness.dao.slim;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.callelia.fitness.dao.TrainingDBOpenHelper;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.util.LogUtil;

import java.sql.SQLException;
import java.util.List;

/**
 * 瘦身训练
 * 
 */
public class TrainingDaoImpl implements ITrainingDao {

    private TrainingDBOpenHelper trainingDBOpenHelper;

    private TrainingDaoImpl(TrainingDBOpenHelper trainingDBOpenHelper) {
        super();
        this.trainingDBOpenHelper = trainingDBOpenHelper;
    }

    /**
     * Each call returns a new instance around the given helper.
     */
    public static ITrainingDao getInstance(TrainingDBOpenHelper trainingDBOpenHelper) {
        return new TrainingDaoImpl(trainingDBOpenHelper);
    }

    @Override
    public List<TrainingSportMetaModel> getAllTrainingSport(int stageCode) {

        List<TrainingSportMetaModel> results = null;
        try {
            Dao<TrainingSportMetaModel, Integer> dao = trainingDBOpenHelper.getTrainingSportMetaDao();
            QueryBuilder<TrainingSportMetaModel, Integer> queryBuilder = dao.queryBuilder();
            Where<TrainingSportMetaModel, Integer> where = queryBuilder.where();
            where.eq("stageCode", stageCode);

            queryBuilder.orderBy("order", true);
            PreparedQuery<TrainingSportMetaModel> prepare = queryBuilder.prepare();
            results = dao.query(prepare);
            // This logs under the getDayOfTrainingSport tag even though the method returns the
            // whole stage.
            LogUtil.d("getDayOfTrainingSport", results.size() + "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return results;
    }

    @Override
    public List<TrainingSportMetaModel> getDayOfTrainingSport(int stageCode, int day) {

        // A stageCode of 0 or below skips the cycle mapping, so the day is matched exactly as
        // passed.
        if (stageCode > 0) {
            day = getTrainingSportDay(day, stageCode);
        }

        List<TrainingSportMetaModel> results = null;
        try {
            Dao<TrainingSportMetaModel, Integer> dao = trainingDBOpenHelper.getTrainingSportMetaDao();
            QueryBuilder<TrainingSportMetaModel, Integer> queryBuilder = dao.queryBuilder();
            Where<TrainingSportMetaModel, Integer> where = queryBuilder.where();
            where.eq("stageCode", stageCode).and().eq("day", day);

            queryBuilder.orderBy("order", true);
            PreparedQuery<TrainingSportMetaModel> prepare = queryBuilder.prepare();
            results = dao.query(prepare);
            LogUtil.d("getDayOfTrainingSport", results.size() + "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return results;
    }

    @Override
    public int getCountOfTrainingSport(int stageCode, int day) {

        if (stageCode > 0) {
            day = getTrainingSportDay(day, stageCode);
        }

        int count = 0;
        try {
            Dao<TrainingSportMetaModel, Integer> dao = trainingDBOpenHelper.getTrainingSportMetaDao();

            // count(*) always returns one row with a non-null value, even when nothing matches, so
            // strs[0] parses to 0 in that case. The day used here is the mapped cycle day, not the
            // raw stage day.
            GenericRawResults<String[]> rawResults = dao.queryRaw("select count(*) from trainingSportMeta where stageCode=" + stageCode + " and day=" + day);
            String[] strs = rawResults.getResults().get(0);
            if (strs[0] != null) {
                count = Integer.parseInt(strs[0]);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public TrainingSportMetaModel getTrainingSport(int stageCode, int day, int order) {
        if (stageCode > 0) {
            day = getTrainingSportDay(day, stageCode);
        }

        List<TrainingSportMetaModel> results = null;
        try {
            Dao<TrainingSportMetaModel, Integer> dao = trainingDBOpenHelper.getTrainingSportMetaDao();
            QueryBuilder<TrainingSportMetaModel, Integer> queryBuilder = dao.queryBuilder();
            Where<TrainingSportMetaModel, Integer> where = queryBuilder.where();
            where.eq("stageCode", stageCode).and().eq("day", day).and().eq("order", order);
            PreparedQuery<TrainingSportMetaModel> prepare = queryBuilder.prepare();
            results = dao.query(prepare);
            if (results != null && results.size() > 0) {
                return results.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 根据阶段的训练周期，将阶段天数换算为训练项目对应的天数
     *
     * @param stageDayNo
     * @param stageCode
     * @return
     */
    @Override
    public int getTrainingSportDay(int stageDayNo, int stageCode) {

        // 训练项目减肥天数
        int numDays = stageDayNo;

        // Note the argument order (stageDayNo, stageCode), which is the reverse of the other
        // methods; callers pass (day, stageCode). Stage 1 repeats every 3 days: day 5 gives 5 % 3
        // = 2, and day 6 gives 0, which becomes 3. Days up to 3 pass through unchanged.
        if (stageCode == 1) {
            if (stageDayNo > 3) {
                stageDayNo = stageDayNo % 3;
                if (stageDayNo == 0) {
                    stageDayNo = 3;
                }

                numDays = stageDayNo;
            }
        } else if (stageCode == 2) {

            if (stageDayNo > 4) {

                // Stage 2 repeats every 4 days, so day 9 gives 1 and day 8 gives 4.
                numDays = numDays % 4;
                if (numDays == 0) {
                    numDays = 4;
                }
            }

        } else if (stageCode == 6) {

            // Stage 6 repeats every 7 days, so day 15 gives 1 and day 14 gives 7.
            if (stageDayNo > 7) {
                stageDayNo = stageDayNo % 7;
                if (stageDayNo == 0) {
                    stageDayNo = 7;
                }
                numDays = stageDayNo;
            }

        } else {
            // Every other stageCode repeats every 14 days, so day 20 gives 6 and day 28 gives 14.
            if (stageDayNo > 14) {
                stageDayNo = stageDayNo % 14;
                if (stageDayNo == 0) {
                    stageDayNo = 14;
                }

                numDays = stageDayNo;
            }
        }

        // Any result outside 1..14, such as a day of 0 or a negative day that skipped the modulo
        // branches, is forced to day 1.
        if (numDays > 14 || numDays <= 0) {
            numDays = 1;
        }

        return numDays;

    }

}
