/*
 * Starts the package list screen with a JSON array of two packages in its "value" extra. It waits
 * until the second package's buyer label is drawn, then checks that both names and both buyer
 * labels appear in the window's text.
 */
package com.callelia.fitness.beautyonline.ui.main;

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

/** The beauty packages it is handed are listed with their buyers, a sold-out one among them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class PackageListActivityTest {

    @Test
    public void thePackagesAreListed() throws Exception {
        Shown.signIn("10001");
        // The first package has isFree 1 and soldOut true, and the second has isFree 0, so the
        // labels expected below differ: 12人购买 for the first and 3人参加 for the second.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageListActivity.class).putExtra("value",
                "[{\"name\":\"美体塑形课\",\"buyCount\":12,\"isFree\":1,\"soldOut\":true},{\"name\":\"体验课\",\"buyCount\":3,\"isFree\":0}]");
        ActivityController<PackageListActivity> c = Robolectric.buildActivity(PackageListActivity.class, intent).setup();
        // waitFor returns the window text it saw once 3人参加 appeared, and that text becomes the
        // assertion's message, so a failure shows what was on screen.
        String seen = OnScreen.waitFor(c.get().getWindow().getDecorView(), "3人参加");
        // The activity is torn down before the assertion, so it is destroyed whether or not the
        // check passes.
        c.pause().stop().destroy();
        assertTrue(seen, seen.contains("美体塑形课") && seen.contains("12人购买") && seen.contains("体验课") && seen.contains("3人参加"));
    }
}
