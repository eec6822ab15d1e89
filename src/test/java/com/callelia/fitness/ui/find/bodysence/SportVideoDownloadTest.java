package com.callelia.fitness.ui.find.bodysence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.GridView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.BodySenceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A sport whose video can not be fetched stays on its page with its play button back for another try; the app does not crash. */
@RunWith(RobolectricTestRunner.class)
public class SportVideoDownloadTest {

    @Test
    public void aVideoThatCannotBeFetchedLeavesThePageStanding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<BodySenceMainActivity> main = Robolectric.buildActivity(BodySenceMainActivity.class).setup();
        Shown.waitFor(main.get(), "深蹲");
        GridView grid = main.get().findViewById(R.id.bodysence_main_gridView);
        BodySenceModel sport = (BodySenceModel) grid.getAdapter().getItem(0); // no server answers its video's address
        BodySenceSubActivity.launchActivity(main.get(), sport);
        ActivityController<BodySenceSubActivity> page =
                Robolectric.buildActivity(BodySenceSubActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        main.pause().stop().destroy();
        Shown.waitFor(page.get(), "目标：20个");
        page.get().findViewById(R.id.play_btn).performClick(); // no copy yet: the video is fetched
        Thread.sleep(1000); // on the download's own thread
        Shown.waitFor(page.get(), "目标：20个");
        View play = page.get().findViewById(R.id.play_btn);
        Shown.until(() -> play.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, play.getVisibility()); // the loading view went
        page.pause().stop().destroy();
        assertNull(shadowOf(app).getNextStartedActivity()); // no crash screen
    }
}
