package com.callelia.fitness.ui.slim.exercise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.dao.DaoHelper;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.ExerciseSportModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The day's exercise task: the ready screen shows the next exercise of the day and starts it on the exercise screen. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseScreensTest {

    @Test
    public void theReadyScreenShowsTheNextExerciseAndStartsIt() throws Exception {
        Shown.signIn("10001");
        ApplicationEx app = ApplicationEx.getInstance();
        DaoHelper daoHelper = app.getDaoHelper();
        ISlimDao slimDao = daoHelper.getSlimDao();
        UserSchemaStageModel stage = new UserSchemaStageModel();
        stage.setStageCode(1);
        stage.setCurrentStage(1);
        slimDao.saveCurrentSchemaStage(stage);
        UserDayTaskModel task = slimDao.getUserDayTask(app);
        String[] names = {"开合跳", "高抬腿", "平板支撑"};
        for (int i = 0; i < names.length; i++) {
            ExerciseSportModel sport = new ExerciseSportModel();
            sport.setStageCode(1);
            sport.setIsMstage(task.getIsMstage());
            sport.setDay(task.getExerciseDay());
            sport.setOrder(i + 1);
            sport.setSection(i < 2 ? "X" : "Y");
            sport.setSectionName(i < 2 ? "热身" : "燃脂");
            sport.setExerciseName(names[i]);
            sport.setSeconds(30);
            sport.setIsSence("否");
            daoHelper.getUserHelper().getDao(ExerciseSportModel.class).create(sport);
        }

        ActivityController<ExerciseReadyActivity> c = Robolectric.buildActivity(ExerciseReadyActivity.class).setup();
        Activity ready = c.get();
        assertEquals("1 开合跳", ((TextView) ready.findViewById(R.id.exercise_ready_name_textView)).getText().toString());
        assertEquals("热身", ((TextView) ready.findViewById(R.id.exercise_ready_type_textView)).getText().toString());
        assertEquals("2组", ((TextView) ready.findViewById(R.id.exercise_ready_num_textView)).getText().toString());
        assertEquals("30秒", ((TextView) ready.findViewById(R.id.exercise_ready_target_textView)).getText().toString());

        ready.findViewById(R.id.exercise_ready_start_button).performClick();
        Intent doIt = shadowOf(ready).getNextStartedActivity();
        assertEquals(ExerciseDoActivity.class.getName(), doIt.getComponent().getClassName());
        assertEquals("开合跳", ((ExerciseSportModel) doIt.getSerializableExtra("exerciseSport")).getExerciseName());
        c.pause().stop().destroy();

        ActivityController<ExerciseDoActivity> d = Robolectric.buildActivity(ExerciseDoActivity.class, doIt).setup();
        assertEquals("热身:", ((TextView) d.get().findViewById(R.id.exercise_do_type_textView)).getText().toString());
        assertEquals("1  开合跳", ((TextView) d.get().findViewById(R.id.exercise_do_name_textView)).getText().toString());
        d.pause().stop().destroy();
    }
}
