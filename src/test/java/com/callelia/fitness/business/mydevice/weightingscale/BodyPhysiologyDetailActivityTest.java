/*
 * Opens the detail screen with "Tag" set to "0" on a phone-sized screen and waits for 标准体重 to
 * appear in its window. The text collected is then checked for that label and for the indicator
 * titles in order, one to a line.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.business.feed.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The scale's body-data detail opens on the weight page, its indicators listed as tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class BodyPhysiologyDetailActivityTest {

    @Test
    public void theWeightPageOpensWithTheIndicators() throws Exception {
        Shown.signIn("10001");
        Intent weight = new Intent(RuntimeEnvironment.getApplication(), BodyPhysiologyDetailActivity.class).putExtra("Tag", "0");
        ActivityController<BodyPhysiologyDetailActivity> c = Robolectric.buildActivity(BodyPhysiologyDetailActivity.class, weight).setup();
        String seen = OnScreen.waitFor(c.get().getWindow().getDecorView(), "标准体重");
        // The screen is destroyed before the check, so a failed check does not leave it open.
        c.pause().stop().destroy();
        // The collected text is the failure message, so a failed check shows what was on screen.
        assertTrue(seen, seen.contains("标准体重") && seen.contains("体重\n脂肪\nBMI\n骨骼\n水份\n内脏\n肌肉\nBMR"));
    }
}
