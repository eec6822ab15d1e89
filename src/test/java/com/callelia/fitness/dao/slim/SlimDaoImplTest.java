/*
 * Exercises ISlimDao on slim_test.db in three tests. The first checks stage saving: only the last
 * saved stage is current, and a server stage id is stored once. The second checks that the day
 * task is built from the current stage and reused on later calls. The third checks that meal
 * history rows are read and deleted by task code together with meal. The cast application is
 * passed to getUserDayTask. After each test the helper is closed and the static helper cleared.
 */
package com.callelia.fitness.dao.slim;

import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.dao.UserDaoHelper;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The slim plan's local rules: one current stage, today's task built from it, meal records per task. */
@RunWith(RobolectricTestRunner.class)
public class SlimDaoImplTest {

    /**
     * The cast works only because the test application is an ApplicationEx, and getUserDayTask
     * takes it.
     */
    private final ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
    private final ISlimDao slimDao = UserDaoHelper.getReleaseInstance(app, "slim_test.db").getSlimDao();

    @After
    public void close() {
        UserDBOpenHelper.getHelper(app, "slim_test.db").close();
        UserDBOpenHelper.setHelper(null);
    }

    /**
     * Builds a stage with only its server id, stage code and day number set.
     */
    private static UserSchemaStageModel stage(String stageServerId, int stageCode, int stageDayNo) {
        UserSchemaStageModel stage = new UserSchemaStageModel();
        stage.setStageServerId(stageServerId);
        stage.setStageCode(stageCode);
        stage.setStageDayNo(stageDayNo);
        return stage;
    }

    @Test
    public void onlyTheLastSavedStageIsCurrentAndAServerStageIsStoredOnce() {
        // The sequence is s1, then s2 twice. The second save of s2 updates its row, so s2 ends
        // with day 1. s1 remains stored but is no longer current.
        slimDao.saveCurrentSchemaStage(stage("s1", 1, 2));
        slimDao.saveCurrentSchemaStage(stage("s2", 2, 0));
        slimDao.saveCurrentSchemaStage(stage("s2", 2, 1));

        UserSchemaStageModel current = slimDao.getCurrentUserSchemaStage();
        assertEquals("s2", current.getStageServerId());
        assertEquals(1, current.getStageDayNo());
        // Two rows, s1 and s2. The first one returned, s1, has lost its current flag.
        List<UserSchemaStageModel> all = slimDao.getAllUserSchemaStage();
        assertEquals(2, all.size());
        assertEquals(0, all.get(0).getCurrentStage());
        // Stage names come from a table keyed by stage code; code 2 maps to 第二阶段.
        assertEquals("第二阶段", slimDao.getSchemaStageByCode(2).getStageName());
    }

    @Test
    public void todaysTaskIsBuiltOnceFromTheCurrentStage() {
        // With no current stage saved, no task can be built, so the result is null.
        assertNull(slimDao.getUserDayTask(app));

        UserSchemaStageModel stage = stage("s1", 1, 5);
        // Sets the period end date two days ahead of today. With it, the built task has isMstage
        // 0.
        stage.setMensEndDate(DateUtils.getSpecifiedDateAfterDay(2));
        slimDao.saveCurrentSchemaStage(stage);
        UserDayTaskModel task = slimDao.getUserDayTask(app);

        // The task is keyed by today's task code from DateUtils.
        assertEquals(DateUtils.getTodayTaskCode(), task.getTaskCode());
        assertEquals(0, task.getIsMstage());
        // stage 1 repeats every 3 days: day 5 is day 2 of the cycle, tomorrow day 3
        assertEquals(2, task.getExerciseDay());
        assertEquals(3, task.getRecipeTomorrowDay());
        // A second call returns the same row rather than building another. The overload without a
        // context also finds it.
        assertEquals(task.getId(), slimDao.getUserDayTask(app).getId());
        assertEquals(task.getId(), slimDao.getUserDayTask().getId());
    }

    @Test
    public void mealRecordsAreReadAndClearedPerTaskAndMeal() {
        // Each row holds a task code and a meal. Task 20260101 has two rows for meal 1 and one for
        // meal 2; task 20260102 has one row for meal 1.
        int[][] rows = {{20260101, 1}, {20260101, 1}, {20260101, 2}, {20260102, 1}};
        for (int[] row : rows) {
            UserRecipeHistoryModel history = new UserRecipeHistoryModel();
            history.setTaskCode(row[0]);
            history.setMealTimes(row[1]);
            history.setFoodCal(100);
            slimDao.saveUserRecipeHistory(history);
        }
        // Both task code and meal must match, so only the two rows for 20260101 meal 1 are
        // returned.
        assertEquals(2, slimDao.getUserRecipeHistorysByMealCode(20260101, 1).size());

        // The delete matches on both keys. The row for meal 2 of that task survives, and so does
        // the row for meal 1 of the next day.
        slimDao.deleteAllUserRecipeHistoryModel(20260101, 1);
        assertEquals(0, slimDao.getUserRecipeHistorysByMealCode(20260101, 1).size());
        assertEquals(1, slimDao.getUserRecipeHistorysByMealCode(20260101, 2).size());
        assertEquals(1, slimDao.getUserRecipeHistorysByMealCode(20260102, 1).size());
    }
}
