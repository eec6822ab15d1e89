/*
 * Stores a signed-in user at stage 1 and today's exercises directly in the database, then drives
 * the ready and exercise screens. The first test stores three 30-second exercises in two sections
 * and checks the ready screen's texts for the first one. It then replays the intent the start
 * button launches into the exercise screen. The second test stores one 1-second exercise as the
 * whole day, lets the exercise screen run it, and waits for the day task to be marked submitted
 * once the stub server answers. sport reads the task that today returns, so today has to run
 * first.
 */
package com.callelia.fitness.ui.slim.exercise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.ExerciseSportModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The day's exercise task: the ready screen shows the next exercise of the day and starts it on the exercise screen. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseScreensTest {

    /** A signed-in user in stage 1 with today's task. */
    private static UserDayTaskModel today() {
        // The user is signed in before any dao is reached through the application.
        Shown.signIn("10001");
        ApplicationEx app = ApplicationEx.getInstance();
        UserSchemaStageModel stage = new UserSchemaStageModel();
        stage.setStageCode(1);
        stage.setCurrentStage(1);
        stage.setUssId("s1");
        // The stored stage has code 1, matching the stage code given to each exercise.
        app.getDaoHelper().getSlimDao().saveCurrentSchemaStage(stage);
        // The task read here supplies the stage flag and exercise day that sport copies.
        return app.getDaoHelper().getSlimDao().getUserDayTask(app);
    }

    /** One of today's exercises, timed and not counted. */
    private static ExerciseSportModel sport(UserDayTaskModel task, int order, String section, String sectionName, String name,
            int seconds) throws Exception {
        ExerciseSportModel sport = new ExerciseSportModel();
        sport.setStageCode(1);
        // The exercise copies the task's stage flag and exercise day, so it is stored for today.
        sport.setIsMstage(task.getIsMstage());
        sport.setDay(task.getExerciseDay());
        sport.setOrder(order);
        sport.setSection(section);
        sport.setSectionName(sectionName);
        sport.setExerciseName(name);
        sport.setSeconds(seconds);
        // "否" marks the exercise as timed rather than counted.
        sport.setIsSence("否");
        // The exercise is created through the user database's dao for the model class.
        ApplicationEx.getInstance().getDaoHelper().getUserHelper().getDao(ExerciseSportModel.class).create(sport);
        return sport;
    }

    @Test
    public void theReadyScreenShowsTheNextExerciseAndStartsIt() throws Exception {
        UserDayTaskModel task = today();
        String[] names = {"开合跳", "高抬腿", "平板支撑"};
        for (int i = 0; i < names.length; i++) {
            // The first two go in section X (热身) and the third in Y (燃脂), each 30 seconds long.
            sport(task, i + 1, i < 2 ? "X" : "Y", i < 2 ? "热身" : "燃脂", names[i], 30);
        }

        ActivityController<ExerciseReadyActivity> c = Robolectric.buildActivity(ExerciseReadyActivity.class).setup();
        Activity ready = c.get();
        // The name reads as the order, a space, then the name.
        assertEquals("1 开合跳", ((TextView) ready.findViewById(R.id.exercise_ready_name_textView)).getText().toString());
        assertEquals("热身", ((TextView) ready.findViewById(R.id.exercise_ready_type_textView)).getText().toString());
        // "2组" matches the two exercises in section X.
        assertEquals("2组", ((TextView) ready.findViewById(R.id.exercise_ready_num_textView)).getText().toString());
        assertEquals("30秒", ((TextView) ready.findViewById(R.id.exercise_ready_target_textView)).getText().toString());

        ready.findViewById(R.id.exercise_ready_start_button).performClick();
        // The start button's intent is kept and replayed to build the exercise screen.
        Intent doIt = shadowOf(ready).getNextStartedActivity();
        assertEquals(ExerciseDoActivity.class.getName(), doIt.getComponent().getClassName());
        assertEquals("开合跳", ((ExerciseSportModel) doIt.getSerializableExtra("exerciseSport")).getExerciseName());
        c.pause().stop().destroy();

        ActivityController<ExerciseDoActivity> d = Robolectric.buildActivity(ExerciseDoActivity.class, doIt).setup();
        // The exercise screen writes the section name with a colon, and two spaces between order
        // and name.
        assertEquals("热身:", ((TextView) d.get().findViewById(R.id.exercise_do_type_textView)).getText().toString());
        assertEquals("1  开合跳", ((TextView) d.get().findViewById(R.id.exercise_do_name_textView)).getText().toString());
        d.pause().stop().destroy();
    }

    /** The day's last exercise, timed, runs out after the 3-2-1: the day task is kept complete once the server has it. */
    @Test
    public void theDaysLastExerciseCompletesTheDayTask() throws Exception {
        // The server answers the day's submission.
        StubServer server = StubServer.start(Shown.data());
        try {
            ISlimDao slimDao = ApplicationEx.getInstance().getDaoHelper().getSlimDao();
            // The schema shares the stage's ussId s1 and holds a current weight of 60.
            UserSlimSchemaModel schema = new UserSlimSchemaModel();
            schema.setUssId("s1");
            schema.setCurrentWeight(60);
            slimDao.saveUserSlimSchema(schema);
            // A single exercise at order 1 is the day's last. At 1 second it runs out quickly once
            // the screen starts.
            ExerciseSportModel sport = sport(today(), 1, "Z", "拉伸", "拉伸", 1);
            ActivityController<ExerciseDoActivity> d = Robolectric.buildActivity(ExerciseDoActivity.class,
                    new Intent().putExtra("exerciseSport", sport)).setup();
            // An isSubmit of 1 means the server has taken the finished day.
            Shown.until(() -> slimDao.getUserDayTask().getIsSubmit() == 1);
            d.pause().stop().destroy();
            assertEquals(1, slimDao.getUserDayTask().getIsSubmit());
            // The day task's exercise flag is expected to read 0 once the day is submitted.
            assertEquals(0, slimDao.getUserDayTask().getExerciseComplete()); // 0: done
        } finally {
            server.stop();
        }
    }
}
