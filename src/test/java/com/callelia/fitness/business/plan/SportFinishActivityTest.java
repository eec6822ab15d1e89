package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.SportFinishPostParamDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A finished plan day shows the calories burnt, in kcal and as a food of about that energy. */
@RunWith(RobolectricTestRunner.class)
public class SportFinishActivityTest {

    private static String kcalInfo(double calorie) {
        SportFinishPostParamDto day = new SportFinishPostParamDto();
        day.setPlanName("21天燃脂");
        day.setDay(3);
        day.setId("p1");
        day.setStartTime("2026-12-16 08:00:00");
        day.setCalorie(calorie);
        SportFinishActivity.launchActivity(Robolectric.buildActivity(Activity.class).setup().get(), day, new ArrayList<>());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SportFinishActivity activity = Robolectric.buildActivity(SportFinishActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) activity.findViewById(R.id.text_training_info)).getText().toString().endsWith("21天燃脂第3天训练完成"));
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
}
