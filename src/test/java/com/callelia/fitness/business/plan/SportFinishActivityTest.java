/*
 * Drives the finish screen the way the app opens it. finish builds a finished-day DTO, lets
 * SportFinishActivity.launchActivity write the intent from a plain activity, starts the screen
 * from that intent and then runs the main looper. kcalInfo reads the calorie and food lines as one
 * string, and the last test checks which feedback tags reach the screen.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.FeedBackTagDto;
import com.callelia.fitness.business.plan.dto.SportFinishPostParamDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A finished plan day shows the calories burnt, in kcal and as a food of about that energy, and its feedback tags. */
@RunWith(RobolectricTestRunner.class)
public class SportFinishActivityTest {

    private static SportFinishActivity finish(double calorie, List<FeedBackTagDto> tags) {
        SportFinishPostParamDto day = new SportFinishPostParamDto();
        day.setPlanName("21天燃脂");
        day.setDay(3);
        day.setId("p1");
        day.setStartTime("2026-12-16 08:00:00");
        day.setCalorie(calorie);
        // Going through launchActivity means the screen reads exactly the extras that method puts
        // in the intent.
        SportFinishActivity.launchActivity(Robolectric.buildActivity(Activity.class).setup().get(), day, tags);
        // The intent is taken from the application's record of started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SportFinishActivity activity = Robolectric.buildActivity(SportFinishActivity.class, intent).setup().get();
        // Runs the work the screen posted while starting, so the texts are set before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String kcalInfo(double calorie) {
        SportFinishActivity activity = finish(calorie, new ArrayList<>());
        // The training line must end with the plan name followed by 第3天训练完成, which comes from
        // setPlanName and setDay(3).
        assertTrue(((TextView) activity.findViewById(R.id.text_training_info)).getText().toString().endsWith("21天燃脂第3天训练完成"));
        // The two fields are joined with one space: for 200 the kcal field reads 200.0, followed
        // by the food sentence.
        return ((TextView) activity.findViewById(R.id.text_kcal)).getText() + " " + ((TextView) activity.findViewById(R.id.text_kcal_info)).getText();
    }

    @Test
    public void theCaloriesAreShownAsTheFoodTheyMatch() {
        assertEquals("200.0 消耗1.8杯星巴克的热量", kcalInfo(200));
    }

    @Test
    public void smallAmountsShowAtLeastATenthAndLargeOnesInCakes() {
        assertEquals("1.0 消耗0.1颗大红枣的热量", kcalInfo(1));
        assertEquals("500.0 消耗1.3块奶油蛋糕的热量", kcalInfo(500));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void threeTagsAreOfferedAndTheRetryWaitsForAFailure() throws Exception {
        List<FeedBackTagDto> tags = new ArrayList<>();
        for (String name : new String[]{"轻松", "适中", "吃力"}) {
            FeedBackTagDto tag = new FeedBackTagDto();
            tag.setName(name);
            tags.add(tag);
        }
        // Waits for the last tag, 吃力, then checks the other two tags and that neither retry text,
        // 稍后提交 or 重新提交, is shown while no submit has failed.
        String shown = OnScreen.waitFor(finish(200, tags).getWindow().getDecorView(), "吃力");
        assertTrue(shown, shown.contains("轻松") && shown.contains("适中") && !shown.contains("稍后提交") && !shown.contains("重新提交"));
    }
}
